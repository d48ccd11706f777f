/*
 * Carries one property listing as a flat set of fields covering price, size, location, media
 * flags, broker and source details. Its getters and setters store and return values unchanged. It
 * implements Serializable so a listing can be written out whole, and the nested brokerInfoBean
 * also implements it. Several fields are typed Object, and four small nested classes share a
 * tags_url/tags_name shape, but no code here converts between them. Most numeric-looking values
 * and flags are Strings, while the layout, range and type codes are ints that default to 0.
 */
package com.zhuge.common.model;

import java.io.Serializable;
import java.util.List;

/**
 * 房源
 */

public class Hourse implements Serializable {

    /**
     * The identifier is kept as a String, so compare it with equals, not ==.
     */
    private String id;
    private String ctime;
    private String updated;
    private String house_title;
    private String house_room;
    private String house_hall;
    /**
     * Area is a String, so callers must parse it before any arithmetic and handle empty or
     * non-numeric text.
     */
    private String house_totalarea;
    private String min_price;  //楼盘房源数
    private String average_price; //楼盘均价

    private String house_price;
    private String pre_house_price;
    private String now_house_price;
    private String receive_status;
    private String borough_name;
    private String borough_id;

    private String cityarea2_id;
    private String url_houseinfo;
    private String house_thumb;
    /**
     * house_thumb_arr sits beside the single house_thumb. The two are set independently and
     * nothing keeps them in step.
     */
    private List<String> house_thumb_arr;
    /**
     * tag is typed Object, so its value can be of any type; callers must check with instanceof
     * before casting.
     */
    private Object tag;
    private String cityarea_name;
    /**
     * line_name and station_name are separate from subway_str; setting one does not fill the
     * others.
     */
    private String line_name;  //2号线
    private String station_name; //复兴门
    private String quan;
    private String fee_quan;
    private String text_room;
    private String trade_area;

    /**
     * An unset itemLayoutType is 0, which matches none of the listed layout codes, so code that
     * switches on it needs a default branch.
     */
    private int itemLayoutType; //布局类型， 1.筛选楼盘， 2.二手房，商圈直接取 ranges, 3.租房
    /**
     * An int defaults to 0, not 10. A listing whose ranges was never set therefore reads as index
     * 0 rather than as belonging to no trade area.
     */
    private int ranges; //相关商圈索引, 值为10时，表示不属于任何商圈
    private String subway_str; //相关地铁
    private String rent_type; //整租、合租
    private List<String> special_tags; // 特色标签
    /**
     * Package-private, like periodDesc, broker_username, broker_header_pic, sold_num,
     * butt_feature, view_ctime and broker_source_name. Classes in this package can read and write
     * it without the accessors.
     */
    String apartment_house_type; // 房源类型  1精装 2豪华 3高级 4舒适 5公寓

    /**
     * match is a single String, so any structure in the dimension info must be parsed by the
     * reader.
     */
    private String match; //维度信息
    private String source;
    /**
     * Stored as the int 0 or 1 per the comment; an unset value is 0.
     */
    private int is_fangzhu;  //是否为房主, 0, 1

    /**
     * These five fields are typed Object. The nested HousechangeBean, YichangBean, RenzhengBean
     * and HouseVideo classes have matching names but are never assigned here, so readers must
     * check the runtime type before casting.
     */
    private Object housechange;
    private Object yichang;
    private Object renzheng;
    private Object feature;
    private Object housevideo;
    /**
     * Defaults to 0, which the comment treats as an ordinary broker listing, so an unset value
     * cannot be told apart from a real 0.
     */
    private int housetype; //经纪人房源类型，0普通经纪人房源，1-房主房源

    /**
     * Defaults to 0 when unset, a value outside the two listed display types.
     */
    private int show_type;  //显示类型 1.楼盘字典房源, 2.普通房源
    private List<Agency> agency; //中介信息

    private String v_number;
    private String v_time;
    private String v_totalarea;
    private String v_borough;
    /**
     * The listing state is a String code, so tests must compare text, e.g. "1".equals(isXiajia); a
     * null value matches neither state.
     */
    private String isXiajia; // 0上架信息 1下架信息
    private String visit_time;  //带看时间

    /**
     * is_video and is_vr_video are String flags; nothing in this class checks their values.
     */
    private String is_video;
    private String is_vr_video;

    /**
     * Compared as text like isXiajia; a null or empty value matches neither listed code.
     */
    private String abnormal; //是否为异常房源 0：正常，1：异常

    private String city; //城市名称

    /**
     * c_rec_version, ai_type and ai_tag are opaque Strings here; nothing in this class reads them.
     */
    private String c_rec_version;
    private String ai_type;
    private String ai_tag;

    private String unit;
    private String tag_desc;
    /**
     * brokerInfoBean is an inner class, so each instance holds a hidden reference to the Hourse
     * that created it. Serializing the broker info also serializes that Hourse.
     */
    private brokerInfoBean broker_info;
    private String history_price;
    String periodDesc;

    private String house_toward;
    /**
     * house_total_price and house_guided_price have getters but no setters. Because the fields are
     * private, they can only be filled from inside this class or by reflection.
     */
    private String house_total_price; // 总价


    String broker_username;
    String broker_header_pic;
    private String company_name;
    private String broker_id;
    private String broker_realname;


    public String getCoupon_info() {
        return coupon_info;
    }

    public void setCoupon_info(String coupon_info) {
        this.coupon_info = coupon_info;
    }

    public List<String> getSpecial_tags() {
        return special_tags;
    }

    public void setSpecial_tags(List<String> special_tags) {
        this.special_tags = special_tags;
    }

    public String getButt_feature() {
        return butt_feature;
    }

    public void setButt_feature(String butt_feature) {
        this.butt_feature = butt_feature;
    }

    public String getBusiness_type() {
        return business_type;
    }

    public void setBusiness_type(String business_type) {
        this.business_type = business_type;
    }

    public String getApartment_house_type() {
        return apartment_house_type;
    }

    public void setApartment_house_type(String apartment_house_type) {
        this.apartment_house_type = apartment_house_type;
    }

    public String getSold_num() {
        return sold_num;
    }

    public void setSold_num(String sold_num) {
        this.sold_num = sold_num;
    }

    /**
     * Declared after its accessors, which Java allows because fields are in scope throughout the
     * class body.
     */
    String sold_num; // 售房数量

    private String coupon_info;
    String butt_feature;
    /**
     * business_type is public, so it can be changed directly as well as through setBusiness_type;
     * both paths write the same field.
     */
    public String business_type; // 所属业务
    // "business_type", //新房-> xinfang;公寓 -> apartment ;写字楼->xiezilou; 商业->shangye

    public String getSubway_str() {
        return subway_str;
    }

    public void setSubway_str(String subway_str) {
        this.subway_str = subway_str;
    }

    public String getHouse_toward() {
        return house_toward;
    }

    public void setHouse_toward(String house_toward) {
        this.house_toward = house_toward;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getC_rec_version() {
        return c_rec_version;
    }

    public void setC_rec_version(String c_rec_version) {
        this.c_rec_version = c_rec_version;
    }

    public String getAi_tag() {
        return ai_tag;
    }

    public void setAi_tag(String ai_tag) {
        this.ai_tag = ai_tag;
    }

    public String getAi_type() {
        return ai_type;
    }

    public void setAi_type(String ai_type) {
        this.ai_type = ai_type;
    }

    public String getRent_type() {
        return rent_type;
    }

    public void setRent_type(String rent_type) {
        this.rent_type = rent_type;
    }

    public String getTag_desc() {
        return tag_desc;
    }

    public void setTag_desc(String tag_desc) {
        this.tag_desc = tag_desc;
    }

    public String getVisit_time() {
        return visit_time;
    }

    public void setVisit_time(String visit_time) {
        this.visit_time = visit_time;
    }

    /**
     * Returns null unless setBroker_info was called, so check it before reading broker fields.
     */
    public brokerInfoBean getBroker_info() {
        return broker_info;
    }

    public void setBroker_info(brokerInfoBean broker_info) {
        this.broker_info = broker_info;
    }

    public String getAverage_price() {
        return average_price;
    }

    public void setAverage_price(String average_price) {
        this.average_price = average_price;
    }

    public String getHistory_price() {
        return history_price;
    }

    public void setHistory_price(String history_price) {
        this.history_price = history_price;
    }

    public String getPeriodDesc() {
        return periodDesc;
    }

    public void setPeriodDesc(String periodDesc) {
        this.periodDesc = periodDesc;
    }

    public Object getHousevideo() {
        return housevideo;
    }

    public void setHousevideo(Object housevideo) {
        this.housevideo = housevideo;
    }

    public String getView_ctime() {
        return view_ctime;
    }

    public void setView_ctime(String view_ctime) {
        this.view_ctime = view_ctime;
    }

    public int getHousetype() {
        return housetype;
    }

    public void setHousetype(int housetype) {
        this.housetype = housetype;
    }

    /**
     * view_ctime is package-private, so setView_ctime is not the only way it changes.
     */
    String view_ctime;

    /**
     * Inner, non-static class, so it can only be instantiated through an existing Hourse, for
     * example outer.new brokerInfoBean().
     */
    public class brokerInfoBean implements Serializable {

        String source_logo;
        String source_name;

        String owner_name;
        String owner_phone;
        /**
         * This broker_id is separate from Hourse.broker_id; setting one does not update the other.
         */
        String broker_id;
        String source;

        public String getSource_logo() {
            return source_logo;
        }

        public void setSource_logo(String source_logo) {
            this.source_logo = source_logo;
        }

        public String getSource_name() {
            return source_name;
        }

        public void setSource_name(String source_name) {
            this.source_name = source_name;
        }

        public String getOwner_name() {
            return owner_name;
        }

        public void setOwner_name(String owner_name) {
            this.owner_name = owner_name;
        }

        public String getOwner_phone() {
            return owner_phone;
        }

        public void setOwner_phone(String owner_phone) {
            this.owner_phone = owner_phone;
        }

        public String getBroker_id() {
            return broker_id;
        }

        public void setBroker_id(String broker_id) {
            this.broker_id = broker_id;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }
    }

    public String getHouse_guided_price() {
        return house_guided_price;
    }

    public String getHouse_total_price() {
        return house_total_price;
    }

    /**
     * Declared after its getter; this class has no setter for it.
     */
    private String house_guided_price;

    public String getBroker_username() {
        return broker_username;
    }

    public void setBroker_username(String broker_username) {
        this.broker_username = broker_username;
    }

    public String getBroker_header_pic() {
        return broker_header_pic;
    }

    public void setBroker_header_pic(String broker_header_pic) {
        this.broker_header_pic = broker_header_pic;
    }

    public String getBroker_source_name() {
        return broker_source_name;
    }

    public void setBroker_source_name(String broker_source_name) {
        this.broker_source_name = broker_source_name;
    }

    /**
     * broker_source_name is independent of broker_info.source_name; each must be set on its own.
     */
    String broker_source_name;


    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getBroker_id() {
        return broker_id;
    }

    public void setBroker_id(String broker_id) {
        this.broker_id = broker_id;
    }

    public String getBroker_realname() {
        return broker_realname;
    }

    public void setBroker_realname(String broker_realname) {
        this.broker_realname = broker_realname;
    }

    /**
     * Returns the stored list itself, so changes made by the caller affect this listing.
     */
    public List<String> getHouse_thumb_arr() {
        return house_thumb_arr;
    }

    public void setHouse_thumb_arr(List<String> house_thumb_arr) {
        this.house_thumb_arr = house_thumb_arr;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    private String introduce;//房源介绍

    public Object getYichang() {
        return yichang;
    }

    public void setYichang(Object yichang) {
        this.yichang = yichang;
    }

    /**
     * Returns the same housevideo field as getHousevideo; there is no separate setter for this
     * spelling.
     */
    public Object getHouseVideo() {
        return housevideo;
    }

    public Object getRenzheng() {
        return renzheng;
    }

    public void setRenzheng(Object renzheng) {
        this.renzheng = renzheng;
    }

    public Object getHousechange() {
        return housechange;
    }

    public void setHousechange(Object housechange) {
        this.housechange = housechange;
    }


    /**
     * HousechangeBean, YichangBean, RenzhengBean and HouseVideo all hold tags_url and tags_name
     * with identical accessors. They are static, so they can be created without an Hourse.
     */
    public static class HousechangeBean {
        /**
         * tags_url : aaaa
         * tags_name : tags_name
         */

        private String tags_url;
        private String tags_name;


        public String getTags_url() {
            return tags_url;
        }

        public void setTags_url(String tags_url) {
            this.tags_url = tags_url;
        }

        public String getTags_name() {
            return tags_name;
        }

        public void setTags_name(String tags_name) {
            this.tags_name = tags_name;
        }
    }

    public static class YichangBean {
        /**
         * tags_url : aaa
         * tags_name : tags_name
         */

        private String tags_url;
        private String tags_name;

        public String getTags_url() {
            return tags_url;
        }

        public void setTags_url(String tags_url) {
            this.tags_url = tags_url;
        }

        public String getTags_name() {
            return tags_name;
        }

        public void setTags_name(String tags_name) {
            this.tags_name = tags_name;
        }
    }

    public static class RenzhengBean {
        /**
         * tags_url : aaa
         * tags_name : tags_name
         */

        private String tags_url;
        private String tags_name;

        public String getTags_url() {
            return tags_url;
        }

        public void setTags_url(String tags_url) {
            this.tags_url = tags_url;
        }

        public String getTags_name() {
            return tags_name;
        }

        public void setTags_name(String tags_name) {
            this.tags_name = tags_name;
        }
    }

    public static class HouseVideo {
        /**
         * tags_url : aaa
         * tags_name : tags_name
         */

        private String tags_url;
        private String tags_name;

        public String getTags_url() {
            return tags_url;
        }

        public void setTags_url(String tags_url) {
            this.tags_url = tags_url;
        }

        public String getTags_name() {
            return tags_name;
        }

        public void setTags_name(String tags_name) {
            this.tags_name = tags_name;
        }
    }

    /**
     * Returns 0 until setItemLayoutType is called.
     */
    public int getItemLayoutType() {
        return itemLayoutType;
    }

    public void setItemLayoutType(int itemLayoutType) {
        this.itemLayoutType = itemLayoutType;
    }

    public String getCtime() {
        return ctime;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    /**
     * source_name at this level is independent of broker_info.source_name; each must be set on its
     * own.
     */
    private String source_name;

    public String getSource_name() {
        return source_name;
    }

    public void setSource_name(String source_name) {
        this.source_name = source_name;
    }

    /**
     * pre_house_price and now_house_price are plain Strings; nothing here derives one from the
     * other or from house_price.
     */
    public String getPre_house_price() {
        return pre_house_price;
    }

    public void setPre_house_price(String pre_house_price) {
        this.pre_house_price = pre_house_price;
    }

    public String getNow_house_price() {
        return now_house_price;
    }

    public void setNow_house_price(String now_house_price) {
        this.now_house_price = now_house_price;
    }

    public String getReceive_status() {
        return receive_status;
    }

    public void setReceive_status(String receive_status) {
        this.receive_status = receive_status;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHouse_title() {
        return house_title;
    }

    public void setHouse_title(String house_title) {
        this.house_title = house_title;
    }

    public String getHouse_room() {
        return house_room;
    }

    public void setHouse_room(String house_room) {
        this.house_room = house_room;
    }

    public String getBorough_name() {
        return borough_name;
    }

    public void setBorough_name(String borough_name) {
        this.borough_name = borough_name;
    }

    public String getHouse_hall() {
        return house_hall;
    }

    public void setHouse_hall(String house_hall) {
        this.house_hall = house_hall;
    }

    public String getHouse_totalarea() {
        return house_totalarea;
    }

    public void setHouse_totalarea(String house_totalarea) {
        this.house_totalarea = house_totalarea;
    }

    public String getMin_price() {
        return min_price;
    }

    public void setMin_price(String min_price) {
        this.min_price = min_price;
    }

    /**
     * house_price, house_total_price and average_price are all held as text, so parse each one
     * before comparing prices.
     */
    public String getHouse_price() {
        return house_price;
    }

    public void setHouse_price(String house_price) {
        this.house_price = house_price;
    }

    public String getCityarea2_id() {
        return cityarea2_id;
    }

    public void setCityarea2_id(String cityarea2_id) {
        this.cityarea2_id = cityarea2_id;
    }

    public String getUpdated() {
        return updated;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public String getHouse_thumb() {
        return house_thumb;
    }

    public void setHouse_thumb(String house_thumb) {
        this.house_thumb = house_thumb;
    }

    public String getUrl_houseinfo() {
        return url_houseinfo;
    }

    public void setUrl_houseinfo(String url_houseinfo) {
        this.url_houseinfo = url_houseinfo;
    }

    public String getCityarea_name() {
        return cityarea_name;
    }

    public void setCityarea_name(String cityarea_name) {
        this.cityarea_name = cityarea_name;
    }

    public String getLine_name() {
        return line_name;
    }

    public void setLine_name(String line_name) {
        this.line_name = line_name;
    }

    public String getStation_name() {
        return station_name;
    }

    public void setStation_name(String station_name) {
        this.station_name = station_name;
    }

    public int getRanges() {
        return ranges;
    }

    public void setRanges(int ranges) {
        this.ranges = ranges;
    }

    public String getQuan() {
        return quan;
    }

    public void setQuan(String quan) {
        this.quan = quan;
    }

    public String getFee_quan() {
        return fee_quan;
    }

    public void setFee_quan(String fee_quan) {
        this.fee_quan = fee_quan;
    }

    public String getText_room() {
        return text_room;
    }

    public void setText_room(String text_room) {
        this.text_room = text_room;
    }

    public String getTrade_area() {
        return trade_area;
    }

    public void setTrade_area(String trade_area) {
        this.trade_area = trade_area;
    }

    public String getMatch() {
        return match;
    }

    public void setMatch(String match) {
        this.match = match;
    }

    public int getIs_fangzhu() {
        return is_fangzhu;
    }

    public void setIs_fangzhu(int is_fangzhu) {
        this.is_fangzhu = is_fangzhu;
    }


    public Object getFeature() {
        return feature;
    }

    public void setFeature(Object feature) {
        this.feature = feature;
    }


    /**
     * Returns the stored list reference, or null when none was set; the method does not create an
     * empty list.
     */
    public List<Agency> getAgency() {
        return agency;
    }

    public void setAgency(List<Agency> agency) {
        this.agency = agency;
    }


    public int getShow_type() {
        return show_type;
    }

    public void setShow_type(int show_type) {
        this.show_type = show_type;
    }


    public String getAbnormal() {
        return abnormal;
    }

    public void setAbnormal(String abnormal) {
        this.abnormal = abnormal;
    }


    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getV_number() {
        return v_number;
    }

    public void setV_number(String v_number) {
        this.v_number = v_number;
    }

    public String getV_time() {
        return v_time;
    }

    public void setV_time(String v_time) {
        this.v_time = v_time;
    }

    public String getV_totalarea() {
        return v_totalarea;
    }

    public void setV_totalarea(String v_totalarea) {
        this.v_totalarea = v_totalarea;
    }

    public String getV_borough() {
        return v_borough;
    }

    public void setV_borough(String v_borough) {
        this.v_borough = v_borough;
    }

    public String getIsXiajia() {
        return isXiajia;
    }

    public void setIsXiajia(String isXiajia) {
        this.isXiajia = isXiajia;
    }


    /**
     * borough_id is a String, while the code values itemLayoutType and show_type are ints, so
     * match the type when comparing.
     */
    public String getBorough_id() {
        return borough_id;
    }

    public void setBorough_id(String borough_id) {
        this.borough_id = borough_id;
    }

    public String getIs_video() {
        return is_video;
    }

    public void setIs_video(String is_video) {
        this.is_video = is_video;
    }

    public String getIs_vr_video() {
        return is_vr_video;
    }

    /**
     * Like the other setters, stores the argument as given, with no trimming or validation.
     */
    public void setIs_vr_video(String is_vr_video) {
        this.is_vr_video = is_vr_video;
    }
}
