// Stand-in for the Qiniu short-video SDK (com.qiniu.pili.droid.shortvideo), not served by any registry: reads a media file through Android's MediaMetadataRetriever.
package com.qiniu.pili.droid.shortvideo;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

/** A file that can't be read has no duration, no size and no frames (null). */
public class PLMediaFile {

    private final String path;
    private final MediaMetadataRetriever retriever = new MediaMetadataRetriever();
    private boolean readable;

    public PLMediaFile(String path) {
        this.path = path;
        try {
            retriever.setDataSource(path);
            readable = true;
        } catch (RuntimeException e) {
            readable = false;
        }
    }

    public String getFilepath() {
        return path;
    }

    private int metadata(int key) {
        String value = readable ? retriever.extractMetadata(key) : null;
        try {
            return value == null ? 0 : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public long getDurationMs() {
        return metadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
    }

    public int getVideoWidth() {
        return metadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
    }

    public int getVideoHeight() {
        return metadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
    }

    /** Frame {@code index} is read at its time (index * duration / frame count), the nearest key frame if asked. */
    public PLVideoFrame getVideoFrameByIndex(int index, boolean isKeyFrame) {
        int frames = metadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT);
        return frames == 0 ? null : getVideoFrameByTime(index * getDurationMs() / frames, isKeyFrame, 0, 0);
    }

    public PLVideoFrame getVideoFrameByTime(long timeMs, boolean isKeyFrame, int width, int height) {
        Bitmap bitmap = readable ? retriever.getFrameAtTime(timeMs * 1000,
                isKeyFrame ? MediaMetadataRetriever.OPTION_CLOSEST_SYNC : MediaMetadataRetriever.OPTION_CLOSEST) : null;
        if (bitmap != null && width > 0 && height > 0) {
            bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        }
        return bitmap == null ? null : new PLVideoFrame(bitmap);
    }

    public void release() {
        try {
            retriever.release();
        } catch (Exception ignored) {
        }
    }
}
