/*
 * Holds the fields of one push payload: a type, a message id, house and borough ids, a token, a
 * title, a logo, an int house type, a city, a filter string, a SearchType list, two flag strings
 * and a URL. Values are only stored and returned. No method here interprets zhuge_type or
 * need_login, and filter_search and filter are independent fields with no conversion between them.
 */
package com.zhuge.common.entity;

import com.zhuge.common.model.SearchType;

import java.io.Serializable;
import java.util.ArrayList;

public class PushEntity implements Serializable {
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Fields without a modifier are package-private, so other classes in this package can read or
     * write them directly without going through the setters; filter_search, need_login and filter
     * are private.
     */
    String zhuge_type;
    String zhuge_message_id;
    String house_id;
    String zhuge_token;
    String zhuge_title;
    String logo_icon;
    /**
     * An int, so it reads 0 when unset, unlike the String house_type kept by CardBrokerBean.
     */
    int house_type;
    String city;
    String borough_id;
    private String filter_search;
    /**
     * is_newup and need_login are Strings, so callers must compare text rather than booleans, and
     * null when unset.
     */
    String is_newup;
    private String need_login;


    String url;

    public ArrayList<SearchType> getFilter() {
        return filter;
    }

    public void setFilter(ArrayList<SearchType> filter) {
        this.filter = filter;
    }

    /**
     * An ArrayList of SearchType. getFilter returns the stored list itself, so edits through it
     * change this payload.
     */
    private ArrayList<SearchType> filter;




    public String getZhuge_type() {
        return zhuge_type;
    }

    public void setZhuge_type(String zhuge_type) {
        this.zhuge_type = zhuge_type;
    }

    public String getZhuge_message_id() {
        return zhuge_message_id;
    }

    public void setZhuge_message_id(String zhuge_message_id) {
        this.zhuge_message_id = zhuge_message_id;
    }

    public String getHouse_id() {
        return house_id;
    }

    public void setHouse_id(String house_id) {
        this.house_id = house_id;
    }

    public String getZhuge_token() {
        return zhuge_token;
    }

    public void setZhuge_token(String zhuge_token) {
        this.zhuge_token = zhuge_token;
    }

    public String getZhuge_title() {
        return zhuge_title;
    }

    public void setZhuge_title(String zhuge_title) {
        this.zhuge_title = zhuge_title;
    }

    public String getLogo_icon() {
        return logo_icon;
    }

    public void setLogo_icon(String logo_icon) {
        this.logo_icon = logo_icon;
    }


    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getHouse_type() {
        return house_type;
    }

    public void setHouse_type(int house_type) {
        this.house_type = house_type;
    }

    public String getBorough_id() {
        return borough_id;
    }

    public void setBorough_id(String borough_id) {
        this.borough_id = borough_id;
    }

    public String getFilter_search() {
        return filter_search;
    }

    public void setFilter_search(String filter_search) {
        this.filter_search = filter_search;
    }

    public String getIs_newup() {
        return is_newup;
    }

    public void setIs_newup(String is_newup) {
        this.is_newup = is_newup;
    }

    public String getNeed_login() {
        return need_login;
    }

    public void setNeed_login(String need_login) {
        this.need_login = need_login;
    }
}
