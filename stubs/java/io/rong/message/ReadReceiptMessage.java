// Stand-in for RongCloud IMLib's ReadReceiptMessage (io.rong.message), not served by any registry: a read receipt; the app only tests for its type.
package io.rong.message;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:ReadNtf", flag = MessageTag.NONE)
public class ReadReceiptMessage extends MessageContent {
    @Override
    public byte[] encode() {
        return json();
    }
}
