/*
 * Read-only serializable ranking entry for a housing complex, with share link, thumbnail, contact
 * data, rank order and score. It also holds a data list of the same type, so one object can serve
 * as a ranking whose items are further CmsBangDanEntity objects. The nested PriceBean and TagBean
 * hold price text and label styling.
 */
package com.galtavo.newhouse.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CmsBangDanEntity implements Serializable {
    private String share_url;
    /**
     * Items of the same type, so a ranked list arrives as nested entries under one parent object.
     */
    private ArrayList<CmsBangDanEntity> data;
    private String id;
    private String thumb;
    private String name;
    /**
     * The rank position is an int, while rank_score below is kept as a string.
     */
    private int rank_sort;
    private String tel;
    private String address;
    private PriceBean price;
    private String rank_score;
    private List<TagBean> tag;

    public String getShare_url() {
        return share_url;
    }

    public ArrayList<CmsBangDanEntity> getData() {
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

    public int getRank_sort() {
        return rank_sort;
    }

    public String getTel() {
        return tel;
    }

    public String getAddress() {
        return address;
    }

    public PriceBean getPrice() {
        return price;
    }

    public String getRank_score() {
        return rank_score;
    }

    public List<TagBean> getTag() {
        return tag;
    }

    /**
     * Price figures are kept as strings, with and without the unit; src is the only numeric field.
     */
    public static class PriceBean implements Serializable {
        private String nounit_price;
        private String price;
        private String periphery_dj;
        private int src;

        public String getNounit_price() {
            return nounit_price;
        }

        public String getPrice() {
            return price;
        }

        public String getPeriphery_dj() {
            return periphery_dj;
        }

        public int getSrc() {
            return src;
        }
    }

    public static class TagBean implements Serializable {
        /**
         * Colors are plain strings, left for the displaying code to parse.
         */
        private String titleColor;
        private String bgColor;
        private String name;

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
