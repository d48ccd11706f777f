/*
 * Serializable holder for one broker's profile: ids, name, picture, description, price and phone
 * text, company, feedback count and feedback lines, and a source URL. Its only constructor takes
 * the company name, and every other field stays at its default until a setter runs.
 * BrokerInfoListEntity keeps these in its broker_list.
 */
package com.valmeza.renthouse.bean;

import java.io.Serializable;
import java.util.List;

public class BroKerInfo implements Serializable {

    private String broker_desc;
    private int broker_id;
    private String broker_pic;
    private String price_desc;
    private String phone_desc;
    private String broker_username;
    private String broker_name;
    private String company_name;
    /**
     * Held as a String rather than a number, so callers must parse it before doing any arithmetic.
     */
    private String feedback_total;
    private int gov_id;
    private int company_id;
    private String source_url;

    public String getSource_url(){
        return source_url;
    }

    public void setSource_url(String source_url){
        this.source_url = source_url;
    }

    /**
     * The only constructor, so the class has no no-argument constructor. broker_id, gov_id and
     * company_id start at 0, and every other field except company_name starts as null.
     */
    public BroKerInfo(String company_name){
        this.company_name=company_name;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }
    public String getBroker_name() {
        return broker_name;
    }

    public void setBroker_name(String broker_name) {
        this.broker_name = broker_name;
    }

    public String getBroker_desc() {
        return broker_desc;
    }

    public void setBroker_desc(String broker_desc) {
        this.broker_desc = broker_desc;
    }

    public int getBroker_id() {
        return broker_id;
    }

    public void setBroker_id(int broker_id) {
        this.broker_id = broker_id;
    }

    public String getBroker_pic() {
        return broker_pic;
    }

    public void setBroker_pic(String broker_pic) {
        this.broker_pic = broker_pic;
    }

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

    public int getCompany_id() {
        return company_id;
    }

    public void setCompany_id(int company_id) {
        this.company_id = company_id;
    }

    /**
     * Returns the stored list itself, so changes made by a caller are visible through this object.
     */
    public List<String> getFeedback_content() {
        return feedback_content;
    }

    public void setFeedback_content(List<String> feedback_content) {
        this.feedback_content = feedback_content;
    }

    /**
     * Declared after the accessors but serialized like the other instance fields; it stays null
     * until setFeedback_content is called.
     */
    private List<String> feedback_content;

}
