/*
 * Holds a set of house statistics as strings, namely a total count, per-day filtered, new and done
 * counts, a date, an average price, a percentage and a status, with one getter and one setter per
 * field. Nothing is parsed or computed, so numeric text must be converted by callers.
 */
package com.valmeza.model;

import java.io.Serializable;

public class HouseCategory implements Serializable{

    /**
     * Kept as a String, so a count such as "120" must be parsed before any arithmetic.
     */
    private String house_count;

    public String getHouse_count() {
        return house_count;
    }

    public void setHouse_count(String house_count) {
        this.house_count = house_count;
    }

    public String getDay_house_filter() {
        return day_house_filter;
    }

    public void setDay_house_filter(String day_house_filter) {
        this.day_house_filter = day_house_filter;
    }

    public String getDay_house_newadd() {
        return day_house_newadd;
    }

    public void setDay_house_newadd(String day_house_newadd) {
        this.day_house_newadd = day_house_newadd;
    }

    public String getDay_house_done() {
        return day_house_done;
    }

    public void setDay_house_done(String day_house_done) {
        this.day_house_done = day_house_done;
    }

    /**
     * Declared after their accessors, which still compile because field order does not matter in a
     * class body.
     */
    private String day_house_filter;
    private String day_house_newadd;
    private String day_house_done;
    private String date;
    private String average_price;
    /**
     * Stored as text, so whether it includes a percent sign depends on what the setter received.
     */
    private String percentage;
    private String status;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getAverage_price() {
        return average_price;
    }

    public void setAverage_price(String average_price) {
        this.average_price = average_price;
    }

    public String getPercentage() {
        return percentage;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
