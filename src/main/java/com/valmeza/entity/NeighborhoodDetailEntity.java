/*
 * Holds one neighborhood detail reply as plain mutable beans: a top-level status code, a message,
 * an untyped page list and a DataBean body. DataBean carries the neighborhood's name, click count,
 * coordinates, update text, image list, matched and survey name/info pairs, and a
 * BoroughHouseprcieBean with an average price plus three date/price series. No method validates or
 * derives anything. Every getter returns the field or reference as it was set. Unset fields read
 * as null, or as 0 for the int fields.
 */
package com.valmeza.entity;

import java.util.List;

public class NeighborhoodDetailEntity {
    /**
     * Status code of the reply. It reads 0 if it was never set, so a code of 0 cannot be told
     * apart from a missing one.
     */
    private int code;
    private DataBean data;
    private String message;
    /**
     * The element type is left open as List<?>, so callers get Objects and must cast each element
     * themselves.
     */
    private List<?> page;

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPage(List<?> page) {
        this.page = page;
    }

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public List<?> getPage() {
        return page;
    }

    /**
     * Body of the reply. Number-like values such as click_num, lat and lng are kept as Strings, so
     * callers parse them and must handle null or non-numeric text themselves.
     */
    public static class DataBean {
        private BoroughHouseprcieBean borough_houseprcie;
        private String borough_name;
        private String click_num;
        private String lat;
        private String lng;
        private String updated;
        private List<String> borough_images;
        private List<MatchedBean> matched;
        private List<SurveyBean> survey;

        /**
         * The accessors keep the underscored field names, so under JavaBeans naming the property
         * is borough_houseprcie with this exact spelling. Renaming a field or accessor changes the
         * property name.
         */
        public void setBorough_houseprcie(BoroughHouseprcieBean borough_houseprcie) {
            this.borough_houseprcie = borough_houseprcie;
        }

        public void setBorough_name(String borough_name) {
            this.borough_name = borough_name;
        }

        public void setClick_num(String click_num) {
            this.click_num = click_num;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public void setUpdated(String updated) {
            this.updated = updated;
        }

        public void setBorough_images(List<String> borough_images) {
            this.borough_images = borough_images;
        }

        public void setMatched(List<MatchedBean> matched) {
            this.matched = matched;
        }

        public void setSurvey(List<SurveyBean> survey) {
            this.survey = survey;
        }

        public BoroughHouseprcieBean getBorough_houseprcie() {
            return borough_houseprcie;
        }

        public String getBorough_name() {
            return borough_name;
        }

        public String getClick_num() {
            return click_num;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }

        public String getUpdated() {
            return updated;
        }

        public List<String> getBorough_images() {
            return borough_images;
        }

        public List<MatchedBean> getMatched() {
            return matched;
        }

        public List<SurveyBean> getSurvey() {
            return survey;
        }

        /**
         * Price block with one int average plus three lists of (date, price) points. The three
         * lists share the same two-int shape but are separate types.
         */
        public static class BoroughHouseprcieBean {
            /**
             * This is a plain int, so a missing average reads as 0 rather than null.
             */
            private int average_price;
            private List<DonePriceBean> done_price;
            private List<NetworkSignPriceBean> network_sign_price;
            private List<TagoutPriceBean> tagout_price;

            public void setAverage_price(int average_price) {
                this.average_price = average_price;
            }

            public void setDone_price(List<DonePriceBean> done_price) {
                this.done_price = done_price;
            }

            public void setNetwork_sign_price(List<NetworkSignPriceBean> network_sign_price) {
                this.network_sign_price = network_sign_price;
            }

            public void setTagout_price(List<TagoutPriceBean> tagout_price) {
                this.tagout_price = tagout_price;
            }

            public int getAverage_price() {
                return average_price;
            }

            public List<DonePriceBean> getDone_price() {
                return done_price;
            }

            public List<NetworkSignPriceBean> getNetwork_sign_price() {
                return network_sign_price;
            }

            public List<TagoutPriceBean> getTagout_price() {
                return tagout_price;
            }

            /**
             * One point of the done_price series. Both date and price are ints and default to 0
             * when unset.
             */
            public static class DonePriceBean {
                private int date;
                private int price;

                public void setDate(int date) {
                    this.date = date;
                }

                public void setPrice(int price) {
                    this.price = price;
                }

                public int getDate() {
                    return date;
                }

                public int getPrice() {
                    return price;
                }
            }

            /**
             * Unlike DonePriceBean and TagoutPriceBean, this class is not static, so an instance
             * can only be made through an existing BoroughHouseprcieBean, e.g. outer.new
             * NetworkSignPriceBean().
             */
            public class NetworkSignPriceBean {
                private int date;
                private int price;

                public void setDate(int date) {
                    this.date = date;
                }

                public void setPrice(int price) {
                    this.price = price;
                }

                public int getDate() {
                    return date;
                }

                public int getPrice() {
                    return price;
                }
            }

            public static class TagoutPriceBean {
                private int date;
                private int price;

                public void setDate(int date) {
                    this.date = date;
                }

                public void setPrice(int price) {
                    this.price = price;
                }

                public int getDate() {
                    return date;
                }

                public int getPrice() {
                    return price;
                }
            }
        }

        /**
         * Name/info pair whose info is typed Object, so it may hold any value and callers must
         * check its type before casting. SurveyBean below has the same shape but uses a String.
         */
        public static class MatchedBean {
            private Object info;
            private String name;

            public void setInfo(Object info) {
                this.info = info;
            }

            public void setName(String name) {
                this.name = name;
            }

            public Object getInfo() {
                return info;
            }

            public String getName() {
                return name;
            }
        }

        public static class SurveyBean {
            private String info;
            private String name;

            public void setInfo(String info) {
                this.info = info;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getInfo() {
                return info;
            }

            public String getName() {
                return name;
            }
        }
    }
}
