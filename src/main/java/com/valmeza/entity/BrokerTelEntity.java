/*
 * Holds a response with error, code, message and a DataBean of broker and listing contact fields.
 * There is no logic, only getters and setters that store and return values as given. Every
 * DataBean field is a String except house_type, so numeric-looking values such as ids keep their
 * exact text.
 */
package com.valmeza.entity;

/**
 * Description: 经纪人联系方式信息实体
 */

public class BrokerTelEntity {

    /**
     * Both error and code are kept as ints and default to 0 when never set. Callers must decide
     * which one to test; this class does not combine them.
     */
    private int error;
    private int code;
    private String message;
    /**
     * Null until set, so callers must check it before reading contact fields.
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

    /**
     * Fields and accessors follow the key names as written, including the capital T in
     * extension_Type and its getter getExtension_Type. Renaming any of them changes which value is
     * stored where.
     */
    public static class DataBean {

        private String broker_id;
        private String source;
        private String owner_name;
        private String source_name;
        private String source_logo;
        private String service_phone;
        private String source_url;
        private String fee;
        private String house_source_desc;
        private String receive_status;
        private String extension_Type;
        private String pay_type;
        private String renzheng;
        private String owner_phone;
        private String house_id;
        private String gov_id;
        /**
         * The only int in DataBean. It reads 0 when unset, while every other field reads null.
         */
        private int house_type;
        /**
         * A plain String that is not parsed, so any format checks are up to the caller.
         */
        private String receive_time;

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

        public String getRenzheng() {
            return renzheng;
        }

        public void setRenzheng(String renzheng) {
            this.renzheng = renzheng;
        }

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
         * Phone numbers are Strings, so leading zeros and symbols are kept as received.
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

        public String getService_phone() {
            return service_phone;
        }

        public void setService_phone(String service_phone) {
            this.service_phone = service_phone;
        }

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
    }
}
