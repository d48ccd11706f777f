/*
 * Holds one filtered house-search result: a count string plus a list of per-development records,
 * each of which nests its tags, two price blocks and a list of unit entries. Every type here is a
 * plain holder whose setters store the given value or reference and whose getters hand it back,
 * with no conversion or cross-field logic, so all numbers stay as strings and every field is null
 * until set. The nested types are non-static inner classes, so code outside this class must create
 * them through an existing instance, as in outer.new FindHouseTag().
 */
package com.galtavo.newhouse.entity.findhouse;

import java.util.List;

public class FindHouseResultEntity {
    /**
     * Kept as a String, so callers that need the number must parse it and handle null, which is
     * its value until setCount_complex is called.
     */
    private String count_complex;//筛选后房源套数
    /**
     * Null until set; the getter returns this same list object, so adding or removing items
     * through it changes this entity directly.
     */
    private List<FindHouseResultData> data;//筛选后楼盘指标

    public String getCount_complex() {
        return count_complex;
    }

    public void setCount_complex(String count_complex) {
        this.count_complex = count_complex;
    }

    public List<FindHouseResultData> getData() {
        return data;
    }

    public void setData(List<FindHouseResultData> data) {
        this.data = data;
    }

    /**
     * One price block for a development; whether prefix and price hold numbers or display text
     * depends on src, so check src before parsing either. Per the field comments, an on-sale
     * prefix of 2.6 in units of ten thousand matches a price of 26,000 yuan per square meter, but
     * nothing here enforces that the two agree.
     */
    public class FindHousePricePc{
        private String src;//如果是在售，存的是:在售    否则，存的是显示字符串,如：售罄
        private String prefix;//如果是在售，那么这个字段存放以万为单位的数字   如：2.6     否则，存放的是显示字符串,如：待定
        /**
         * For pending or sold-out entries this is described as empty, so parsing code should test
         * for an empty string as well as for null.
         */
        private String price;//如果是在售，那么这个字段存放ptice字段值，单位为元/平米 ，如果是待定或者是售罄   那么为空
        private String unit;//如果是在售，存放的是:元／平米%(单价)   否则，为空

        public String getSrc() {
            return src;
        }

        public void setSrc(String src) {
            this.src = src;
        }

        public String getPrefix() {
            return prefix;
        }

        public void setPrefix(String prefix) {
            this.prefix = prefix;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }


    /**
     * The second price block, held separately from FindHousePricePc; unit_price plays the role
     * that prefix plays there. Each field simply holds whatever was last set, so price,
     * nounit_price, periphery_dj and unit_price are not kept consistent with one another by any
     * code here.
     */
    public class FindHousePrice{
        private String src;//如果是在售，存的是:在售    否则，存的是显示字符串,如：售罄
        private String price;//如果是在售，存的是数字，单位为元/平米
        private String nounit_price;//如果是在售，存的是数字，单位为元/平米    否则，为空
        private String periphery_dj;//如果是在售，存的是数字，单位为元/平米    否则，为空
        private String unit;//如果是在售，存的是:元／平米%(单价)   否则，为空
        private String unit_price;//如果是在售，存的是以万为单位的数字   如：2.6     否则，存放的是显示字符串,如：待定

        public String getSrc() {
            return src;
        }

        public void setSrc(String src) {
            this.src = src;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getNounit_price() {
            return nounit_price;
        }

        public void setNounit_price(String nounit_price) {
            this.nounit_price = nounit_price;
        }

        public String getPeriphery_dj() {
            return periphery_dj;
        }

        public void setPeriphery_dj(String periphery_dj) {
            this.periphery_dj = periphery_dj;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getUnit_price() {
            return unit_price;
        }

        public void setUnit_price(String unit_price) {
            this.unit_price = unit_price;
        }
    }

    /**
     * Display tag attached to a development. titleColor and title_color, and bgColor and bg_color,
     * are four independent fields with their own accessors: setting one spelling leaves the other
     * null, so readers must use the spelling the data was filled under.
     */
    public class FindHouseTag{
        private String id;
        private String ename;
        private String name;
        private String titleColor;
        private String bgColor;
        private String bg_color;
        private String title_color;

        public String getId() {
            return id;
        }

        public void setId(String id) {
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

        public String getBg_color() {
            return bg_color;
        }

        public void setBg_color(String bg_color) {
            this.bg_color = bg_color;
        }

        public String getTitle_color() {
            return title_color;
        }

        public void setTitle_color(String title_color) {
            this.title_color = title_color;
        }
    }

    /**
     * One unit entry of a development, held in FindHouseResultData.door_list. It repeats the
     * independent camel-case and underscore color fields of FindHouseTag, with the same rule that
     * setting one spelling does not fill the other.
     */
    public class FindHouseDoor{
        private String id;
        private String titleColor;
        private String bgColor;
        private String cate_status_text;
        private String cate_status_rgb;
        private String title_color;
        private String bg_color;
        private String desc;
        private String info_name;
        private String list_name;
        private String taonjm_name;
        private String thumb;
        /**
         * Both prices are stored as strings, so any comparison or sort across entries needs
         * parsing first; string order would put "100" before "99".
         */
        private String reference_totalprice;
        private String totalprice;
        private String shi;
        /**
         * mj and app_mj are separate fields; neither setter copies its value into the other.
         */
        private String mj;
        private String app_mj;
        private String shiName;
        private String house_toward;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCate_status_text() {
            return cate_status_text;
        }

        public void setCate_status_text(String cate_status_text) {
            this.cate_status_text = cate_status_text;
        }

        public String getCate_status_rgb() {
            return cate_status_rgb;
        }

        public void setCate_status_rgb(String cate_status_rgb) {
            this.cate_status_rgb = cate_status_rgb;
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

        public String getTitle_color() {
            return title_color;
        }

        public void setTitle_color(String title_color) {
            this.title_color = title_color;
        }

        public String getBg_color() {
            return bg_color;
        }

        public void setBg_color(String bg_color) {
            this.bg_color = bg_color;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getReference_totalprice() {
            return reference_totalprice;
        }

        public void setReference_totalprice(String reference_totalprice) {
            this.reference_totalprice = reference_totalprice;
        }

        public String getTotalprice() {
            return totalprice;
        }

        public void setTotalprice(String totalprice) {
            this.totalprice = totalprice;
        }

        public String getMj() {
            return mj;
        }

        public void setMj(String mj) {
            this.mj = mj;
        }

        public String getApp_mj() {
            return app_mj;
        }

        public void setApp_mj(String app_mj) {
            this.app_mj = app_mj;
        }

        public String getShiName() {
            return shiName;
        }

        public void setShiName(String shiName) {
            this.shiName = shiName;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getHouse_toward() {
            return house_toward;
        }

        public void setHouse_toward(String house_toward) {
            this.house_toward = house_toward;
        }

        public String getShi() {
            return shi;
        }

        public void setShi(String shi) {
            this.shi = shi;
        }

        public String getInfo_name() {
            return info_name;
        }

        public void setInfo_name(String info_name) {
            this.info_name = info_name;
        }

        public String getList_name() {
            return list_name;
        }

        public void setList_name(String list_name) {
            this.list_name = list_name;
        }

        public String getTaonjm_name() {
            return taonjm_name;
        }

        public void setTaonjm_name(String taonjm_name) {
            this.taonjm_name = taonjm_name;
        }
    }


    /**
     * One development row in the result list. tag, price, price_pc and door_list hold nested
     * objects that callers fill separately, while door is a plain String not derived from
     * door_list.
     */
    public class FindHouseResultData{
        private String id;
        private String pinyin;
        private String name;
        private String aliasName;
        private String address;
        private String region;
        private String region_pinyin;
        /**
         * cate_circle and cateCircle, with their two _pinyin counterparts, are four separate
         * fields; no accessor copies between them, so a record filled under one spelling returns
         * null from the other getters.
         */
        private String cate_circle;
        private String noUnitAddress;
        private String cateCircle;
        private String cate_circle_pinyin;
        private String cateCircle_pinyin;
        private String complex_id;//新房楼盘id
        private String rank_score;
        private String rank_sort;
        private String thumb;
        private String tel;
        private String kpdate;
        private String video_type;

        /**
         * Null until set; getTag returns this same list object, so changes made through it affect
         * this record.
         */
        private List<FindHouseTag> tag;
        private String door;
        private FindHousePrice price;
        private FindHousePricePc price_pc;
        private List<FindHouseDoor> door_list;

        /**
         * Defaults to false. Under JavaBeans naming, isExpand() and setExpand() expose a property
         * called expand, not isExpand; nothing else in this class reads or changes it.
         */
        private boolean isExpand;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPinyin() {
            return pinyin;
        }

        public void setPinyin(String pinyin) {
            this.pinyin = pinyin;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAliasName() {
            return aliasName;
        }

        public void setAliasName(String aliasName) {
            this.aliasName = aliasName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getNoUnitAddress() {
            return noUnitAddress;
        }

        public void setNoUnitAddress(String noUnitAddress) {
            this.noUnitAddress = noUnitAddress;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getKpdate() {
            return kpdate;
        }

        public void setKpdate(String kpdate) {
            this.kpdate = kpdate;
        }

        public List<FindHouseTag> getTag() {
            return tag;
        }

        public void setTag(List<FindHouseTag> tag) {
            this.tag = tag;
        }

        public String getDoor() {
            return door;
        }

        public void setDoor(String door) {
            this.door = door;
        }

        public FindHousePrice getPrice() {
            return price;
        }

        public void setPrice(FindHousePrice price) {
            this.price = price;
        }

        public FindHousePricePc getPrice_pc() {
            return price_pc;
        }

        public void setPrice_pc(FindHousePricePc price_pc) {
            this.price_pc = price_pc;
        }

        public String getVideo_type() {
            return video_type;
        }

        public void setVideo_type(String video_type) {
            this.video_type = video_type;
        }

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public String getRegion_pinyin() {
            return region_pinyin;
        }

        public void setRegion_pinyin(String region_pinyin) {
            this.region_pinyin = region_pinyin;
        }

        public String getCate_circle() {
            return cate_circle;
        }

        public void setCate_circle(String cate_circle) {
            this.cate_circle = cate_circle;
        }

        public String getCateCircle() {
            return cateCircle;
        }

        public void setCateCircle(String cateCircle) {
            this.cateCircle = cateCircle;
        }

        public String getCate_circle_pinyin() {
            return cate_circle_pinyin;
        }

        public void setCate_circle_pinyin(String cate_circle_pinyin) {
            this.cate_circle_pinyin = cate_circle_pinyin;
        }

        public String getCateCircle_pinyin() {
            return cateCircle_pinyin;
        }

        public void setCateCircle_pinyin(String cateCircle_pinyin) {
            this.cateCircle_pinyin = cateCircle_pinyin;
        }

        public String getComplex_id() {
            return complex_id;
        }

        public void setComplex_id(String complex_id) {
            this.complex_id = complex_id;
        }

        public String getRank_score() {
            return rank_score;
        }

        public void setRank_score(String rank_score) {
            this.rank_score = rank_score;
        }

        public String getRank_sort() {
            return rank_sort;
        }

        public void setRank_sort(String rank_sort) {
            this.rank_sort = rank_sort;
        }

        /**
         * Returns the stored list itself rather than a copy, so edits through it change this
         * record.
         */
        public List<FindHouseDoor> getDoor_list() {
            return door_list;
        }

        public void setDoor_list(List<FindHouseDoor> door_list) {
            this.door_list = door_list;
        }

        public boolean isExpand() {
            return isExpand;
        }

        public void setExpand(boolean isExpand) {
            this.isExpand = isExpand;
        }
    }

}
