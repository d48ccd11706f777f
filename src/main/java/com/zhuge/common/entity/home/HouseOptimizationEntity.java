/*
 * Describes an entry with title, link, share and thumb strings, an is_share int and a SearchType
 * filter list, with list holding child HouseOptimizationEntity entries. Its fields match
 * HomeTopicEntity one for one, yet the two types are unrelated, so values cannot be passed between
 * them without copying.
 */
package com.zhuge.common.entity.home;

import com.zhuge.common.model.SearchType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HouseOptimizationEntity implements Serializable {
    private String title;
    private List<HouseOptimizationEntity> list;
    private String house_id;
    private String ad;
    private String topic_id;
    private String url;
    private String serviceType;
    private String share_content;
    private String thumb;
    /**
     * An int, so it reads 0 rather than null when unassigned.
     */
    private int is_share;
    private ArrayList<SearchType> filter;

    public String getTitle() {
        return title;
    }

    public List<HouseOptimizationEntity> getList() {
        return list;
    }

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

    public String getShare_content() {
        return share_content;
    }

    public String getThumb() {
        return thumb;
    }

    public int getIs_share() {
        return is_share;
    }

    public ArrayList<SearchType> getFilter() {
        return filter;
    }
}
