// Stand-in for the Baidu Map SDK gesture settings (com.baidu.mapapi.map), not served by any registry.
package com.baidu.mapapi.map;

public final class UiSettings {

    boolean allGesturesEnabled = true;

    public void setAllGesturesEnabled(boolean enabled) {
        allGesturesEnabled = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
    }

    public void setOverlookingGesturesEnabled(boolean enabled) {
    }
}
