package com.galtavo.newhouse.entity.xiaokong;

import com.google.gson.internal.LinkedTreeMap;

import java.io.Serializable;

public class XiaoKongEntranceEntity implements Serializable {
    private String count;
    private String key;
    private LinkedTreeMap<String,String> value;
    private String name;
    private String color;
    private String imgurl;

    public String getCount() {
        return count;
    }

    public String getKey() {
        return key;
    }

    public LinkedTreeMap<String,String> getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    public String getColor() {
        return color;
    }

    public String getImgurl() {
        return imgurl;
    }
}
