/*
 * Holds a response whose data object carries one String, card_url, and eight card_ values typed as
 * Object. All of them are reached through plain getters and setters with no checks.
 */
package com.zhuge.secondhouse.entitys;

public class TrustPictureEntity {

    /**
     * Null until set, so getData() can return null and callers must check before reading card
     * fields.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without an outer TrustPictureEntity instance.
     */
    public static class DataBean {

        /**
         * Object-typed like the seven fields below it. The value keeps whatever runtime type it
         * was given, so check with instanceof before casting, or a ClassCastException follows.
         */
        private Object card_name;
        private Object card_mobile;
        private Object card_comp;
        private Object card_comp_name;
        private Object card_source_id;
        private Object card_source_name;
        private Object card_city_name;
        private Object card_city_id;
        /**
         * The only String field here. getCard_url returns it as stored, or null if it was never
         * set.
         */
        private String card_url;

        public String getCard_url() {
            return card_url;
        }

        public void setCard_url(String card_url) {
            this.card_url = card_url;
        }

        public Object getCard_name() {
            return card_name;
        }

        public void setCard_name(Object card_name) {
            this.card_name = card_name;
        }

        public Object getCard_mobile() {
            return card_mobile;
        }

        public void setCard_mobile(Object card_mobile) {
            this.card_mobile = card_mobile;
        }

        public Object getCard_comp() {
            return card_comp;
        }

        public void setCard_comp(Object card_comp) {
            this.card_comp = card_comp;
        }

        public Object getCard_comp_name() {
            return card_comp_name;
        }

        public void setCard_comp_name(Object card_comp_name) {
            this.card_comp_name = card_comp_name;
        }

        public Object getCard_source_id() {
            return card_source_id;
        }

        public void setCard_source_id(Object card_source_id) {
            this.card_source_id = card_source_id;
        }

        public Object getCard_source_name() {
            return card_source_name;
        }

        public void setCard_source_name(Object card_source_name) {
            this.card_source_name = card_source_name;
        }

        public Object getCard_city_name() {
            return card_city_name;
        }

        public void setCard_city_name(Object card_city_name) {
            this.card_city_name = card_city_name;
        }

        public Object getCard_city_id() {
            return card_city_id;
        }

        public void setCard_city_id(Object card_city_id) {
            this.card_city_id = card_city_id;
        }
    }
}
