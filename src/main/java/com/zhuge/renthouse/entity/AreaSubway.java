/*
 * Pairs an Area or a Subway with a type code telling which one an entry stands for: an area, a
 * subway line or a subway station.
 */
package com.zhuge.renthouse.entity;

import com.zhuge.common.bean.Area;
import com.zhuge.common.bean.Subway;

/**
 * 描述:地铁和区域实体
 */
public class AreaSubway {
    public static final int AREA = 0;
    public static final int SUBWAY_LINE = 1;
    public static final int SUBWAY_STATION = 2;

    private Area area;
    private Subway subway;
    /**
     * Defaults to 0, which equals AREA, until setType is called.
     */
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
