/*
 * Holds a parsed JSON response whose top-level "data" object carries a "brokerList" array. Each
 * element maps to BrokerListBean, which may hold a nested "company_info" object mapped to
 * CompanyInfoBean. Gson fills the fields directly by reflection and, under its default naming,
 * matches each field to the JSON key spelled the same, so the getters and setters play no part in
 * parsing. Keys with no matching field are ignored, and fields whose key is absent stay null.
 * Every level from data down must therefore be null-checked before it is read.
 */
package com.zhuge.secondhouse.entitys;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TrustInterimdiaryInfo {

    /**
     * Only Gson's field access sets this, since the class declares no setter for it. A "data"
     * key that is absent or JSON null leaves it null.
     */
    private DataBean data;

    /**
     * Returns null when the response had no usable "data" key. Reaching the list takes
     * getData().getBrokerList(), with a null check at each step.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Static, so Gson can build it through its implicit no-argument constructor without an
     * enclosing TrustInterimdiaryInfo instance. The same holds for the two classes nested inside
     * it.
     */
    public static class DataBean {
        /**
         * Gson builds an ArrayList for a List field. A JSON [] gives an empty list, while an
         * absent or null key leaves this field null, so "no entries" and "no key" must be told
         * apart by the caller.
         */
        private List<BrokerListBean> brokerList;

        /**
         * Returns the stored list itself, not a copy, so adding or removing elements through it
         * changes this object.
         */
        public List<BrokerListBean> getBrokerList() {
            return brokerList;
        }

        /**
         * Stores the given reference as is, including null.
         */
        public void setBrokerList(List<BrokerListBean> brokerList) {
            this.brokerList = brokerList;
        }

        /**
         * One element of the brokerList array. The fields are plain nullable values with no
         * validation, and strings keep the JSON text, so numeric or flag-like values must be
         * parsed by the caller.
         */
        public static class BrokerListBean {

            /**
             * Gson's String handling also accepts a JSON number or boolean and stores it as text:
             * 42 becomes "42" and true becomes "true". A JSON object or array in any String field
             * makes the whole parse fail with a JsonSyntaxException.
             */
            private String borough_id;
            private String city;
            private String source;
            private String borough_id_old;
            private String borough_name;
            private String id;
            /**
             * Kept as raw text. No date parsing happens here, so any format, or an empty string,
             * passes through unchanged.
             */
            private String create_time;
            private String broker_info_id;
            private String logins;
            private String last_login;
            private String status;
            /**
             * Flag-like values are strings, so checks must compare text. A JSON 0 arrives as "0",
             * which is a non-null, non-empty string and is not treated as false by anything in
             * this class.
             */
            private String is_disable;
            private String is_inform;
            private String card;
            private String open_id;
            private String username;
            private String header_pic;
            private String is_login;
            private String is_push;
            private String jg_token;
            private String user_device;
            private String rom;
            private String id_card;
            private String id_card_front_pic;
            private String id_card_back_pic;
            private String id_card_name;
            private String broker_grading;
            /**
             * Declared as Object, so Gson picks the runtime type from the JSON. A string gives a
             * String, a number gives a Double by default (7 becomes 7.0), an object gives a Map,
             * an array gives a List, and null stays null. Casting to a fixed type without an
             * instanceof check can throw ClassCastException.
             */
            private Object content;
            private String real_name;
            private String role;
            private String new_role;
            private String now_role;
            /**
             * Same Object handling as content: the runtime type depends on the JSON value, so
             * check it before use.
             */
            private Object business_license;
            private Object employment_license;
            /**
             * A JSON object mapped to CompanyInfoBean. If the key is absent or null the field
             * stays null, and a JSON string or number here fails the parse.
             */
            private CompanyInfoBean company_info;
            /**
             * The accessors keep the fields' underscored names and follow a different order from
             * the field declarations. Neither affects parsing, since Gson reads and writes the
             * fields themselves.
             */
            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getReal_name() {
                return real_name;
            }

            public void setReal_name(String real_name) {
                this.real_name = real_name;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getSource() {
                return source;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public String getBorough_id() {
                return borough_id;
            }

            public void setBorough_id(String borough_id) {
                this.borough_id = borough_id;
            }

            public String getBorough_name() {
                return borough_name;
            }

            public void setBorough_name(String borough_name) {
                this.borough_name = borough_name;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getBroker_info_id() {
                return broker_info_id;
            }

            public void setBroker_info_id(String broker_info_id) {
                this.broker_info_id = broker_info_id;
            }

            public String getLogins() {
                return logins;
            }

            public void setLogins(String logins) {
                this.logins = logins;
            }

            public String getLast_login() {
                return last_login;
            }

            public void setLast_login(String last_login) {
                this.last_login = last_login;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getIs_disable() {
                return is_disable;
            }

            public void setIs_disable(String is_disable) {
                this.is_disable = is_disable;
            }

            public String getIs_inform() {
                return is_inform;
            }

            public void setIs_inform(String is_inform) {
                this.is_inform = is_inform;
            }

            public String getCard() {
                return card;
            }

            public void setCard(String card) {
                this.card = card;
            }

            public String getOpen_id() {
                return open_id;
            }

            public void setOpen_id(String open_id) {
                this.open_id = open_id;
            }

            public String getHeader_pic() {
                return header_pic;
            }

            public void setHeader_pic(String header_pic) {
                this.header_pic = header_pic;
            }

            public String getIs_login() {
                return is_login;
            }

            public void setIs_login(String is_login) {
                this.is_login = is_login;
            }

            public String getIs_push() {
                return is_push;
            }

            public void setIs_push(String is_push) {
                this.is_push = is_push;
            }

            public String getJg_token() {
                return jg_token;
            }

            public void setJg_token(String jg_token) {
                this.jg_token = jg_token;
            }

            public String getUser_device() {
                return user_device;
            }

            public void setUser_device(String user_device) {
                this.user_device = user_device;
            }

            public String getRom() {
                return rom;
            }

            public void setRom(String rom) {
                this.rom = rom;
            }

            public String getId_card() {
                return id_card;
            }

            public void setId_card(String id_card) {
                this.id_card = id_card;
            }

            public String getId_card_front_pic() {
                return id_card_front_pic;
            }

            public void setId_card_front_pic(String id_card_front_pic) {
                this.id_card_front_pic = id_card_front_pic;
            }

            public String getId_card_back_pic() {
                return id_card_back_pic;
            }

            public void setId_card_back_pic(String id_card_back_pic) {
                this.id_card_back_pic = id_card_back_pic;
            }

            public String getId_card_name() {
                return id_card_name;
            }

            public void setId_card_name(String id_card_name) {
                this.id_card_name = id_card_name;
            }

            public String getBorough_id_old() {
                return borough_id_old;
            }

            public void setBorough_id_old(String borough_id_old) {
                this.borough_id_old = borough_id_old;
            }

            public String getBroker_grading() {
                return broker_grading;
            }

            public void setBroker_grading(String broker_grading) {
                this.broker_grading = broker_grading;
            }

            /**
             * Returns whatever runtime type Gson chose for the value, as described at the content
             * field.
             */
            public Object getContent() {
                return content;
            }

            /**
             * Accepts any object. If this bean is written back out with Gson, the value is
             * serialized by its runtime type rather than as Object.
             */
            public void setContent(Object content) {
                this.content = content;
            }

            public String getRole() {
                return role;
            }

            public void setRole(String role) {
                this.role = role;
            }

            public String getNew_role() {
                return new_role;
            }

            public void setNew_role(String new_role) {
                this.new_role = new_role;
            }

            public String getNow_role() {
                return now_role;
            }

            public void setNow_role(String now_role) {
                this.now_role = now_role;
            }

            public Object getBusiness_license() {
                return business_license;
            }

            public void setBusiness_license(Object business_license) {
                this.business_license = business_license;
            }

            public Object getEmployment_license() {
                return employment_license;
            }

            public void setEmployment_license(Object employment_license) {
                this.employment_license = employment_license;
            }

            public CompanyInfoBean getCompany_info() {
                return company_info;
            }

            public void setCompany_info(CompanyInfoBean company_info) {
                this.company_info = company_info;
            }

            /**
             * The company_info object of one list element. Like its outer classes, it is static,
             * filled field by field by Gson, and each field stays null unless its key is present.
             */
            public static class CompanyInfoBean {

                /**
                 * This id key and the company_id key below are read independently. Nothing here
                 * links or compares them, nor this id with BrokerListBean's id.
                 */
                private String id;
                private String city_id;
                private String city_fpy;
                private String city_spy;
                private String city_name;
                private String source_id;
                private String full_name;
                private String name;
                private String abbr;
                private String logo_url;
                private String small_logo_url;
                /**
                 * Object-typed like old_small_logo_url. A string value arrives as String, but a
                 * number or object arrives as Double or Map, so check with instanceof before
                 * casting.
                 */
                private Object old_logo_url;
                private Object old_small_logo_url;
                private String company_id;
                private String source_name;
                private String sell;
                /**
                 * "new" is a Java keyword and cannot be a field name, so the field is called newX
                 * and this annotation binds it to the JSON key "new". Without the annotation, newX
                 * would never be filled during parsing and Gson would write it out under the key
                 * "newX".
                 */
                @SerializedName("new")
                private String newX;
                private String rent;
                private String apartment;
                /**
                 * Fee values are held as text: a JSON 1.5 arrives as "1.5". Any arithmetic needs
                 * parsing first, which throws NumberFormatException on empty or non-numeric text.
                 */
                private String buy_agency_fee;
                private String agency_fee_desc;
                private String service_fee;
                private String service_fee_desc;
                private String sell_url;
                private String new_url;
                private String rent_url;
                private String ctime;
                private String apartment_agency_fee;
                private String rent_agency_fee;
                private String new_agency_fee;
                private String sell_agency_fee;
                private String spider_status;
                /**
                 * Unlike ctime, this field is Object, so a JSON number here arrives as a Double
                 * (100 becomes 100.0) instead of the text "100". Code that treats the two fields
                 * alike must convert one of them.
                 */
                private Object utime;
                private String is_show;
                private String cityarea_fee_status;
                private String business_pic_url;

                public String getId() {
                    return id;
                }

                /**
                 * Setters only change this object. Gson does not call them while parsing, so logic
                 * added to a setter would never run for parsed data.
                 */
                public void setId(String id) {
                    this.id = id;
                }

                public String getCity_id() {
                    return city_id;
                }

                public void setCity_id(String city_id) {
                    this.city_id = city_id;
                }

                public String getCity_fpy() {
                    return city_fpy;
                }

                public void setCity_fpy(String city_fpy) {
                    this.city_fpy = city_fpy;
                }

                public String getCity_spy() {
                    return city_spy;
                }

                public void setCity_spy(String city_spy) {
                    this.city_spy = city_spy;
                }

                public String getCity_name() {
                    return city_name;
                }

                public void setCity_name(String city_name) {
                    this.city_name = city_name;
                }

                public String getSource_id() {
                    return source_id;
                }

                public void setSource_id(String source_id) {
                    this.source_id = source_id;
                }

                public String getFull_name() {
                    return full_name;
                }

                public void setFull_name(String full_name) {
                    this.full_name = full_name;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getAbbr() {
                    return abbr;
                }

                public void setAbbr(String abbr) {
                    this.abbr = abbr;
                }

                public String getLogo_url() {
                    return logo_url;
                }

                public void setLogo_url(String logo_url) {
                    this.logo_url = logo_url;
                }

                public String getSmall_logo_url() {
                    return small_logo_url;
                }

                public void setSmall_logo_url(String small_logo_url) {
                    this.small_logo_url = small_logo_url;
                }

                public Object getOld_logo_url() {
                    return old_logo_url;
                }

                public void setOld_logo_url(Object old_logo_url) {
                    this.old_logo_url = old_logo_url;
                }

                public Object getOld_small_logo_url() {
                    return old_small_logo_url;
                }

                public void setOld_small_logo_url(Object old_small_logo_url) {
                    this.old_small_logo_url = old_small_logo_url;
                }

                public String getCompany_id() {
                    return company_id;
                }

                public void setCompany_id(String company_id) {
                    this.company_id = company_id;
                }

                public String getSource_name() {
                    return source_name;
                }

                public void setSource_name(String source_name) {
                    this.source_name = source_name;
                }

                public String getSell() {
                    return sell;
                }

                public void setSell(String sell) {
                    this.sell = sell;
                }

                /**
                 * Reads the value of the JSON key "new". The getter name only follows the renamed
                 * field.
                 */
                public String getNewX() {
                    return newX;
                }

                public void setNewX(String newX) {
                    this.newX = newX;
                }

                public String getRent() {
                    return rent;
                }

                public void setRent(String rent) {
                    this.rent = rent;
                }

                public String getApartment() {
                    return apartment;
                }

                public void setApartment(String apartment) {
                    this.apartment = apartment;
                }

                public String getBuy_agency_fee() {
                    return buy_agency_fee;
                }

                public void setBuy_agency_fee(String buy_agency_fee) {
                    this.buy_agency_fee = buy_agency_fee;
                }

                public String getAgency_fee_desc() {
                    return agency_fee_desc;
                }

                public void setAgency_fee_desc(String agency_fee_desc) {
                    this.agency_fee_desc = agency_fee_desc;
                }

                public String getService_fee() {
                    return service_fee;
                }

                public void setService_fee(String service_fee) {
                    this.service_fee = service_fee;
                }

                public String getService_fee_desc() {
                    return service_fee_desc;
                }

                public void setService_fee_desc(String service_fee_desc) {
                    this.service_fee_desc = service_fee_desc;
                }

                public String getSell_url() {
                    return sell_url;
                }

                public void setSell_url(String sell_url) {
                    this.sell_url = sell_url;
                }

                public String getNew_url() {
                    return new_url;
                }

                public void setNew_url(String new_url) {
                    this.new_url = new_url;
                }

                public String getRent_url() {
                    return rent_url;
                }

                public void setRent_url(String rent_url) {
                    this.rent_url = rent_url;
                }

                public String getCtime() {
                    return ctime;
                }

                public void setCtime(String ctime) {
                    this.ctime = ctime;
                }

                public String getApartment_agency_fee() {
                    return apartment_agency_fee;
                }

                public void setApartment_agency_fee(String apartment_agency_fee) {
                    this.apartment_agency_fee = apartment_agency_fee;
                }

                public String getRent_agency_fee() {
                    return rent_agency_fee;
                }

                public void setRent_agency_fee(String rent_agency_fee) {
                    this.rent_agency_fee = rent_agency_fee;
                }

                public String getNew_agency_fee() {
                    return new_agency_fee;
                }

                public void setNew_agency_fee(String new_agency_fee) {
                    this.new_agency_fee = new_agency_fee;
                }

                public String getSell_agency_fee() {
                    return sell_agency_fee;
                }

                public void setSell_agency_fee(String sell_agency_fee) {
                    this.sell_agency_fee = sell_agency_fee;
                }

                public String getSpider_status() {
                    return spider_status;
                }

                public void setSpider_status(String spider_status) {
                    this.spider_status = spider_status;
                }

                /**
                 * Returns the Object chosen by Gson, as described at the utime field, not a
                 * String.
                 */
                public Object getUtime() {
                    return utime;
                }

                public void setUtime(Object utime) {
                    this.utime = utime;
                }

                public String getIs_show() {
                    return is_show;
                }

                public void setIs_show(String is_show) {
                    this.is_show = is_show;
                }

                public String getCityarea_fee_status() {
                    return cityarea_fee_status;
                }

                public void setCityarea_fee_status(String cityarea_fee_status) {
                    this.cityarea_fee_status = cityarea_fee_status;
                }

                public String getBusiness_pic_url() {
                    return business_pic_url;
                }

                /**
                 * Stores the value as is, with no URL checks. Null and empty text are both
                 * accepted.
                 */
                public void setBusiness_pic_url(String business_pic_url) {
                    this.business_pic_url = business_pic_url;
                }
            }
        }
    }
}
