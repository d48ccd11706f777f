/*
 * Wraps an Area reference and a Subway reference together with an int type tag whose values are
 * given by the three constants 0, 1 and 2.
 */
package com.zhuge.common.bean;

public class AreaSubway {

    /**
     * Values meant for type; setType accepts any int, so nothing here ties the tag to which
     * reference is set.
     */
    public static final int AREA = 0;
    public static final int SUBWAY_LINE= 1;
    public static final int SUBWAY_STATION= 2;

    private Area area;
    private Subway subway;
    private int type;

    public Area getArea() {
        return area;
    }

    public void setArea(Area area) {
        this.area = area;
    }

    public Subway getSubway() {
        return subway;
    }

    public void setSubway(Subway subway) {
        this.subway = subway;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
