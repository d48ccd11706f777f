/*
 * Holds one follow-relationship record: the two user ids involved, client and timing data, the
 * followed author's name, type, title, status, city and images, and label and follow state. All
 * accessors only store or return their field, and every field starts null. Three String constants
 * are declared at the top, but no method in this class compares any field against them.
 */
package com.galtavo.newhouse.entity.guanying;

import java.util.List;

public class KolGuanzhuEntity {

    /**
     * The codes "0", "1" and "2" are Strings, so compare them with equals; == only matches when
     * both sides are the same object and can fail for equal text read from elsewhere.
     */
    public static final String TYPE_ZISHEN="0";
    public static final String TYPE_GUANFANG="1";
    public static final String TYPE_ZHUGE="2";

    private String id;
    /**
     * user_id and follow_id are independent fields; nothing here checks that they differ or that
     * either is set.
     */
    private String user_id;
    private String follow_id;
    private String user_type;
    /**
     * A String flag rather than a boolean, like is_followed below, so tests must compare text.
     */
    private String is_mutual;
    private String caller_client;
    /**
     * follow_time and follow_date are filled separately; setting one never derives or updates the
     * other.
     */
    private String follow_time;
    private String follow_date;
    private String auth_name;
    /**
     * A single String; new_auth_type below is a separate list that its own setter fills.
     */
    private String auth_type;
    private String auth_title;
    private String kol_status;
    private String city_id;
    private String thumb;
    private String app_thumb;
    private String is_followed;
    private List<String> kol_label_list;
    private List<String> new_auth_type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getFollow_id() {
        return follow_id;
    }

    public void setFollow_id(String follow_id) {
        this.follow_id = follow_id;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public String getIs_mutual() {
        return is_mutual;
    }

    public void setIs_mutual(String is_mutual) {
        this.is_mutual = is_mutual;
    }

    public String getCaller_client() {
        return caller_client;
    }

    public void setCaller_client(String caller_client) {
        this.caller_client = caller_client;
    }

    public String getFollow_time() {
        return follow_time;
    }

    public void setFollow_time(String follow_time) {
        this.follow_time = follow_time;
    }

    public String getFollow_date() {
        return follow_date;
    }

    public void setFollow_date(String follow_date) {
        this.follow_date = follow_date;
    }

    public String getAuth_name() {
        return auth_name;
    }

    public void setAuth_name(String auth_name) {
        this.auth_name = auth_name;
    }

    public String getAuth_type() {
        return auth_type;
    }

    public void setAuth_type(String auth_type) {
        this.auth_type = auth_type;
    }

    public String getAuth_title() {
        return auth_title;
    }

    public void setAuth_title(String auth_title) {
        this.auth_title = auth_title;
    }

    public String getKol_status() {
        return kol_status;
    }

    public void setKol_status(String kol_status) {
        this.kol_status = kol_status;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getApp_thumb() {
        return app_thumb;
    }

    public void setApp_thumb(String app_thumb) {
        this.app_thumb = app_thumb;
    }

    public String getIs_followed() {
        return is_followed;
    }

    public void setIs_followed(String is_followed) {
        this.is_followed = is_followed;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes through it alter this record.
     */
    public List<String> getKol_label_list() {
        return kol_label_list;
    }

    public void setKol_label_list(List<String> kol_label_list) {
        this.kol_label_list = kol_label_list;
    }

    public List<String> getNew_auth_type() {
        return new_auth_type;
    }

    public void setNew_auth_type(List<String> new_auth_type) {
        this.new_auth_type = new_auth_type;
    }
}
