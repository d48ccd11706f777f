/*
 * Serializable model of a new-house listing with an id, a thumbnail, a name, a tag list and a
 * price object, all exposed through read-only getters. The same class also serves as a wrapper,
 * because data is a list of further CmsNewHouseEntity items. One instance can therefore be an
 * outer response whose entries are listings of the same type.
 */
package com.zhuge.secondhouse.entitys;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CmsNewHouseEntity implements Serializable {
    private ArrayList<CmsNewHouseEntity> data;
    private String id;
    private String thumb;
    private String name;
    private List<TagBean> tag;
    private PriceBean price;

    public ArrayList<CmsNewHouseEntity> getData() {
        return data;
    }

    public String getId() {
        return id;
    }

    public String getThumb() {
        return thumb;
    }

    public String getName() {
        return name;
    }

    public List<TagBean> getTag() {
        return tag;
    }

    public PriceBean getPrice() {
        return price;
    }

    /**
     * One tag: a display name, an ename, and colors for the background and the title text, all
     * kept as strings as received.
     */
    public static class TagBean implements Serializable {
        private String ename;
        private String name;
        private String bgColor;
        private String titleColor;

        public String getEname() {
            return ename;
        }

        public String getName() {
            return name;
        }

        public String getBgColor() {
            return bgColor;
        }

        public String getTitleColor() {
            return titleColor;
        }
    }

    /**
     * Wraps the price in its own object, so a listing with no price object returns null from
     * getPrice.
     */
    public static class PriceBean implements Serializable {
        private String price;

        public String getPrice() {
            return price;
        }
    }
}
