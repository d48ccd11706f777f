/*
 * Holds a tree of plain mutable objects: the top level carries a code, an error number, a message
 * and one DataBean, and DataBean holds strings, ints, untyped Object slots and lists of further
 * nested bean types. No method computes anything: each getter returns its field as stored and each
 * setter overwrites it. Callers build the tree by setting fields from the top down and read it by
 * walking the getters. Object references passed to setters are stored, not copied, and nothing
 * enforces an order of calls, so an unset field reads as null for references and 0 for numbers.
 */
package com.valmeza.entity;

import java.util.List;

/**
 * Root of the tree. It declares no constructor, so Java supplies a public no-argument one and
 * every field keeps its default until a setter runs.
 */
public class HouseSourceInfo {

    /**
     * code and error are separate ints and nothing here ties one to the other. Both read 0 when
     * never set, so a caller cannot tell an absent value from a real zero.
     */
    private int code;
    /**
     * Stays null until setData is called, so a reader must check it before walking into any nested
     * bean.
     */
    private DataBean data;
    private int error;
    private String message;

    public int getCode() {
        return code;
    }

    /**
     * Returns the same DataBean instance that is stored here, so any change made through the
     * returned object is visible on later reads from this root.
     */
    public DataBean getData() {
        return data;
    }

    public int getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Replaces the reference outright. Passing null detaches the whole nested tree, and the
     * previous DataBean is not touched.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public void setError(int error) {
        this.error = error;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Main payload. It mixes text fields, int fields, three untyped Object fields and lists of the
     * nested bean types below. Numbers arrive in mixed forms: downpayment_price is a String while
     * min_price is an int, so a caller must parse the text ones before doing arithmetic.
     */
    public static class DataBean {
        private String addr;
        private AnalysisPrcieBean analysis_prcie;
        private String beehooinfo_cnt;
        private BoroughHouseprcieBean borough_houseprcie;
        private String borough_id;
        private BoroughInfoBean borough_info;
        private String borough_name;
        /**
         * Holds a list of BoroughSellFinishListBean records. Inside those records the room and
         * hall counts are Strings, unlike the int house_room and house_hall in this class.
         */
        private List<BoroughSellFinishListBean> borough_sell_finish_list;
        private List<String> borough_sell_six_finish;
        /**
         * Each ChildrenBean carries its own house_price as an int, while this class keeps
         * house_price as a HousePriceBean object, so the two are not interchangeable.
         */
        private List<ChildrenBean> children;
        private String cityarea2_id;
        private String cityarea2_name;
        private String cityarea_id;
        private String cityarea_name;
        private String click_num;
        private String cnt;
        /**
         * Declared as Object, so any value, including null, can be stored here. A reader has to
         * test with instanceof before casting, or a ClassCastException follows.
         */
        private Object comment;
        private List<CouponPackageBean> coupon_package;
        private String created;
        /**
         * Kept as text. Arithmetic needs a parse such as Double.parseDouble, which throws
         * NumberFormatException for non-numeric text and NullPointerException for null.
         */
        private String downpayment_price;
        private String fee_quan;
        /**
         * A plain int with no range check. Any value a setter receives is accepted, and 0 is both
         * the default and a value a caller can set.
         */
        private int had_receive_package;
        /**
         * The wildcard element type lets any List be stored, but elements read back as Object, and
         * nothing except null can be added through this reference.
         */
        private List<?> house_comment;
        /**
         * Untyped like comment, so readers must inspect the runtime type before use.
         */
        private Object house_configpub;
        private String house_fitment;
        private String house_floor;
        /**
         * house_hall and house_room are ints here, so a missing value reads as 0 and looks the
         * same as a real count of 0.
         */
        private int house_hall;
        /**
         * Refers to a nested HousePriceBean rather than a number. Read it with
         * getHouse_price().getHouse_price() after checking the first call for null.
         */
        private HousePriceBean house_price;
        private int house_room;
        private List<String> house_thumb;
        private String house_title;
        private String house_topfloor;
        private String house_totalarea;
        private String house_toward;
        private int house_type_id;
        private String id;
        /**
         * Stored as Object, not boolean, so the value may arrive as any type. A reader cannot rely
         * on Boolean.TRUE.equals alone unless the setter was given a Boolean.
         */
        private Object isCollectioned;
        private String layout_map;
        private String line_name;
        /**
         * Unlike downpayment_price this price is an int, so it can be used in arithmetic directly.
         * Sums of several such prices wrap to a negative number once they pass 2,147,483,647.
         */
        private int min_price;
        private String n_cnt;
        private String quan;
        private String ranges;
        private List<SchooltoboroughBean> schooltoborough;
        private List<SourcelistBean> sourcelist;
        private String station_name;
        private List<String> tag_list;
        private String updated;

        public String getAddr() {
            return addr;
        }

        public AnalysisPrcieBean getAnalysis_prcie() {
            return analysis_prcie;
        }

        public String getBeehooinfo_cnt() {
            return beehooinfo_cnt;
        }

        public BoroughHouseprcieBean getBorough_houseprcie() {
            return borough_houseprcie;
        }

        public String getBorough_id() {
            return borough_id;
        }

        public BoroughInfoBean getBorough_info() {
            return borough_info;
        }

        public String getBorough_name() {
            return borough_name;
        }

        /**
         * Hands out the stored list itself, so adding to or removing from the returned list
         * changes this bean. A null field comes back as null, not as an empty list.
         */
        public List<BoroughSellFinishListBean> getBorough_sell_finish_list() {
            return borough_sell_finish_list;
        }

        public List<String> getBorough_sell_six_finish() {
            return borough_sell_six_finish;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public String getCityarea2_id() {
            return cityarea2_id;
        }

        public String getCityarea2_name() {
            return cityarea2_name;
        }

        public String getCityarea_id() {
            return cityarea_id;
        }

        public String getCityarea_name() {
            return cityarea_name;
        }

        public String getClick_num() {
            return click_num;
        }

        public String getCnt() {
            return cnt;
        }

        /**
         * The caller receives the stored value with its static type erased to Object.
         */
        public Object getComment() {
            return comment;
        }

        public List<CouponPackageBean> getCoupon_package() {
            return coupon_package;
        }

        public String getCreated() {
            return created;
        }

        public String getDownpayment_price() {
            return downpayment_price;
        }

        public String getFee_quan() {
            return fee_quan;
        }

        public int getHad_receive_package() {
            return had_receive_package;
        }

        /**
         * Returns the wildcard-typed list exactly as stored. Callers iterate it as Object
         * elements.
         */
        public List<?> getHouse_comment() {
            return house_comment;
        }

        public Object getHouse_configpub() {
            return house_configpub;
        }

        public String getHouse_fitment() {
            return house_fitment;
        }

        public String getHouse_floor() {
            return house_floor;
        }

        public int getHouse_hall() {
            return house_hall;
        }

        public HousePriceBean getHouse_price() {
            return house_price;
        }

        public int getHouse_room() {
            return house_room;
        }

        public List<String> getHouse_thumb() {
            return house_thumb;
        }

        public String getHouse_title() {
            return house_title;
        }

        public String getHouse_topfloor() {
            return house_topfloor;
        }

        public String getHouse_totalarea() {
            return house_totalarea;
        }

        public String getHouse_toward() {
            return house_toward;
        }

        public int getHouse_type_id() {
            return house_type_id;
        }

        public String getId() {
            return id;
        }

        /**
         * Returns whatever was last stored, with no conversion to a boolean.
         */
        public Object getIsCollectioned() {
            return isCollectioned;
        }

        public String getLayout_map() {
            return layout_map;
        }

        public String getLine_name() {
            return line_name;
        }

        /**
         * Returns the primitive directly, so an unset value reads as 0.
         */
        public int getMin_price() {
            return min_price;
        }

        public String getN_cnt() {
            return n_cnt;
        }

        public String getQuan() {
            return quan;
        }

        public String getRanges() {
            return ranges;
        }

        public List<SchooltoboroughBean> getSchooltoborough() {
            return schooltoborough;
        }

        public List<SourcelistBean> getSourcelist() {
            return sourcelist;
        }

        public String getStation_name() {
            return station_name;
        }

        public List<String> getTag_list() {
            return tag_list;
        }

        public String getUpdated() {
            return updated;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public void setAnalysis_prcie(AnalysisPrcieBean analysis_prcie) {
            this.analysis_prcie = analysis_prcie;
        }

        public void setBeehooinfo_cnt(String beehooinfo_cnt) {
            this.beehooinfo_cnt = beehooinfo_cnt;
        }

        public void setBorough_houseprcie(BoroughHouseprcieBean borough_houseprcie) {
            this.borough_houseprcie = borough_houseprcie;
        }

        public void setBorough_id(String borough_id) {
            this.borough_id = borough_id;
        }

        public void setBorough_info(BoroughInfoBean borough_info) {
            this.borough_info = borough_info;
        }

        public void setBorough_name(String borough_name) {
            this.borough_name = borough_name;
        }

        /**
         * Stores the caller's list reference, so later changes the caller makes to that list also
         * appear through getBorough_sell_finish_list.
         */
        public void setBorough_sell_finish_list(List<BoroughSellFinishListBean> borough_sell_finish_list) {
            this.borough_sell_finish_list = borough_sell_finish_list;
        }

        public void setBorough_sell_six_finish(List<String> borough_sell_six_finish) {
            this.borough_sell_six_finish = borough_sell_six_finish;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        public void setCityarea2_id(String cityarea2_id) {
            this.cityarea2_id = cityarea2_id;
        }

        public void setCityarea2_name(String cityarea2_name) {
            this.cityarea2_name = cityarea2_name;
        }

        public void setCityarea_id(String cityarea_id) {
            this.cityarea_id = cityarea_id;
        }

        public void setCityarea_name(String cityarea_name) {
            this.cityarea_name = cityarea_name;
        }

        public void setClick_num(String click_num) {
            this.click_num = click_num;
        }

        public void setCnt(String cnt) {
            this.cnt = cnt;
        }

        /**
         * Accepts any object, since the field type is Object, and performs no type check.
         */
        public void setComment(Object comment) {
            this.comment = comment;
        }

        public void setCoupon_package(List<CouponPackageBean> coupon_package) {
            this.coupon_package = coupon_package;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public void setDownpayment_price(String downpayment_price) {
            this.downpayment_price = downpayment_price;
        }

        public void setFee_quan(String fee_quan) {
            this.fee_quan = fee_quan;
        }

        public void setHad_receive_package(int had_receive_package) {
            this.had_receive_package = had_receive_package;
        }

        /**
         * Any List is accepted through the wildcard, whatever its element type.
         */
        public void setHouse_comment(List<?> house_comment) {
            this.house_comment = house_comment;
        }

        public void setHouse_configpub(Object house_configpub) {
            this.house_configpub = house_configpub;
        }

        public void setHouse_fitment(String house_fitment) {
            this.house_fitment = house_fitment;
        }

        public void setHouse_floor(String house_floor) {
            this.house_floor = house_floor;
        }

        public void setHouse_hall(int house_hall) {
            this.house_hall = house_hall;
        }

        /**
         * Replaces the nested price object. Passing null leaves getHouse_price returning null.
         */
        public void setHouse_price(HousePriceBean house_price) {
            this.house_price = house_price;
        }

        public void setHouse_room(int house_room) {
            this.house_room = house_room;
        }

        public void setHouse_thumb(List<String> house_thumb) {
            this.house_thumb = house_thumb;
        }

        public void setHouse_title(String house_title) {
            this.house_title = house_title;
        }

        public void setHouse_topfloor(String house_topfloor) {
            this.house_topfloor = house_topfloor;
        }

        public void setHouse_totalarea(String house_totalarea) {
            this.house_totalarea = house_totalarea;
        }

        public void setHouse_toward(String house_toward) {
            this.house_toward = house_toward;
        }

        public void setHouse_type_id(int house_type_id) {
            this.house_type_id = house_type_id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * No conversion happens here: a String, a Boolean or a number all stay as passed.
         */
        public void setIsCollectioned(Object isCollectioned) {
            this.isCollectioned = isCollectioned;
        }

        public void setLayout_map(String layout_map) {
            this.layout_map = layout_map;
        }

        public void setLine_name(String line_name) {
            this.line_name = line_name;
        }

        /**
         * Stores the int as given. Negative values are not rejected.
         */
        public void setMin_price(int min_price) {
            this.min_price = min_price;
        }

        public void setN_cnt(String n_cnt) {
            this.n_cnt = n_cnt;
        }

        public void setQuan(String quan) {
            this.quan = quan;
        }

        public void setRanges(String ranges) {
            this.ranges = ranges;
        }

        public void setSchooltoborough(List<SchooltoboroughBean> schooltoborough) {
            this.schooltoborough = schooltoborough;
        }

        public void setSourcelist(List<SourcelistBean> sourcelist) {
            this.sourcelist = sourcelist;
        }

        public void setStation_name(String station_name) {
            this.station_name = station_name;
        }

        public void setTag_list(List<String> tag_list) {
            this.tag_list = tag_list;
        }

        public void setUpdated(String updated) {
            this.updated = updated;
        }

        /**
         * Four text fields grouped per entry of DataBean.sourcelist, with no links to other beans
         * beyond being held in that list.
         */
        public static class SourcelistBean {
            private String id;
            private String logo_url;
            private String name;
            private String small_logo_url;

            public String getId() {
                return id;
            }

            public String getLogo_url() {
                return logo_url;
            }

            public String getName() {
                return name;
            }

            public String getSmall_logo_url() {
                return small_logo_url;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setLogo_url(String logo_url) {
                this.logo_url = logo_url;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setSmall_logo_url(String small_logo_url) {
                this.small_logo_url = small_logo_url;
            }
        }

        /**
         * Wraps a single text field, so each entry of DataBean.schooltoborough is an object rather
         * than a bare String.
         */
        public static class SchooltoboroughBean {
            private String school_name;

            public String getSchool_name() {
                return school_name;
            }

            public void setSchool_name(String school_name) {
                this.school_name = school_name;
            }
        }

        /**
         * One record in DataBean.borough_sell_finish_list. Every count here is a String, so
         * comparing house_room numerically needs Integer.parseInt first; for "3", parseInt returns
         * 3, and for "3.0" it throws NumberFormatException.
         */
        public static class BoroughSellFinishListBean {
            private String borough_id;
            private String borough_name;
            private String broker_name;
            /**
             * building_number and company_name are untyped Objects, unlike the String fields
             * around them, so readers must check their runtime type before use.
             */
            private Object building_number;
            private Object company_name;
            /**
             * The price is kept as text, so sorting by it as a String compares character by
             * character: "900" sorts after "1200" because '9' is greater than '1'.
             */
            private String finish_price;
            private String finish_time;
            private String house_area;
            private String house_floor;
            private String house_hall;
            private String house_room;
            private String house_topfloor;
            private String house_toward;
            private String id;
            private String source;
            private String source_url;

            public String getBorough_id() {
                return borough_id;
            }

            public String getBorough_name() {
                return borough_name;
            }

            public String getBroker_name() {
                return broker_name;
            }

            /**
             * Returns the stored Object unchanged.
             */
            public Object getBuilding_number() {
                return building_number;
            }

            public Object getCompany_name() {
                return company_name;
            }

            public String getFinish_price() {
                return finish_price;
            }

            public String getFinish_time() {
                return finish_time;
            }

            public String getHouse_area() {
                return house_area;
            }

            public String getHouse_floor() {
                return house_floor;
            }

            public String getHouse_hall() {
                return house_hall;
            }

            public String getHouse_room() {
                return house_room;
            }

            public String getHouse_topfloor() {
                return house_topfloor;
            }

            public String getHouse_toward() {
                return house_toward;
            }

            public String getId() {
                return id;
            }

            public String getSource() {
                return source;
            }

            public String getSource_url() {
                return source_url;
            }

            public void setBorough_id(String borough_id) {
                this.borough_id = borough_id;
            }

            public void setBorough_name(String borough_name) {
                this.borough_name = borough_name;
            }

            public void setBroker_name(String broker_name) {
                this.broker_name = broker_name;
            }

            /**
             * No type check is made, so a String, a number or null all pass through.
             */
            public void setBuilding_number(Object building_number) {
                this.building_number = building_number;
            }

            public void setCompany_name(Object company_name) {
                this.company_name = company_name;
            }

            public void setFinish_price(String finish_price) {
                this.finish_price = finish_price;
            }

            public void setFinish_time(String finish_time) {
                this.finish_time = finish_time;
            }

            public void setHouse_area(String house_area) {
                this.house_area = house_area;
            }

            public void setHouse_floor(String house_floor) {
                this.house_floor = house_floor;
            }

            public void setHouse_hall(String house_hall) {
                this.house_hall = house_hall;
            }

            public void setHouse_room(String house_room) {
                this.house_room = house_room;
            }

            public void setHouse_topfloor(String house_topfloor) {
                this.house_topfloor = house_topfloor;
            }

            public void setHouse_toward(String house_toward) {
                this.house_toward = house_toward;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public void setSource_url(String source_url) {
                this.source_url = source_url;
            }
        }

        /**
         * Entry of DataBean.coupon_package. Every field, including balance, unit_price and value,
         * is a String, so no numeric rule is enforced here.
         */
        public static class CouponPackageBean {
            private String balance;
            private String descript;
            private String id;
            private String mode;
            private String title;
            private String type_id;
            private String type_name;
            /**
             * Text, not a number. Multiplying it by a count needs a parse first, for example
             * Double.parseDouble("2.5") * 4 gives 10.0.
             */
            private String unit_price;
            private String value;

            public String getBalance() {
                return balance;
            }

            public String getDescript() {
                return descript;
            }

            public String getId() {
                return id;
            }

            public String getMode() {
                return mode;
            }

            public String getTitle() {
                return title;
            }

            public String getType_id() {
                return type_id;
            }

            public String getType_name() {
                return type_name;
            }

            public String getUnit_price() {
                return unit_price;
            }

            public String getValue() {
                return value;
            }

            public void setBalance(String balance) {
                this.balance = balance;
            }

            public void setDescript(String descript) {
                this.descript = descript;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setMode(String mode) {
                this.mode = mode;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType_id(String type_id) {
                this.type_id = type_id;
            }

            public void setType_name(String type_name) {
                this.type_name = type_name;
            }

            public void setUnit_price(String unit_price) {
                this.unit_price = unit_price;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

        /**
         * Entry of DataBean.children. It mixes ints, text fields and one double, and its
         * house_price is a plain int, unlike DataBean's house_price object.
         */
        public static class ChildrenBean {
            private String cityarea2_id;
            private String created;
            private String fee;
            private String gov_id;
            private String house_desc;
            /**
             * An int, so any fraction must be dropped before setting: the value 1999.9 has to be
             * cast or rounded to fit, and a cast keeps 1999.
             */
            private int house_price;
            private String house_title;
            private String icon;
            private String id;
            /**
             * is400, not_phone and not_shop are ints, not booleans. Any int is accepted, and each
             * reads 0 when never set.
             */
            private int is400;
            private int not_phone;
            private int not_shop;
            private String owner_name;
            private String owner_phone;
            private String service_phone;
            private String source;
            private String source_logo;
            private String source_name;
            private String source_url;
            /**
             * A double, so the value is a binary approximation. Two totals that look equal, such
             * as 0.1 + 0.2 and 0.3, can differ when compared with ==.
             */
            private double totalprice;

            public String getCityarea2_id() {
                return cityarea2_id;
            }

            public String getCreated() {
                return created;
            }

            public String getFee() {
                return fee;
            }

            public String getGov_id() {
                return gov_id;
            }

            public String getHouse_desc() {
                return house_desc;
            }

            public int getHouse_price() {
                return house_price;
            }

            public String getHouse_title() {
                return house_title;
            }

            public String getIcon() {
                return icon;
            }

            public String getId() {
                return id;
            }

            public int getIs400() {
                return is400;
            }

            public int getNot_phone() {
                return not_phone;
            }

            public int getNot_shop() {
                return not_shop;
            }

            public String getOwner_name() {
                return owner_name;
            }

            public String getOwner_phone() {
                return owner_phone;
            }

            public String getService_phone() {
                return service_phone;
            }

            public String getSource() {
                return source;
            }

            public String getSource_logo() {
                return source_logo;
            }

            public String getSource_name() {
                return source_name;
            }

            public String getSource_url() {
                return source_url;
            }

            /**
             * Returns the primitive double, which is 0.0 when never set.
             */
            public double getTotalprice() {
                return totalprice;
            }

            public void setCityarea2_id(String cityarea2_id) {
                this.cityarea2_id = cityarea2_id;
            }

            public void setCreated(String created) {
                this.created = created;
            }

            public void setFee(String fee) {
                this.fee = fee;
            }

            public void setGov_id(String gov_id) {
                this.gov_id = gov_id;
            }

            public void setHouse_desc(String house_desc) {
                this.house_desc = house_desc;
            }

            /**
             * Accepts any int without checks.
             */
            public void setHouse_price(int house_price) {
                this.house_price = house_price;
            }

            public void setHouse_title(String house_title) {
                this.house_title = house_title;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIs400(int is400) {
                this.is400 = is400;
            }

            public void setNot_phone(int not_phone) {
                this.not_phone = not_phone;
            }

            public void setNot_shop(int not_shop) {
                this.not_shop = not_shop;
            }

            public void setOwner_name(String owner_name) {
                this.owner_name = owner_name;
            }

            public void setOwner_phone(String owner_phone) {
                this.owner_phone = owner_phone;
            }

            public void setService_phone(String service_phone) {
                this.service_phone = service_phone;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public void setSource_logo(String source_logo) {
                this.source_logo = source_logo;
            }

            public void setSource_name(String source_name) {
                this.source_name = source_name;
            }

            public void setSource_url(String source_url) {
                this.source_url = source_url;
            }

            /**
             * Stores the double as given, including NaN or infinities.
             */
            public void setTotalprice(double totalprice) {
                this.totalprice = totalprice;
            }
        }

        /**
         * Pairs two time strings with a list of per-source price series. The times are text and
         * are not parsed here.
         */
        public static class AnalysisPrcieBean {
            private String ninetydayTime;
            private String yesterdayTime;
            /**
             * Null until setSourceData runs. Each SourceDataBean in it groups a source name with
             * its own list of date and price points.
             */
            private List<SourceDataBean> sourceData;

            public String getNinetydayTime() {
                return ninetydayTime;
            }

            public String getYesterdayTime() {
                return yesterdayTime;
            }

            public List<SourceDataBean> getSourceData() {
                return sourceData;
            }

            public void setNinetydayTime(String ninetydayTime) {
                this.ninetydayTime = ninetydayTime;
            }

            public void setYesterdayTime(String yesterdayTime) {
                this.yesterdayTime = yesterdayTime;
            }

            public void setSourceData(List<SourceDataBean> sourceData) {
                this.sourceData = sourceData;
            }

            /**
             * Groups one source name with the list of points that belong to it, so a series is
             * identified by source_name, not by its position in the outer list.
             */
            public static class SourceDataBean {
                private String source_name;
                /**
                 * Elements are DataBeanTwo. That type has the same date and price shape as
                 * DonePriceBean and TagoutPriceBean, but it is a distinct type, so lists cannot be
                 * assigned across these types without building new objects.
                 */
                private List<DataBeanTwo> data;

                public String getSource_name() {
                    return source_name;
                }

                public void setSource_name(String source_name) {
                    this.source_name = source_name;
                }

                public List<DataBeanTwo> getData() {
                    return data;
                }

                public void setData(List<DataBeanTwo> data) {
                    this.data = data;
                }

                /**
                 * Holds one point as two ints. Both read 0 until set, and neither is
                 * range-checked.
                 */
                public static class DataBeanTwo {
                    private int date;
                    private int price;

                    public int getDate() {
                        return date;
                    }

                    public void setDate(int date) {
                        this.date = date;
                    }

                    public int getPrice() {
                        return price;
                    }

                    public void setPrice(int price) {
                        this.price = price;
                    }
                }
            }
        }

        /**
         * Holds two parallel lists of date and price points, done_price and tagout_price. Nothing
         * requires them to have the same length or matching dates.
         */
        public static class BoroughHouseprcieBean {
            private List<DonePriceBean> done_price;
            private List<TagoutPriceBean> tagout_price;

            /**
             * Returns the stored list, or null if setDone_price was never called.
             */
            public List<DonePriceBean> getDone_price() {
                return done_price;
            }

            public List<TagoutPriceBean> getTagout_price() {
                return tagout_price;
            }

            public void setDone_price(List<DonePriceBean> done_price) {
                this.done_price = done_price;
            }

            public void setTagout_price(List<TagoutPriceBean> tagout_price) {
                this.tagout_price = tagout_price;
            }

            /**
             * Accessors come before the fields here. Java allows members in any order in a class
             * body, so the placement has no effect on behaviour.
             */
            public static class TagoutPriceBean {
                public int getDate() {
                    return date;
                }

                public void setDate(int date) {
                    this.date = date;
                }

                public int getPrice() {
                    return price;
                }

                public void setPrice(int price) {
                    this.price = price;
                }

                /**
                 * Same two-int shape as DonePriceBean, kept as a separate type.
                 */
                private int date;
                private int price;
            }

            /**
             * Holds one point as two ints with zero defaults, structurally the same as
             * TagoutPriceBean.
             */
            public static class DonePriceBean {
                private int date;
                private int price;

                public int getDate() {
                    return date;
                }

                public void setDate(int date) {
                    this.date = date;
                }

                public int getPrice() {
                    return price;
                }

                public void setPrice(int price) {
                    this.price = price;
                }
            }
        }

        /**
         * Nested price record held by DataBean.house_price. Its _id is a String while borough_id
         * and house_sell_id are ints, so matching it against DataBean.borough_id, which is a
         * String, needs a conversion.
         */
        public static class HousePriceBean {
            private String _id;
            private int borough_id;
            private int date;
            /**
             * high_price and low_price are separate ints with no check that low does not exceed
             * high. Averaging them as (high + low) / 2 can wrap negative once the sum passes
             * 2,147,483,647.
             */
            private int high_price;
            private int house_price;
            private int house_sell_id;
            private int low_price;

            /**
             * The accessor name is built from the field name with its leading underscore, giving
             * get_id instead of getId.
             */
            public String get_id() {
                return _id;
            }

            public int getBorough_id() {
                return borough_id;
            }

            public int getDate() {
                return date;
            }

            public int getHigh_price() {
                return high_price;
            }

            public int getHouse_price() {
                return house_price;
            }

            public int getHouse_sell_id() {
                return house_sell_id;
            }

            public int getLow_price() {
                return low_price;
            }

            /**
             * Matches get_id. It stores the text as given.
             */
            public void set_id(String _id) {
                this._id = _id;
            }

            public void setBorough_id(int borough_id) {
                this.borough_id = borough_id;
            }

            public void setDate(int date) {
                this.date = date;
            }

            public void setHigh_price(int high_price) {
                this.high_price = high_price;
            }

            public void setHouse_price(int house_price) {
                this.house_price = house_price;
            }

            public void setHouse_sell_id(int house_sell_id) {
                this.house_sell_id = house_sell_id;
            }

            public void setLow_price(int low_price) {
                this.low_price = low_price;
            }
        }

        /**
         * Two text fields read through DataBean.getBorough_info, which returns null until
         * setBorough_info has run.
         */
        public static class BoroughInfoBean {
            private String borough_completion;
            private String borough_property_right;

            public String getBorough_completion() {
                return borough_completion;
            }

            public String getBorough_property_right() {
                return borough_property_right;
            }

            public void setBorough_completion(String borough_completion) {
                this.borough_completion = borough_completion;
            }

            public void setBorough_property_right(String borough_property_right) {
                this.borough_property_right = borough_property_right;
            }
        }
    }
}
