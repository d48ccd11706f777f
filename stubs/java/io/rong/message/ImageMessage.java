// Stand-in for RongCloud IMLib's ImageMessage (io.rong.message), not served by any registry: a picture message.
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:ImgMsg", flag = MessageTag.ISCOUNTED)
public class ImageMessage extends MessageContent {
    private Uri localUri;
    private Uri mediaUrl;
    private String extra;

    /** In-process there is no upload: the picture is read from its local Uri. */
    public static ImageMessage obtain(Uri thumbUri, Uri localUri) {
        ImageMessage m = new ImageMessage();
        m.localUri = localUri;
        return m;
    }

    public Uri getLocalUri() {
        return localUri;
    }

    public Uri getMediaUrl() {
        return mediaUrl;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    public byte[] encode() {
        return json("localPath", localUri == null ? null : localUri.toString(),
                "imageUri", mediaUrl == null ? null : mediaUrl.toString(), "extra", extra);
    }
}
