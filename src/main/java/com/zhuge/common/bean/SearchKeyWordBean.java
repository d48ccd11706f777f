/*
 * Serializable record for one search suggestion, with every value, the id and the clickable flag
 * included, stored as a String behind plain getter and setter pairs. Gson can fill it from JSON by
 * field name, and one field takes its JSON key from an annotation; toString prints all seven
 * values.
 */
package com.zhuge.common.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SearchKeyWordBean implements Serializable {

    private String city_short;
    private String house_type;
    private String house_type_text;
    private String houseId;
    private String title;
    /**
     * Gson maps the JSON key "abstract" to this field, because abstract is a Java keyword and
     * cannot be used as a field name.
     */
    @SerializedName("abstract")
    private String abstractX;
    /**
     * Kept as text rather than a boolean, so callers have to compare the string themselves to
     * decide whether the item is clickable.
     */
    private String click_able;

    public String getCity_short() {
        return city_short;
    }

    public void setCity_short(String city_short) {
        this.city_short = city_short;
    }

    public String getHouse_type() {
        return house_type;
    }

    public void setHouse_type(String house_type) {
        this.house_type = house_type;
    }

    public String getHouse_type_text() {
        return house_type_text;
    }

    public void setHouse_type_text(String house_type_text) {
        this.house_type_text = house_type_text;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAbstractX() {
        return abstractX;
    }

    public void setAbstractX(String abstractX) {
        this.abstractX = abstractX;
    }

    public String getClick_able() {
        return click_able;
    }

    public void setClick_able(String click_able) {
        this.click_able = click_able;
    }

    @Override
    public String toString() {
        // Each String value is wrapped in single quotes, so a null field prints as 'null' and an
        // empty one as ''.
        return "SearchKeyWordBean{" +
                "city_short='" + city_short + '\'' +
                ", house_type='" + house_type + '\'' +
                ", house_type_text='" + house_type_text + '\'' +
                ", houseId='" + houseId + '\'' +
                ", title='" + title + '\'' +
                ", abstractX='" + abstractX + '\'' +
                ", click_able='" + click_able + '\'' +
                '}';
    }
}
