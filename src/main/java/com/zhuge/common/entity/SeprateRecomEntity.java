/*
 * Models a response listing broker sources for a house: error, code and message wrap a DataBean
 * that holds BrokerSourceListBean entries and a list of company logo strings. All three classes
 * implement Serializable and declare no serialVersionUID, so the default computed value applies,
 * and any change to their fields makes earlier serialized forms unreadable. BoroughChatPhoneEntity
 * holds a BrokerSourceListBean as its recBean, so this bean must stay Serializable for that entity
 * to be written. Getters return the stored references, not copies.
 */
package com.zhuge.common.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SeprateRecomEntity implements Serializable {

    /**
     * Both numeric status fields read as 0 until set, and nothing here checks one against the
     * other.
     */
    private int error;
    private int code;
    private String message;
    /**
     * Null until setData runs, so callers must check it before reaching the lists.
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

    public static class DataBean implements Serializable {
        private ArrayList<BrokerSourceListBean> broker_source_list;
        /**
         * Kept as an ArrayList so the stored list is a Serializable type, even though the getter
         * exposes it only as a List.
         */
        private ArrayList<String> source_company_logos;

        public ArrayList<BrokerSourceListBean> getBroker_source_list() {
            return broker_source_list;
        }

        public void setBroker_source_list(ArrayList<BrokerSourceListBean> broker_source_list) {
            this.broker_source_list = broker_source_list;
        }

        /**
         * Returns a List while the setter demands an ArrayList, so a list read here can be passed
         * back only through a cast to ArrayList.
         */
        public List<String> getSource_company_logos() {
            return source_company_logos;
        }

        public void setSource_company_logos(ArrayList<String> source_company_logos) {
            this.source_company_logos = source_company_logos;
        }

        /**
         * Every field is a String, including ids, phone numbers, flags and statuses, so
         * comparisons are textual and null marks each unset value.
         */
        public static class BrokerSourceListBean implements Serializable {

            /**
             * The capital T is part of the name, and the accessors are getExtension_Type and
             * setExtension_Type, so renaming the field alone leaves them mismatched.
             */
            private String extension_Type;
            private String renzheng;
            private String broker_id;
            private String owner_name;
            private String city;
            /**
             * Neither this phone field nor owner_phone is validated or formatted here; each holds
             * whatever text was set.
             */
            private String service_phone;
            private String house_source_desc;
            private String from;
            private String owner_phone;
            private String small_logo_url;
            private String source_logo;
            private String source_name;
            private String source;
            private String gov_id;
            /**
             * Status and payment type are free text, and nothing here limits them to a fixed set
             * of values.
             */
            private String receive_status;
            private String pay_type;
            private String project_letter;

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

            public String getService_phone() {
                return service_phone;
            }

            public void setService_phone(String service_phone) {
                this.service_phone = service_phone;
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

            public String getFrom() {
                return from;
            }

            public void setFrom(String from) {
                this.from = from;
            }

            public String getProject_letter() {
                return project_letter;
            }

            public void setProject_letter(String project_letter) {
                this.project_letter = project_letter;
            }
        }
    }
}
