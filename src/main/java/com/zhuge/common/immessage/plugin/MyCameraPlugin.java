/*
 * Takes a photo with the device camera from the chat input bar and hands it to a preview screen. A
 * click remembers the extension and fragment, then asks for camera permission or goes straight to
 * requestCamera. requestCamera creates the photo file, grants the camera apps access through a
 * FileProvider URI and starts the capture with request code 1. The captured file becomes the only
 * entry of the picture selector's static item list, and the preview opens with request code 23.
 */
package com.zhuge.common.immessage.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.zhuge.common.R;
import com.zhuge.common.activity.MyPicturePreviewActivity;
import com.zhuge.common.activity.MyPictureSelectorActivity;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginRequestPermissionResultCallback;
import io.rong.imkit.plugin.ImagePlugin;
import io.rong.imkit.utilities.PermissionCheckUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MyCameraPlugin extends ImagePlugin implements IPluginRequestPermissionResultCallback {
    /**
     * File URI of the photo target from the last requestCamera call; its path is what goes into
     * the preview list.
     */
    private Uri mTakePictureUri;
    private RongExtension rongExtension;
    private Fragment fragment;

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.mipmap.rc_ic_camera);
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        rongExtension = extension;
        // Only the camera permission is asked for, using code 100 through the fragment rather than
        // the extension.
        String[] permissions = new String[]{"android.permission.CAMERA"};
        fragment = currentFragment;
        if (!PermissionCheckUtil.checkPermissions(currentFragment.getActivity(), permissions)) {
            PermissionCheckUtil.requestPermissions(currentFragment, permissions, 100);
        } else {
            this.requestCamera(extension);
        }

    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored. Result code 1 finishes
        // the host activity and passes the data back. Any other code counts as a photo only for
        // request code 1.
        if (resultCode != Activity.RESULT_CANCELED) {
            if (resultCode == 1) {
                fragment.getActivity().setResult(Activity.RESULT_OK, data);
                fragment.getActivity().finish();
            } else {
                if (requestCode != 1) {
                    return;
                }

                if (mTakePictureUri == null) {
                    return;
                }

                // Replaces the shared static holder contents with just this photo and clears the
                // selection before the preview screen opens.
                MyPictureSelectorActivity.PicItemHolder.itemList = new ArrayList<>();
                MyPictureSelectorActivity.MediaItem item = new MyPictureSelectorActivity.MediaItem();
                item.uri = mTakePictureUri.getPath();
                item.mediaType = 1;
                MyPictureSelectorActivity.PicItemHolder.itemList.add(item);
                MyPictureSelectorActivity.PicItemHolder.itemSelectedList = null;
                Intent i = new Intent(fragment.getContext(), MyPicturePreviewActivity.class);
                rongExtension.startActivityForPluginResult(i, 23, this);
            }
        }

    }

    /**
     * Re-checks the requested permissions; when all are granted the capture starts, otherwise the
     * refusal alert is shown. Always returns true.
     */
    public boolean onRequestPermissionResult(Fragment fragment, RongExtension extension, int requestCode, String[] permissions, int[] grantResults) {
        if (PermissionCheckUtil.checkPermissions(fragment.getActivity(), permissions)) {
            this.requestCamera(extension);
        } else {
            extension.showRequestPermissionFailedAlter(PermissionCheckUtil.getNotGrantedPermissionMsg(fragment.getActivity(), permissions, grantResults));
        }

        return true;
    }

    protected void requestCamera(RongExtension extension) {
        // Photos go to the public Pictures directory, created if it is missing.
        File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!path.exists()) {
            path.mkdirs();
        }

        // The file name is the current epoch time in milliseconds followed by .jpg.
        String filename = System.currentTimeMillis() + ".jpg";
        File file = new File(path, filename);
        // Stored before the capture starts so onActivityResult can find the file. The camera
        // itself receives the FileProvider URI built below, and both point at the same file.
        mTakePictureUri = Uri.fromFile(file);
        Intent takePictureFromCameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
        List<ResolveInfo> resInfoList = fragment.getActivity().getPackageManager().queryIntentActivities(takePictureFromCameraIntent, 65536);
        // When no app can handle the capture intent, a toast is shown and no capture starts.
        if (resInfoList.size() <= 0) {
            Toast.makeText(fragment.getActivity(), fragment.getActivity().getResources().getString(R.string.rc_voip_cpu_error), Toast.LENGTH_SHORT).show();
        } else {
            Uri uri;
            try {
                // The authority is the package name followed by a string resource. Any failure
                // here is rethrown as a RuntimeException asking to check the FileProvider manifest
                // setup.
                uri = FileProvider.getUriForFile(fragment.getActivity(), fragment.getActivity().getPackageName() + fragment.getActivity().getString(R.string.rc_authorities_fileprovider), file);
            } catch (Exception e) {
                throw new RuntimeException("Please check IMKit Manifest FileProvider config. Please refer to http://support.rongcloud.cn/kb/NzA1");
            }

            Iterator<ResolveInfo> iterator = resInfoList.iterator();

            // Each app that can answer the capture intent is granted access to the URI through two
            // grant calls, since that app writes the photo outside this process.
            while (iterator.hasNext()) {
                ResolveInfo resolveInfo = iterator.next();
                String packageName = resolveInfo.activityInfo.packageName;
                fragment.getActivity().grantUriPermission(packageName, uri, 2);
                fragment.getActivity().grantUriPermission(packageName, uri, 1);
            }

            // The output extra tells the camera where to write the image; request code 1 is what
            // onActivityResult matches.
            takePictureFromCameraIntent.putExtra("output", uri);
            extension.startActivityForPluginResult(takePictureFromCameraIntent, 1, this);
        }
    }

    @Override
    public String obtainTitle(Context context) {
        return "拍摄";
    }
}
