/*
 * Serializable record of one broker: name, description, picture, username, company, ids, feedback,
 * pricing and phone text, payment settings and licence and card fields. The single constructor
 * takes only the company name, so there is no no-argument constructor and every other field starts
 * null or 0 until its setter runs. Accessors are scattered between the field declarations, but
 * each simply reads or writes its field. BrokerInfoListEntity keeps a list of these.
 */
package com.zhuge.common.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 描述：中介信息详情
 */

public class BroKerInfo implements Serializable {
    /**
     * pay_type : ""
     */

    private String pay_type;

    public String getRenzheng() {
        return renzheng;
    }

    public void setRenzheng(String renzheng) {
        this.renzheng = renzheng;
    }

    private String renzheng;

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    /**
     * The only constructor, so code calling new must pass a company name, possibly null, which is
     * stored without checks.
     */
    public BroKerInfo(String company_name) {
        this.company_name = company_name;
    }

    public String getSource_url() {
        return source_url;
    }

    public void setSource_url(String source_url) {
        this.source_url = source_url;
    }

    /**
     * source_url is stored without validation, so callers opening it must handle null or malformed
     * values.
     */
    private String source_url;

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    private String company_name;

    /**
     * is_virtual has a getter but no setter, so it stays 0 unless written directly.
     */
    private int is_virtual;

    public String getBroker_name() {
        return broker_name;
    }

    public void setBroker_name(String broker_name) {
        this.broker_name = broker_name;
    }

    private String broker_name;

    public String getBroker_desc() {
        return broker_desc;
    }

    public void setBroker_desc(String broker_desc) {
        this.broker_desc = broker_desc;
    }

    private String broker_desc;

    /**
     * broker_id, gov_id and company_id are ints defaulting to 0; BrokerTelEntity.DataBean holds
     * broker_id and gov_id as Strings, so moving values between them needs conversion.
     */
    public int getBroker_id() {
        return broker_id;
    }

    public void setBroker_id(int broker_id) {
        this.broker_id = broker_id;
    }

    private int broker_id;

    public String getBroker_pic() {
        return broker_pic;
    }

    public void setBroker_pic(String broker_pic) {
        this.broker_pic = broker_pic;
    }

    private String broker_pic;



    /**
     * Price and phone descriptions are display text passed through unchanged.
     */
    public String getPrice_desc() {
        return price_desc;
    }

    public void setPrice_desc(String price_desc) {
        this.price_desc = price_desc;
    }

    public String getPhone_desc() {
        return phone_desc;
    }

    public void setPhone_desc(String phone_desc) {
        this.phone_desc = phone_desc;
    }

    private String price_desc;
    private String phone_desc;
    /**
     * The feedback total is text, not a count, so arithmetic needs parsing.
     */
    private String feedback_total;
    private String broker_username;

    public String getBroker_username() {
        return broker_username;
    }

    public void setBroker_username(String broker_username) {
        this.broker_username = broker_username;
    }

    public String getFeedback_total() {
        return feedback_total;
    }

    public void setFeedback_total(String feedback_total) {
        this.feedback_total = feedback_total;
    }

    public int getGov_id() {
        return gov_id;
    }

    public void setGov_id(int gov_id) {
        this.gov_id = gov_id;
    }

    private int gov_id;

    public int getCompany_id() {
        return company_id;
    }

    public void setCompany_id(int company_id) {
        this.company_id = company_id;
    }

    private int company_id;
    /**
     * Stored by reference: the setter keeps the passed list and the getter returns that same list,
     * so edits through either show in both.
     */
    private ArrayList<String> feedback_content;

    public ArrayList<String> getFeedback_content() {
        return feedback_content;
    }

    public void setFeedback_content(ArrayList<String> feedback_content) {
        this.feedback_content = feedback_content;
    }

    /**
     * project_letter is a free string here and also appears in BrokerTelEntity.DataBean with the
     * same type.
     */
    private String project_letter;

    public String getProject_letter() {
        return project_letter;
    }

    public void setProject_letter(String project_letter) {
        this.project_letter = project_letter;
    }

    /**
     * The payment config is kept as one raw string; this class does no parsing of it.
     */
    private String pay_config;

    public String getPay_config() {
        return pay_config;
    }

    public void setPay_config(String pay_config) {
        this.pay_config = pay_config;
    }
    /**
     * Licence and card strings are stored as given, with no format checks.
     */
    private String business_license;
    private String employment_license;
    private String credit_card_num;
    private String broker_credit_card;
    private String broker_credit_card_num;

    public String getBusiness_license() {
        return business_license;
    }

    public void setBusiness_license(String business_license) {
        this.business_license = business_license;
    }

    public String getEmployment_license() {
        return employment_license;
    }

    public void setEmployment_license(String employment_license) {
        this.employment_license = employment_license;
    }

    public String getCredit_card_num() {
        return credit_card_num;
    }

    public void setCredit_card_num(String credit_card_num) {
        this.credit_card_num = credit_card_num;
    }

    public String getBroker_credit_card() {
        return broker_credit_card;
    }

    public void setBroker_credit_card(String broker_credit_card) {
        this.broker_credit_card = broker_credit_card;
    }

    public String getBroker_credit_card_num() {
        return broker_credit_card_num;
    }

    public void setBroker_credit_card_num(String broker_credit_card_num) {
        this.broker_credit_card_num = broker_credit_card_num;
    }

    public int getIs_virtual() {
        return is_virtual;
    }
}
