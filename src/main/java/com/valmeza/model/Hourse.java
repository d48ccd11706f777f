/*
 * Holds one house listing as a mutable bean made of mostly String fields for title, layout, area,
 * prices, location, transit, source, broker and tags, each read and written through its own getter
 * and setter. Related data is grouped in nested types: brokerInfoBean carries owner and source
 * details and is stored in broker_info, and four static classes share one shape of a tag name plus
 * a tag URL. No method computes, converts or checks anything, so every getter returns exactly what
 * was last set, and unset fields keep Java defaults of null for objects and 0 for ints.
 */
package com.valmeza.model;

import java.util.List;

public class Hourse {

    /**
     * Non-static inner class, so an instance can only be created with an enclosing Hourse, as in
     * outer.new brokerInfoBean(). Its broker_id, source and source_name are separate from the
     * Hourse fields of the same names, so setting one never changes the other.
     */
    public class brokerInfoBean {
        String broker_id;
        String owner_name;
        String owner_phone;
        String source;
        String source_logo;

        public String getSource_logo() {
            return source_logo;
        }

        public void setSource_logo(String source_logo) {
            this.source_logo = source_logo;
        }

        /**
         * Reads source_name even though that field is declared further down; Java makes fields
         * visible across the whole class body regardless of declaration order.
         */
        public String getSource_name() {
            return source_name;
        }

        public void setSource_name(String source_name) {
            this.source_name = source_name;
        }

        String source_name;

        /**
         * Leaves all six fields null until their setters run.
         */
        public brokerInfoBean() {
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

    /**
     * This field has package access. Any class in com.valmeza.model can read or write it
     * directly and bypass the setter. The same holds for sold_num, the broker_* strings,
     * apartment_house_type and periodDesc.
     */
    String view_ctime;
    /**
     * Primitive int, so a value that was never set reads as 0 rather than null, and callers cannot
     * tell an unset value from an explicit 0; ranges, is_fangzhu and itemLayoutType behave the
     * same way.
     */
    private int housetype;
    /**
     * Public field, so it can be written directly as well as through setBusiness_type, and both
     * paths reach the same value.
     */
    public String business_type;
    private String id;
    private String house_title;
    private String house_room;
    private String house_hall;
    private String house_totalarea;
    private String quan;
    /**
     * Prices are kept as text, like now_house_price, pre_house_price and average_price; any
     * comparison or arithmetic needs the caller to parse them, because nothing in this class
     * converts or validates them.
     */
    private String min_price;
    private String now_house_price;
    private String pre_house_price;

    private String cityarea2_id;
    /**
     * Time values such as updated and ctime are plain strings with no parsing here, so their
     * format is whatever the setter received.
     */
    private String updated;
    private String c_rec_version;//房源版本号
    private String house_thumb;
    private String ctime;
    private String source;
    private String source_name;
    private String url_houseinfo;
    private String cityarea_name;
    private String borough_name;
    private String line_name;
    private String average_price;
    private String station_name;
    private String subway_str;
    private int ranges;
    private String visit_time;
    private String fee_quan;
    private String house_toward;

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

    private  String match;
    private String trade_area;
    private String text_room;
    /**
     * An int rather than a boolean, so any integer can be stored, not only 0 and 1.
     */
    private int is_fangzhu;
    private String unit;//"每平米  元/㎡"
    /**
     * The setter stores the list reference as given, without a copy, so later changes to that list
     * by the caller show through the getter.
     */
    private List<String> house_thumb_arr;
    /**
     * Independent of broker_info.broker_id; the two can hold different values unless the caller
     * keeps them in step.
     */
    private String broker_id;
    private String broker_realname;
    private int itemLayoutType;
    /**
     * Stored by reference like house_thumb_arr, and null until setAgency is called.
     */
    private List<Agency> agency;//居间关注度
    String sold_num;

    private String receive_status;
    private String tag_desc;
    String broker_source_name;
    String broker_header_pic;
    String broker_username;
    String apartment_house_type;//公寓分类如:3室一厅

    public String getView_ctime() {

        return view_ctime;
    }

    String periodDesc;// 期房时为开盘时间

    public void setView_ctime(String view_ctime) {
        this.view_ctime = view_ctime;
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
     * Returns null until setBroker_info has stored a bean; the field is declared further down in
     * the class.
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

    private String history_price;
    private brokerInfoBean broker_info;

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
     * getHouseVideo further down also returns housevideo, so both names read the same value; the
     * only setter for it is setHousevideo.
     */
    public Object getHousevideo() {
        return housevideo;
    }

    public int getHousetype() {
        return housetype;
    }

    public void setHousetype(int housetype) {
        this.housetype = housetype;
    }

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
     * Broker and company details kept on the listing itself, separate from anything held in
     * broker_info.
     */
    private String company_name;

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
     * Typed Object, so the getter returns whatever was stored, and callers must check the runtime
     * type before using it; nothing here checks for the value 1.
     */
    private Object feature;//新房带看功能 1:支持带看

    public List<String> getHouse_thumb_arr() {
        return house_thumb_arr;
    }

    public void setHouse_thumb_arr(List<String> house_thumb_arr) {
        this.house_thumb_arr = house_thumb_arr;
    }

    private String introduce;//"房源联合文案信息"

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    /**
     * Typed Object like feature, so any value can be stored and callers must inspect it before
     * use.
     */
    private Object tag;//"供求标签"
    /**
     * Typed Object rather than YichangBean, so nothing in this class ties the field to the nested
     * class of that name; readers must check the type and cast.
     */
    private Object yichang;

    public Object getYichang() {
        return yichang;
    }

    public void setYichang(Object yichang) {
        this.yichang = yichang;
    }

    /**
     * Typed Object rather than HouseVideo, with the same need to check and cast as yichang.
     */
    private Object housevideo;

    public Object getHouseVideo() {
        return housevideo;
    }

    public void setHousevideo(Object housevideo) {
        this.housevideo = housevideo;
    }

    /**
     * Typed Object; nothing here ties it to RenzhengBean.
     */
    private Object renzheng;

    public Object getRenzheng() {
        return renzheng;
    }

    public void setRenzheng(Object renzheng) {
        this.renzheng = renzheng;
    }

    /**
     * Typed Object; nothing here ties it to HousechangeBean.
     */
    private Object housechange;

    public Object getHousechange() {
        return housechange;
    }

    public void setHousechange(Object housechange) {
        this.housechange = housechange;
    }



    public String getReceive_status() {
        return receive_status;
    }

    public void setReceive_status(String receive_status) {
        this.receive_status = receive_status;
    }

    public int getItemLayoutType() {
        return itemLayoutType;
    }

    public void setItemLayoutType(int itemLayoutType) {
        this.itemLayoutType = itemLayoutType;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSource_name() {
        return source_name;
    }

    public void setSource_name(String source_name) {
        this.source_name = source_name;
    }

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

    public List<Agency> getAgency() {
        return agency;
    }

    public void setAgency(List<Agency> agency) {
        this.agency = agency;
    }


    /**
     * 0 普通房源列表，1：sox专享，2：多家居间 3:(合作房源)
     */
    private int show_type = 0;

    /**
     * Returns 0 for a fresh object even before setShow_type is called.
     */
    public int getShow_type() {
        return show_type;
    }

    public void setShow_type(int show_type) {
        this.show_type = show_type;
    }

    /**
     * The flag is held as text, so callers compare strings such as "true" or "false" instead of
     * testing a boolean, and null is possible when unset.
     */
    private String abnormal;//true正常，false异常

    public String getAbnormal() {
        return abnormal;
    }

    public void setAbnormal(String abnormal) {
        this.abnormal = abnormal;
    }

    private String city;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAi_tag() {
        return ai_tag;
    }

    public void setAi_tag(String ai_tag) {
        this.ai_tag = ai_tag;
    }

    /**
     * Declared after its accessors, which still compile because field order does not matter inside
     * a class body.
     */
    private String ai_tag; //接口返回房源tag标签
    private String ai_type;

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

    /**
     * Declared after its accessors for the same reason as ai_tag.
     */
    private String rent_type;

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

    /**
     * Static nested class, so it can be created without a Hourse instance, unlike brokerInfoBean.
     * It has the same two String fields as RenzhengBean, HousechangeBean and HouseVideo, but the
     * four are separate types and cannot be assigned to one another.
     */
    public static class YichangBean {

        private String tags_name;
        private String tags_url;

        public String getTags_name() {
            return tags_name;
        }

        public void setTags_name(String tags_name) {
            this.tags_name = tags_name;
        }

        public String getTags_url() {
            return tags_url;
        }

        public void setTags_url(String tags_url) {
            this.tags_url = tags_url;
        }
    }

    /**
     * Same shape as YichangBean, a tag name plus a tag URL, both null until set.
     */
    public static class RenzhengBean {

        private String tags_name;
        private String tags_url;

        public String getTags_name() {
            return tags_name;
        }

        public void setTags_name(String tags_name) {
            this.tags_name = tags_name;
        }

        public String getTags_url() {
            return tags_url;
        }

        public void setTags_url(String tags_url) {
            this.tags_url = tags_url;
        }
    }

    /**
     * Same shape as YichangBean; values are set only through the setters.
     */
    public static class HousechangeBean {

        private String tags_name;
        private String tags_url;

        public String getTags_name() {
            return tags_name;
        }

        public void setTags_name(String tags_name) {
            this.tags_name = tags_name;
        }

        public String getTags_url() {
            return tags_url;
        }

        public void setTags_url(String tags_url) {
            this.tags_url = tags_url;
        }
    }

    /**
     * Same shape as the other tag classes; housevideo is typed Object, so any link to this class
     * is left to the caller.
     */
    public static class HouseVideo {

        private String tags_name;
        private String tags_url;

        public String getTags_name() {
            return tags_name;
        }

        public void setTags_name(String tags_name) {
            this.tags_name = tags_name;
        }

        public String getTags_url() {
            return tags_url;
        }

        public void setTags_url(String tags_url) {
            this.tags_url = tags_url;
        }
    }

}
