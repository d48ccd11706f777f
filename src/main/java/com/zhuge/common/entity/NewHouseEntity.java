/*
 * Holds one new-house list response: error, code and message beside a DataBean with a HouseFilter,
 * a list of ListBean rows and one card record. The card field reuses
 * HouseListEntity.DataEntity.CardDataBean, so card data has the same shape in both response types,
 * and a change to that class changes both. Every class here stores and returns references through
 * plain getters and setters without copying. The toString methods print the whole tree, nested
 * lists included, in one line.
 */
package com.zhuge.common.entity;

import com.zhuge.common.model.HouseFilter;

import java.io.Serializable;
import java.util.List;

public class NewHouseEntity implements Serializable {


    /**
     * error and code are separate ints, both 0 until set, and nothing here checks one against the
     * other.
     */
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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Prints code before error, although error is declared first. A null message prints as
     * message='null', which looks the same as the literal text null.
     */
    @Override
    public String toString() {
        return "NewHouseEntity{" +
                "code=" + code +
                ", error=" + error +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Payload of the response. housefilter, list and card_data are each null until set.
     */
    public static class DataBean implements Serializable {


        private HouseFilter housefilter;

        private List<ListBean> list;

        /**
         * Typed with the other entity's nested card class rather than one of its own.
         */
        private HouseListEntity.DataEntity.CardDataBean card_data;

        public HouseFilter getHousefilter() {
            return housefilter;
        }

        public void setHousefilter(HouseFilter housefilter) {
            this.housefilter = housefilter;
        }

        public HouseListEntity.DataEntity.CardDataBean getCard_data() {
            return card_data;
        }

        public void setCard_data(HouseListEntity.DataEntity.CardDataBean card_data) {
            this.card_data = card_data;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * list prints through List.toString, which calls ListBean.toString for each element, so a
         * page of rows becomes one long line.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "housefilter=" + housefilter +
                    ", list=" + list +
                    ", card_data=" + card_data +
                    '}';
        }

        /**
         * One new-house row: identifiers, names and times held as Strings, two String lists, one
         * int and two Object fields. Nothing converts or validates them, so every value stays as
         * the setter received it.
         */
        public static class ListBean implements Serializable {

            private String complex_id;
            private String pic_url;
            private String complex_name;
            private String sale_status;
            private String cityarea_name;
            private String cityarea2_name;
            private String first_logic_saletime;
            private String source_names;
            private String developer_offer;
            private String ctime;
            private String periodDesc;
            /**
             * The only int field in the row; it reads 0 until setItemLayoutType runs.
             */
            private int itemLayoutType;
            /**
             * renzheng and housevideo are typed Object, so they keep whatever the setter receives
             * and callers must check the runtime type before casting. RentBrokerConmmentListEntity
             * declares its renzheng as a String instead.
             */
            private Object renzheng;
            private Object housevideo;
            private String active_status;

            public String getActive_status() {
                return active_status;
            }

            public void setActive_status(String active_status) {
                this.active_status = active_status;
            }

            public String getActive_content() {
                return active_content;
            }

            public void setActive_content(String active_content) {
                this.active_content = active_content;
            }

            /**
             * Declared after its accessors, which changes nothing. No code here ties its value to
             * active_status.
             */
            private String active_content;

            public String getCtime() {
                return ctime;
            }

            public void setCtime(String ctime) {
                this.ctime = ctime;
            }

            /**
             * Separate from pic_url. The getter returns the stored list, so a caller's edits show
             * up in this row and in its toString.
             */
            private List<String> pic_url_more;

            private List<String> complex_tag;

            public Object getRenzheng() {
                return renzheng;
            }

            public void setRenzheng(Object renzheng) {
                this.renzheng = renzheng;
            }

            public Object getHousevideo() {
                return housevideo;
            }

            public void setHousevideo(Object housevideo) {
                this.housevideo = housevideo;
            }

            public int getItemLayoutType() {
                return itemLayoutType;
            }

            public void setItemLayoutType(int itemLayoutType) {
                this.itemLayoutType = itemLayoutType;
            }

            public String getPeriodDesc() {
                return periodDesc;
            }

            public void setPeriodDesc(String periodDesc) {
                this.periodDesc = periodDesc;
            }

            public List<String> getPic_url_more() {
                return pic_url_more;
            }

            public void setPic_url_more(List<String> pic_url_more) {
                this.pic_url_more = pic_url_more;
            }

            public String getComplex_id() {
                return complex_id;
            }

            public void setComplex_id(String complex_id) {
                this.complex_id = complex_id;
            }

            public String getPic_url() {
                return pic_url;
            }

            public void setPic_url(String pic_url) {
                this.pic_url = pic_url;
            }

            public String getComplex_name() {
                return complex_name;
            }

            public void setComplex_name(String complex_name) {
                this.complex_name = complex_name;
            }

            public String getSale_status() {
                return sale_status;
            }

            public void setSale_status(String sale_status) {
                this.sale_status = sale_status;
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

            public String getFirst_logic_saletime() {
                return first_logic_saletime;
            }

            public void setFirst_logic_saletime(String first_logic_saletime) {
                this.first_logic_saletime = first_logic_saletime;
            }

            public String getSource_names() {
                return source_names;
            }

            public void setSource_names(String source_names) {
                this.source_names = source_names;
            }

            public String getDeveloper_offer() {
                return developer_offer;
            }

            public void setDeveloper_offer(String developer_offer) {
                this.developer_offer = developer_offer;
            }

            public List<String> getComplex_tag() {
                return complex_tag;
            }

            public void setComplex_tag(List<String> complex_tag) {
                this.complex_tag = complex_tag;
            }

            /**
             * A standalone nested type that holds a tag name and a tag URL as two Strings and
             * prints both in its toString.
             */
            public static class IconBean implements Serializable {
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

                @Override
                public String toString() {
                    return "IconBean{" +
                            "tags_name='" + tags_name + '\'' +
                            ", tags_url='" + tags_url + '\'' +
                            '}';
                }
            }

            /**
             * Covers all eighteen fields. For example, a pic_url_more holding a and b prints as
             * [a, b] in List.toString form. The Object fields print through their own toString, or
             * as null when unset.
             */
            @Override
            public String toString() {
                return "ListBean{" +
                        "complex_id='" + complex_id + '\'' +
                        ", pic_url='" + pic_url + '\'' +
                        ", pic_url_more=" + pic_url_more +
                        ", complex_name='" + complex_name + '\'' +
                        ", sale_status='" + sale_status + '\'' +
                        ", cityarea_name='" + cityarea_name + '\'' +
                        ", cityarea2_name='" + cityarea2_name + '\'' +
                        ", first_logic_saletime='" + first_logic_saletime + '\'' +
                        ", source_names='" + source_names + '\'' +
                        ", developer_offer='" + developer_offer + '\'' +
                        ", complex_tag=" + complex_tag +
                        ", ctime='" + ctime + '\'' +
                        ", periodDesc='" + periodDesc + '\'' +
                        ", itemLayoutType=" + itemLayoutType +
                        ", renzheng=" + renzheng +
                        ", housevideo=" + housevideo +
                        ", active_status='" + active_status + '\'' +
                        ", active_content='" + active_content + '\'' +
                        '}';
            }
        }
    }
}
