/*
 * Holds a list of Channel entries beside error, code and message in public fields, plus a page
 * list with an unspecified element type.
 */
package com.galtavo.newhouse.entity;

import java.util.List;

public class NewHouseChannelEntity {

    public int error;
    public int code;
    public String message;
    public List<Channel> data;
    public List<?> page;

    @Override
    public String toString() {
        return "NewHouseChannelEntity{" +
                "error=" + error +
                ", code=" + code +
                ", message='" + message + '\'' +
                ", data=" + data +
                ", page=" + page +
                '}';
    }

    /**
     * Channel does not override toString, so the outer toString prints each channel in Object's
     * default form rather than its name, icon and type.
     */
    public static class Channel {

        public String name;
        public String icon;
        public int type;

    }
}
