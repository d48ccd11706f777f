// Stand-in for RongCloud IMLib's PublicServiceRichContentMessage (io.rong.message), not served by any registry: a public-service article message; the app only tests for its type.
package io.rong.message;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:PSImgTxtMsg", flag = MessageTag.NONE)
public class PublicServiceRichContentMessage extends MessageContent {
    @Override
    public byte[] encode() {
        return json();
    }
}
