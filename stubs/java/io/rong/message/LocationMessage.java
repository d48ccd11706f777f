// Stand-in for RongCloud IMLib's LocationMessage (io.rong.message), not served by any registry: a location message; the app only tests for its type.
package io.rong.message;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:LBSMsg", flag = MessageTag.NONE)
public class LocationMessage extends MessageContent {
    @Override
    public byte[] encode() {
        return json();
    }
}
