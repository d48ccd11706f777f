/*
 * Serializable read-only record for a new-house listing: thumbnail, id, address, area and region
 * names, name, price, a status with colors and a list of tags.
 */
package com.zhuge.common.bean;

import java.io.Serializable;
import java.util.List;

public class CmsNewHouseEqualEntity implements Serializable {
    private String thumb;
    private String id;
    private String address;
    private String area_name;
    private String name;
    private String price;
    /**
     * A single StatusBean; null when absent.
     */
    private StatusBean status;
    private String region;
    private String jianmian_taonei;
    /**
     * List of TagBean; may be null.
     */
    private List<TagBean> tag;

    public String getThumb() {
        return thumb;
    }

    public String getId() {
        return id;
    }

    public String getAddress() {
        return address;
    }

    public String getArea_name() {
        return area_name;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public StatusBean getStatus() {
        return status;
    }

    public String getRegion() {
        return region;
    }

    public String getJianmian_taonei() {
        return jianmian_taonei;
    }

    public List<TagBean> getTag() {
        return tag;
    }

    /**
     * Holds both snake_case and camelCase forms of the title and background colors; each getter
     * returns only its own field, so a caller must pick one or fall back from one to the other.
     */
    public static class StatusBean implements Serializable {
        private String title_color;
        private String titleColor;
        private String bg_color;
        private String bgColor;
        private String name;

        public String getTitle_color() {
            return title_color;
        }

        public String getTitleColor() {
            return titleColor;
        }

        public String getBg_color() {
            return bg_color;
        }

        public String getBgColor() {
            return bgColor;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Each tag has an ename, a name and camelCase colors only.
     */
    public static class TagBean implements Serializable {
        private String ename;
        private String titleColor;
        private String bgColor;
        private String name;

        public String getEname() {
            return ename;
        }

        public String getTitleColor() {
            return titleColor;
        }

        public String getBgColor() {
            return bgColor;
        }

        public String getName() {
            return name;
        }
    }
}
