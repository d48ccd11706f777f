// Stand-in for RongCloud CallLib's RongCallClient (io.rong.calllib), not served by any registry: voice calls are a device
// service that can't be had in-process, so no call is ever in progress.
package io.rong.calllib;

public class RongCallClient {
    private static final RongCallClient INSTANCE = new RongCallClient();

    public static RongCallClient getInstance() {
        return INSTANCE;
    }

    public RongCallSession getCallSession() {
        return null;
    }
}
