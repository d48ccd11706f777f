/*
 * Holds one estate review: id, name, date, four text ratings, an integer score, a float score,
 * city rank and a URL. Most fields have matching getters and setters; m_url and c_zhuge_score only
 * have getters.
 */
package com.zhuge.common.entity;

/**
 * <p/>
 * 功能描述:楼盘点评
 */

public class BoroughReportEntity {
    private String borough_id;
    private String borough_name;
    /**
     * The date is kept as a plain string with no parsing or format check.
     */
    private String date;
    /**
     * These four element ratings are strings, so any numeric use needs a guarded parse.
     */
    private String education_element;
    private String location_element;
    private String market_activity;
    private String property_service;
    private String support_index;
    /**
     * Integer score; 0 when never set, which cannot be told apart from a real zero.
     */
    private int zhuge_score;
    /**
     * City rank is stored as text, not a number.
     */
    private String city_rank;
    private String m_url;
    /**
     * Float score beside the int zhuge_score; the two are separate fields and nothing here keeps
     * them consistent.
     */
    private float c_zhuge_score;

    public String getBorough_id() {
        return borough_id;
    }

    public void setBorough_id(String borough_id) {
        this.borough_id = borough_id;
    }

    public String getBorough_name() {
        return borough_name;
    }

    public void setBorough_name(String borough_name) {
        this.borough_name = borough_name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getEducation_element() {
        return education_element;
    }

    public void setEducation_element(String education_element) {
        this.education_element = education_element;
    }

    public String getLocation_element() {
        return location_element;
    }

    public void setLocation_element(String location_element) {
        this.location_element = location_element;
    }

    public String getMarket_activity() {
        return market_activity;
    }

    public void setMarket_activity(String market_activity) {
        this.market_activity = market_activity;
    }

    public String getProperty_service() {
        return property_service;
    }

    public void setProperty_service(String property_service) {
        this.property_service = property_service;
    }

    public String getSupport_index() {
        return support_index;
    }

    public void setSupport_index(String support_index) {
        this.support_index = support_index;
    }

    public int getZhuge_score() {
        return zhuge_score;
    }

    public void setZhuge_score(int zhuge_score) {
        this.zhuge_score = zhuge_score;
    }

    public String getCity_rank() {
        return city_rank;
    }

    public void setCity_rank(String city_rank) {
        this.city_rank = city_rank;
    }

    /**
     * No setter exists for m_url, so it stays null unless written directly.
     */
    public String getM_url() {
        return m_url;
    }

    public float getC_zhuge_score() {
        return c_zhuge_score;
    }
}
