/*
 * Holds unrelated static helpers for files, the clipboard, images and video; no method depends on
 * another's state. write, read and deleteFile persist objects with Java serialization in
 * app-private files, and getFilePath chooses external or internal storage for a named directory.
 * Other methods copy or read plain text on the system clipboard, shrink a bitmap toward 32 KB,
 * grab a video frame, turn a Uri into a file path and launch UCrop for a circular crop.
 */
package com.zhuge.common.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.luck.picture.lib.R;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.tools.AttrsUtils;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.yalantis.ucrop.UCrop;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;

public class FileUtils {

    /**
     * 把对象写入文件，覆盖原文件
     *
     * @param object 对象
     */
    public static void write(Context context, Object object, String fileName) {

        // MODE_PRIVATE replaces any existing file of that name. The object graph must be
        // Serializable. On any IOException, including NotSerializableException, the file is
        // deleted, so read finds no partially written data.
        try (FileOutputStream fos =
                     context.openFileOutput(fileName, Context.MODE_PRIVATE);
             ObjectOutputStream ois = new ObjectOutputStream(fos)) {
            ois.writeObject(object);
        } catch (IOException e) {
            e.printStackTrace();
            context.deleteFile(fileName);
        }
    }

    /**
     * 从文件读取对象
     */
    public static Object read(Context context, String fileName) {

        // Returns null when the file is missing or unreadable, or when it holds a class that
        // cannot be found. Callers cast the result to the type that was written.
        Object bean = null;
        try (FileInputStream fis = context.openFileInput(fileName);
             ObjectInputStream ois = new ObjectInputStream(fis)) {
            bean = ois.readObject();
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
        }
        return bean;
    }

    /**
     * 删除文件
     */
    public static void deleteFile(Context context, String fileName) {
        context.deleteFile(fileName);
    }


    /**
     * 获取缓存目录
     */
    public static String getFilePath(Context context, String childFile) {
        //判断是否有sd卡，如果有则代表缓存目录在sd卡。
        String path;
        // If external storage is mounted, the directory lives under the app-specific external
        // files dir; otherwise it is a subdirectory of the internal files dir. mkdirs also creates
        // any missing parents.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            path = context.getExternalFilesDir(childFile).getAbsolutePath(); //  /Android/data/你的应用的包名/files/  目录，一般放一些长时间保存的数据
        } else {
            path = context.getFilesDir() + File.separator + childFile;
        }

        File filePath = new File(path);
        if (!filePath.exists()) {
            filePath.mkdirs();
        }
        Log.i("FilePaht", "filePath====>" + path);
        return path;
    }

    /**
     * 复制文本到粘贴板
     *
     * @param content
     */
    public static void copyFromClipboard(String content, Context mContext) {
        if (mContext != null && content != null) {
            ClipboardManager clipboard = (ClipboardManager) mContext
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard == null) {
                return;
            }
            try {
                // The text is trimmed before it is copied. A null context or null content does
                // nothing, and a failure in setPrimaryClip is logged rather than thrown.
                ClipData clipData = ClipData.newPlainText(null, content.trim());
                clipboard.setPrimaryClip(clipData);
            } catch (Exception e) {
                LogUtils.e(e.getMessage());
            }
        }
    }

    /**
     * 复制文本到粘贴板
     *
     * @param content
     */
    public static void copyFromClipboardEmpty(String content, Context mContext) {
        // Behaves the same as copyFromClipboard, including the trim and the null checks.
        if (mContext != null && content != null) {
            ClipboardManager clipboard = (ClipboardManager) mContext
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard == null) {
                return;
            }
            try {
                ClipData clipData = ClipData.newPlainText(null, content.trim());
                clipboard.setPrimaryClip(clipData);
            } catch (Exception e) {
                LogUtils.e(e.getMessage());
            }
        }
    }

    /**
     * 读取剪切板内容
     *
     * @param context
     */
    public static String getTextFromClip(Context context) {

        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        String content = "";
        // 检查剪贴板是否有内容
        if (!(cm.hasPrimaryClip())) {
            return content;
        }
        ClipData data = cm.getPrimaryClip();
        if (data != null) {
            CharSequence text = data.getItemAt(0).getText();
            if (text != null) {
                content = text.toString();
            }
        }
        return content;
    }


    /**
     * bitmap 转化图片的大小 不超过32k
     *
     * @param bitmap
     * @return
     */
    public static byte[] bitmap2ByteArray(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();

        // The first attempt is a lossless PNG, whose encoder ignores the quality value. JPEG is
        // used only if that PNG is larger than 32768 bytes.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);

        int quality = 100;
        int cut = 10;
        final int size = 32 * 1024;
        // Each pass re-encodes as JPEG at the current quality and then lowers it by 10, so the
        // tries are 100, 90, …, 20: nine at most. After the pass at 20 the quality is 10, so the
        // loop ends. That last JPEG is returned even if it is still above 32 KB.
        while (out.toByteArray().length > size) {
            if (quality == cut) {
                break;
            } else {
                out.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
                quality -= cut;
            }
        }
        return out.toByteArray();
    }


    /**
     * 获取视频第一帧图片
     *
     * @param videoPath
     * @param width
     * @param height
     * @return
     */
    public static Bitmap createVideoThumbnail(String videoPath, int width, int height) {
        // Uses time 0 with OPTION_CLOSEST, so it returns the frame nearest the start, which need
        // not be a sync frame.
        return createVideoThumbnail(videoPath, 0, width, height, MediaMetadataRetriever.OPTION_CLOSEST);
    }

    /**
     * 获取视频缩略图
     *
     * @param videoPath      视频的路径
     * @param timeMs         视频文件的时间点，单位微秒
     * @param width          缩略图的宽度
     * @param height         缩略图的高度
     * @param targetFrameIdx 取帧方式
     * @return
     */
    public static Bitmap createVideoThumbnail(String videoPath, int timeMs, int width, int height, int targetFrameIdx) {

        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            // The overload of setDataSource that takes a header map exists from API 14 on; the
            // empty map adds no headers.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                mediaMetadataRetriever.setDataSource(videoPath, new HashMap<String, String>());
            } else {
                mediaMetadataRetriever.setDataSource(videoPath);
            }

            //获取指定时间的帧
            Bitmap bitmap = mediaMetadataRetriever.getFrameAtTime(timeMs, targetFrameIdx); //timeMs的单位为微秒,1ms需要乘以1000

            return bitmap;
        } catch (RuntimeException ex) {
        } finally {
            try {
                mediaMetadataRetriever.release();
            } catch (Exception ignored) {
            }
        }
        // Null is returned when setDataSource or getFrameAtTime throws a RuntimeException, for
        // example on an unreadable path; release still runs in the finally block. getFrameAtTime
        // itself may also yield null.
        return null;
    }

    /**
     * check if has Sdcard
     *
     * @return
     */
    public static boolean hasSdcard() {
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * 获取图片真实路径
     *
     * @param context
     * @param uri
     * @return
     */
    public static String getRealFilePathFromUri(final Context context, final Uri uri) {
        // A Uri with no scheme or a file scheme yields its path directly. A content Uri is queried
        // for the DATA column. Any other scheme, or a provider with no rows or no such column,
        // gives null.
        if (null == uri)
            return null;
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null)
            data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                // The cursor is closed whether or not a row was found.
                cursor.close();
            }
        }
        return data;
    }


    /**
     * 开始裁切
     *
     * @param path
     * @param activity
     */
    public static void startCrop(String path, Activity activity) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        UCrop.Options options = new UCrop.Options();
        // The theme attribute supplies only the toolbar widget color; the toolbar and status bar
        // themselves get a fixed color.
        int toolbarColor = AttrsUtils.getTypeValueColor(activity, R.attr.picture_crop_title_color);
        options.setToolbarColor(Color.parseColor("#393a3e"));
        options.setStatusBarColor(Color.parseColor("#393a3e"));
        options.setToolbarWidgetColor(toolbarColor);
        options.setCircleDimmedLayer(true);         //是否是圆形裁剪
        options.setShowCropFrame(false);
        options.setShowCropGrid(false);
        options.setDragFrameEnabled(true);
        options.setScaleEnabled(true);
        options.setRotateEnabled(false);
        options.setCompressionQuality(70);
        options.setHideBottomControls(false);
        options.setFreeStyleCropEnabled(true);

        boolean isHttp = PictureMimeType.isHasHttp(path);
        String mimeType = PictureMimeType.getLastImgType(path);
        // A path the picture library reports as http is used as a network Uri; any other path is
        // treated as a local file.
        Uri uri = isHttp ? Uri.parse(path) : Uri.fromFile(new File(path));
        // The cropped image is written to the picture library's disk cache directory under a
        // timestamp name with the source image's suffix, at most 600x600. The result comes back to
        // the activity's onActivityResult with request code 4.
        UCrop.of(uri, Uri.fromFile(new File(PictureFileUtils.getDiskCacheDir(activity), System.currentTimeMillis() + mimeType)))
                .withAspectRatio(0, 0)
                .withMaxResultSize(600, 600)
                .withOptions(options)
                .start(activity, 4);
    }

}
