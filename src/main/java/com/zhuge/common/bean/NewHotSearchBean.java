/*
 * Models one hot-search result that may be either a new-home or a second-hand listing, with nested
 * types for a price, a category or status label and phone numbers. Both kinds share the same
 * top-level shape. The src field inside each price object marks which kind that price belongs to,
 * and several fields are filled for only one kind. Every class here is Serializable and overrides
 * toString to print all its fields, with nested beans printed through their own toString.
 */
package com.zhuge.common.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing this works only if everything it holds is serializable; PricePcBean, PriceBean and
 * CateStatusBean are, and the List given to setTag must be a serializable implementation too.
 */
public class NewHotSearchBean implements Serializable {
    /**
     * Primitive int, so an absent id reads as 0 rather than null.
     */
    private int id;
    private String name;
    private String thumb;
    private PricePcBean price_pc;//新 ,二手不用区分
    private PriceBean price;//二手房 ,新
    private String noUnitAddress;
    private String address;
    /**
     * cateStatus holds a single CateStatusBean while tag holds a list of the same type, so one
     * shape is reused for both kinds of label.
     */
    private CateStatusBean cateStatus;
    private String kpdate;
    private String region;
    private String cate_circle;
    //新
    private int video_type;// 视频类型  0无视频1普通房源视频2酷房电子导购视频
    private String xkzh;//新房 ,预售证号
    private String door;// 新房, 人气 , 户型图
    private List<CateStatusBean> tag;// 新房, 特色和特价

    /**
     * Concatenates every field; a null string prints inside its quotes, for example name='null',
     * and a null nested bean or list prints as null.
     */
    @Override
    public String toString() {
        return "NewHotSearchBean{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", thumb='" + thumb + '\'' +
                ", price_pc=" + price_pc +
                ", price=" + price +
                ", noUnitAddress='" + noUnitAddress + '\'' +
                ", address='" + address + '\'' +
                ", cateStatus=" + cateStatus +
                ", kpdate='" + kpdate + '\'' +
                ", region='" + region + '\'' +
                ", cate_circle='" + cate_circle + '\'' +
                ", video_type=" + video_type +
                ", xkzh='" + xkzh + '\'' +
                ", door='" + door + '\'' +
                ", tag=" + tag +
                '}';
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public PricePcBean getPrice_pc() {
        return price_pc;
    }

    public void setPrice_pc(PricePcBean price_pc) {
        this.price_pc = price_pc;
    }

    public PriceBean getPrice() {
        return price;
    }

    public void setPrice(PriceBean price) {
        this.price = price;
    }

    public String getNoUnitAddress() {
        return noUnitAddress;
    }

    public void setNoUnitAddress(String noUnitAddress) {
        this.noUnitAddress = noUnitAddress;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public CateStatusBean getCateStatus() {
        return cateStatus;
    }

    public void setCateStatus(CateStatusBean cateStatus) {
        this.cateStatus = cateStatus;
    }

    public String getKpdate() {
        return kpdate;
    }

    public void setKpdate(String kpdate) {
        this.kpdate = kpdate;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getCate_circle() {
        return cate_circle;
    }

    public void setCate_circle(String cate_circle) {
        this.cate_circle = cate_circle;
    }

    public int getVideo_type() {
        return video_type;
    }

    public void setVideo_type(int video_type) {
        this.video_type = video_type;
    }

    public String getXkzh() {
        return xkzh;
    }

    public void setXkzh(String xkzh) {
        this.xkzh = xkzh;
    }

    public String getDoor() {
        return door;
    }

    public void setDoor(String door) {
        this.door = door;
    }

    public List<CateStatusBean> getTag() {
        return tag;
    }

    public void setTag(List<CateStatusBean> tag) {
        this.tag = tag;
    }

    /**
     * Unlike PriceBean, which keeps the price as ready-formatted text, this class splits a price
     * into a prefix, an integer amount and a unit; the two share only the src field.
     */
    public static class PricePcBean implements Serializable {
        /**
         * src : 1
         * prefix : 均价
         * price : 88880
         * unit : 元/㎡
         */
        // 新房,二手房 src区分是二手 , 1 新
        private int src;//自定义属性,数据类型不同, 新,二手价格兼容
        //二手房
        private String prefix;//二手房 ,前缀, 可能为null
        /**
         * A primitive int, so where the note says the price may be empty an absent value reads as
         * 0, and a missing price cannot be told apart from a price of zero.
         */
        private int price;//二手房 , 房间价格 , 可能为空
        private String unit;//二手房 , 单位 , 可能为空

        public int getSrc() {
            return src;
        }

        public void setSrc(int src) {
            this.src = src;
        }

        public String getPrefix() {
            return prefix;
        }

        public void setPrefix(String prefix) {
            this.prefix = prefix;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        @Override
        public String toString() {
            return "PricePcBean{" +
                    "src=" + src +
                    ", prefix='" + prefix + '\'' +
                    ", price=" + price +
                    ", unit='" + unit + '\'' +
                    '}';
        }
    }

    /**
     * Keeps the display price as text (the sample 5.2万 already carries its unit) beside an integer
     * nounit_price; periphery_dj is text and may be empty, as in the sample.
     */
    public static class PriceBean implements Serializable {
        /**
         * nounit_price : 46566
         * periphery_dj :
         * src : 1
         * price : 5.2万
         */
        // 新房,二手房 src区分是二手 , 1 新
        private int src;//自定义属性,数据类型不同, 新,二手价格兼容
        //二手房
        private String price;//二手房 , 房间价格 , 可能为空

        public int getSrc() {
            return src;
        }

        public void setSrc(int src) {
            this.src = src;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        /**
         * Declared among the methods rather than with the other fields; as a primitive int, an
         * absent value reads as 0.
         */
        private int nounit_price;

        public int getNounit_price() {
            return nounit_price;
        }

        public void setNounit_price(int nounit_price) {
            this.nounit_price = nounit_price;
        }

        private String periphery_dj;

        public String getPeriphery_dj() {
            return periphery_dj;
        }

        public void setPeriphery_dj(String periphery_dj) {
            this.periphery_dj = periphery_dj;
        }

        @Override
        public String toString() {
            return "PriceBean{" +
                    "src=" + src +
                    ", price='" + price + '\'' +
                    ", nounit_price=" + nounit_price +
                    ", periphery_dj='" + periphery_dj + '\'' +
                    '}';
        }
    }

    /**
     * Holds four separate phone strings, tel, web_tel, pc_tel and app_tel, with no rule here for
     * choosing between them; the caller decides which one to use.
     */
    public static class TelBean implements Serializable {

        private String tel;
        private String web_tel;
        private String pc_tel;
        private String app_tel;

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getWeb_tel() {
            return web_tel;
        }

        public void setWeb_tel(String web_tel) {
            this.web_tel = web_tel;
        }

        public String getPc_tel() {
            return pc_tel;
        }

        public void setPc_tel(String pc_tel) {
            this.pc_tel = pc_tel;
        }

        public String getApp_tel() {
            return app_tel;
        }

        public void setApp_tel(String app_tel) {
            this.app_tel = app_tel;
        }

        @Override
        public String toString() {
            return "TelBean{" +
                    "tel='" + tel + '\'' +
                    ", web_tel='" + web_tel + '\'' +
                    ", pc_tel='" + pc_tel + '\'' +
                    ", app_tel='" + app_tel + '\'' +
                    '}';
        }
    }

    /**
     * One label record; per the notes above, new-home and second-hand ids come from different
     * ranges (1 versus 1001 in the samples), so id alone does not say which kind the label is.
     */
    public static class CateStatusBean implements Serializable {
        /**
         * id : 2
         * ename : dealed
         * name : 成交
         * titleColor : #999999
         * bgColor :
         */
        //二手房新房字段属性不相同
        // 新房
        // id": 1,"name": "住宅","ename"
        // 二手房
        // "id": 1001,"name": "全款":"ename": "",
        private int id;
        private String ename;
        private String name;
        /**
         * Colours are strings such as #999999, and bgColor may be empty, as the sample shows, so
         * any colour parsing must guard against an empty or null value.
         */
        private String titleColor;
        private String bgColor;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getEname() {
            return ename;
        }

        public void setEname(String ename) {
            this.ename = ename;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTitleColor() {
            return titleColor;
        }

        public void setTitleColor(String titleColor) {
            this.titleColor = titleColor;
        }

        public String getBgColor() {
            return bgColor;
        }

        public void setBgColor(String bgColor) {
            this.bgColor = bgColor;
        }

        /**
         * Uses the same format as the outer toString, so a null name prints as name='null'.
         */
        @Override
        public String toString() {
            return "CateStatusBean{" +
                    "id=" + id +
                    ", ename='" + ename + '\'' +
                    ", name='" + name + '\'' +
                    ", titleColor='" + titleColor + '\'' +
                    ", bgColor='" + bgColor + '\'' +
                    '}';
        }
    }
}
