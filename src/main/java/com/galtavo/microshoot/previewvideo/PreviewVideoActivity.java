/*
 * Preview-and-publish screen for a recorded video. It plays the file, builds a cover thumbnail and
 * reads duration and size on a pool thread, gets one location fix, and loads categories through
 * the presenter. Publishing calls submitVideo repeatedly: each pass validates the form, uploads
 * the cover, then the video, and the presenter's success callbacks re-enter it until both remote
 * URLs are set and the details are posted. The borough can be changed through a Flutter picker
 * whose answer arrives in onActivityResult.
 */
package com.galtavo.microshoot.previewvideo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.idlefish.flutterboost.containers.FlutterBoostActivity;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.yanzhenjie.permission.AndPermission;
import com.zhuge.common.app.App;
import com.zhuge.common.base.BaseMVPActivity;
import com.zhuge.common.bean.NewCity;
import com.zhuge.common.flutter.ZGFlutterBoostActivity;
import com.zhuge.common.service.LocationService;
import com.zhuge.common.utils.LocalThreadPools;
import com.zhuge.common.utils.LogUtils;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.common.utils.statusbar.StatusBarTools;
import com.galtavo.microshoot.R;
import com.galtavo.microshoot.bean.VideoCategoryEntity;
import com.galtavo.microshoot.util.RecordFileUtil;
import com.galtavo.microshoot.weight.CircleProgressDialog;
import com.galtavo.microshoot.weight.VideoCategoryPop;

import io.flutter.embedding.android.FlutterActivityLaunchConfigs;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 视频预览页
 */
public class PreviewVideoActivity extends BaseMVPActivity<PreviewVideoPresenter> implements PreviewVideoView.View {

    /**
     * ButterKnife binds each of these fields to a layout view by the numeric id in its annotation.
     */
    @BindView(4163)
    RelativeLayout content;
    @BindView(4532)
    ImageView ivBack;
    @BindView(6042)
    VideoView videoView;
    @BindView(4611)
    ImageView ivStart;
    @BindView(4111)
    CheckBox cbxAllowDownload;
    @BindView(4112)
    CheckBox cbxProtocol;
    @BindView(4602)
    ImageView ivRoundView;
    @BindView(4274)
    EditText etTitle;
    @BindView(5433)
    RelativeLayout rlVideo;
    @BindView(5759)
    TextView tvBorough;
    @BindView(5767)
    TextView tvCategory;

    /**
     * Package-private so the ARouter injector can fill them from the Intent extras; boroughId and
     * boroughName are later replaced by the community picker result.
     */
    String boroughId;
    String boroughName;
    int cityId;
    String videoPath;//视频路径

    /**
     * Stored as strings from the first location fix and null until then; submitVideo parses them
     * back to floats.
     */
    private String latitude;
    private String longitude;
    /**
     * Kept in sync with the title box by the TextWatcher in initView; submitVideo checks this
     * field rather than the EditText.
     */
    private String videoTitle;
    private String videoCategoryId;

    private long videoDuration;//视频时长
    private int videoWidth;
    private int videoHeight;

    private String locAddress;
    private LocationService locationService;
    private MyBDLocationListener myBDLocationListener;

    private Bitmap coverBitmap;

    private CircleProgressDialog mergePicDialog;
    /**
     * Local path of the saved cover image, written by the background task and uploaded first when
     * publishing.
     */
    private String videoCoverPath;
    /**
     * The two remote URLs act as progress markers: once one is non-empty, later submitVideo passes
     * skip that upload, so a retry after a failed video upload does not upload the cover again.
     */
    private String videoCoverUrl;
    private String videoUrl;

    /**
     * Built once from the first non-empty category list; stays null if the request failed or
     * returned nothing.
     */
    private BasePopupView categoryPop;

    private int videoPosition;
    private boolean wasPlaying;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_preview_video;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarTools.with(this)
                .setStatusBarFontIconDark(false)
                .init();
        // Without a video path there is nothing to preview or upload, so the page closes before
        // any view setup or location request.
        if (TextUtils.isEmpty(videoPath)) {
            showToast("视频路径为空");
            finish();
            return;
        }
        LogUtils.d(videoPath);

        initView();
        initDate();
    }

    /**
     * Thumbnail decoding, saving, and reading duration and size run on a pool thread to keep that
     * work off the UI thread; the fields it writes stay at their defaults until the task has run.
     */
    private void initView() {
        //生成封面图
        LocalThreadPools.getInstance(this).execute(new Runnable() {
            @Override
            public void run() {
                //得到视频缩略图
                coverBitmap = RecordFileUtil.getVideoThumbnai(videoPath);
                //保存视频缩略图
                videoCoverPath = RecordFileUtil.synSaveBitmap(System.currentTimeMillis() + "", coverBitmap);
                //获取视频时长
                videoDuration = RecordFileUtil.getVideoDuration(videoPath);
                //获取宽和高
                PLMediaFile file = new PLMediaFile(videoPath);
                videoWidth = file.getVideoWidth();
                videoHeight = file.getVideoHeight();

                // Views may only be changed on the UI thread, so the decoded bitmap is handed back
                // through runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ivRoundView.setImageBitmap(coverBitmap);
                    }
                });
            }
        });
        // Shown before the bitmap is ready; the first tap that starts playback hides it, and
        // nothing shows it again.
        ivRoundView.setVisibility(View.VISIBLE);

        tvBorough.setText(boroughName);
        cbxProtocol.setChecked(true);
        cbxAllowDownload.setChecked(false);

        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    videoTitle = s.toString();
                }
            }
        });

        setupVideoView();
    }

    private void initDate() {
        // When both permissions are already held, location starts at once; otherwise it starts
        // only in the grant callback, and after a denial latitude and longitude stay null.
        // Categories are requested either way.
        if (hasPermissions()) {
            openLocService();
        } else {
            AndPermission.with(this).runtime().permission("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")
                    .onGranted(permissions -> {
                        openLocService();
                    })
                    .start();
        }

        mPresenter.getVideoCategoryList();
    }

    private boolean hasPermissions() {
        String[] perms = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};
        return AndPermission.hasPermissions(this, perms);
    }

    /**
     * The service and listener are created lazily, so repeated calls reuse the same objects;
     * onDestroy unregisters and stops them.
     */
    private void openLocService() {
        if (locationService == null) {
            locationService = new LocationService(this);
        }
        if (myBDLocationListener == null) {
            myBDLocationListener = new MyBDLocationListener();
        }
        locationService.registerListener(myBDLocationListener);
        locationService.start();
    }

    private void setupVideoView() {
        // When playback ends, the play icon comes back so the next tap can restart it.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                ivStart.setVisibility(View.VISIBLE);
            }
        });
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
            }
        });

        // Setting the path only loads the video; playback begins when the user taps the view.
        videoView.setVideoPath(videoPath);
    }

    @OnClick({4532, 6042, 4672, 5964, 5759, 5767, 5919, 5918})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.video_view) {//暂停或开始播放
            // A tap on the video toggles play and pause and keeps the play icon in step; starting
            // also hides the cover image for good.
            if (videoView.isPlaying()) {
                videoView.pause();
                ivStart.setVisibility(View.VISIBLE);
            } else {
                videoView.start();
                ivStart.setVisibility(View.GONE);
                ivRoundView.setVisibility(View.GONE);
            }
        } else if (id == R.id.layout_protocol) {
            cbxProtocol.setChecked(!cbxProtocol.isChecked());
        } else if (id == R.id.tv_submit) {
            submitVideo();
        } else if (id == R.id.tv_borough) {
            // The picker receives the current coordinates, which are null if no fix has arrived
            // yet; its choice comes back through onActivityResult with request code 100.
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("latitude", latitude);
            params.put("longitude", longitude);
            startActivityForResult(new FlutterBoostActivity.CachedEngineIntentBuilder(ZGFlutterBoostActivity.class)
                    .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.opaque)
                    .destroyEngineWithActivity(false)
                    .url("/searchCommunityWithLocationPage")
                    .urlParams(params)
                    .build(this), 100);
        } else if (id == R.id.tv_category) {
            // The popup exists only after a non-empty category list has arrived, so a failed or
            // empty request leads to this error toast.
            if (categoryPop != null) {
                categoryPop.show();
            } else {
                showToast("视频分类获取失败");
            }
        } else if (id == R.id.tv_protocol_service_read) {
            ARouter.getInstance().build("/common/web_view")
                    .withString("app_url", "http://static.example/static/common/html/wap/pingtaifuwu.html?isApp=true")
                    .withBoolean("is_close", true)//是否显示关闭按钮
                    .withString("app_title", "示例应用平台服务协议")//app_title标题 (text)
                    .withInt("is_share", 2)//是否显示分享按钮
                    .withBoolean("limit_title_length", true)//是否限制标题长度
                    .navigation();
        } else if (id == R.id.tv_protocol_private_read) {
            ARouter.getInstance().build("/common/web_view")
                    .withString("app_url", "http://static.example/static/common/html/wap/yinsibaohu.html?isApp=true")
                    .withBoolean("is_close", true)//是否显示关闭按钮
                    .withString("app_title", "示例应用隐私保护政策")//app_title标题 (text)
                    .withInt("is_share", 2)//是否显示分享按钮
                    .withBoolean("limit_title_length", true)//是否限制标题长度
                    .navigation();
        }
    }

    /**
     * Called from the submit tap and again from each upload success callback, so one tap can walk
     * the whole chain. For example, the first pass with both URLs empty uploads the cover and
     * returns; uploadImgSuccess sets videoCoverUrl and calls back in; that pass uploads the video
     * and returns; uploadVideoSuccess sets videoUrl, and the third pass posts the map.
     */
    private void submitVideo() {
        // Checks run in this order and stop at the first gap; an empty title shows the EditText
        // hint as the message.
        if (TextUtils.isEmpty(videoTitle)) {
            showToast(etTitle.getHint().toString());
            return;
        }
        if (TextUtils.isEmpty(boroughId)) {
            showToast("请关联小区");
            return;
        }
        if (TextUtils.isEmpty(videoCategoryId)) {
            showToast("请选择视频分类");
            return;
        }
        if (!cbxProtocol.isChecked()) {
            showToast("请勾选并阅读《示例应用平台服务协议》");
            return;
        }

        //上传封面图
        if (TextUtils.isEmpty(videoCoverUrl)) {
            // Only one upload runs per pass, and the return leaves the next step to the
            // presenter's callback.
            showMergePicVideoDia();
            mPresenter.updatePic(videoCoverPath);
            return;
        }

        //上传视频
        if (TextUtils.isEmpty(videoUrl)) {
            showMergePicVideoDia();
            mPresenter.uploadVideo(videoPath, videoWidth, videoHeight);
            return;
        }

        //上传视频信息到后台
        Map<String, Object> params = new HashMap<>();
        //小区 id
        if (!TextUtils.isEmpty(boroughId)) {
            // borough_id, category, ccid and city_id are sent as integers parsed from their stored
            // strings.
            params.put("borough_id", Integer.parseInt(boroughId));
        }
        //小区名
        params.put("borough_name", boroughName);
        //视频分类
        params.put("category", Integer.parseInt(videoCategoryId));
        //允许下载 1: 不允许 2：允许
        params.put("down_status", cbxAllowDownload.isChecked() ? 2 : 1);
        //视频封面
        params.put("image", videoCoverUrl);
        // Both coordinates are parsed in one try. If latitude is null or not numeric, neither key
        // is added and the post goes on without location; if only longitude fails, latitude is
        // already in the map.
        try {
            //纬度
            params.put("latitude", Float.parseFloat(latitude));
            //经度
            params.put("longitude", Float.parseFloat(longitude));
        } catch (Exception e) {
            e.printStackTrace();
        }
        //视频标题
        params.put("title", videoTitle);
        String ccid = UserInfoUtils.getInstance().getCcid();
        //ccid
        if (ccid != null) {
            params.put("ccid", Integer.parseInt(ccid));
        }
        //用户名
        params.put("uname", UserInfoUtils.getInstance().getNickName());
        //用户手机号
        params.put("uphone", UserInfoUtils.getInstance().getUserName());
        //城市Id
        if (cityId > 0) {
            // A positive cityId from the Intent takes priority; otherwise the app's current city
            // id is used, and the key is left out if neither exists.
            params.put("city_id", cityId);
        } else {
            NewCity curCity = App.getApp().getCurCity();
            if (curCity != null && !TextUtil.isEmpty(curCity.getId())) {
                params.put("city_id", Integer.parseInt(curCity.getId()));
            }
        }
        //视频Url
        params.put("video", videoUrl);
        //视频时长(秒)
        params.put("video_time", videoDuration / 1000);

        // video_time above uses integer division, so a duration of 15800 gives 15 and the
        // remainder is dropped. The progress shown here is hidden in relationVideoResult on both
        // success and failure.
        showProgress("发布中...");
        mPresenter.relationVideo(params);
    }


    /**
     * 显示处理进度弹窗
     */
    private void showMergePicVideoDia() {
        LogUtils.d("===showMergePicVideoDia");
        // One dialog is created and reused by both uploads; each call resets the progress to zero
        // and shows the dialog only if it is not already on screen.
        if (null == mergePicDialog) {
            mergePicDialog = new CircleProgressDialog(PreviewVideoActivity.this);
            mergePicDialog.setLoadingMsg("处理中");
        }

        mergePicDialog.setPercentage(0f);
        mergePicDialog.setAngle(1);
        if (!mergePicDialog.isShowing()) {
            mergePicDialog.showAtLocation(content, Gravity.CENTER, 0, 0);
        }
    }

    @Override
    public PreviewVideoPresenter getPresenter() {
        return new PreviewVideoPresenter();
    }


    //重写onPause()方法和onResume()方法达到最小化窗口时视频暂停播放, 最大化时继续播放
    @Override
    protected void onPause() {
        super.onPause();
        // The playing state and position are saved before pausing so that onResume can restore
        // them.
        if (videoView != null) {
            wasPlaying = videoView.isPlaying();
            videoPosition = videoView.getCurrentPosition();
            videoView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume nothing has been saved, so position 0 and wasPlaying false leave the
        // video idle; after a pause during playback, it seeks back and restarts.
        if (videoView != null && !videoView.isPlaying()) {
            if (videoPosition > 0) {
                videoView.seekTo(videoPosition);
            }
            if (wasPlaying) {
                videoView.start();
                ivStart.setVisibility(View.GONE);
            }
        }
    }

    //在onDestroy()方法关闭VideoView
    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopPlaybackVideo();
        if (null != locationService) {
            locationService.unregisterListener(myBDLocationListener);
            locationService.stop();
            locationService = null;
        }

        if (null != coverBitmap) {
            coverBitmap.recycle();
        }
    }

    //停止播放视频
    private void stopPlaybackVideo() {
        try {
            if (null != videoView) {
                videoView.pause();
                videoView.stopPlayback();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getVideoCategoryListResult(List<VideoCategoryEntity> categoryEntityList) {
        // A null or empty list leaves categoryPop null, so a tap on the category field reports a
        // failure; only the first non-empty result builds the popup.
        if (categoryEntityList == null || categoryEntityList.size() <= 0) {
            return;
        }
        if (categoryPop == null) {
            VideoCategoryPop videoCategoryPop = new VideoCategoryPop(this);
            videoCategoryPop.setCheckedListener(new VideoCategoryPop.ConfirmClickListener() {
                @Override
                public void onConfirmClick(VideoCategoryEntity entity) {
                    // Confirming a category shows its tag and stores its id, which submitVideo
                    // requires.
                    tvCategory.setText(entity.getTag());
                    videoCategoryId = entity.getId();
                }
            });
            videoCategoryPop.setCateList(categoryEntityList);

            categoryPop = new XPopup.Builder(this)
                    .dismissOnTouchOutside(true)
                    .dismissOnBackPressed(true)
                    .asCustom(videoCategoryPop);
        }
    }

    @Override
    public void onProgressUpdate(int percent) {
        // Below 100, the dialog shows the percentage, so 42 gives setPercentage(42, 100); at
        // exactly 100 it switches the message to the checking text instead.
        if (percent != 100) {
            mergePicDialog.setPercentage(percent, 100);
        } else {
            mergePicDialog.setLoadingMsg("校验中");
        }
    }

    @Override
    public void uploadVideoSuccess(String videoUrl) {
        // Dismisses the dialog, stores the URL and re-enters submitVideo, which now skips the
        // video upload and posts the details.
        mergePicDialog.dismiss();
        this.videoUrl = videoUrl;
        submitVideo();
    }

    @Override
    public void uploadVideoFailed() {
        showToast("视频上传失败");
        mergePicDialog.dismiss();
    }

    @Override
    public void uploadImgSuccess(String url) {
        mergePicDialog.dismiss();
        this.videoCoverUrl = url;
        submitVideo();
    }

    @Override
    public void uploadImgFailed() {
        showToast("图片上传失败");
        mergePicDialog.dismiss();
    }

    @Override
    public void relationVideoResult(String msg) {
        hideProgress();
        // An empty message means success and closes the page. Any other message is shown and the
        // form stays open with both uploaded URLs kept, so a retry only posts the details again.
        if (TextUtils.isEmpty(msg)) {
            showToast("发布成功");
            finish();
        } else {
            showToast(msg);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }

        // Only the community picker's result (request code 100) is read, and only when the map has
        // both id and name; their string forms replace the borough and its label.
        if (requestCode == 100 && data.getSerializableExtra("ActivityResult") != null) {
            Map<String, Object> map = (Map<String, Object>) data.getSerializableExtra("ActivityResult");
            if (map != null && map.containsKey("id") && map.containsKey("name")) {
                try {
                    boroughId = map.get("id").toString();
                    boroughName = map.get("name").toString();
                    tvBorough.setText(boroughName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 定位监听类
     */
    private class MyBDLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // The first non-null fix stores the coordinates and the street and stops the service,
            // so later movement is not tracked.
            if (location != null) {
                //获得经纬度
                latitude = String.valueOf(location.getLatitude());
                longitude = String.valueOf(location.getLongitude());
                //街道
                locAddress = location.getStreet();
                //停止定位
                locationService.stop();
            }
        }
    }
}
