/*
 * Holds status fields, a page list of unknown element type and a list of channels (name, int type,
 * icon) as public fields. toString prints all five top-level fields.
 */
package com.valmeza.entity;

import java.util.List;

public class NewHouseChannelEntity {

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

    public int error;
    public int code;
    public String message;
    public List<?> page;
    public List<Channel> data;

    public static class Channel {

        public String name;
        public int type;
        public String icon;
    }
}
