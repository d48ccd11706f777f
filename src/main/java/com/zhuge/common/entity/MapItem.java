/*
 * Pairs a name with an int type meant to match one of the three TYPE constants, though the
 * constructor accepts any int.
 */
package com.zhuge.common.entity;

public class MapItem {
        public static final int TYPE_GAODE = 1;
        public static final int TYPE_BAIDU = 2;
        public static final int TYPE_GOOGLE = 3;
        public String name;
        public int type;

        public MapItem(String name, int type) {
            this.name = name;
            this.type = type;
        }
    }
