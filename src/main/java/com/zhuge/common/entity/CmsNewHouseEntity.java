/*
 * Describes a new-house project item with its name, address, thumbnail, price, status, tags,
 * region, area text, comment count and album items. It can also act as a list wrapper: data holds
 * more CmsNewHouseEntity objects, house holds one nested instance, and count_complex holds a
 * separate count. Only itemLayoutType, periodDesc and expand have setters, so a caller can tag an
 * item with a layout number, attach a period label and flip the expand flag without touching
 * anything else. Nested beans carry price detail, status and tag colors, keyword entries and album
 * items.
 */
package com.zhuge.common.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CmsNewHouseEntity implements Serializable {
    private String name;
    private String address;
    private String thumb;
    private PriceBean price;
    private String id;
    private StatusBean status;
    /**
     * house has the same type as the enclosing class, so entities can nest to any depth. Code that
     * walks house links has to stop at null, and nothing here prevents a link from pointing back
     * to an earlier object.
     */
    private CmsNewHouseEntity house;
    private String no_choice;
    /**
     * data lists further entities of this same class; count_complex is stored apart from it and
     * need not equal data.size().
     */
    private ArrayList<CmsNewHouseEntity> data;
    private int count_complex;
    private String pinyin;
    /**
     * itemLayoutType defaults to 0 and can be set after the object is filled, so list-building
     * code can tag each item with a layout number, and an item that was never tagged reads as 0.
     */
    private int itemLayoutType;
    private String browse_time;
    /**
     * periodDesc can be assigned after construction through its setter; until then it is null.
     */
    private String periodDesc;
    private int video_type;
    /**
     * tag and new_tag are separate lists with different element types: TagBean carries both
     * camelCase and snake_case color fields, while NewTag has only the camelCase ones.
     */
    private List<TagBean> tag;
    private ArrayList<NewTag> new_tag;
    private String region;
    private String cate_circle;
    private String jianmian_taonei;
    private String house_area;
    private ArrayList<WordsList> words_list;
    private String comment_num;
    private List<AlbumnumItemsBean> albumnumItems;
    private String type;
    private String helper;
    /**
     * expand starts false, and setExpand changes only this object, not any nested house or data
     * entries.
     */
    private boolean expand;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getThumb() {
        return thumb;
    }

    public PriceBean getPrice() {
        return price;
    }

    public String getId() {
        return id;
    }

    public StatusBean getStatus() {
        return status;
    }

    public CmsNewHouseEntity getHouse() {
        return house;
    }

    public String getNo_choice() {
        return no_choice;
    }

    public ArrayList<CmsNewHouseEntity> getData() {
        return data;
    }

    public int getCount_complex() {
        return count_complex;
    }

    public String getPinyin() {
        return pinyin;
    }

    public int getItemLayoutType() {
        return itemLayoutType;
    }

    public void setItemLayoutType(int itemLayoutType) {
        this.itemLayoutType = itemLayoutType;
    }

    public String getBrowse_time() {
        return browse_time;
    }

    public String getPeriodDesc() {
        return periodDesc;
    }

    public void setPeriodDesc(String periodDesc) {
        this.periodDesc = periodDesc;
    }

    public int getVideo_type() {
        return video_type;
    }

    public List<TagBean> getTag() {
        return tag;
    }

    public ArrayList<NewTag> getNew_tag() {
        return new_tag;
    }

    public String getRegion() {
        return region;
    }

    public String getCate_circle() {
        return cate_circle;
    }

    public String getJianmian_taonei() {
        return jianmian_taonei;
    }

    public String getHouse_area() {
        return house_area;
    }

    public ArrayList<WordsList> getWords_list() {
        return words_list;
    }

    public String getComment_num() {
        return comment_num;
    }

    public List<AlbumnumItemsBean> getAlbumnumItems() {
        return albumnumItems;
    }

    public String getType() {
        return type;
    }

    public String getHelper() {
        return helper;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    /**
     * price and nounit_price are both strings with unit kept separately; src is the only numeric
     * member here.
     */
    public static class PriceBean implements Serializable {
        private String price;
        private String nounit_price;
        private String periphery_dj;
        private int src;
        private String unit;

        public String getPrice() {
            return price;
        }

        public String getNounit_price() {
            return nounit_price;
        }

        public String getPeriphery_dj() {
            return periphery_dj;
        }

        public int getSrc() {
            return src;
        }

        public String getUnit() {
            return unit;
        }
    }

    /**
     * Keeps titleColor and title_color, and bgColor and bg_color, as distinct fields with no
     * fallback between them. Whichever spelling is filled is the only one that is set, and the
     * other stays null, so callers may need to try both.
     */
    public static class TagBean implements Serializable {
        private String name;
        private String titleColor;
        private String bgColor;
        private String ename;
        private String title_color;
        private String bg_color;

        public String getName() {
            return name;
        }

        public String getTitleColor() {
            return titleColor;
        }

        public String getBgColor() {
            return bgColor;
        }

        public String getEname() {
            return ename;
        }

        public String getTitle_color() {
            return title_color;
        }

        public String getBg_color() {
            return bg_color;
        }
    }

    public static class NewTag implements Serializable {
        private String name;
        private String titleColor;
        private String bgColor;

        public String getName() {
            return name;
        }

        public String getTitleColor() {
            return titleColor;
        }

        public String getBgColor() {
            return bgColor;
        }
    }

    /**
     * sort is a string, so ordering by it as text puts "10" before "9" unless it is parsed to a
     * number first.
     */
    public static class WordsList implements Serializable {
        private String new_img_url;
        private String name;
        private String title;
        private String img_url;
        private String sort;

        public String getNew_img_url() {
            return new_img_url;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getSort() {
            return sort;
        }
    }

    /**
     * Album entry with a thumbnail, type, ad number, url and adType; the constructors fill only
     * url and adType, and the getters read only thumb, type and ad.
     */
    public static class AlbumnumItemsBean implements Serializable {
        private String thumb;
        private String type;
        private int ad;
        private String url;
        private int adType;

        public AlbumnumItemsBean() {
        }

        /**
         * Builds an item with only url set; thumb and type stay null, and ad and adType stay 0.
         */
        public AlbumnumItemsBean(String url) {
            this.url = url;
        }

        /**
         * Sets url and adType together; thumb and type stay null and ad stays 0.
         */
        public AlbumnumItemsBean(String url, int adType) {
            this.url = url;
            this.adType = adType;
        }

        public String getThumb() {
            return thumb;
        }

        public String getType() {
            return type;
        }

        public int getAd() {
            return ad;
        }
    }

    /**
     * Like TagBean, it holds snake_case and camelCase color fields separately, so a value filled
     * under one spelling is not visible through the other getter.
     */
    public static class StatusBean implements Serializable {
        private String name;
        private String title_color;
        private String titleColor;
        private String bg_color;
        private String bgColor;

        public String getName() {
            return name;
        }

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
    }
}
