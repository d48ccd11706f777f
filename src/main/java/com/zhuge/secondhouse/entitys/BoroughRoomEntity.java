/*
 * Serializable, read-only record of one room layout: a URL plus room, hall, toilet and kitchen
 * counts and the total area, all held as strings. There are no setters, so values must come from
 * filling the fields directly, as deserialization does, and any field left unfilled reads as null.
 */
package com.zhuge.secondhouse.entitys;

import java.io.Serializable;

public class BoroughRoomEntity implements Serializable {
    private String url;
    private String house_room;
    private String house_hall;
    private String house_toilet;
    private String house_kitchen;
    private String house_totalarea;

    public String getUrl() {
        return url;
    }

    public String getHouse_room() {
        return house_room;
    }

    public String getHouse_hall() {
        return house_hall;
    }

    public String getHouse_toilet() {
        return house_toilet;
    }

    public String getHouse_kitchen() {
        return house_kitchen;
    }

    public String getHouse_totalarea() {
        return house_totalarea;
    }
}
