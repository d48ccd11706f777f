/*
 * Opens the media picker from the chat input bar for up to nine images, and videos too when a
 * resource flag allows. A click records the conversation, target and a plugin request code from
 * the extension, and picks storage permissions for the running platform and target SDK. It then
 * either opens the picker or shows a top-centred explanation dialog and requests permission. The
 * permission callback closes the dialog, then opens the picker or shows the refusal alert.
 */
package com.zhuge.common.immessage.plugin;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.zhuge.common.R;
import com.zhuge.common.SystemCustomDiaLog;

import io.rong.imkit.RongExtension;
import io.rong.imkit.picture.PictureSelectionModel;
import io.rong.imkit.picture.PictureSelector;
import io.rong.imkit.picture.config.PictureMimeType;
import io.rong.imkit.picture.engine.GlideKitImageEngine;
import io.rong.imkit.plugin.IPluginRequestPermissionResultCallback;
import io.rong.imkit.plugin.ImagePlugin;
import io.rong.imkit.utilities.PermissionCheckUtil;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.lang.ref.WeakReference;

public class MyImagePlugin extends ImagePlugin implements IPluginRequestPermissionResultCallback {
    /**
     * A weak reference, so this field alone does not keep the extension from being collected.
     */
    WeakReference<RongExtension> mExtension;
    Conversation.ConversationType conversationType;
    String targetId;
    /**
     * Stays -1 until the first click; the picker returns its result under this code.
     */
    private int mRequestCode = -1;
    private SystemCustomDiaLog dialog;

    public MyImagePlugin() {
    }

    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.mipmap.rc_ic_image);
    }

    public void onClick(Fragment currentFragment, RongExtension extension) {
        conversationType = extension.getConversationType();
        targetId = extension.getTargetId();
        // The extension maps the local code 188 to the code actually used for this plugin.
        mRequestCode = extension.getPluginRequestCode(188, this);
        mExtension = new WeakReference<>(extension);
        // Android 13 and later with a matching target use the separate image and video read
        // permissions; otherwise the older external storage read and write pair. Camera is
        // requested in both cases.
        String[] permissions = checkSDKVersionAndTargetIsTIRAMISU(extension.getContext())
                ? new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.CAMERA"}
                : new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
        if (PermissionCheckUtil.checkPermissions(currentFragment.getContext(), permissions)) {
            openPictureSelector(currentFragment);
        } else {
            showPermissionContentTip(currentFragment.getContext(), "图片、音频、视频。用于上传手机本地的图片、音频、视频等文件。");
            extension.requestPermissionForPluginResult(permissions, 255, this);
        }
    }

    /**
     * True only if both the device SDK level and the app's target SDK are at least TIRAMISU (API
     * 33). Example: device at 34 with target 31 gives false, so the legacy storage permissions are
     * used.
     */
    public static boolean checkSDKVersionAndTargetIsTIRAMISU(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && applicationInfo != null && applicationInfo.targetSdkVersion >= Build.VERSION_CODES.TIRAMISU;
    }

    public boolean onRequestPermissionResult(Fragment fragment, RongExtension extension, int requestCode, String[] permissions, int[] grantResults) {
        hidePermissionContentTip();
        if (PermissionCheckUtil.checkPermissions(fragment.getActivity(), permissions)) {
            this.openPictureSelector(fragment);
        } else if (fragment.getActivity() != null) {
            extension.showRequestPermissionFailedAlter(PermissionCheckUtil.getNotGrantedPermissionMsg(fragment.getActivity(), permissions, grantResults));
        }

        return true;
    }

    private void openPictureSelector(Fragment context) {
        // A fragment with no context opens nothing.
        if (context != null && context.getContext() != null) {
            PictureSelectionModel selectionModel;
            // A boolean resource decides whether videos are offered alongside images.
            if (context.getContext().getResources().getBoolean(io.rong.imkit.R.bool.rc_media_selector_contain_video)) {
                selectionModel = PictureSelector.create(context).openGallery(PictureMimeType.ofAll());
            } else {
                selectionModel = PictureSelector.create(context).openGallery(PictureMimeType.ofImage());
            }
            // The video length limit comes from the IM client. The picker is locked to portrait,
            // shows three columns, allows GIFs and caps the selection at nine.
            selectionModel.loadImageEngine(GlideKitImageEngine.getInstance()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT).videoDurationLimit(RongIMClient.getInstance().getVideoLimitTime()).maxSelectNum(9).imageSpanCount(3).isGif(true).forResult(this.mRequestCode);
        }

    }

    protected void showPermissionContentTip(Context context, String content) {
        dialog = new SystemCustomDiaLog(context, content);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        dialog.getWindow().setAttributes(lp);
        dialog.show();
    }

    protected void hidePermissionContentTip() {
        if (dialog != null) {
            dialog.cancel();
            dialog = null;
        }
    }
}
