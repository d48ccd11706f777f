/*
 * Records one video section with the short-video recorder, showing the camera preview on a GL
 * surface, a progress bar of elapsed seconds and rotating guide tips. The record button's listener
 * begins and ends a section. The recorder's state callbacks show or hide the merge and reset
 * controls. Pressing merge after at least 5 seconds closes this screen and routes to the preview
 * page with the section path and the borough and city values injected at launch. The recorder is
 * prepared in onCreate and follows the activity's resume and pause. It is destroyed on stop,
 * rebuilt on reset and destroyed again on destroy.
 */
package com.galtavo.microshoot.recordVideo;

import android.content.Intent;
import android.graphics.Color;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.qiniu.pili.droid.shortvideo.PLAudioEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLCameraSetting;
import com.qiniu.pili.droid.shortvideo.PLFaceBeautySetting;
import com.qiniu.pili.droid.shortvideo.PLMicrophoneSetting;
import com.qiniu.pili.droid.shortvideo.PLRecordSetting;
import com.qiniu.pili.droid.shortvideo.PLRecordStateListener;
import com.qiniu.pili.droid.shortvideo.PLShortVideoRecorder;
import com.qiniu.pili.droid.shortvideo.PLVideoEncodeSetting;
import com.zhuge.common.base.BaseActivity;
import com.zhuge.common.utils.AppUtils;
import com.zhuge.common.utils.LogUtils;
import com.zhuge.common.utils.statusbar.StatusBarTools;
import com.galtavo.microshoot.Config;
import com.galtavo.microshoot.R;
import com.galtavo.microshoot.R2;
import com.galtavo.microshoot.weight.RecordButton;
import com.galtavo.microshoot.weight.RecordProgressBar;

public class RecordVideoActivity extends BaseActivity implements PLRecordStateListener{

    @Autowired(name = "cityId")
    int cityId;
    @Autowired(name = "boroughId")
    String boroughId;
    @Autowired(name = "boroughName")
    String boroughName;

    /**
     * 300000 ms is 5 minutes. The recorder's duration cap and the progress listener's stop check
     * both use this value.
     */
    private static final int maxRecordTime = 300000;

    @BindView(R2.id.content)
    LinearLayout content;
    @BindView(R2.id.surfaceView)
    GLSurfaceView glSurfaceView;
    @BindView(R2.id.btn_record)
    RecordButton recordButton;
    @BindView(R2.id.recordProgressBar)
    RecordProgressBar recordProgressBar;
    @BindView(R2.id.view_flipper)
    ViewFlipper viewFlipper;
    @BindView(R2.id.iv_switch_camera)
    ImageView ivSwitchCamera;
    @BindView(R2.id.iv_merge_video)
    ImageView ivMergeVideo;
    @BindView(R2.id.tv_reset)
    TextView tvReset;

    private PLShortVideoRecorder mShortVideoRecorder;

    /**
     * Derived from the whole seconds the progress bar reports, so it moves in 1000 ms steps. Zero
     * means nothing has been recorded, and it drives the 5-second gates in enableStopRecord and
     * the merge click.
     */
    private int recordTime;//毫秒

    /**
     * One single-line TextView per message is added to the view flipper, in this order.
     */
    String[] guideMsgs = {
            "点击拍摄房源所在的小区，展现优美的小区环境"
            ,"选取好的角度，拍出好看的房子"
            ,"拍出自己最职业的一面，让更多的人信赖您"
            ,"拍摄过程中，请配上您的专业解说"
            ,"为了更好的视频质量，视频至少5s以上才能保存哦"
    };

    /**
     * Full path of the latest section: the directory given to setVideoCacheDir plus the generated
     * filename. It is sent to the preview page as videoPath.
     */
    private String sectionPath;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_record_video;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarTools.with(this)
                .setStatusBarFontIconDark(false)
                .init();
        // prepare is handed glSurfaceView, so this relies on the bound view already being set when
        // super.onCreate returns.
        initShortVideoRecorder();
        initView();
    }

    private void initView() {
        recordButton.setRecordListener(new RecordButton.RecordListener() {
            @Override
            public void startRecord() {
                recordProgressBar.reset();
                // The section name is formatted from the current time in milliseconds, so each
                // section started in a different millisecond gets a different name.
                String filename = getString(R.string.section_name, System.currentTimeMillis()+"");
                sectionPath = Config.VIDEO_STORAGE_DIR + filename;
                mShortVideoRecorder.beginSection(filename);
                setRecordingState();
            }

            @Override
            public boolean enableStopRecord() {
                // The 5000 ms floor refuses an early stop. After 4 seconds recordTime is 4000, so
                // a toast is shown and false is returned.
                if(recordTime<5*1000){
                    showToast("最少需拍摄5秒钟的视频");
                    return false;
                }
                return true;
            }

            @Override
            public void stopRecord() {
                //停止当前片段的视频录制
                mShortVideoRecorder.endSection();
                //停止 Camera 预览
                mShortVideoRecorder.destroy(true);
                // The preview was just destroyed, so recording again goes through reset, which
                // rebuilds the recorder. Switch camera and merge become clickable again here.
                setRecordedState();
            }
        }, this);

        recordProgressBar.setTimeListener(new RecordProgressBar.TimeListener() {
            @Override
            public void setTime(int second) {
                // Seconds become milliseconds. At 300 seconds this gives 300000, which equals
                // maxRecordTime and triggers the limit branch.
                recordTime = second*1000;
                if(recordTime>=maxRecordTime){
                    showToast("最大可拍摄5分钟的视频");
                    // At the limit the button animation stops and the bar pauses; the recorder is
                    // separately capped by the same duration in initShortVideoRecorder.
                    recordButton.stopAnim();
                    recordProgressBar.pause();
                }
            }
        });

        initViewFlipper();
    }

    private void initViewFlipper() {
        for(String guideMsg:guideMsgs){
            TextView textView = new TextView(this);
            textView.setTextColor(Color.parseColor("#ffffff"));
            textView.setTextSize(13);
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;
            textView.setLayoutParams(layoutParams);
            textView.setText(guideMsg);
            textView.setSingleLine(true);
            viewFlipper.addView(textView);
        }
        // Tips change every 3000 ms. Flipping starts in onResume and stops in onPause.
        viewFlipper.setFlipInterval(3* 1000);
    }

    private void initShortVideoRecorder() {
        // A new recorder is built on each call; reset calls this again after destroying the
        // previous one.
        mShortVideoRecorder = new PLShortVideoRecorder();
        mShortVideoRecorder.setRecordStateListener(this);

        PLCameraSetting cameraSetting = new PLCameraSetting();
        // Back camera, with a 16:9 preview at the 720p size level.
        cameraSetting.setCameraId(PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK);
        cameraSetting.setCameraPreviewSizeRatio(PLCameraSetting.CAMERA_PREVIEW_SIZE_RATIO.RATIO_16_9);
        cameraSetting.setCameraPreviewSizeLevel(PLCameraSetting.CAMERA_PREVIEW_SIZE_LEVEL.PREVIEW_SIZE_LEVEL_720P);

        PLMicrophoneSetting microphoneSetting = new PLMicrophoneSetting();

        PLVideoEncodeSetting videoEncodeSetting = new PLVideoEncodeSetting(this);
        videoEncodeSetting.setEncodingSizeLevel(PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL.VIDEO_ENCODING_SIZE_LEVEL_720P_3);
        // 1024*1000 gives 1,024,000 bits per second, encoded at 30 fps with the hardware codec.
        videoEncodeSetting.setEncodingBitrate(1024*1000);
        videoEncodeSetting.setEncodingFps(30);
        videoEncodeSetting.setHWCodecEnabled(true);

        PLAudioEncodeSetting audioEncodeSetting = new PLAudioEncodeSetting();
        audioEncodeSetting.setHWCodecEnabled(true);

        PLFaceBeautySetting faceBeautySetting = new PLFaceBeautySetting(1.0f, 0.5f, 0.5f);

        PLRecordSetting recordSetting = new PLRecordSetting();
        // The same 300000 ms limit the progress listener checks.
        recordSetting.setMaxRecordDuration(maxRecordTime);
        recordSetting.setVideoCacheDir(Config.VIDEO_STORAGE_DIR);
        recordSetting.setVideoFilepath(Config.RECORD_FILE_PATH);

        // All settings are bound to the GL surface. The recorder then reports its state to this
        // activity, registered above as the listener.
        mShortVideoRecorder.prepare(glSurfaceView, cameraSetting, microphoneSetting, videoEncodeSetting, audioEncodeSetting, faceBeautySetting, recordSetting);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards the lifecycle so the camera preview runs only while the activity is in the
        // foreground.
        mShortVideoRecorder.resume();
        viewFlipper.startFlipping();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mShortVideoRecorder.pause();
        viewFlipper.stopFlipping();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the recorder when the activity goes away; stop and reset call destroy(true)
        // instead.
        mShortVideoRecorder.destroy(false);
    }

    @OnClick({R2.id.iv_back,R2.id.iv_switch_camera,R2.id.iv_merge_video,R2.id.tv_reset})
    void clickView(View view){
        // The handler compares against R.id, while the click binding is declared with R2.id.
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_switch_camera) {
            mShortVideoRecorder.switchCamera();
        } else if (id == R.id.iv_merge_video) {
            // The zero check comes first, so "nothing recorded" gets its own message before the
            // under-5-second check.
            if(recordTime==0){
                showToast("请录入视频");
                return;
            }
            if(recordTime<5*1000){
                showToast("视频时长最少5秒钟");
                return;
            }

            // Finishing before navigating removes this screen from the back stack.
            finish();
            // boroughId, boroughName and cityId pass through unchanged; videoPath is the latest
            // sectionPath.
            ARouter.getInstance()
                    .build("/microshoot/preview_video")
                    .withString("boroughId",boroughId)
                    .withString("boroughName",boroughName)
                    .withString("videoPath",sectionPath)
                    .withInt("cityId",cityId)
                    .navigation();
        } else if (id == R.id.tv_reset) {
            // The confirm dialog rebuilds the recorder; cancelling does nothing.
            AppUtils.showConfirmDia(this, "提示", "是否重新拍摄？", "取消", "重新拍摄", new OnConfirmListener() {
                @Override
                public void onConfirm() {
                    // Merge and reset are hidden and the bar is cleared. Then the section is
                    // ended, the recorder is destroyed and rebuilt, and the preview resumes.
                    ivMergeVideo.setVisibility(View.GONE);
                    tvReset.setVisibility(View.GONE);
                    recordProgressBar.reset();
                    mShortVideoRecorder.endSection();
                    mShortVideoRecorder.destroy(true);
                    initShortVideoRecorder();
                    mShortVideoRecorder.resume();
                }
            }, new OnCancelListener() {
                @Override
                public void onCancel() {

                }
            }, false);
        }
    }

    @Override
    public void onReady() {
        LogUtils.d("===onReady");
    }

    @Override
    public void onError(int i) {
        LogUtils.d("===onError"+i);
    }

    @Override
    public void onDurationTooShort() {
        LogUtils.d("===onDurationTooShort");
    }

    @Override
    public void onRecordStarted() {
        LogUtils.d("===onRecordStarted");
        // View changes are posted with runOnUiThread, so they run on the main thread whichever
        // thread the recorder calls from.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Starts the bar, whose per-second setTime callback updates recordTime. Merge and
                // reset stay hidden while recording.
                recordProgressBar.run();
                ivMergeVideo.setVisibility(View.GONE);
                tvReset.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onSectionRecording(long l, long l1, int i) {
        LogUtils.d("===onSectionRecording"+l+"="+l1+"="+i);
    }

    @Override
    public void onRecordStopped() {
        LogUtils.d("===onRecordStopped");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Freezes the bar at the recorded length and offers merge or reset.
                recordProgressBar.pause();
                ivMergeVideo.setVisibility(View.VISIBLE);
                tvReset.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onSectionIncreased(long l, long l1, int i) {
        LogUtils.d("===onSectionIncreased"+l+"="+l1+"="+i);
    }

    @Override
    public void onSectionDecreased(long l, long l1, int i) {
        LogUtils.d("===onSectionDecreased"+l+"="+l1+"="+i);
    }

    @Override
    public void onRecordCompleted() {
        LogUtils.d("===onRecordCompleted");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    //录制中
    private void setRecordingState(){
        //禁止切换摄像头
        ivSwitchCamera.setClickable(false);
        // Merge is also blocked during recording; setRecordedState re-enables both controls.
        ivMergeVideo.setClickable(false);
    }

    //录制完成后
    private void setRecordedState(){
        ivSwitchCamera.setClickable(true);
        ivMergeVideo.setClickable(true);
    }
}
