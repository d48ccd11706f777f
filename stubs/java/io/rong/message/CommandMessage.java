// Stand-in for RongCloud IMLib's CommandMessage (io.rong.message), not served by any registry: a command message; the app only tests for its type.
package io.rong.message;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:CmdMsg", flag = MessageTag.NONE)
public class CommandMessage extends MessageContent {
    @Override
    public byte[] encode() {
        return json();
    }
}
