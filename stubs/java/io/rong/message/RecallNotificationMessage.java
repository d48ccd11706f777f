// Stand-in for RongCloud IMLib's RecallNotificationMessage (io.rong.message), not served by any registry: a sent message taken back; the app only tests for its type.
package io.rong.message;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:RcNtf", flag = MessageTag.NONE)
public class RecallNotificationMessage extends MessageContent {
    @Override
    public byte[] encode() {
        return json();
    }
}
