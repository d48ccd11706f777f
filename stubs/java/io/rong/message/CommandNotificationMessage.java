// Stand-in for RongCloud IMLib's CommandNotificationMessage (io.rong.message), not served by any registry: a command notice; the app only tests for its type.
package io.rong.message;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:CmdNtf", flag = MessageTag.NONE)
public class CommandNotificationMessage extends MessageContent {
    @Override
    public byte[] encode() {
        return json();
    }
}
