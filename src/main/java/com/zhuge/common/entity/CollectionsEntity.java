/*
 * Wraps a list result: two int status values and a list of DataBean entries, each pairing an
 * imported Hourse object with an int is_del flag. DataBean also declares HouseJsonBean, which
 * declares AgencyBean. All three are static nested classes, so each can be created without an
 * instance of its enclosing class. Every field starts at null or 0 and is set only through setters
 * that store the argument as given, so nothing checks codes or list contents. Unlike the Cms
 * entity classes in this package, none of these types implements Serializable.
 */
package com.zhuge.common.entity;

import com.zhuge.common.model.Hourse;

import java.util.List;

public class CollectionsEntity {

    /**
     * Both error and code are plain ints that default to 0, so a value never set cannot be told
     * apart from an explicit 0.
     */
    private int error;
    private int code;
    /**
     * Null until setData runs, so callers that loop over getData() must check for null, which is
     * distinct from an empty list.
     */
    private List<DataBean> data;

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

    /**
     * Returns the stored list itself, not a copy, so adding or removing through it changes this
     * entity's contents.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Typed with the imported Hourse class, not with the HouseJsonBean declared inside
         * DataBean, so its fields are whatever Hourse defines.
         */
        private Hourse house_json;
        /**
         * An int defaulting to 0, and no value is checked or constrained by this class.
         */
        private int is_del;

        public Hourse getHouse_json() {
            return house_json;
        }

        public void setHouse_json(Hourse house_json) {
            this.house_json = house_json;
        }

        public int getIs_del() {
            return is_del;
        }

        public void setIs_del(int is_del) {
            this.is_del = is_del;
        }

        /**
         * Being static, it is referenced as CollectionsEntity.DataBean.HouseJsonBean and holds no
         * link to any DataBean instance.
         */
        public static class HouseJsonBean {

            /**
             * The id here is an int, whereas AgencyBean keeps its id and source_id as String.
             */
            private int id;
            private String cityarea2_name;
            private String cityarea_name;
            private int cityarea2_id;
            private int borough_id;
            private String borough_name;
            private String house_title;
            private int house_room;
            private int house_hall;
            /**
             * Area and both prices are ints, so they hold whole numbers only, up to
             * Integer.MAX_VALUE (2147483647), and a fractional amount cannot be stored in them.
             */
            private int house_totalarea;
            private int min_price;
            private int average_price;
            private String trade_area;
            private String house_thumb;
            /**
             * Null until setAgency is called, and each entry is an AgencyBean whose fields are all
             * String.
             */
            private List<AgencyBean> agency;
            /**
             * Declared as List<?>, so the setter takes a list of any element type, such as
             * List<String> or List<Integer>. Readers get elements only as Object, and nothing but
             * null can be added through getFeature().
             */
            private List<?> feature;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getCityarea2_name() {
                return cityarea2_name;
            }

            public void setCityarea2_name(String cityarea2_name) {
                this.cityarea2_name = cityarea2_name;
            }

            public String getCityarea_name() {
                return cityarea_name;
            }

            public void setCityarea_name(String cityarea_name) {
                this.cityarea_name = cityarea_name;
            }

            public int getCityarea2_id() {
                return cityarea2_id;
            }

            public void setCityarea2_id(int cityarea2_id) {
                this.cityarea2_id = cityarea2_id;
            }

            public int getBorough_id() {
                return borough_id;
            }

            public void setBorough_id(int borough_id) {
                this.borough_id = borough_id;
            }

            public String getBorough_name() {
                return borough_name;
            }

            public void setBorough_name(String borough_name) {
                this.borough_name = borough_name;
            }

            public String getHouse_title() {
                return house_title;
            }

            public void setHouse_title(String house_title) {
                this.house_title = house_title;
            }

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

            public int getHouse_totalarea() {
                return house_totalarea;
            }

            public void setHouse_totalarea(int house_totalarea) {
                this.house_totalarea = house_totalarea;
            }

            public int getMin_price() {
                return min_price;
            }

            public void setMin_price(int min_price) {
                this.min_price = min_price;
            }

            public int getAverage_price() {
                return average_price;
            }

            public void setAverage_price(int average_price) {
                this.average_price = average_price;
            }

            public String getTrade_area() {
                return trade_area;
            }

            public void setTrade_area(String trade_area) {
                this.trade_area = trade_area;
            }

            public String getHouse_thumb() {
                return house_thumb;
            }

            public void setHouse_thumb(String house_thumb) {
                this.house_thumb = house_thumb;
            }

            public List<AgencyBean> getAgency() {
                return agency;
            }

            public void setAgency(List<AgencyBean> agency) {
                this.agency = agency;
            }

            public List<?> getFeature() {
                return feature;
            }

            public void setFeature(List<?> feature) {
                this.feature = feature;
            }

            /**
             * Every field is a String with no parsing, so ids such as "12" stay text and comparing
             * them needs equals.
             */
            public static class AgencyBean {

                private String id;
                private String name;
                private String abbr;
                private String logo_url;
                /**
                 * logo_url, small_logo_url, old_logo_url and old_small_logo_url are four
                 * independent values, and the class never falls back from one to another when one
                 * is null.
                 */
                private String small_logo_url;
                private String old_logo_url;
                private String old_small_logo_url;
                private String source_id;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getSource_id() {
                    return source_id;
                }

                public void setSource_id(String source_id) {
                    this.source_id = source_id;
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

                public String getOld_logo_url() {
                    return old_logo_url;
                }

                public void setOld_logo_url(String old_logo_url) {
                    this.old_logo_url = old_logo_url;
                }

                public String getOld_small_logo_url() {
                    return old_small_logo_url;
                }

                public void setOld_small_logo_url(String old_small_logo_url) {
                    this.old_small_logo_url = old_small_logo_url;
                }
            }
        }
    }
}
