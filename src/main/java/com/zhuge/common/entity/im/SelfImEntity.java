/*
 * Carries one record of String fields plus a long send_time, each reached through a getter and
 * setter that read or replace it with no checks or conversion. Nothing links the fields to one
 * another: setting send_id leaves send_phone, phone and the rest untouched, and no field is
 * required. Unlike the entity.home beans, it does not implement Serializable, so Java
 * serialization of an instance throws NotSerializableException.
 */
package com.zhuge.common.entity.im;

/**
 * A flat bean of sender, receiver, house and per-platform fields. It matches SelfImTextTimeEntity field
 * for field except send_time, which is a long here and a String there, so the two field lists must
 * be kept in step.
 */
public class SelfImEntity{
    /**
     * Every String field starts as null and stays null until its setter runs. The setters also
     * accept null or empty text, so readers must handle both.
     */
    private String android;
    private String borough_id;
    private String chat_id;
    private String from_project;
    private String h5;
    private String houseType;
    private String house_id;
    private String ios;
    private String newhouse_id;
    private String pc;
    private String price;
    private String receiver_city;
    private String receiver_id;
    private String receiver_phone;
    private String receiver_select_city;
    private String send_city;
    private String send_id;
    private String send_phone;
    private String send_select_city;
    /**
     * This is the only primitive field, so an instance whose time was never set reports 0, not
     * null. Copying it into SelfImTextTimeEntity needs a conversion such as
     * String.valueOf(send_time), which turns that 0 into "0" rather than null.
     */
    private long send_time;
    private String spread;
    private String to_project;
    private String wxymd;
    private String xcx;
    private String type;
    /**
     * Named in camelCase while most fields use snake_case, so any name-based mapping must use the
     * key brokerId exactly.
     */
    private String brokerId;

    /**
     * Separate from send_phone and receiver_phone; each of the three is set on its own.
     */
    private String phone;

    public String getAndroid() {
        return android;
    }

    public void setAndroid(String android) {
        this.android = android;
    }

    public String getBorough_id() {
        return borough_id;
    }

    public void setBorough_id(String borough_id) {
        this.borough_id = borough_id;
    }

    public String getChat_id() {
        return chat_id;
    }

    public void setChat_id(String chat_id) {
        this.chat_id = chat_id;
    }

    public String getH5() {
        return h5;
    }

    public void setH5(String h5) {
        this.h5 = h5;
    }

    public String getFrom_project() {
        return from_project;
    }

    public void setFrom_project(String from_project) {
        this.from_project = from_project;
    }

    /**
     * houseType is camelCase while house_id is snake_case. They are two distinct fields, and
     * setting one leaves the other as it was.
     */
    public String getHouseType() {
        return houseType;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
    }

    public String getHouse_id() {
        return house_id;
    }

    public void setHouse_id(String house_id) {
        this.house_id = house_id;
    }

    public String getIos() {
        return ios;
    }

    public void setIos(String ios) {
        this.ios = ios;
    }

    public String getNewhouse_id() {
        return newhouse_id;
    }

    public void setNewhouse_id(String newhouse_id) {
        this.newhouse_id = newhouse_id;
    }

    public String getPc() {
        return pc;
    }

    public void setPc(String pc) {
        this.pc = pc;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getReceiver_city() {
        return receiver_city;
    }

    public void setReceiver_city(String receiver_city) {
        this.receiver_city = receiver_city;
    }

    public String getReceiver_id() {
        return receiver_id;
    }

    public void setReceiver_id(String receiver_id) {
        this.receiver_id = receiver_id;
    }

    public String getReceiver_phone() {
        return receiver_phone;
    }

    public void setReceiver_phone(String receiver_phone) {
        this.receiver_phone = receiver_phone;
    }

    public String getReceiver_select_city() {
        return receiver_select_city;
    }

    public void setReceiver_select_city(String receiver_select_city) {
        this.receiver_select_city = receiver_select_city;
    }

    public String getSend_city() {
        return send_city;
    }

    public void setSend_city(String send_city) {
        this.send_city = send_city;
    }

    public String getSend_id() {
        return send_id;
    }

    public void setSend_id(String send_id) {
        this.send_id = send_id;
    }

    public String getSend_phone() {
        return send_phone;
    }

    public void setSend_phone(String send_phone) {
        this.send_phone = send_phone;
    }

    public String getSend_select_city() {
        return send_select_city;
    }

    public void setSend_select_city(String send_select_city) {
        this.send_select_city = send_select_city;
    }

    /**
     * Returns the primitive long, so no null check is needed. However, an unset 0 can't be told
     * apart from a time that was deliberately set to 0.
     */
    public long getSend_time() {
        return send_time;
    }

    public void setSend_time(long send_time) {
        this.send_time = send_time;
    }

    public String getSpread() {
        return spread;
    }

    public void setSpread(String spread) {
        this.spread = spread;
    }

    public String getTo_project() {
        return to_project;
    }

    public void setTo_project(String to_project) {
        this.to_project = to_project;
    }

    public String getWxymd() {
        return wxymd;
    }

    public void setWxymd(String wxymd) {
        this.wxymd = wxymd;
    }

    public String getXcx() {
        return xcx;
    }

    public void setXcx(String xcx) {
        this.xcx = xcx;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBrokerId() {
        return brokerId;
    }

    public void setBrokerId(String brokerId) {
        this.brokerId = brokerId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
