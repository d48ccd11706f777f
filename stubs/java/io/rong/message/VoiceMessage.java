// Stand-in for RongCloud IMLib's VoiceMessage (io.rong.message), not served by any registry: a voice clip message (none is recorded in-process).
package io.rong.message;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:VcMsg", flag = MessageTag.ISCOUNTED)
public class VoiceMessage extends MessageContent {
    private String extra;

    public void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    public byte[] encode() {
        return json("extra", extra);
    }
}
