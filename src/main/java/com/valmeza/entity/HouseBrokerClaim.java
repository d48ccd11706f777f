/*
 * Holds a response envelope of error, code and message with a list of DataBean entries. Each entry
 * is a flat mutable record of strings plus one boolean, comfromBrokerRec. Nothing here parses or
 * checks the values: they enter only through setters and leave through getters that return them
 * unchanged.
 */
package com.valmeza.entity;

import java.util.List;

/**
 * Not Serializable and not synchronized; nothing enforces that data is set before getData is read.
 */
public class HouseBrokerClaim {

    private int error;
    private int code;
    private String message;
    /**
     * Null until setData runs, not an empty list, so iterating getData() on an unfilled instance
     * throws NullPointerException; the getter returns the held list itself.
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

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so entries can be built independently of the envelope; every String field
     * starts as null, so callers must null-check a value before calling methods on it.
     */
    public static class DataBean {

        private String broker_id;
        /**
         * receive_status is a String, so any status test is a text comparison; nothing here limits
         * which values it may hold.
         */
        private String receive_status;
        private String house_id;
        private String owner_phone;
        private String gov_id;
        /**
         * receive_time is also raw text with no date parsing; ordering entries by it compares
         * strings unless the caller converts them first.
         */
        private String receive_time;
        private String city;
        private String house_type;
        private String source;
        private String source_url;
        /**
         * house_price and fee are kept as text, so any arithmetic or comparison needs parsing
         * first; a value that is not numeric makes Double.parseDouble throw NumberFormatException.
         */
        private String house_price;
        private String source_logo;
        private String house_source_desc;
        private String renzheng;
        /**
         * The only non-String field; as a primitive boolean it reads false until set, so an entry
         * never marked looks the same as one explicitly set to false.
         */
        private boolean comfromBrokerRec;
        private String owner_name;
        private String source_name;
        private String service_phone;
        private String fee;

        /**
         * Returns the primitive flag, which has no null state, only true or false.
         */
        public boolean getComfromBrokerRec() {
            return comfromBrokerRec;
        }

        public void setComfromBrokerRec(boolean comfromBrokerRec) {
            this.comfromBrokerRec = comfromBrokerRec;
        }

        public String getRenzheng() {
            return renzheng;
        }

        public void setRenzheng(String renzheng) {
            this.renzheng = renzheng;
        }

        public String getHouse_source_desc() {
            return house_source_desc;
        }

        public void setHouse_source_desc(String house_source_desc) {
            this.house_source_desc = house_source_desc;
        }

        public String getSource_url() {
            return source_url;
        }

        public void setSource_url(String source_url) {
            this.source_url = source_url;
        }

        public String getHouse_price() {
            return house_price;
        }

        public void setHouse_price(String house_price) {
            this.house_price = house_price;
        }

        public String getSource_logo() {
            return source_logo;
        }

        public void setSource_logo(String source_logo) {
            this.source_logo = source_logo;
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

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getHouse_type() {
            return house_type;
        }

        public void setHouse_type(String house_type) {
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

        public String getService_phone() {
            return service_phone;
        }

        public void setService_phone(String service_phone) {
            this.service_phone = service_phone;
        }

        public String getFee() {
            return fee;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }
    }
}
