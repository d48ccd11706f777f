/*
 * Plain bean of five String values plus a list of XiaoNameValueEntity; it is not Serializable and
 * does no checking, so every field, the list included, is null until set.
 */
package com.galtavo.newhouse.entity.xiaokong;

import java.util.List;

public class XiaokongHistoryEntity {

    private String cms_id;
    private String project_name;
    private String get_license_time;
    private String id;
    private String room_sum_total;
    /**
     * The setter stores the given list reference and the getter returns that same reference, so
     * changes made through either show up in this object; no empty default is supplied.
     */
    private List<XiaoNameValueEntity> winning_rate;

    public String getCms_id() {
        return cms_id;
    }

    public void setCms_id(String cms_id) {
        this.cms_id = cms_id;
    }

    public String getProject_name() {
        return project_name;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public String getGet_license_time() {
        return get_license_time;
    }

    public void setGet_license_time(String get_license_time) {
        this.get_license_time = get_license_time;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRoom_sum_total() {
        return room_sum_total;
    }

    public void setRoom_sum_total(String room_sum_total) {
        this.room_sum_total = room_sum_total;
    }

    public List<XiaoNameValueEntity> getWinning_rate() {
        return winning_rate;
    }

    public void setWinning_rate(List<XiaoNameValueEntity> winning_rate) {
        this.winning_rate = winning_rate;
    }


}
