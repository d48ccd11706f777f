/*
 * Serializable holder for a phone-detail result: error and code integers, a message string and one
 * DataBean with house, source, owner and broker fields. data is null until set, so readers must
 * check it before use. DataBean is a static nested class, unlike the inner classes in the other
 * entities, so it can be created without an outer instance.
 */
package com.zhuge.common.entity;

import java.io.Serializable;

/**
 * 电话详情实体
 */

public class BrokerTelEntity implements Serializable {


    /**
     * error : 0
     * code : 1
     * message : 获取成功！
     * data : {"receive_time":"2016-03-29","gov_id":"6667250","owner_name":"","broker_id":"675754345","owner_phone":"","receive_status":"0","house_type":1,"house_id":"23197","source":"","source_name":"","source_logo":"","service_phone":"","source_url":""}
     */

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    /**
     * error and code are independent ints that both default to 0, so an unset response looks the
     * same as one with zeros.
     */
    private int error;
    private int code;
    /**
     * Message text from the result, stored unchanged.
     */
    private String message;
    /**
     * broker_id : 675754345
     */

    /**
     * receive_time : 2016-03-29
     * gov_id : 6667250
     * owner_name :
     * owner_phone :
     * receive_status : 0
     * house_type : 1
     * house_id : 23197
     * source :
     * source_name :
     * source_logo :
     * service_phone :
     * source_url :
     */

       private DataBean data;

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

    /**
     * Returns the nested DataBean as stored; null until setData runs.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static and Serializable, so it serializes with the outer object without holding a reference
     * back to it.
     */
    public static class DataBean implements Serializable {
        private String receive_time;
        /**
         * Ids here, including gov_id, broker_id and house_id, are Strings; only house_type is an
         * int.
         */
        private String gov_id;
        private String owner_name;
        private String owner_phone;
        /**
         * receive_status is a String, so any status code it carries must be compared as text.
         */
        private String receive_status;
        /**
         * house_type is the only int field in DataBean and defaults to 0 when missing.
         */
        private int house_type;
        private String house_id;
        private String source;
        private String source_name;
        private String source_logo;
        private String service_phone;
        private String broker_id;
        private String source_url;
        /**
         * fee is text; parse it before any arithmetic and handle null or empty values.
         */
        private String fee;
        private String house_source_desc;
        private String project_letter;

        /**
         * The accessor names keep the capital T of extension_Type, so any name-based mapping must
         * use that exact spelling.
         */
        public String getExtension_Type() {
            return extension_Type;
        }

        public void setExtension_Type(String extension_Type) {
            this.extension_Type = extension_Type;
        }

        private String extension_Type;

        /**
         * pay_type and renzheng mirror the same-named String fields in BroKerInfo, but the two
         * classes share no code, so each is set on its own.
         */
        public String getPay_type() {
            return pay_type;
        }

        public void setPay_type(String pay_type) {
            this.pay_type = pay_type;
        }

        private String pay_type;

        public String getRenzheng() {
            return renzheng;
        }

        public void setRenzheng(String renzheng) {
            this.renzheng = renzheng;
        }

        private String renzheng;

        public String getBroker_id() {
            return broker_id;
        }

        public void setBroker_id(String broker_id) {
            this.broker_id = broker_id;
        }

        public String getReceive_status() {
            return receive_status;
        }

        public void setReceive_status(String receive_status) {
            this.receive_status = receive_status;
        }

        public String getHouse_id() {
            return house_id;
        }

        public void setHouse_id(String house_id) {
            this.house_id = house_id;
        }


        /**
         * Owner phone and name are stored as given; this class neither checks nor masks them.
         */
        public String getOwner_phone() {
            return owner_phone;
        }

        public void setOwner_phone(String owner_phone) {
            this.owner_phone = owner_phone;
        }

        public String getGov_id() {
            return gov_id;
        }

        public void setGov_id(String gov_id) {
            this.gov_id = gov_id;
        }

        public String getReceive_time() {
            return receive_time;
        }

        public void setReceive_time(String receive_time) {
            this.receive_time = receive_time;
        }

        public int getHouse_type() {
            return house_type;
        }

        public void setHouse_type(int house_type) {
            this.house_type = house_type;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getOwner_name() {
            return owner_name;
        }

        public void setOwner_name(String owner_name) {
            this.owner_name = owner_name;
        }


        public String getSource_name() {
            return source_name;
        }

        public void setSource_name(String source_name) {
            this.source_name = source_name;
        }

        public String getSource_logo() {
            return source_logo;
        }

        public void setSource_logo(String source_logo) {
            this.source_logo = source_logo;
        }

        /**
         * service_phone sits beside owner_phone as a separate field; nothing here picks between
         * them.
         */
        public String getService_phone() {
            return service_phone;
        }

        public void setService_phone(String service_phone) {
            this.service_phone = service_phone;
        }

        /**
         * source_url is stored unvalidated, as in BroKerInfo.
         */
        public String getSource_url() {
            return source_url;
        }

        public void setSource_url(String source_url) {
            this.source_url = source_url;
        }

        public String getFee() {
            return fee;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public String getHouse_source_desc() {
            return house_source_desc;
        }

        public void setHouse_source_desc(String house_source_desc) {
            this.house_source_desc = house_source_desc;
        }

        /**
         * project_letter mirrors the String field of the same name in BroKerInfo.
         */
        public String getProject_letter() {
            return project_letter;
        }

        public void setProject_letter(String project_letter) {
            this.project_letter = project_letter;
        }


    }
}
