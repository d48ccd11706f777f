/*
 * Serializable quick-entry item: type, app_url, key, value, search_name, pic_url and name, all
 * read-only. The list field holds further QuickEntryEntity items, so one object can wrap a whole
 * set of entries as well as describe a single one.
 */
package com.zhuge.secondhouse.entitys;

import java.io.Serializable;
import java.util.ArrayList;

public class QuickEntryEntity implements Serializable {
    private ArrayList<QuickEntryEntity> list;
    private int type;
    private String app_url;
    private String key;
    private String value;
    private String search_name;
    private String pic_url;
    private String name;

    public ArrayList<QuickEntryEntity> getList() {
        return list;
    }

    public int getType() {
        return type;
    }

    public String getApp_url() {
        return app_url;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public String getSearch_name() {
        return search_name;
    }

    public String getPic_url() {
        return pic_url;
    }

    public String getName() {
        return name;
    }
}
