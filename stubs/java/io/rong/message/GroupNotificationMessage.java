// Stand-in for RongCloud IMLib's GroupNotificationMessage (io.rong.message), not served by any registry: a group notice; the app only tests for its type.
package io.rong.message;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:GrpNtf", flag = MessageTag.NONE)
public class GroupNotificationMessage extends MessageContent {
    @Override
    public byte[] encode() {
        return json();
    }
}
