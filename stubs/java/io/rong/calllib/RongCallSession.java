// Stand-in for RongCloud CallLib's RongCallSession (io.rong.calllib), not served by any registry: a call in progress.
package io.rong.calllib;

public class RongCallSession {
    private final RongCallCommon.CallMediaType mediaType;
    private final long startTime;

    public RongCallSession(RongCallCommon.CallMediaType mediaType, long startTime) {
        this.mediaType = mediaType;
        this.startTime = startTime;
    }

    public RongCallCommon.CallMediaType getMediaType() {
        return mediaType;
    }

    public long getStartTime() {
        return startTime;
    }
}
