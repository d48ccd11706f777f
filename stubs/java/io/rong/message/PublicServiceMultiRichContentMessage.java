// Stand-in for RongCloud IMLib's PublicServiceMultiRichContentMessage (io.rong.message), not served by any registry: a public-service multi-article message; the app only tests for its type.
package io.rong.message;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:PSMultiImgTxtMsg", flag = MessageTag.NONE)
public class PublicServiceMultiRichContentMessage extends MessageContent {
    @Override
    public byte[] encode() {
        return json();
    }
}
