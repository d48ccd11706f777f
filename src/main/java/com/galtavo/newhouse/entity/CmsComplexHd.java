/*
 * Holds one record with title, URL, schedule, payment and status values, and has no code beyond a
 * getter and setter per field. Every field is a String, including id, times, counts and statuses,
 * so nothing here parses, compares or validates them, and an unset field reads as null rather than
 * 0. Unlike the other classes here, it does not implement Serializable, so passing an instance to
 * ObjectOutputStream throws NotSerializableException.
 */
package com.galtavo.newhouse.entity;

public class CmsComplexHd {
    private String title;
    private String introduce;
    /**
     * activity_url and activity_url1 to activity_url4 are five separate fields with no list behind
     * them. Code that wants all of them must call each getter, and adding another slot means
     * adding a field with its own getter and setter.
     */
    private String activity_url;
    private String id;
    private String buy_name;
    private String city;
    private String complex_id;
    private String complex_name;
    private String activity_url1;
    private String activity_url2;
    private String activity_url3;
    private String activity_url4;
    private String activity_title;
    private String activity_info;
    private String activity_rule;
    /**
     * start_time, end_time and activity_time are independent Strings. Nothing keeps activity_time
     * consistent with the other two or checks that start comes before end.
     */
    private String start_time;
    private String end_time;
    private String activity_time;
    private String discount;
    private String market;
    /**
     * Held as text, so incrementing it means parsing it first, and Integer.parseInt throws on a
     * null or non-numeric value.
     */
    private String signup_num;
    /**
     * checked, release_status and execute_status are stored side by side with no rule tying them
     * together, so any combination can be set.
     */
    private String checked;
    private String release_status;
    private String execute_status;
    /**
     * Money is kept as text, so no rounding or currency handling happens here.
     */
    private String pay_money;
    private String pay_open;
    private String create_time;
    private String update_time;
    /**
     * A String here but an int in CmsComplexDoorDetail, so code comparing the two must convert one
     * side.
     */
    private String is_delete;
    private String create_user;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getActivity_url() {
        return activity_url;
    }

    public void setActivity_url(String activity_url) {
        this.activity_url = activity_url;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBuy_name() {
        return buy_name;
    }

    public void setBuy_name(String buy_name) {
        this.buy_name = buy_name;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getComplex_id() {
        return complex_id;
    }

    public void setComplex_id(String complex_id) {
        this.complex_id = complex_id;
    }

    public String getComplex_name() {
        return complex_name;
    }

    public void setComplex_name(String complex_name) {
        this.complex_name = complex_name;
    }

    public String getActivity_url1() {
        return activity_url1;
    }

    public void setActivity_url1(String activity_url1) {
        this.activity_url1 = activity_url1;
    }

    public String getActivity_url2() {
        return activity_url2;
    }

    public void setActivity_url2(String activity_url2) {
        this.activity_url2 = activity_url2;
    }

    public String getActivity_url3() {
        return activity_url3;
    }

    public void setActivity_url3(String activity_url3) {
        this.activity_url3 = activity_url3;
    }

    public String getActivity_url4() {
        return activity_url4;
    }

    public void setActivity_url4(String activity_url4) {
        this.activity_url4 = activity_url4;
    }

    public String getActivity_title() {
        return activity_title;
    }

    public void setActivity_title(String activity_title) {
        this.activity_title = activity_title;
    }

    public String getActivity_info() {
        return activity_info;
    }

    public void setActivity_info(String activity_info) {
        this.activity_info = activity_info;
    }

    public String getActivity_rule() {
        return activity_rule;
    }

    public void setActivity_rule(String activity_rule) {
        this.activity_rule = activity_rule;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getActivity_time() {
        return activity_time;
    }

    public void setActivity_time(String activity_time) {
        this.activity_time = activity_time;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public String getSignup_num() {
        return signup_num;
    }

    public void setSignup_num(String signup_num) {
        this.signup_num = signup_num;
    }

    public String getChecked() {
        return checked;
    }

    public void setChecked(String checked) {
        this.checked = checked;
    }

    public String getRelease_status() {
        return release_status;
    }

    public void setRelease_status(String release_status) {
        this.release_status = release_status;
    }

    public String getExecute_status() {
        return execute_status;
    }

    public void setExecute_status(String execute_status) {
        this.execute_status = execute_status;
    }

    public String getPay_money() {
        return pay_money;
    }

    public void setPay_money(String pay_money) {
        this.pay_money = pay_money;
    }

    public String getPay_open() {
        return pay_open;
    }

    public void setPay_open(String pay_open) {
        this.pay_open = pay_open;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getIs_delete() {
        return is_delete;
    }

    public void setIs_delete(String is_delete) {
        this.is_delete = is_delete;
    }

    public String getCreate_user() {
        return create_user;
    }

    public void setCreate_user(String create_user) {
        this.create_user = create_user;
    }
}
