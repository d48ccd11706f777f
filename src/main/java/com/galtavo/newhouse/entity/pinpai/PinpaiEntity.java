/*
 * Serializable tree with a background image string at the root and a list of PinPaiList groups.
 * Each group holds one Pinpai brand record, a list of PinpaiNews title-and-url pairs and a list of
 * PinpaiHouse entries. Each PinpaiHouse in turn points to one CataStatus with a name and a
 * bg_color. Every type here is read-only, and its getters return the stored objects and lists as
 * they are. Every nested type implements Serializable, so a root instance can be serialized
 * together with everything under it.
 */
package com.galtavo.newhouse.entity.pinpai;

import java.io.Serializable;
import java.util.List;

public class PinpaiEntity implements Serializable {
    private String bg_img;
    private List<PinPaiList> list;

    public String getBg_img() {
        return bg_img;
    }

    public List<PinPaiList> getList() {
        return list;
    }

    /**
     * Groups one brand with its news and houses; nothing here checks for null, so any of the three
     * may be null.
     */
    public static class PinPaiList implements Serializable {
        private Pinpai brand;
        private List<PinpaiNews> news;
        private List<PinpaiHouse> house_list;

        public Pinpai getBrand() {
            return brand;
        }

        public List<PinpaiNews> getNews() {
            return news;
        }

        public List<PinpaiHouse> getHouse_list() {
            return house_list;
        }
    }

    public static class Pinpai implements Serializable {
        private String wap_url;
        private String ppg_url;
        private String wap_logo;
        private String title;
        private String content;

        public String getWap_url() {
            return wap_url;
        }

        public String getPpg_url() {
            return ppg_url;
        }

        public String getWap_logo() {
            return wap_logo;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }

    public static class PinpaiNews implements Serializable {
        private String title;
        private String m_url;

        public String getTitle() {
            return title;
        }

        public String getM_url() {
            return m_url;
        }
    }

    public static class PinpaiHouse implements Serializable {
        private String thumb;
        private String region;
        private String cate_circle;
        private String name;
        /**
         * The field is named cateStatus while its type is CataStatus; anything that maps by field
         * name sees cateStatus.
         */
        private CataStatus cateStatus;

        public String getThumb() {
            return thumb;
        }

        public String getRegion() {
            return region;
        }

        public String getCate_circle() {
            return cate_circle;
        }

        public String getName() {
            return name;
        }

        public CataStatus getCateStatus() {
            return cateStatus;
        }
    }

    public static class CataStatus implements Serializable {
        private String name;
        private String bg_color;

        public String getName() {
            return name;
        }

        public String getBg_color() {
            return bg_color;
        }
    }
}
