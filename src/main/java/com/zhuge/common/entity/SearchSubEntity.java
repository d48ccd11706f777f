/*
 * Models a search-subscription response: an error flag, a numeric code and a message wrap a
 * DataBean, which holds the list of subscriptions (SubBean) and a list of city entries
 * (AllCityInfoBean). Each SubBean pairs a descriptive SubinfoBean with two filter lists of a
 * shared type from Subscribe and the matching houses as Hourse objects. Every class is a plain
 * field holder whose getters return the stored reference rather than a copy, so changing a
 * returned list changes the entity itself, and every unset reference reads as null. Only
 * AllCityInfoBean implements Serializable; the outer wrapper and the other nested beans do not.
 */
package com.zhuge.common.entity;

import com.zhuge.common.model.Hourse;
import com.zhuge.common.model.Subscribe;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchSubEntity {

    /**
     * error and code are separate fields; both read as 0 until set, and nothing here links one to
     * the other.
     */
    private int error;
    private int code;
    private String message;
    /**
     * Null until setData is called, so code that reads getData().getSub() must check for null
     * first.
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
         * Declared as ArrayList rather than List, so the setter accepts only an ArrayList and the
         * stored list is a Serializable type, which fits its Serializable element class.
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

        /**
         * The only bean in this file that is Serializable, so a city list can be serialized on its
         * own even though the enclosing DataBean cannot.
         */
        public static class AllCityInfoBean implements Serializable {

            /**
             * Fixed at 1 so that adding a field still lets earlier serialized city entries be
             * read, with the new field left at its default; retyping or removing a field still
             * breaks reading them.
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

        public static class SubBean {
            /**
             * Holds the same element type as filter_an, but the two lists are independent fields,
             * and setting one leaves the other untouched.
             */
            private List<Subscribe.DataBean.FilterAnBean> rent_filter_an;

            /**
             * Held as a string, not a number, so any arithmetic on it needs parsing and must
             * handle null or non-numeric text.
             */
            private String change_total;
            private SubinfoBean subinfo;
            private List<Subscribe.DataBean.FilterAnBean> filter_an;
            /**
             * Null until set, so callers must handle both a null list and an empty list as
             * separate states.
             */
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

            public List<Hourse> getHouseinfo() {
                return houseinfo;
            }

            public void setHouseinfo(List<Hourse> houseinfo) {
                this.houseinfo = houseinfo;
            }

            public static class SubinfoBean {

                private String sub_id;
                /**
                 * Stored as a string, not a boolean, so callers test it by comparing text.
                 */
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
