// Stand-in for the Qiniu short-video SDK (com.qiniu.pili.droid.shortvideo), not served by any registry: the video encoder is a device that can't be had.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

import java.util.List;

public class PLShortVideoComposer {

    /** No encoder here. */
    private static final int ERROR_NO_ENCODER = -1;

    public PLShortVideoComposer(Context context) {
    }

    /** There is no encoder, so composing reports a failure and writes no file. */
    public boolean composeImages(List<PLComposeItem> items, String audioFile, boolean loop, String destFilePath,
                                 PLDisplayMode displayMode, PLVideoEncodeSetting setting, PLVideoSaveListener listener) {
        if (listener != null) {
            listener.onSaveVideoFailed(ERROR_NO_ENCODER);
        }
        return false;
    }
}
