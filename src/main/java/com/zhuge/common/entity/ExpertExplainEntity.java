/*
 * Describes items linked to a broker and a borough: broker profile strings, city and borough ids,
 * and a phone. The class also serves as its own list element, since all_label, desc_list,
 * video_img_list and list each hold further ExpertExplainEntity objects. Those nested items reuse
 * the same fields, such as name, field, desc, likes, type, video_img and url. Setters exist only
 * for name, likes, type, video_img and url, so a caller can build or adjust such items locally.
 */
package com.zhuge.common.entity;

import java.io.Serializable;
import java.util.List;

public class ExpertExplainEntity implements Serializable {
    private String header_pic;
    private String broker_url;
    private String broker_name;
    private String broker_renzheng;
    private String broker_receive_status;
    private String broker_source_name;
    private String broker_business_license;
    private String broker_content;
    private String broker_employment_license;
    private String broker_is_pay;
    private String broker_project_Letter;
    /**
     * The broker fields, including broker_is_pay and broker_receive_status, are all strings, so
     * any flag-like value is compared as text.
     */
    private String broker_id;
    private String city;
    private String borough_id;
    private String borough_name;
    private String broker_phone;
    /**
     * Each nested list holds this same class, so nesting can recur. An element fills only the
     * fields its source supplies, and the rest stay null or 0.
     */
    private List<ExpertExplainEntity> all_label;
    private String name;
    private List<ExpertExplainEntity> desc_list;
    private String field;
    private String desc;
    /**
     * likes can be changed through setLikes, for example raised from 5 to 6 after a local action,
     * while is_like has no setter and keeps its filled value.
     */
    private int likes;
    private String id;
    private int is_like;
    private List<ExpertExplainEntity> video_img_list;
    private List<ExpertExplainEntity> list;
    /**
     * type is a settable int that defaults to 0. Setting it together with video_img and url, which
     * are also settable, lets a caller build an entry that did not come from the source.
     */
    private int type;
    private String video_img;
    private String url;

    public String getHeader_pic() {
        return header_pic;
    }

    public String getBroker_url() {
        return broker_url;
    }

    public String getBroker_name() {
        return broker_name;
    }

    public String getBroker_renzheng() {
        return broker_renzheng;
    }

    public String getBroker_receive_status() {
        return broker_receive_status;
    }

    public String getBroker_source_name() {
        return broker_source_name;
    }

    public String getBroker_business_license() {
        return broker_business_license;
    }

    public String getBroker_content() {
        return broker_content;
    }

    public String getBroker_employment_license() {
        return broker_employment_license;
    }

    public String getBroker_is_pay() {
        return broker_is_pay;
    }

    public String getBroker_project_Letter() {
        return broker_project_Letter;
    }

    public String getBroker_id() {
        return broker_id;
    }

    public String getCity() {
        return city;
    }

    public String getBorough_id() {
        return borough_id;
    }

    public String getBorough_name() {
        return borough_name;
    }

    public String getBroker_phone() {
        return broker_phone;
    }

    public List<ExpertExplainEntity> getAll_label() {
        return all_label;
    }

    public String getName() {
        return name;
    }

    /**
     * Replaces the name on this object only; items nested in the lists keep their own names.
     */
    public void setName(String name) {
        this.name = name;
    }

    public List<ExpertExplainEntity> getDesc_list() {
        return desc_list;
    }

    public String getField() {
        return field;
    }

    public String getDesc() {
        return desc;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public String getId() {
        return id;
    }

    public int getIs_like() {
        return is_like;
    }

    public List<ExpertExplainEntity> getVideo_img_list() {
        return video_img_list;
    }

    public List<ExpertExplainEntity> getList() {
        return list;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getVideo_img() {
        return video_img;
    }

    /**
     * Sets video_img on this object alone; entries inside video_img_list are separate objects and
     * are left unchanged.
     */
    public void setVideo_img(String video_img) {
        this.video_img = video_img;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
