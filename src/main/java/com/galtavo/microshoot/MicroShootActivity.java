/*
 * Offers three ways to start a short video from a full-width window anchored at the bottom: record
 * with the camera, pick one existing video, or turn up to 20 photos into a video. Each choice
 * first asks for runtime permissions through AndPermission and, when refused, offers to open the
 * app settings. Borough id, name and city id arrive by ARouter injection and are passed on to the
 * recording or preview screen, and the activity finishes once it hands over. The photo path runs
 * through showSetDuration, which asks for a total length, and then mergePicCreateVideo, which
 * composes the images and shows progress until the preview opens.
 */
package com.galtavo.microshoot;

import android.Manifest;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.qiniu.pili.droid.shortvideo.PLComposeItem;
import com.qiniu.pili.droid.shortvideo.PLDisplayMode;
import com.qiniu.pili.droid.shortvideo.PLShortVideoComposer;
import com.qiniu.pili.droid.shortvideo.PLShortVideoEnv;
import com.qiniu.pili.droid.shortvideo.PLVideoEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.permission.AndPermission;
import com.zhuge.common.base.BaseActivity;
import com.zhuge.common.utils.AppUtils;
import com.zhuge.common.utils.UserInfoUtils;
import com.galtavo.microshoot.R;
import com.galtavo.microshoot.weight.CircleProgressDialog;
import com.galtavo.microshoot.weight.SetDurationDialog;

import java.util.ArrayList;
import java.util.List;

public class MicroShootActivity extends BaseActivity {

   @Autowired
   String boroughId;
   @Autowired
   String boroughName;
   @Autowired
   int cityId;

   @BindView(R2.id.content)
   RelativeLayout content;

   private SetDurationDialog setDurationDialog;
   private CircleProgressDialog mergePicDialog;
   private PLShortVideoComposer mShortVideoComposer;
   private PLVideoEncodeSetting setting;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Without a login the user is sent to the login route and the activity leaves before the
      // video SDK is initialised or the window is styled.
      if (!UserInfoUtils.getInstance().isLogin()) {
         ARouter.getInstance().build("/login/dologin").navigation();
         showToast("发布视频，请先登录哦～");
         finish();
         return;
      }

      // The short-video environment is set up here, before a PLShortVideoComposer can be created
      // in mergePicCreateVideo.
      PLShortVideoEnv.init(getApplicationContext());
      // Stretches the window to full size, anchors it at the bottom centre and dims whatever lies
      // behind it.
      WindowManager.LayoutParams lp = getWindow().getAttributes();
      lp.width = WindowManager.LayoutParams.MATCH_PARENT;
      lp.height = WindowManager.LayoutParams.MATCH_PARENT;
      lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
      getWindow().setAttributes(lp);
   }

   @Override
   protected int getLayoutId() {
      return R.layout.activity_microshoot;
   }


   /**
    * A tap on the content area outside the buttons closes the activity, the same as tv_cancel.
    */
   @OnClick({R2.id.tv_input_video,R2.id.tv_input_sel_video,R2.id.tv_input_sel_photo, R2.id.tv_cancel, R2.id.content})
   void onClick(View view) {
      int i = view.getId();
      if (i == R.id.tv_input_video) {
         // Recording needs storage, camera and microphone; onGranted runs only when all three are
         // granted.
         AndPermission.with(this).runtime().permission(Manifest.permission.READ_EXTERNAL_STORAGE,
                 Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO).onGranted(list -> {
            ARouter.getInstance().build("/microshoot/record_video")
                    .withString("boroughId", boroughId).withString("boroughName", boroughName)
                    .withInt("cityId", cityId)
                    .navigation();
            // Finishing after navigating removes this chooser from the back stack.
            finish();
         }).onDenied(permissions -> {
            AppUtils.showConfirmDia(MicroShootActivity.this, "拍摄视频功能，需授予相关权限才能使用哦，是否去设置？", new OnConfirmListener() {
               @Override
               public void onConfirm() {
                  AppUtils.openSetting(MicroShootActivity.this);
               }
            });
         }).start();
      } else if (i == R.id.tv_input_sel_video) {
         AndPermission.with(this).runtime().permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                 .onGranted(list -> {
            // selectCount(1) limits the pick to a single video even with multiple choice on, so
            // only the first result is checked.
            Album.video(this).multipleChoice().camera(true).columnCount(3).selectCount(1).onResult(result -> {
               if (!result.isEmpty()) {
                  AlbumFile albumfile = result.get(0);
                  long duration = albumfile.getDuration();
                  // Durations are in milliseconds: under 5000 (5 s) or over 300000 (5 min) the
                  // clip is refused with a toast.
                  if (duration < 5000) {
                     showToast("视频总时长最小5秒，本次素材未导入");
                     return;
                  }
                  if (duration > 300000L) {
                     showToast("视频总时长最大5分钟，本次素材未导入");
                     return;
                  }
                  // 300 * 1024 * 1024 = 314,572,800 bytes; any larger file is refused.
                  if (albumfile.getSize() > 300 * 1024 * 1024) {
                     showToast("视频最大300M，本次素材未导入");
                     return;
                  }
                  String path = albumfile.getPath();
                  // Closed before navigating; the preview screen gets the file path together with
                  // the borough and city values.
                  finish();
                  ARouter.getInstance().build("/microshoot/preview_video")
                          .withString("boroughId", boroughId).withString("boroughName", boroughName)
                          .withString("videoPath", path)
                          .withInt("cityId", cityId).navigation();
               }
            }).start();
         }).onDenied(permissions -> {
            AppUtils.showConfirmDia(MicroShootActivity.this, "上传视频功能，需授予存储权限才能使用哦，是否去设置？", new OnConfirmListener() {
               @Override
               public void onConfirm() {
                  AppUtils.openSetting(MicroShootActivity.this);
               }
            });
         }).start();

      } else if (i == R.id.tv_input_sel_photo) {
         AndPermission.with(this).runtime().permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                 .onGranted(list -> {
            // Up to 20 images; an empty checked list means nothing starts out pre-ticked.
            Album.image(this).multipleChoice().checkedList(new ArrayList<>()).camera(true).columnCount(3).selectCount(20).onResult(result -> {
               showSetDuration(result);
            }).start();


         }).onDenied(permissions -> {
            AppUtils.showConfirmDia(MicroShootActivity.this, "照片合成视频功能，需授予存储权限才能使用哦，是否去设置？", new OnConfirmListener() {
               @Override
               public void onConfirm() {
                  AppUtils.openSetting(MicroShootActivity.this);
               }
            });
         }).start();

      } else if (i == R.id.tv_cancel || i == R.id.content) {
         finish();
      }
   }

   private void showSetDuration(ArrayList<AlbumFile> result) {
      // A null or empty selection does nothing, so no duration dialog appears.
      if (result != null && !result.isEmpty()) {
         // The dialog is shown 200 ms later on the UI thread through the content view's message
         // queue.
         content.postDelayed(new Runnable() {
            @Override
            public void run() {
               // The dialog is created once and reused; its listener is replaced on every call, so
               // it always merges the latest selection.
               if(setDurationDialog ==null){
                  setDurationDialog = new SetDurationDialog(MicroShootActivity.this);
                  setDurationDialog.setTitle("设置视频时长");
               }

               setDurationDialog.setMergeListener(new SetDurationDialog.MergeListener() {
                  @Override public void setVideoDuration(int duration) {
                     mergePicCreateVideo(result,duration);
                  }
               });
               setDurationDialog.show();

            }
         },200);
      }
   }


   /**
    * 图片拼接为视频
    */
   private void mergePicCreateVideo(ArrayList<AlbumFile> result,int duration) {
      if (mergePicDialog == null) {
         mergePicDialog = new CircleProgressDialog(this);
         mergePicDialog.setLoadingMsg("处理中");
      }
      // The progress dialog is reused, so its percentage is reset to 0 before each compose.
      mergePicDialog.setPercentage(0);
      mergePicDialog.showAtLocation(content, Gravity.CENTER, 0, 0);
      // Composer and encode settings are created once per activity and reused for later merges.
      if (mShortVideoComposer == null) {
         mShortVideoComposer = new PLShortVideoComposer(this);
      }
      if (setting == null) {
         setting = new PLVideoEncodeSetting(this);
         // 720P level, 1024 * 1000 = 1,024,000 bit/s, 30 fps, with hardware encoding turned on.
         setting.setEncodingSizeLevel(PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL.VIDEO_ENCODING_SIZE_LEVEL_720P_3);
         setting.setEncodingBitrate(1024 * 1000);
         setting.setEncodingFps(30);
         setting.setHWCodecEnabled(true);
      }
      List<PLComposeItem> itemList = new ArrayList<>();
      for (AlbumFile bean : result) {
         PLComposeItem item = new PLComposeItem(bean.getPath());
         item.setItemType(PLComposeItem.ItemType.IMAGE);
         // Each image gets an equal share of the chosen total in seconds; e.g. 10 with 3 images
         // gives 10000 / 3 = 3333.3, cast down to 3333 ms each and 9999 ms in all.
         item.setDurationMs((long) ((duration*1000d)/result.size()));
         itemList.add(item);
      }

      // Output goes to a new file in VIDEO_STORAGE_DIR named by the current time, so each merge
      // gets its own file name.
      mShortVideoComposer.composeImages(itemList, null, true, Config.VIDEO_STORAGE_DIR + System.currentTimeMillis() + ".mp4", PLDisplayMode.FIT, setting, new PLVideoSaveListener() {
         @Override
         public void onSaveVideoSuccess(String path) {
            // Each composer callback is moved onto the UI thread with runOnUiThread before it
            // touches the dialog or navigates.
            runOnUiThread(new Runnable() {
               @Override
               public void run() {
                  mergePicDialog.dismiss();
                  // Finishes first, then opens the preview with the composed file path and the
                  // borough and city values.
                  finish();
                  ARouter.getInstance().build("/microshoot/preview_video")
                          .withString("boroughId", boroughId).withString("boroughName", boroughName)
                          .withString("videoPath", path)
                          .withInt("cityId", cityId).navigation();
               }
            });
         }

         // Failure and cancel only close the progress dialog; the activity stays open, so the user
         // can pick again.
         @Override
         public void onSaveVideoFailed(int errorCode) {
            runOnUiThread(new Runnable() {
               @Override
               public void run() {
                  mergePicDialog.dismiss();
               }
            });
         }

         @Override
         public void onSaveVideoCanceled() {
            runOnUiThread(new Runnable() {
               @Override
               public void run() {
                  mergePicDialog.dismiss();
               }
            });
         }

         @Override
         public void onProgressUpdate(float percentage) {
            runOnUiThread(new Runnable() {
               @Override
               public void run() {
                  mergePicDialog.setPercentage(percentage);
               }
            });
         }
      });

   }
}
