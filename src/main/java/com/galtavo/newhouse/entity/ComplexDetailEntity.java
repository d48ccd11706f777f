/*
 * Holds a status envelope of error, code and message around a DataBean, whose list field is a
 * single ListBean object rather than a collection. ListBean carries most of the text fields plus
 * several lists of small nested beans: aliases, building types, license rows, HouseGovBean entries
 * and CityareaBean areas. Nothing is derived or validated. Each getter returns the stored value or
 * reference, so unset Strings and lists are null and ListBean's one int, cityarea_id, is 0.
 */
package com.galtavo.newhouse.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * error and code are ints, so absent values read as 0. message is the only text in the envelope
 * and starts null.
 */
public class ComplexDetailEntity {

    private int error;
    private int code;
    private String message;
    private DataBean data;

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns null until setData is called; nothing creates a DataBean by default.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Despite its name, getList returns one ListBean, not a java.util.List, so callers treat it as
     * a single object and check it for null.
     */
    public static class DataBean {

        private ListBean list;

        public ListBean getList() {
            return list;
        }

        public void setList(ListBean list) {
            this.list = list;
        }

        /**
         * Most values here, including rates, counts, costs and times, are kept as Strings.
         * Comparisons or sums need the caller to parse them, and blank or non-numeric text is
         * stored as it is.
         */
        public static class ListBean {
            private List<String> complex_tag;
            private String pos;
            private List<String> housetype_tag;
            /**
             * The only primitive in ListBean, so an absent value reads as 0 and can't be told
             * apart from a real 0; every other field here can be null.
             */
            private int cityarea_id;
            /**
             * This complex_building_type is one String, while building_type_list holds beans that
             * each carry their own complex_building_type. The two are set separately and nothing
             * keeps them consistent.
             */
            private String complex_building_type;
            private String complex_desc;

            private String ban_info;

            public String getBan_info() {
                return ban_info;
            }

            public void setBan_info(String ban_info) {
                this.ban_info = ban_info;
            }

            public String getComplex_desc() {
                return complex_desc;
            }

            public void setComplex_desc(String complex_desc) {
                this.complex_desc = complex_desc;
            }

            public int getCityarea_id() {
                return cityarea_id;
            }

            public void setCityarea_id(int cityarea_id) {
                this.cityarea_id = cityarea_id;
            }

            public String getComplex_building_type() {
                return complex_building_type;
            }

            public void setComplex_building_type(String complex_building_type) {
                this.complex_building_type = complex_building_type;
            }

            /**
             * Each AliasListBean wraps one complex_alias string, so this is a list of beans rather
             * than a list of strings.
             */
            private List<AliasListBean> alias_list;
            private String sale_status;
            private String main_houstype;
            private String presentation_str;
            private String developer_offer;
            private String developer_offer_expiry;
            private String complex_name;
            private String complex_address;
            private String property_type;
            private String developer_name;

            private String property_company;
            private String first_delivertime;
            private String take_land_time;

            private String complex_loopline;
            private String property_costs;
            private String hydropower_gas;
            private String heating_mode;
            private String greening_rate;

            private String property_year;
            private String first_saletime;
            private String preferential_status;
            private String parking_rate;
            private String parking_count;
            private String renovation;
            private String volume_rate;
            /**
             * Declared as ArrayList, which is Serializable, with Serializable HouseGovBean
             * elements, so this list can go through Java serialization as a whole. By contrast,
             * house_license, alias_list, building_type_list and cityarea2 hold beans that do not
             * implement Serializable.
             */
            private ArrayList<HouseGovBean> house_gov;
            private String firstnew_saletime;
            private String utime;
            private String official_tel;
            /**
             * Stored as a String next to sale_status, also a String. Neither is derived from the
             * other, so a caller that needs both must read both.
             */
            private String sale_status_number;

            private List<LicenseBean> house_license;

            private String full_text;
            /**
             * cityarea_name and cityarea2_name are single strings, while cityarea2 holds
             * CityareaBean objects that carry their own cityarea2_name. All of these are stored
             * independently.
             */
            private String cityarea_name;
            private String cityarea2_name;
            private List<BuildingTypeListBean> building_type_list;
            private List<CityareaBean> cityarea2;

            public String getFull_text() {
                return full_text;
            }

            public void setFull_text(String full_text) {
                this.full_text = full_text;
            }

            /**
             * List getters here return the stored reference, not a copy, so changes a caller makes
             * to the list show up in this bean.
             */
            public List<LicenseBean> getHouse_license() {
                return house_license;
            }

            public void setHouse_license(List<LicenseBean> house_license) {
                this.house_license = house_license;
            }

            public String getPresentation_str() {
                return presentation_str;
            }

            public void setPresentation_str(String presentation_str) {
                this.presentation_str = presentation_str;
            }



            public String getSale_status_number() {
                return sale_status_number;
            }

            public void setSale_status_number(String sale_status_number) {
                this.sale_status_number = sale_status_number;
            }

            public String getOfficial_tel() {
                return official_tel;
            }

            public void setOfficial_tel(String official_tel) {
                this.official_tel = official_tel;
            }

            public String getFirstnew_saletime() {
                return firstnew_saletime;
            }

            public void setFirstnew_saletime(String firstnew_saletime) {
                this.firstnew_saletime = firstnew_saletime;
            }

            public String getUtime() {
                return utime;
            }

            public void setUtime(String utime) {
                this.utime = utime;
            }
            /**
             * Returns the concrete ArrayList type, so callers keep a Serializable list type when
             * passing it on.
             */
            public ArrayList<HouseGovBean> getHouse_gov() {
                return house_gov;
            }

            public void setHouse_gov(ArrayList<HouseGovBean> house_gov) {
                this.house_gov = house_gov;
            }

            public List<String> getComplex_tag() {
                return complex_tag;
            }

            public void setComplex_tag(List<String> complex_tag) {
                this.complex_tag = complex_tag;
            }

            public String getPos() {
                return pos;
            }

            public void setPos(String pos) {
                this.pos = pos;
            }

            public List<String> getHousetype_tag() {
                return housetype_tag;
            }

            public void setHousetype_tag(List<String> housetype_tag) {
                this.housetype_tag = housetype_tag;
            }

            public String getVolume_rate() {
                return volume_rate;
            }

            public void setVolume_rate(String volume_rate) {
                this.volume_rate = volume_rate;
            }
            public String getTake_land_time() {
                return take_land_time;
            }

            public void setTake_land_time(String take_land_time) {
                this.take_land_time = take_land_time;
            }


            public String getProperty_year() {
                return property_year;
            }

            public void setProperty_year(String property_year) {
                this.property_year = property_year;
            }

            public String getFirst_saletime() {
                return first_saletime;
            }

            public void setFirst_saletime(String first_saletime) {
                this.first_saletime = first_saletime;
            }

            public String getPreferential_status() {
                return preferential_status;
            }

            public void setPreferential_status(String preferential_status) {
                this.preferential_status = preferential_status;
            }

            public String getMain_houstype() {
                return main_houstype;
            }

            public void setMain_houstype(String main_houstype) {
                this.main_houstype = main_houstype;
            }

            public String getComplex_name() {
                return complex_name;
            }

            public void setComplex_name(String complex_name) {
                this.complex_name = complex_name;
            }

            public List<AliasListBean> getAlias_list() {
                return alias_list;
            }

            public void setAlias_list(List<AliasListBean> alias_list) {
                this.alias_list = alias_list;
            }

            public String getSale_status() {
                return sale_status;
            }

            public void setSale_status(String sale_status) {
                this.sale_status = sale_status;
            }

            public String getDeveloper_offer() {
                return developer_offer;
            }

            public void setDeveloper_offer(String developer_offer) {
                this.developer_offer = developer_offer;
            }

            public String getDeveloper_offer_expiry() {
                return developer_offer_expiry;
            }

            public void setDeveloper_offer_expiry(String developer_offer_expiry) {
                this.developer_offer_expiry = developer_offer_expiry;
            }

            public String getComplex_address() {
                return complex_address;
            }

            public void setComplex_address(String complex_address) {
                this.complex_address = complex_address;
            }

            public String getProperty_type() {
                return property_type;
            }

            public void setProperty_type(String property_type) {
                this.property_type = property_type;
            }

            public String getDeveloper_name() {
                return developer_name;
            }

            public void setDeveloper_name(String developer_name) {
                this.developer_name = developer_name;
            }



            public String getProperty_company() {
                return property_company;
            }

            public void setProperty_company(String property_company) {
                this.property_company = property_company;
            }

            public String getFirst_delivertime() {
                return first_delivertime;
            }

            public void setFirst_delivertime(String first_delivertime) {
                this.first_delivertime = first_delivertime;
            }

            public String getCityarea_name() {
                return cityarea_name;
            }

            public void setCityarea_name(String cityarea_name) {
                this.cityarea_name = cityarea_name;
            }

            public String getCityarea2_name() {
                return cityarea2_name;
            }

            public void setCityarea2_name(String cityarea2_name) {
                this.cityarea2_name = cityarea2_name;
            }

            public List<CityareaBean> getCityarea2() {
                return cityarea2;
            }

            public void setCityarea2(List<CityareaBean> cityarea2) {
                this.cityarea2 = cityarea2;
            }

            public List<BuildingTypeListBean> getBuilding_type_list() {
                return building_type_list;
            }

            public void setBuilding_type_list(List<BuildingTypeListBean> building_type_list) {
                this.building_type_list = building_type_list;
            }

            public String getComplex_loopline() {
                return complex_loopline;
            }

            public void setComplex_loopline(String complex_loopline) {
                this.complex_loopline = complex_loopline;
            }

            public String getProperty_costs() {
                return property_costs;
            }

            public void setProperty_costs(String property_costs) {
                this.property_costs = property_costs;
            }

            public String getHydropower_gas() {
                return hydropower_gas;
            }

            public void setHydropower_gas(String hydropower_gas) {
                this.hydropower_gas = hydropower_gas;
            }

            public String getHeating_mode() {
                return heating_mode;
            }

            public void setHeating_mode(String heating_mode) {
                this.heating_mode = heating_mode;
            }

            public String getGreening_rate() {
                return greening_rate;
            }

            public void setGreening_rate(String greening_rate) {
                this.greening_rate = greening_rate;
            }

            public String getParking_rate() {
                return parking_rate;
            }

            public void setParking_rate(String parking_rate) {
                this.parking_rate = parking_rate;
            }

            public String getParking_count() {
                return parking_count;
            }

            public void setParking_count(String parking_count) {
                this.parking_count = parking_count;
            }
            public String getRenovation() {
                return renovation;
            }

            public void setRenovation(String renovation) {
                this.renovation = renovation;
            }

            /**
             * A one-string bean whose field name matches ListBean's own complex_building_type; the
             * two values are unrelated in this code.
             */
            public static class BuildingTypeListBean {

                private String complex_building_type;

                public String getComplex_building_type() {
                    return complex_building_type;
                }

                public void setComplex_building_type(String complex_building_type) {
                    this.complex_building_type = complex_building_type;
                }
            }

            /**
             * A one-string bean; a null complex_alias is possible when its value was never set.
             */
            public static class AliasListBean {

                private String complex_alias;

                public String getComplex_alias() {
                    return complex_alias;
                }

                public void setComplex_alias(String complex_alias) {
                    this.complex_alias = complex_alias;
                }
            }

            /**
             * These fields have no access modifier, so code in this package can read or write them
             * directly as well as through the accessors. Every value, including avg and
             * floor_price, is a String.
             */
            public static class LicenseBean {
                String avg;
                String license;
                String complex_id;
                String pubtime;
                String source_id;
                String building_info;
                String price_describe;
                String floor_price;
                String record_time;
                /**
                 * id is a String too, so any numeric ordering of rows needs parsing first.
                 */
                String id;

                public String getRecord_time() {
                    return record_time;
                }

                public void setRecord_time(String record_time) {
                    this.record_time = record_time;
                }

                public String getFloor_price() {
                    return floor_price;
                }

                public void setFloor_price(String floor_price) {
                    this.floor_price = floor_price;
                }

                public String getPrice_describe() {
                    return price_describe;
                }

                public void setPrice_describe(String price_describe) {
                    this.price_describe = price_describe;
                }

                public String getAvg() {
                    return avg;
                }

                public void setAvg(String avg) {
                    this.avg = avg;
                }

                public String getLicense() {
                    return license;
                }

                public void setLicense(String license) {
                    this.license = license;
                }

                public String getComplex_id() {
                    return complex_id;
                }

                public void setComplex_id(String complex_id) {
                    this.complex_id = complex_id;
                }

                public String getPubtime() {
                    return pubtime;
                }

                public void setPubtime(String pubtime) {
                    this.pubtime = pubtime;
                }

                public String getSource_id() {
                    return source_id;
                }

                public void setSource_id(String source_id) {
                    this.source_id = source_id;
                }

                public String getBuilding_info() {
                    return building_info;
                }

                public void setBuilding_info(String building_info) {
                    this.building_info = building_info;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }
            }

            /**
             * Serializable with a fixed serialVersionUID of 1, so the id doesn't change when
             * fields are added or removed. Serialized entries then stay readable across compatible
             * field changes instead of failing on a mismatched computed id.
             */
            public static class HouseGovBean implements Serializable {
                private static final long serialVersionUID = 1L;
                /**
                 * complex_desc, preferential_status and developer_offer repeat ListBean's names,
                 * but they are this entry's own values and are not copied to or from the enclosing
                 * ListBean.
                 */
                private String complex_desc;
                private String preferential_status;
                private String source_id;
                private String developer_offer;
                private String sourcename;
                private String pic_url;
                private String source_url;
                /**
                 * complex_id is held as a String in this entry; the enclosing ListBean has no such
                 * field to compare it with.
                 */
                private String complex_id;

                public String getComplex_id() {
                    return complex_id;
                }

                public void setComplex_id(String complex_id) {
                    this.complex_id = complex_id;
                }

                public String getSource_url() {
                    return source_url;
                }

                public void setSource_url(String source_url) {
                    this.source_url = source_url;
                }

                public String getComplex_desc() {
                    return complex_desc;
                }

                public void setComplex_desc(String complex_desc) {
                    this.complex_desc = complex_desc;
                }

                public String getPreferential_status() {
                    return preferential_status;
                }

                public void setPreferential_status(String preferential_status) {
                    this.preferential_status = preferential_status;
                }

                public String getSource_id() {
                    return source_id;
                }

                public void setSource_id(String source_id) {
                    this.source_id = source_id;
                }

                public String getDeveloper_offer() {
                    return developer_offer;
                }

                public void setDeveloper_offer(String developer_offer) {
                    this.developer_offer = developer_offer;
                }

                public String getSourcename() {
                    return sourcename;
                }

                public void setSourcename(String sourcename) {
                    this.sourcename = sourcename;
                }

                public String getPic_url() {
                    return pic_url;
                }

                public void setPic_url(String pic_url) {
                    this.pic_url = pic_url;
                }
            }

            /**
             * Public fields with no accessors: callers read and write them directly, and the two
             * ints default to 0 when not set.
             */
            public static class CityareaBean {
                /**
                 * An int, so 0 is both the default and a value that may have been sent.
                 */
                public int cityarea2_id;
                public String cityarea2_name;
                public String cityarea2_py;
                /**
                 * A bare int with no constants defined for it in this file; it is 0 when unset.
                 */
                public int type;
            }
        }
    }




}
