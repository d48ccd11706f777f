/*
 * Holds one brand record as plain string fields with getters and setters and no other logic. Every
 * value, including the id, the release statuses and create_time, is a String, so callers parse any
 * number or time themselves. Logo, thumb, url and release status each come in separate pc_ and
 * wap_ fields, and nothing here chooses between the two.
 */
package com.galtavo.newhouse.entity;

public class CmsBrandListEntity {

    private String id;

    private String brand_name;

    private String brand_introduce;

    /**
     * Release statuses are kept as strings, so any check on them must compare text.
     */
    private String pc_release_status;

    private String wap_release_status;

    private String title;

    private String content;

    private String wap_logo;

    private String wap_thumb;

    private String wap_url;

    private String pc_logo;

    private String pc_thumb;

    private String pc_url;

    /**
     * create_time is stored exactly as received, without parsing or format checks.
     */
    private String create_time;

    private String ppg_url;

    public String getId() {
        return id;
    }

    /**
     * Setters store whatever they are given, including null or an empty string, without
     * validation.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getBrand_introduce() {
        return brand_introduce;
    }

    public void setBrand_introduce(String brand_introduce) {
        this.brand_introduce = brand_introduce;
    }

    public String getPc_release_status() {
        return pc_release_status;
    }

    public void setPc_release_status(String pc_release_status) {
        this.pc_release_status = pc_release_status;
    }

    public String getWap_release_status() {
        return wap_release_status;
    }

    public void setWap_release_status(String wap_release_status) {
        this.wap_release_status = wap_release_status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getWap_logo() {
        return wap_logo;
    }

    public void setWap_logo(String wap_logo) {
        this.wap_logo = wap_logo;
    }

    public String getWap_thumb() {
        return wap_thumb;
    }

    public void setWap_thumb(String wap_thumb) {
        this.wap_thumb = wap_thumb;
    }

    /**
     * wap_url and pc_url are independent; setting one never changes the other.
     */
    public String getWap_url() {
        return wap_url;
    }

    public void setWap_url(String wap_url) {
        this.wap_url = wap_url;
    }

    public String getPc_logo() {
        return pc_logo;
    }

    public void setPc_logo(String pc_logo) {
        this.pc_logo = pc_logo;
    }

    public String getPc_thumb() {
        return pc_thumb;
    }

    public void setPc_thumb(String pc_thumb) {
        this.pc_thumb = pc_thumb;
    }

    public String getPc_url() {
        return pc_url;
    }

    public void setPc_url(String pc_url) {
        this.pc_url = pc_url;
    }

    public String getCreate_time() {
        return create_time;
    }

    /**
     * Any text is accepted here, so a caller that expects a number or a date must check it after
     * reading.
     */
    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getPpg_url() {
        return ppg_url;
    }

    public void setPpg_url(String ppg_url) {
        this.ppg_url = ppg_url;
    }
}
