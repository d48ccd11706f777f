/*
 * Carries one house listing's detail record as a mutable Serializable bean. Scalar fields hold
 * title, price, district and estate data; nested static beans hold location, payment options,
 * facilities, service tags, contacts, visits and other rooms. Each member has a plain
 * getter/setter pair with no validation or derived values, so a getter returns whatever its setter
 * last stored. Collection getters hand back the stored list object itself. No serialVersionUID is
 * declared here or in the nested beans, so Java computes one from each class's members, and
 * changing members alters the serialized form.
 */
package com.zhuge.common.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 房源详情
 */
public class HouseDetailInfoEntity implements Serializable {


    /**
     * Kept as a String; compare ids with equals rather than ==, since two equal ids may be
     * different String objects.
     */
    private String id;
    private String house_title;
    /**
     * created_time and updated are primitive longs, so a record whose times were never set reports
     * 0 instead of null, and a caller can't tell that from a stored 0. No unit or time zone is
     * applied here.
     */
    private long created_time;
    private long updated;
    /**
     * min_price and unit are separate strings that nothing here parses or joins, so a display such
     * as price followed by unit is built by the caller.
     */
    private String min_price;
    private String unit;
    private String pay_type;
    private String borough_id;
    private String borough_name;
    private String borough_address;
    private String borough_buildingType;  //楼盘结构
    private String borough_completion;    //竣工日期
    private String borough_totalnumber;    //建筑总户数
    /**
     * The cityarea2_* and cityarea_* groups each keep id, name and py as independent fields. A
     * setter changes only its own field, so code switching area must set the id and the name
     * together to keep them matching.
     */
    private String cityarea2_id;
    private String cityarea2_name;
    private String cityarea2_py;
    private String cityarea_id;
    private String cityarea_name;
    private String cityarea_py;
    /**
     * Null until setBorough_loc runs; a BoroughLocBean made with its default constructor then
     * reports 0.0 for both coordinates.
     */
    private BoroughLocBean borough_loc;
    private String subway_str;
    private String tradeArea;
    /**
     * price_company and price_company_id are two independent strings; changing one never updates
     * the other.
     */
    private String price_company;
    private String click_num;
    private String price_company_id;
    /**
     * rent_type_id and rent_type are stored separately; setting the id doesn't update the text, so
     * both setters are needed to keep them consistent.
     */
    private String rent_type_id;
    private String rent_type;
    private String tag_desc;  //当前状态(空置中/出租中)
    /**
     * Room, hall, kitchen and toilet counts are primitive ints, so an unset count reads as 0, the
     * same as a real zero. Example: a record given only setHouse_room(2) reports 2 rooms, 0 halls,
     * 0 kitchens and 0 toilets.
     */
    private int house_room;
    private int house_hall;
    private int house_kitchen; //厨房数
    private int house_toilet;
    private String house_toward;
    private String house_fitment;
    private String source_type;  //(来源中介/个人/客户)
    private String house_floor;
    /**
     * house_totalarea and house_floor are free-form strings; nothing checks or parses them, so
     * numeric comparisons need parsing at the call site.
     */
    private String house_totalarea;
    /**
     * Stored as ArrayList but returned by getHouse_thumb_arr typed as List, while
     * setHouse_thumb_arr still demands an ArrayList.
     */
    private ArrayList<String> house_thumb_arr; //图片
    /**
     * Each list field stays null until its setter is called; getters don't substitute an empty
     * list, so callers iterating them must check for null first.
     */
    private ArrayList<HousePayInfoBean> house_pay_info;
    private String store_name;
    /**
     * apartment_house_type, business_type and apartment_type are plain strings; no fixed set of
     * allowed values is checked here.
     */
    private String apartment_house_type;  //户型图
    private String business_type;
    private String apartment_type;
    /**
     * tag and feature are distinct string lists with no link between them; setting one leaves the
     * other as it was.
     */
    private ArrayList<String> tag;
    private ArrayList<String> feature;//特征
    private ArrayList<HouseConfigpubBean> house_configpub;//小区配套
    private ArrayList<HouseConfigroomBean> house_configroom;//房屋配套
    private ArrayList<HouseServiceTagBean> house_service_tag;
    private ArrayList<ChildrenBean> children;//联系人
    private ArrayList<Visit> visit;//参观信息
    private ArrayList<RoomInfo> room_info; //其他房源
    /**
     * The three house_v_* strings are independent; filling one does not mean the others are set.
     */
    private String house_v_url;
    private String house_v_address;//地址
    private String house_v_qr; //三维
    /**
     * 出租率
     */
    private String coupon_info;
    /**
     * 空置率
     */
    private String unit_count;

    /**
     * Stored as given; nothing here checks that it is a well-formed address.
     */
    private String source_url;
    /**
     * 空置天数
     */
    private String v_totalarea;
    /**
     * The v_* group is four unchecked strings, each set and read on its own with no relation
     * enforced between them.
     */
    private String v_borough;
    private String v_time;
    private String v_number;

    public String getHouse_v_url() {
        return house_v_url;
    }

    public void setHouse_v_url(String house_v_url) {
        this.house_v_url = house_v_url;
    }

    public String getHouse_v_address() {
        return house_v_address;
    }

    public String getHouse_v_qr() {
        return house_v_qr;
    }

    public void setHouse_v_qr(String house_v_qr) {
        this.house_v_qr = house_v_qr;
    }

    public void setHouse_v_address(String house_v_address) {
        this.house_v_address = house_v_address;
    }

    public int getHouse_kitchen() {
        return house_kitchen;
    }

    public void setHouse_kitchen(int house_kitchen) {
        this.house_kitchen = house_kitchen;
    }

    public int getHouse_toilet() {
        return house_toilet;
    }

    public void setHouse_toilet(int house_toilet) {
        this.house_toilet = house_toilet;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public String getSource_url() {
        return source_url;
    }

    public void setSource_url(String source_url) {
        this.source_url = source_url;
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

    /**
     * Returns the stored long unchanged; 0 means setCreated_time was never called or was called
     * with 0.
     */
    public long getCreated_time() {
        return created_time;
    }

    public void setCreated_time(long created_time) {
        this.created_time = created_time;
    }

    public long getUpdated() {
        return updated;
    }

    public void setUpdated(long updated) {
        this.updated = updated;
    }

    public String getMin_price() {
        return min_price;
    }

    public void setMin_price(String min_price) {
        this.min_price = min_price;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getCityarea2_name() {
        return cityarea2_name;
    }

    public void setCityarea2_name(String cityarea2_name) {
        this.cityarea2_name = cityarea2_name;
    }

    public String getCityarea2_py() {
        return cityarea2_py;
    }

    public void setCityarea2_py(String cityarea2_py) {
        this.cityarea2_py = cityarea2_py;
    }

    public String getCityarea2_id() {
        return cityarea2_id;
    }

    public void setCityarea2_id(String cityarea2_id) {
        this.cityarea2_id = cityarea2_id;
    }

    public String getCityarea_name() {
        return cityarea_name;
    }

    public void setCityarea_name(String cityarea_name) {
        this.cityarea_name = cityarea_name;
    }

    public String getCityarea_id() {
        return cityarea_id;
    }

    public void setCityarea_id(String cityarea_id) {
        this.cityarea_id = cityarea_id;
    }

    public String getCityarea_py() {
        return cityarea_py;
    }

    public void setCityarea_py(String cityarea_py) {
        this.cityarea_py = cityarea_py;
    }

    public String getBorough_address() {
        return borough_address;
    }

    public void setBorough_address(String borough_address) {
        this.borough_address = borough_address;
    }

    public String getBorough_name() {
        return borough_name;
    }

    public void setBorough_name(String borough_name) {
        this.borough_name = borough_name;
    }

    public String getBorough_id() {
        return borough_id;
    }

    public void setBorough_id(String borough_id) {
        this.borough_id = borough_id;
    }

    /**
     * 户型
     */

    public int getHouse_room() {
        return house_room;
    }

    public void setHouse_room(int house_room) {
        this.house_room = house_room;
    }

    public int getHouse_hall() {
        return house_hall;
    }

    public void setHouse_hall(int house_hall) {
        this.house_hall = house_hall;
    }

    /**
     * 面积
     */
    public String getHouse_totalarea() {
        return house_totalarea;
    }

    public void setHouse_totalarea(String house_totalarea) {
        this.house_totalarea = house_totalarea;
    }

    public String getHouse_toward() {
        return house_toward;
    }

    public void setHouse_toward(String house_toward) {
        this.house_toward = house_toward;
    }

    /**
     * 装修类型
     */
    public String getHouse_fitment() {
        return house_fitment;
    }

    public void setHouse_fitment(String house_fitment) {
        this.house_fitment = house_fitment;
    }

    public String getHouse_floor() {
        return house_floor;
    }

    public void setHouse_floor(String house_floor) {
        this.house_floor = house_floor;
    }

    public String getBusiness_type() {
        return business_type;
    }

    public void setBusiness_type(String business_type) {
        this.business_type = business_type;
    }

    /**
     * 服务
     */

    public String getApartment_type() {
        return apartment_type;
    }

    public void setApartment_type(String apartment_type) {
        this.apartment_type = apartment_type;
    }

    /**
     * 合整租
     */
    public String getRent_type_id() {
        return rent_type_id;
    }

    public void setRent_type_id(String rent_type_id) {
        this.rent_type_id = rent_type_id;
    }

    public String getRent_type() {
        return rent_type;
    }

    public void setRent_type(String rent_type) {
        this.rent_type = rent_type;
    }

    /**
     * 地址
     */
    public String getSubway_str() {
        return subway_str;
    }

    public void setSubway_str(String subway_str) {
        this.subway_str = subway_str;
    }

    public BoroughLocBean getBorough_loc() {
        return borough_loc;
    }

    public void setBorough_loc(BoroughLocBean borough_loc) {
        this.borough_loc = borough_loc;
    }

    public String getPrice_company() {
        return price_company;
    }

    public void setPrice_company(String price_company) {
        this.price_company = price_company;
    }

    public String getPrice_company_id() {
        return price_company_id;
    }

    public void setPrice_company_id(String price_company_id) {
        this.price_company_id = price_company_id;
    }

    public String getClick_num() {
        return click_num;
    }

    public void setClick_num(String click_num) {
        this.click_num = click_num;
    }

    public String getTag_desc() {
        return tag_desc;
    }

    public void setTag_desc(String tag_desc) {
        this.tag_desc = tag_desc;
    }

    /**
     * 来源类型
     */
    public String getSource_type() {
        return source_type;
    }

    public void setSource_type(String source_type) {
        this.source_type = source_type;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getApartment_house_type() {
        return apartment_house_type;
    }

    public void setApartment_house_type(String apartment_house_type) {
        this.apartment_house_type = apartment_house_type;
    }

    /**
     * Returns the list object held by this entity, not a copy, so adding to it changes what later
     * calls see.
     */
    public ArrayList<HousePayInfoBean> getHouse_pay_info() {
        return house_pay_info;
    }

    public void setHouse_pay_info(ArrayList<HousePayInfoBean> house_pay_info) {
        this.house_pay_info = house_pay_info;
    }

    /**
     * Hands back the same ArrayList typed as List; edits made through it change this entity.
     */
    public List<String> getHouse_thumb_arr() {
        return house_thumb_arr;
    }

    /**
     * Demands an ArrayList even though the getter returns List, so a value read from
     * getHouse_thumb_arr must be cast or copied into a new ArrayList before it can be passed back
     * here.
     */
    public void setHouse_thumb_arr(ArrayList<String> house_thumb_arr) {
        this.house_thumb_arr = house_thumb_arr;
    }

    public ArrayList<String> getTag() {
        return tag;
    }

    public void setTag(ArrayList<String> tag) {
        this.tag = tag;
    }

    public ArrayList<String> getFeature() {
        return feature;
    }

    public void setFeature(ArrayList<String> feature) {
        this.feature = feature;
    }

    public ArrayList<HouseConfigpubBean> getHouse_configpub() {
        return house_configpub;
    }

    public void setHouse_configpub(ArrayList<HouseConfigpubBean> house_configpub) {
        this.house_configpub = house_configpub;
    }

    public ArrayList<HouseConfigroomBean> getHouse_configroom() {
        return house_configroom;
    }

    public void setHouse_configroom(ArrayList<HouseConfigroomBean> house_configroom) {
        this.house_configroom = house_configroom;
    }

    public ArrayList<HouseServiceTagBean> getHouse_service_tag() {
        return house_service_tag;
    }

    public void setHouse_service_tag(ArrayList<HouseServiceTagBean> house_service_tag) {
        this.house_service_tag = house_service_tag;
    }

    /**
     * Returns the stored contact list itself, or null when setChildren was never called.
     */
    public ArrayList<ChildrenBean> getChildren() {
        return children;
    }

    public void setChildren(ArrayList<ChildrenBean> children) {
        this.children = children;
    }


    public ArrayList<Visit> getVisit() {
        return visit;
    }

    public void setVisit(ArrayList<Visit> visit) {
        this.visit = visit;
    }

    public ArrayList<RoomInfo> getRoom_info() {
        return room_info;
    }

    public void setRoom_info(ArrayList<RoomInfo> room_info) {
        this.room_info = room_info;
    }

    public String getBorough_completion() {
        return borough_completion;
    }

    public void setBorough_completion(String borough_completion) {
        this.borough_completion = borough_completion;
    }

    public String getBorough_buildingType() {
        return borough_buildingType;
    }

    public void setBorough_buildingType(String borough_buildingType) {
        this.borough_buildingType = borough_buildingType;
    }

    public String getBorough_totalnumber() {
        return borough_totalnumber;
    }

    public void setBorough_totalnumber(String borough_totalnumber) {
        this.borough_totalnumber = borough_totalnumber;
    }

    public String getUnit_count() {
        return unit_count;
    }

    public void setUnit_count(String unit_count) {
        this.unit_count = unit_count;
    }

    public String getCoupon_info() {
        return coupon_info;
    }

    public void setCoupon_info(String coupon_info) {
        this.coupon_info = coupon_info;
    }

    public void setTradeArea(String tradeArea) {
        this.tradeArea = tradeArea;
    }

    public String getTradeArea() {
        return tradeArea;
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

    /**
     * Point held as two primitive doubles, lng declared first and lat second. Unset coordinates
     * read 0.0, so an empty bean looks like a real point at 0.0, 0.0.
     */
    public static class BoroughLocBean implements Serializable {

        private double lng;
        private double lat;

        /**
         * The getters and setters read and write the doubles directly, with no range check, so
         * values outside the usual latitude and longitude ranges are kept as given.
         */
        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }
    }

    /**
     * One payment option whose pay_name, house_price, deposit and service_charge are all strings.
     * Sums such as price plus deposit need parsing by the caller, who must also handle null or
     * non-numeric values.
     */
    public static class HousePayInfoBean implements Serializable {

        private String service_charge;
        private String pay_name;
        private String deposit;
        private String house_price;

        public String getPay_name() {
            return pay_name;
        }

        public void setPay_name(String pay_name) {
            this.pay_name = pay_name;
        }

        public String getHouse_price() {
            return house_price;
        }

        public void setHouse_price(String house_price) {
            this.house_price = house_price;
        }

        public String getService_charge() {
            return service_charge;
        }

        public void setService_charge(String service_charge) {
            this.service_charge = service_charge;
        }

        public String getDeposit() {
            return deposit;
        }

        public void setDeposit(String deposit) {
            this.deposit = deposit;
        }
    }


    /**
     * Facility entry with three constructors and no no-argument one, so new code must pick one of
     * the three forms.
     */
    public static class HouseConfigpubBean implements Serializable {
        private int code;
        private String name;
        private String pic;

        /**
         * Sets only code; name and pic stay null until their setters run.
         */
        public HouseConfigpubBean(int code) {
            this.code = code;
        }

        /**
         * Sets all three fields, storing the third argument i as code. Example: new
         * HouseConfigpubBean(n, p, 3).getCode() returns 3.
         */
        public HouseConfigpubBean(String name, String pic, int i) {
            this.code = i;
            this.name = name;
            this.pic = pic;
        }

        /**
         * Leaves code at its int default, so new HouseConfigpubBean(n, p).getCode() returns 0, the
         * same value the three-argument form gives for i = 0.
         */
        public HouseConfigpubBean(String name, String pic) {
            this.name = name;
            this.pic = pic;
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }


    /**
     * Its only constructor takes name and pic and stores them as given, null included. Declaring
     * it removes Java's implicit no-argument constructor, so code can't write new
     * HouseConfigroomBean().
     */
    public static class HouseConfigroomBean implements Serializable {
        private String name;
        private String pic;

        public HouseConfigroomBean(String name, String pic) {
            this.name = name;
            this.pic = pic;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }


    /**
     * Relies on the implicit no-argument constructor, so name, pic and desc all start null and are
     * filled one setter at a time.
     */
    public static class HouseServiceTagBean implements Serializable {

        private String name;
        private String pic;
        private String desc;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }


    /**
     * Contact entry whose company_id and create_time are ints, so unset values read 0. The outer
     * entity and Visit keep times as longs, so storing such a long here needs a cast that drops
     * the high bits of values beyond int range.
     */
    public static class ChildrenBean implements Serializable {
        private String broker_id;
        private String broker_pic;
        private String broker_desc;
        private String broker_name;
        private String company_name;
        private String broker_username;
        private int company_id;

        private int create_time;
        private String source_url;

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        /**
         * Returns 0 when the company id was never set, which can't be told apart from a stored 0.
         */
        public int getCompany_id() {
            return company_id;
        }

        public void setCompany_id(int company_id) {
            this.company_id = company_id;
        }

        public String getBroker_pic() {
            return broker_pic;
        }

        public void setBroker_pic(String broker_pic) {
            this.broker_pic = broker_pic;
        }

        public String getBroker_name() {
            return broker_name;
        }

        public void setBroker_name(String broker_name) {
            this.broker_name = broker_name;
        }


        public String getBroker_desc() {
            return broker_desc;
        }

        public void setBroker_desc(String broker_desc) {
            this.broker_desc = broker_desc;
        }

        public String getBroker_username() {
            return broker_username;
        }

        public void setBroker_username(String broker_username) {
            this.broker_username = broker_username;
        }

        public String getHouse_desc() {
            return house_desc;
        }

        public void setHouse_desc(String house_desc) {
            this.house_desc = house_desc;
        }

        public int getCreate_time() {
            return create_time;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public String getSource_url() {
            return source_url;
        }

        public void setSource_url(String source_url) {
            this.source_url = source_url;
        }


        /**
         * Declared after the methods that use it; Java resolves fields regardless of declaration
         * order, so this placement has no effect on getHouse_desc or setHouse_desc.
         */
        private String house_desc;

        public String getBroker_id() {
            return broker_id;
        }

        public void setBroker_id(String broker_id) {
            this.broker_id = broker_id;
        }
    }


    /**
     * Visit record whose fields are declared below its methods; source order doesn't change how
     * the accessors behave.
     */
    public static class Visit implements Serializable {
        private String company_pic;

        public String getCompany_pic() {
            return company_pic;
        }

        public void setCompany_pic(String company_pic) {
            this.company_pic = company_pic;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        /**
         * Returns the raw long passed to the constructor or setter, with no unit applied.
         */
        public long getVisit_time() {
            return visit_time;
        }

        public void setVisit_time(long visit_time) {
            this.visit_time = visit_time;
        }

        /**
         * Only constructor, so each Visit created in code takes company_name and visit_time from
         * its arguments, while company_pic and visit_total_num start null. There is no no-argument
         * form.
         */
        public Visit(String company_name, long visit_time) {
            this.company_name = company_name;
            this.visit_time = visit_time;
        }

        public String getVisit_total_num() {
            return visit_total_num;
        }

        public void setVisit_total_num(String visit_total_num) {
            this.visit_total_num = visit_total_num;
        }

        private String visit_total_num;//本周参观数


        private String company_name;

        private long visit_time;
    }


    /**
     * Summary of another room: status, price, room and area are strings, while gov_id is an int
     * that reads 0 when unset. Nothing checks that price or area are numeric.
     */
    public static class RoomInfo implements Serializable {
        private String status; //出租 出售 状态
        private String price;  // 价格
        private String room;
        private int gov_id;
        private String area;//面积

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getRoom() {
            return room;
        }

        public void setRoom(String room) {
            this.room = room;
        }

        public int getGov_id() {
            return gov_id;
        }

        public void setGov_id(int gov_id) {
            this.gov_id = gov_id;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }
    }
}
