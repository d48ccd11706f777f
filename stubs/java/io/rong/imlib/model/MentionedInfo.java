// Stand-in for RongCloud IMLib's MentionedInfo (io.rong.imlib.model), not served by any registry: the @-mentions of a text message.
package io.rong.imlib.model;

import java.util.ArrayList;
import java.util.List;

public class MentionedInfo {
    private final List<String> mentionedUserIdList = new ArrayList<>();

    public List<String> getMentionedUserIdList() {
        return mentionedUserIdList;
    }
}
