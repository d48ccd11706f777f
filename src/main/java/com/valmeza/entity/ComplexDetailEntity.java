/*
 * Models one detail response as a tree of plain objects: ComplexDetailEntity holds error, code and
 * message beside a DataBean, the DataBean holds one ListBean, and the ListBean carries the
 * record's text fields along with lists of the small nested types below. None of the classes has
 * logic: each getter returns the stored field and each setter replaces it, so lists passed in or
 * returned are shared with the caller, not copied. Nothing is checked on the way in, so an unset
 * object or String field stays null and an unset int stays 0. Reaching a value takes a chain such
 * as getData().getList().getComplex_name(), and any link in that chain may be null.
 */
package com.valmeza.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Top of the tree; no constructor is declared, so the implicit no-argument one builds an instance
 * with every field at its default, and callers fill it through the setters.
 */
public class ComplexDetailEntity {
    /**
     * error and code are plain ints with no meaning assigned here; both start at 0, so a value of
     * 0 cannot be told apart from one that was never set.
     */
    private int error;
    private int code;
    private String message;
    /**
     * Null until setData is called; callers must check it before reaching into the nested objects.
     */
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

    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole DataBean; a DataBean returned earlier is left unchanged but is no longer
     * reachable from this entity.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Thin wrapper that holds only a ListBean and adds no fields of its own, so from the top-level
     * entity getData().getList() is the one path to the record's details.
     */
    public static class DataBean{
        /**
         * Holds one ListBean instance rather than a collection; null until setList is called.
         */
        private ListBean list;

        public ListBean getList() {
            return list;
        }

        public void setList(ListBean list) {
            this.list = list;
        }

        /**
         * Flat record with mostly String fields; nothing here parses, trims or validates them, so
         * a caller that needs a number or date from a field such as volume_rate must convert it
         * and handle null or non-numeric text itself. No equals or hashCode is overridden, so two
         * instances with the same values compare unequal and act as distinct keys in hash-based
         * collections.
         */
        public static class ListBean {
            private String complex_name;
            private String cityarea_name;
            private String cityarea2_name;
            private String pos;
            private String complex_loopline;
            private String property_costs;
            private String hydropower_gas;
            private String heating_mode;
            private String greening_rate;
            private String parking_rate;
            private String parking_count;
            private String renovation;
            private String complex_address;
            private String property_type;
            private String developer_name;
            private String property_company;
            private String first_delivertime;
            private String volume_rate;
            private String take_land_time;
            private String property_year;
            private String utime;
            private String first_saletime;
            private String preferential_status;
            private String complex_building_type;
            private String main_houstype;
            private String sale_status;
            private String sale_status_number;
            /**
             * Structured list of CityareaBean objects, kept apart from the String fields
             * cityarea_name and cityarea2_name and the int cityarea_id; no method keeps these in
             * step, so changing one does not update the others.
             */
            private List<CityareaBean> cityarea2;
            /**
             * Each element wraps one complex_building_type String; this list and the single
             * complex_building_type field above are stored independently.
             */
            private List<BuildingTypeListBean> building_type_list;
            /**
             * complex_tag and housetype_tag hold bare Strings, unlike alias_list and
             * building_type_list, which wrap each value in a one-field object.
             */
            private List<String> complex_tag;
            private List<String> housetype_tag;
            private String complex_desc;
            private String ban_info;
            private String presentation_str;
            private String full_text;
            private String developer_offer;
            private String developer_offer_expiry;
            private String firstnew_saletime;
            private String official_tel;
            /**
             * The only int in ListBean; it defaults to 0 and its setter takes a primitive, so it
             * can never be null, while the other scalar fields here are Strings that can be.
             */
            private int cityarea_id;
            /**
             * Declared as ArrayList rather than List, so setHouse_gov accepts only an ArrayList; a
             * List from Arrays.asList or List.of must first be copied with new ArrayList<>(...).
             * ArrayList and HouseGovBean are both Serializable, so this list can go through Java
             * serialization on its own, though ListBean itself cannot.
             */
            private ArrayList<HouseGovBean> house_gov;
            /**
             * License entries stored as given; the list may be null or empty, so callers iterating
             * it should check for both.
             */
            private List<LicenseBean> house_license;
            /**
             * Aliases wrapped in AliasListBean objects; a name is read with
             * getAlias_list().get(i).getComplex_alias().
             */
            private List<AliasListBean> alias_list;

            public int getCityarea_id() {
                return cityarea_id;
            }

            public void setCityarea_id(int cityarea_id) {
                this.cityarea_id = cityarea_id;
            }

            public List<CityareaBean> getCityarea2() {
                return cityarea2;
            }

            /**
             * Stores the caller's list reference, so later changes the caller makes to that list
             * show up here too.
             */
            public void setCityarea2(List<CityareaBean> cityarea2) {
                this.cityarea2 = cityarea2;
            }

            public String getPresentation_str() {
                return presentation_str;
            }

            public void setPresentation_str(String presentation_str) {
                this.presentation_str = presentation_str;
            }

            public String getFull_text() {
                return full_text;
            }

            public void setFull_text(String full_text) {
                this.full_text = full_text;
            }

            public List<LicenseBean> getHouse_license() {
                return house_license;
            }

            public void setHouse_license(List<LicenseBean> house_license) {
                this.house_license = house_license;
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
             * Returns the live list, so adding to or removing from it changes this ListBean's
             * contents.
             */
            public ArrayList<HouseGovBean> getHouse_gov() {
                return house_gov;
            }

            public void setHouse_gov(ArrayList<HouseGovBean> house_gov) {
                this.house_gov = house_gov;
            }

            public List<String> getHousetype_tag() {
                return housetype_tag;
            }

            public void setHousetype_tag(List<String> housetype_tag) {
                this.housetype_tag = housetype_tag;
            }

            public String getComplex_desc() {
                return complex_desc;
            }

            public void setComplex_desc(String complex_desc) {
                this.complex_desc = complex_desc;
            }

            public String getBan_info() {
                return ban_info;
            }

            public void setBan_info(String ban_info) {
                this.ban_info = ban_info;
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

            /**
             * Returns the single String field, not anything drawn from building_type_list.
             */
            public String getComplex_building_type() {
                return complex_building_type;
            }

            public void setComplex_building_type(String complex_building_type) {
                this.complex_building_type = complex_building_type;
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

            public List<String> getComplex_tag() {
                return complex_tag;
            }

            public void setComplex_tag(List<String> complex_tag) {
                this.complex_tag = complex_tag;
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

            public String getPos() {
                return pos;
            }

            public void setPos(String pos) {
                this.pos = pos;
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
             * One-field wrapper for an alias String; it has no equals or hashCode, so
             * alias_list.contains(x), where x is a new AliasListBean with the same text, returns
             * false.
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
             * Wraps one complex_building_type String per element of building_type_list; like
             * AliasListBean it compares by identity, so two elements with equal text are both kept
             * by a HashSet.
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
             * These fields have no access modifier, so code in com.valmeza.entity can read
             * and write them without the accessors. The price fields floor_price and avg are
             * Strings as well.
             */
            public static class LicenseBean {
                /**
                 * Ordering entries by record_time or pubtime with compareTo is a text comparison,
                 * so "9" sorts after "10" unless the caller parses the values first.
                 */
                String record_time;
                String floor_price;
                String avg;
                String building_info;
                String price_describe;
                String license;
                String pubtime;
                /**
                 * complex_id, source_id and id are Strings, so compare them with equals rather
                 * than ==; equal ids read from different places may be different String objects.
                 */
                String complex_id;
                String source_id;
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
             * The only class in this file that implements Serializable; its instance fields are
             * all Strings, so an instance, or the ArrayList in house_gov holding such instances,
             * can be written with ObjectOutputStream.
             */
            public static class HouseGovBean implements Serializable {
                /**
                 * Fixed stream version id; Java serialization compares it on read, so keep it at
                 * 1L for compatible changes such as adding a field and change it only when data
                 * written earlier should fail to load.
                 */
                private static final long serialVersionUID = 1L;
                /**
                 * developer_offer, preferential_status and complex_desc also exist on ListBean;
                 * the two copies are stored separately and nothing here copies one into the other.
                 */
                private String developer_offer;
                private String pic_url;
                private String complex_id;
                private String preferential_status;
                private String source_url;
                private String source_id;
                private String sourcename;
                private String complex_desc;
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
             * Public fields with no accessors, so callers read and write them directly, for
             * example getCityarea2().get(0).cityarea2_name; the two int fields default to 0 when
             * never set.
             */
            public static class CityareaBean {
                public int cityarea2_id;
                public String cityarea2_name;
                public int type;
                public String cityarea2_py;
            }

        }
    }
}
