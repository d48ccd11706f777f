/*
 * Takes a single frame from a video path or URL with MediaMetadataRetriever and returns it as a
 * Bitmap, or returns null if the source can't be read.
 */
package com.zhuge.common.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.util.HashMap;

public class NetThumbnailUtils {


    /**
     * @param targetW 未使用
     * @param targetH 未使用
     */
    public static Bitmap createVideoThumbnail(String filePath, int targetW, int targetH) {
        // Uses time 0 with OPTION_CLOSEST, so it takes the frame nearest the start of the video.
        return createVideoThumbnail(filePath, 0, targetW, targetH, MediaMetadataRetriever.OPTION_CLOSEST);
    }

    /**
     * @param timeMills 获取该时间的帧图像
     * @param kind      getFrameAtTime 的取帧选项
     */
    public static Bitmap createVideoThumbnail(String filePath, int timeMills, int targetW, int targetH, int kind) {
        Bitmap b = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // The header-map overload of setDataSource accepts a network URL as well as a local
            // path.
            retriever.setDataSource(filePath, new HashMap<String, String>());
            // getFrameAtTime reads its time argument in microseconds; e.g. 1000000 selects the
            // frame near one second.
            b = retriever.getFrameAtTime(timeMills, kind);
        } catch (RuntimeException e) {
            // 取帧失败时返回 null
        } finally {
            try {
                // release runs in finally so the native retriever is freed whether or not a frame
                // was obtained.
                retriever.release();
            } catch (Exception e) {
                // 释放失败时忽略
            }
        }

        return b;
    }
}
