/*
 * Describes one banner entry. Through list it can nest further BannerEntity entries, so the same
 * type serves as both a container and an item. Each entry carries link and share strings, a
 * SearchType filter list, an is_share int and an ExtraEntity with three xcx_ strings.
 */
package com.zhuge.common.entity.home;

import com.zhuge.common.model.SearchType;

import java.io.Serializable;
import java.util.ArrayList;

public class BannerEntity implements Serializable {
    /**
     * Assigned only through setDefaultIconId and reads 0 until then.
     */
    private int defaultIconId;
    private String house_id;
    private String ad;
    private String topic_id;
    private String url;
    private String serviceType;
    private String share_content;
    private String thumb;
    private int is_share;
    private ArrayList<SearchType> filter;
    private ExtraEntity extra;
    /**
     * Self-typed, so entries can nest to any depth; code that walks it must stop at null or empty
     * lists.
     */
    private ArrayList<BannerEntity> list;

    public void setDefaultIconId(int defaultIconId) {
        this.defaultIconId = defaultIconId;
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

    /**
     * An int rather than a boolean, and it reads 0 when unassigned.
     */
    public int getIs_share() {
        return is_share;
    }

    public ArrayList<SearchType> getFilter() {
        return filter;
    }

    public ExtraEntity getExtra() {
        return extra;
    }

    public ArrayList<BannerEntity> getList() {
        return list;
    }

    public static class ExtraEntity implements Serializable {
        private String xcx_id;
        private String xcx_name;
        private String xcx_url;

        public String getXcx_id() {
            return xcx_id;
        }

        public String getXcx_name() {
            return xcx_name;
        }

        public String getXcx_url() {
            return xcx_url;
        }
    }
}
