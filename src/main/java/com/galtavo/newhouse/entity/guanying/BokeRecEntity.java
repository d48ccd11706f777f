/*
 * Holds one recommended author record: ids, display name and title, status, two image fields,
 * source data, city fields, labels and follow state. Every accessor only stores or returns its
 * field, so flags and ids stay strings that callers compare with equals and parse when they need
 * numbers, and each field is null until its setter runs.
 */
package com.galtavo.newhouse.entity.guanying;

import java.util.List;

public class BokeRecEntity {
    private String id;
    private String city_id;
    private String auth_name;
    private String auth_title;
    private String auth_type;
    private String status;
    private String app_thumb;
    private String thumb;
    private String source;
    private String inputtime;
    private String source_id;
    /**
     * A single String, separate from city_id; nothing here splits it into individual ids.
     */
    private String manage_city_ids;
    /**
     * kol_labels is one String and kol_label_list below is a separate list; neither setter fills
     * the other, so the two can disagree.
     */
    private String kol_labels;
    private List<String> kol_label_list;
    /**
     * Stored as a String, not a boolean, so code testing it must compare against the text it was
     * filled with.
     */
    private String is_followed;
    /**
     * A list, while auth_type above is a single String; the two are set independently.
     */
    private List<String> new_auth_type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getAuth_name() {
        return auth_name;
    }

    public void setAuth_name(String auth_name) {
        this.auth_name = auth_name;
    }

    public String getAuth_title() {
        return auth_title;
    }

    public void setAuth_title(String auth_title) {
        this.auth_title = auth_title;
    }

    public String getAuth_type() {
        return auth_type;
    }

    public void setAuth_type(String auth_type) {
        this.auth_type = auth_type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getApp_thumb() {
        return app_thumb;
    }

    public void setApp_thumb(String app_thumb) {
        this.app_thumb = app_thumb;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getInputtime() {
        return inputtime;
    }

    public void setInputtime(String inputtime) {
        this.inputtime = inputtime;
    }

    public String getSource_id() {
        return source_id;
    }

    public void setSource_id(String source_id) {
        this.source_id = source_id;
    }

    public String getManage_city_ids() {
        return manage_city_ids;
    }

    public void setManage_city_ids(String manage_city_ids) {
        this.manage_city_ids = manage_city_ids;
    }

    public String getKol_labels() {
        return kol_labels;
    }

    public void setKol_labels(String kol_labels) {
        this.kol_labels = kol_labels;
    }

    /**
     * Returns the stored list itself, so edits made through it change this object.
     */
    public List<String> getKol_label_list() {
        return kol_label_list;
    }

    public void setKol_label_list(List<String> kol_label_list) {
        this.kol_label_list = kol_label_list;
    }

    public String getIs_followed() {
        return is_followed;
    }

    public void setIs_followed(String is_followed) {
        this.is_followed = is_followed;
    }

    public List<String> getNew_auth_type() {
        return new_auth_type;
    }

    public void setNew_auth_type(List<String> new_auth_type) {
        this.new_auth_type = new_auth_type;
    }
}
