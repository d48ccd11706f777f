// Stand-in for RongCloud IMLib's Discussion (io.rong.imlib.model), not served by any registry.
package io.rong.imlib.model;

import java.util.ArrayList;
import java.util.List;

public class Discussion {
    private final List<String> memberIdList = new ArrayList<>();

    public List<String> getMemberIdList() {
        return memberIdList;
    }
}
