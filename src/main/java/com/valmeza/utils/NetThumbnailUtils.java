/*
 * Grabs a single frame from a video path or URL with MediaMetadataRetriever and returns it as a
 * Bitmap. It returns null when the source cannot be read. The three-argument overload takes the
 * frame at time 0.
 */
package com.valmeza.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;

import java.util.HashMap;

/**
 * 网络视频缩略图获取类
 */
public class NetThumbnailUtils {
    /**
     * 获取网络视频缩略图
     */
    public static Bitmap createVideoThumbnail(String videoPath, int time, int width, int height, int kind) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();

        try {
            // From API 14 onward, the two-argument form is used and given an empty header map.
            if (Build.VERSION.SDK_INT >= 14) {
                retriever.setDataSource(videoPath, new HashMap<String, String>());
            } else {
                retriever.setDataSource(videoPath);
            }
            // time is in microseconds and kind is the retriever option. The short overload passes
            // 3, which MediaMetadataRetriever defines as OPTION_CLOSEST.
            bitmap = retriever.getFrameAtTime(time, kind);
        } catch (IllegalArgumentException ex) {
            // Assume this is a corrupt video file
        } catch (RuntimeException ex) {
            // Assume this is a corrupt video file.
        } finally {
            // The retriever is released on every path. A failure during release is swallowed, so a
            // frame that was already obtained is still returned.
            try {
                retriever.release();
            } catch (RuntimeException ex) {
                // Ignore failures while cleaning up.
            }
        }

        return bitmap;
    }

    public static Bitmap createVideoThumbnail(String videoPath, int width, int height) {
        return createVideoThumbnail(videoPath, 0, width, height, 3);
    }

}
