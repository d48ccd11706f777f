/*
 * Holds the result of a subscription search as plain mutable objects: a status made of error, code
 * and message, and a DataBean payload. The payload carries a list of SubBean entries and an
 * ArrayList of AllCityInfoBean city records. Each SubBean groups a SubinfoBean, a change_total
 * string, two filter lists typed by Subscribe.DataBean.FilterAnBean and a list of Hourse items. No
 * method computes anything, so getters return what was last set: null for unset objects and 0 for
 * the two ints.
 */
package com.valmeza.entity;

import com.valmeza.model.Hourse;
import com.valmeza.model.Subscribe;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchSubEntity {

    /**
     * Both ints default to 0 when their setters are never called, so an unset status cannot be
     * told apart from an explicit 0.
     */
    private int error;
    private int code;
    private String message;
    /**
     * Null until setData is called; the sub list and the city list are reached only through it, so
     * callers must check it for null first.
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

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<SubBean> sub;
        /**
         * Declared as ArrayList rather than List, so the collection itself is Serializable
         * together with its AllCityInfoBean elements and can be stored as one serializable value.
         */
        private ArrayList<AllCityInfoBean> all_city_info;

        public List<SubBean> getSub() {
            return sub;
        }

        public void setSub(List<SubBean> sub) {
            this.sub = sub;
        }

        public ArrayList<AllCityInfoBean> getAll_city_info() {
            return all_city_info;
        }

        public void setAll_city_info(ArrayList<AllCityInfoBean> all_city_info) {
            this.all_city_info = all_city_info;
        }

        public static class AllCityInfoBean implements Serializable{

            /**
             * A fixed serialVersionUID keeps instances written earlier readable after compatible
             * field changes; without it the runtime would derive an ID from the class structure.
             */
            private static final long serialVersionUID = 1L;
            private String city;
            private String city_name;
            private String type_new;

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getCity_name() {
                return city_name;
            }

            public void setCity_name(String city_name) {
                this.city_name = city_name;
            }

            public String getType_new() {
                return type_new;
            }

            public void setType_new(String type_new) {
                this.type_new = type_new;
            }
        }

        /**
         * Unlike AllCityInfoBean, neither SubBean nor SubinfoBean implements Serializable, so of
         * this payload only the city records can go through Java serialization.
         */
        public static class SubBean {

            private SubinfoBean subinfo;
            /**
             * Kept as a String, so any numeric use needs parsing by the caller, which must handle
             * null and non-numeric text.
             */
            private String change_total;
            /**
             * This FilterAnBean comes from com.valmeza.model.Subscribe and is unrelated to
             * the EventBus Subscribe annotation.
             */
            private List<Subscribe.DataBean.FilterAnBean> filter_an;
            /**
             * Same element type as filter_an; the two lists are stored separately and nothing here
             * merges or compares them.
             */
            private List<Subscribe.DataBean.FilterAnBean> rent_filter_an;
            private List<Hourse> houseinfo;

            public List<Subscribe.DataBean.FilterAnBean> getRent_filter_an() {
                return rent_filter_an;
            }

            public void setRent_filter_an(List<Subscribe.DataBean.FilterAnBean> rent_filter_an) {
                this.rent_filter_an = rent_filter_an;
            }

            public String getChange_total() {
                return change_total;
            }

            public void setChange_total(String change_total) {
                this.change_total = change_total;
            }

            public SubinfoBean getSubinfo() {
                return subinfo;
            }

            public void setSubinfo(SubinfoBean subinfo) {
                this.subinfo = subinfo;
            }

            public List<Subscribe.DataBean.FilterAnBean> getFilter_an() {
                return filter_an;
            }

            public void setFilter_an(List<Subscribe.DataBean.FilterAnBean> filter_an) {
                this.filter_an = filter_an;
            }

            /**
             * Returns the stored list itself, so a caller that changes the returned list changes
             * this bean's contents.
             */
            public List<Hourse> getHouseinfo() {
                return houseinfo;
            }

            public void setHouseinfo(List<Hourse> houseinfo) {
                this.houseinfo = houseinfo;
            }

            /**
             * All six fields, is_newup included, are Strings, so flags and identifiers are
             * compared as text, not as numbers or booleans.
             */
            public static class SubinfoBean {

                private String sub_id;
                private String is_newup;
                private String sub_name;
                private String sub_tag;
                private String filter_name;
                private String house_type;

                public String getSub_id() {
                    return sub_id;
                }

                public void setSub_id(String sub_id) {
                    this.sub_id = sub_id;
                }

                public String getIs_newup() {
                    return is_newup;
                }

                public void setIs_newup(String is_newup) {
                    this.is_newup = is_newup;
                }

                public String getSub_name() {
                    return sub_name;
                }

                public void setSub_name(String sub_name) {
                    this.sub_name = sub_name;
                }

                public String getSub_tag() {
                    return sub_tag;
                }

                public void setSub_tag(String sub_tag) {
                    this.sub_tag = sub_tag;
                }

                public String getFilter_name() {
                    return filter_name;
                }

                public void setFilter_name(String filter_name) {
                    this.filter_name = filter_name;
                }

                public String getHouse_type() {
                    return house_type;
                }

                public void setHouse_type(String house_type) {
                    this.house_type = house_type;
                }
            }

        }
    }
}
