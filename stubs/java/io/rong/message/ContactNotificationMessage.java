// Stand-in for RongCloud IMLib's ContactNotificationMessage (io.rong.message), not served by any registry: a contact request notice; the app only tests for its type.
package io.rong.message;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:ContactNtf", flag = MessageTag.NONE)
public class ContactNotificationMessage extends MessageContent {
    @Override
    public byte[] encode() {
        return json();
    }
}
