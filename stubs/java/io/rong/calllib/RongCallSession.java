// Stand-in for RongCloud CallLib's RongCallSession (io.rong.calllib), not served by any registry: a call in progress (none is, in-process).
package io.rong.calllib;

public class RongCallSession {
    private RongCallCommon.CallMediaType mediaType;
    private long startTime;

    public RongCallCommon.CallMediaType getMediaType() {
        return mediaType;
    }

    public long getStartTime() {
        return startTime;
    }
}
