/*
 * Pairs a name with an int type in public mutable fields; the constructor stores both without
 * checking type against the three constants.
 */
package com.galtavo.newhouse.entity;

public class MapItem {

    public String name;
    public int type;

    public static final int TYPE_GAODE = 1;
    public static final int TYPE_BAIDU = 2;
    public static final int TYPE_GOOGLE = 3;

    public MapItem(String name, int type) {
        this.name = name;
        this.type = type;
    }
}
