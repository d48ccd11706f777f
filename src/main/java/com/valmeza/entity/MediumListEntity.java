/*
 * Wraps status fields (error, code, message) around a flat list of records. Getters and setters
 * read and write the fields directly with no checks. Some other entities hold a single data
 * object, but getData() here returns the list itself, so a caller goes straight to a record with
 * getData().get(i). Every record value is a String, so times, fees and phone numbers arrive as
 * text and must be parsed before any arithmetic.
 */
package com.valmeza.entity;

import java.util.List;

/**
 * Description: 中介的 分配的房源
 */

public class MediumListEntity {

    private int error;
    private int code;
    private String message;
    /**
     * May be null if never set. getData() returns this same reference rather than a copy, so
     * changes made through it show up in the entity.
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
     * One record of the list. All thirteen fields are Strings with a plain getter and setter each,
     * and none is validated, so a value that is never set stays null.
     */
    public static class DataBean {

        private String house_id;
        private String owner_phone;
        private String gov_id;
        private String receive_time;
        private String city;
        private String house_type;
        private String source;
        private String owner_name;
        private String source_name;
        private String service_phone;
        /**
         * Stored as text. Integer.parseInt or new BigDecimal throws on it if the value is null,
         * empty or holds non-digits, so guard before converting.
         */
        private String fee;
        private String broker_id;
        private String receive_type;

        /**
         * The accessors for broker_id and receive_type come before the others but work the same
         * way: they return and store the field as given.
         */
        public String getBroker_id() {
            return broker_id;
        }

        public void setBroker_id(String broker_id) {
            this.broker_id = broker_id;
        }

        public String getReceive_type() {
            return receive_type;
        }

        public void setReceive_type(String receive_type) {
            this.receive_type = receive_type;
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
