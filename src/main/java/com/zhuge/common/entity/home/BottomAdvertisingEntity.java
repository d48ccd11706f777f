/*
 * Read-only holder for house_id, ad, topic_id, url, serviceType and thumb strings plus a
 * SearchType filter list. Unlike BannerEntity, it has no share fields, no extra object and no
 * nested list.
 */
package com.zhuge.common.entity.home;

import com.zhuge.common.model.SearchType;

import java.io.Serializable;
import java.util.ArrayList;

public class BottomAdvertisingEntity implements Serializable {
    private String house_id;
    private String ad;
    private String topic_id;
    private String url;
    private String serviceType;
    private String thumb;
    private ArrayList<SearchType> filter;

    public String getHouse_id() {
        return house_id;
    }

    public String getAd() {
        return ad;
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

    public String getThumb() {
        return thumb;
    }

    public ArrayList<SearchType> getFilter() {
        return filter;
    }
}
