// Stand-in for RongCloud IMKit's RongMentionManager (io.rong.imkit.mention), not served by any registry: @-mentions typed in the input bar.
package io.rong.imkit.mention;

import io.rong.imlib.model.MentionedInfo;

public class RongMentionManager {
    private static final RongMentionManager INSTANCE = new RongMentionManager();

    public static RongMentionManager getInstance() {
        return INSTANCE;
    }

    /** The stand-in's input bar offers no @-mentions, so a send carries none. */
    public MentionedInfo onSendButtonClick() {
        return null;
    }
}
