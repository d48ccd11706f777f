/*
 * Holds a broker source recommendation result: the same error, code and message status trio as the
 * search entity, plus a DataBean with a list of BrokerSourceListBean records and a list of logo
 * strings. Every member is a plain getter or setter over its field, so values come back exactly as
 * stored, null when unset. DataBean and BrokerSourceListBean implement Serializable while the
 * outer class does not, so only the payload can go through Java serialization.
 */
package com.valmeza.entity;

import java.io.Serializable;
import java.util.List;

public class SeprateRecomEntity {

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
     * No serialVersionUID is declared here or in BrokerSourceListBean, so the serialization
     * runtime derives one from the class structure, and any added or removed field makes
     * previously serialized copies unreadable.
     */
    public static class DataBean implements Serializable {
        /**
         * The List fields serialize only if the list objects stored in them are serializable;
         * their elements, BrokerSourceListBean and String, both are.
         */
        private List<BrokerSourceListBean> broker_source_list;
        private List<String> source_company_logos;

        public List<BrokerSourceListBean> getBroker_source_list() {
            return broker_source_list;
        }

        public void setBroker_source_list(List<BrokerSourceListBean> broker_source_list) {
            this.broker_source_list = broker_source_list;
        }

        public List<String> getSource_company_logos() {
            return source_company_logos;
        }

        public void setSource_company_logos(List<String> source_company_logos) {
            this.source_company_logos = source_company_logos;
        }

        public static class BrokerSourceListBean implements Serializable {

            private String broker_id;
            private String house_source_desc;
            private String owner_phone;
            private String source;
            /**
             * source_logo and small_logo_url are independent; nothing here falls back from one to
             * the other, so a caller choosing a logo has to check each for null.
             */
            private String source_logo;
            private String small_logo_url;
            private String owner_name;
            /**
             * receive_status, pay_type and renzheng are Strings, so any status logic compares text
             * and must allow for null when a value was never set.
             */
            private String receive_status;
            /**
             * The mixed-case spelling is shared by the field, getter and setter; renaming any of
             * them changes the name that reflection-based tools see.
             */
            private String extension_Type;
            private String city;
            private String gov_id;
            private String pay_type;
            private String source_name;
            private String renzheng;
            private String service_phone;

            public String getExtension_Type() {
                return extension_Type;
            }

            public void setExtension_Type(String extension_Type) {
                this.extension_Type = extension_Type;
            }

            public String getPay_type() {
                return pay_type;
            }

            public void setPay_type(String pay_type) {
                this.pay_type = pay_type;
            }

            public String getGov_id() {
                return gov_id;
            }

            public void setGov_id(String gov_id) {
                this.gov_id = gov_id;
            }

            public String getSource() {
                return source;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getSource_name() {
                return source_name;
            }

            public void setSource_name(String source_name) {
                this.source_name = source_name;
            }

            public String getHouse_source_desc() {
                return house_source_desc;
            }

            public void setHouse_source_desc(String house_source_desc) {
                this.house_source_desc = house_source_desc;
            }

            public String getOwner_phone() {
                return owner_phone;
            }

            public void setOwner_phone(String owner_phone) {
                this.owner_phone = owner_phone;
            }

            public String getSource_logo() {
                return source_logo;
            }

            public void setSource_logo(String source_logo) {
                this.source_logo = source_logo;
            }

            public String getSmall_logo_url() {
                return small_logo_url;
            }

            public void setSmall_logo_url(String small_logo_url) {
                this.small_logo_url = small_logo_url;
            }

            public String getOwner_name() {
                return owner_name;
            }

            public void setOwner_name(String owner_name) {
                this.owner_name = owner_name;
            }

            public String getReceive_status() {
                return receive_status;
            }

            public void setReceive_status(String receive_status) {
                this.receive_status = receive_status;
            }

            public String getBroker_id() {
                return broker_id;
            }

            public void setBroker_id(String broker_id) {
                this.broker_id = broker_id;
            }

            public String getRenzheng() {
                return renzheng;
            }

            public void setRenzheng(String renzheng) {
                this.renzheng = renzheng;
            }
        }
    }
}
