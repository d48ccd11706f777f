/*
 * Describes one project with its name, address, ids, phone text, location fields, opening date,
 * tags, share link and map strings. Pictures come in groups as TopPic entries, and each group has
 * picture URLs, TopVideo items, a name, a type and a count. The price is wrapped in PriceBean.
 * Every member has only a getter, so the object is read-only here, and each field stays null or 0
 * until it is filled externally.
 */
package com.zhuge.common.entity;

import com.zhuge.common.bean.SaleStatusBean;

import java.io.Serializable;
import java.util.ArrayList;

public class CmsDetailEntity implements Serializable {
    private String name;
    private String address;
    /**
     * Each TopPic is one picture group; a null list means no groups were supplied, which callers
     * have to handle apart from an empty list.
     */
    private ArrayList<TopPic> pictures_android;
    /**
     * The price sits inside PriceBean, so reading it takes getPrice().getPrice(), and the outer
     * call may return null.
     */
    private PriceBean price;
    private String id;
    private String complex_id;
    private String noUnitPhone;
    private String pinyin;
    private String cityarea_id;
    private String region;
    private String cityarea2_id;
    private String cateCircle;
    private String kpdate;
    private ArrayList<SaleStatusBean> tags;
    private String sale_phone_desc;
    private String complex_address;
    private String share_url;
    /**
     * map is a plain list of strings with no meaning given here to its order or length, so its
     * size has to be checked before indexing.
     */
    private ArrayList<String> map;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public ArrayList<TopPic> getPictures_android() {
        return pictures_android;
    }

    public PriceBean getPrice() {
        return price;
    }

    public String getId() {
        return id;
    }

    public String getComplex_id() {
        return complex_id;
    }

    public String getNoUnitPhone() {
        return noUnitPhone;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getCityarea_id() {
        return cityarea_id;
    }

    public String getRegion() {
        return region;
    }

    public String getCityarea2_id() {
        return cityarea2_id;
    }

    public String getCateCircle() {
        return cateCircle;
    }

    public String getKpdate() {
        return kpdate;
    }

    public ArrayList<SaleStatusBean> getTags() {
        return tags;
    }

    public String getSale_phone_desc() {
        return sale_phone_desc;
    }

    public String getComplex_address() {
        return complex_address;
    }

    public String getShare_url() {
        return share_url;
    }

    public ArrayList<String> getMap() {
        return map;
    }

    public static class TopPic implements Serializable {
        private ArrayList<String> pic;
        private ArrayList<TopVideo> items;
        private String name;
        private String type;
        /**
         * num is stored alongside pic and items and is not computed from either list, so it can
         * differ from their sizes.
         */
        private int num;

        public ArrayList<String> getPic() {
            return pic;
        }

        public ArrayList<TopVideo> getItems() {
            return items;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public int getNum() {
            return num;
        }
    }

    /**
     * Pairs a preview picture URL with a target URL, both strings with getters only.
     */
    public static class TopVideo implements Serializable {
        private String pic_url;
        private String url;

        public String getPic_url() {
            return pic_url;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class PriceBean implements Serializable {
        private String price;

        public String getPrice() {
            return price;
        }
    }
}
