// Stand-in for RongCloud IMLib's DiscussionNotificationMessage (io.rong.message), not served by any registry: a discussion notice; the app only tests for its type.
package io.rong.message;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:DizNtf", flag = MessageTag.NONE)
public class DiscussionNotificationMessage extends MessageContent {
    @Override
    public byte[] encode() {
        return json();
    }
}
