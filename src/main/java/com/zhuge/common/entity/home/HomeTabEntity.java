/*
 * Describes an entry with a title, an icon, link fields and a SearchType filter list, and it can
 * hold child HomeTabEntity entries through list.
 */
package com.zhuge.common.entity.home;

import com.zhuge.common.model.SearchType;

import java.io.Serializable;
import java.util.ArrayList;

public class HomeTabEntity implements Serializable {
    private String house_id;
    private String topic_id;
    private String url;
    private String serviceType;
    private ArrayList<SearchType> filter;
    private String title;
    /**
     * Declared as ArrayList; each child is the same type with the same fields, including its own
     * list.
     */
    private ArrayList<HomeTabEntity> list;
    private String icon;

    public String getHouse_id() {
        return house_id;
    }

    public String getTopic_id() {
        return topic_id;
    }

    public String getUrl() {
        return url;
    }

    public String getServiceType() {
        return serviceType;
    }

    public ArrayList<SearchType> getFilter() {
        return filter;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<HomeTabEntity> getList() {
        return list;
    }

    public String getIcon() {
        return icon;
    }
}
