/*
 * Groups a filter object, a card object and a list of complex records into one holder with no
 * status fields. The three field names match those of NewHouseEntity.DataBean in this package.
 * Each record holds mostly text values, one int, two fields typed as Object and two lists of
 * strings, and its toString prints every field. A nested IconBean pairs a tag name with a tag URL
 * and has its own toString. Accessors only read and assign; none copies, checks or converts.
 */
package com.valmeza.entity;

import com.valmeza.model.HourseFilter;

import java.util.List;

public class NewHouse {

    /**
     * Typed with a class from the model package, while card_data reuses a bean nested inside
     * HourseListEntity. Both are held by reference and may be null until set.
     */
    private HourseFilter housefilter;
    private HourseListEntity.DataEntity.CardDataBean card_data;
    /**
     * getList() returns this reference unchanged, so edits made through it change the holder's
     * contents.
     */
    private List<ListBean> list;

    public HourseFilter getHousefilter() {
        return housefilter;
    }

    public void setHousefilter(HourseFilter housefilter) {
        this.housefilter = housefilter;
    }

    public HourseListEntity.DataEntity.CardDataBean getCard_data() {
        return card_data;
    }

    public void setCard_data(HourseListEntity.DataEntity.CardDataBean card_data) {
        this.card_data = card_data;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Has the same fields and accessors as NewHouseEntity.DataBean.ListBean but is a separate
     * type, so a value of one can only become the other by copying field by field.
     */
    public static class ListBean {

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
         * A primitive int, so an unset value reads as 0 rather than null, and any branch on it
         * sees 0 when nothing was set.
         */
        private int itemLayoutType;
        /**
         * renzheng and housevideo accept any object. Callers need an instanceof check before
         * casting them, because a wrong cast throws ClassCastException.
         */
        private Object renzheng;
        private Object housevideo;
        private String active_status;
        private String active_content;
        /**
         * Lists of strings held by reference. Getters return them directly, and a list that is
         * never set stays null.
         */
        private List<String> pic_url_more;
        private List<String> complex_tag;

        /**
         * active_status and active_content are declared after the Object fields, but their
         * accessors come first. The order has no effect on behaviour.
         */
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

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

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

        @Override
        public String toString() {
            // String fields are wrapped in single quotes, while the lists, the int and the Object
            // fields are not. A null complex_id prints complex_id='null', but a null pic_url_more
            // prints pic_url_more=null. The order differs from the declarations: pic_url_more
            // follows pic_url, and complex_tag follows developer_offer.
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

        /**
         * Holds a tag name and a tag URL as plain Strings. Its accessors neither validate nor
         * copy.
         */
        public static class IconBean {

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
                // Prints both values in single quotes, so tags_name "hot" with a null URL gives
                // IconBean{tags_name='hot', tags_url='null'}.
                return "IconBean{" +
                        "tags_name='" + tags_name + '\'' +
                        ", tags_url='" + tags_url + '\'' +
                        '}';
            }
        }
    }
}
