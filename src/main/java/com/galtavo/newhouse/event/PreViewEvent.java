/*
 * Mutable pair of int positions, one named for a tab and one for an image, both set by the only
 * constructor and changeable later through setters.
 */
package com.galtavo.newhouse.event;

public class PreViewEvent {
    private int tabPosition;
    private int
            imgPosition;

    public PreViewEvent(int tabPosition, int imgPosition) {
        this.tabPosition = tabPosition;
        this.imgPosition = imgPosition;
    }

    public int getTabPosition() {
        return tabPosition;
    }

    public void setTabPosition(int tabPosition) {
        this.tabPosition = tabPosition;
    }

    public int getImgPosition() {
        return imgPosition;
    }

    public void setImgPosition(int imgPosition) {
        this.imgPosition = imgPosition;
    }
}
