// Stand-in for RongCloud IMLib's ProfileNotificationMessage (io.rong.message), not served by any registry: a profile change notice; the app only tests for its type.
package io.rong.message;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:ProfileNtf", flag = MessageTag.NONE)
public class ProfileNotificationMessage extends MessageContent {
    @Override
    public byte[] encode() {
        return json();
    }
}
