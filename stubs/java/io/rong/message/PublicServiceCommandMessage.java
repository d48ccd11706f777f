// Stand-in for RongCloud IMLib's PublicServiceCommandMessage (io.rong.message), not served by any registry: a public-service menu command; the app only tests for its type.
package io.rong.message;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:PSCmd", flag = MessageTag.NONE)
public class PublicServiceCommandMessage extends MessageContent {
    @Override
    public byte[] encode() {
        return json();
    }
}
