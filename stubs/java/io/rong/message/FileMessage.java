// Stand-in for RongCloud IMLib's FileMessage (io.rong.message), not served by any registry: a file message; the app only tests for its type.
package io.rong.message;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:FileMsg", flag = MessageTag.NONE)
public class FileMessage extends MessageContent {
    @Override
    public byte[] encode() {
        return json();
    }
}
