/*
 * Holds a list of ConfigBean entries and two single ConfigBean entries, each pairing a name with
 * an untyped price.
 */
package com.zhuge.common.bean;

import java.util.List;

public class RoomInfo {
    public List<ConfigBean> cityarea2;
    public ConfigBean borough;
    public ConfigBean cityarea;

    public static class ConfigBean {

        /**
         * Typed as Object, so the price may arrive as a number or a string and callers must check
         * its type before use.
         */
        public Object price;
        public String name;
    }
}
