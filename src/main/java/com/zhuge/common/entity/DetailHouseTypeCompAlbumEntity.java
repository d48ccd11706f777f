/*
 * Holds one record of string attributes, all starting null, with a getter and setter for each.
 * Seven fields (id, mj, rgb, thumb, desc, cate_status_rgb, cate_status_text) are public, so code
 * may assign them directly or through setters, and both paths write the same field. The rest are
 * private. Several values have two separately stored names, such as titleColor and title_color,
 * and no accessor copies one into the other.
 */
package com.zhuge.common.entity;

public class DetailHouseTypeCompAlbumEntity {

    /**
     * Direct writes to these public fields skip the setters, so any check placed in a setter would
     * not see them.
     */
    public String id;
    public String mj;
    private String taonjm_name;
    public String rgb;
    public String thumb;
    /**
     * desc and des below are separate fields: setDesc leaves des unchanged and setDes leaves desc
     * unchanged.
     */
    public String desc;
    /**
     * titleColor and title_color, like bgColor and bg_color, are distinct fields, and reading one
     * returns null unless it was set itself.
     */
    private String titleColor;
    private String bgColor;
    public String cate_status_rgb;
    public String cate_status_text;

    private String info_list_name;
    /**
     * Prices are held as text, so arithmetic needs parsing: Double.parseDouble("120.5") gives
     * 120.5, while an empty string throws NumberFormatException and null throws
     * NullPointerException.
     */
    private String reference_totalprice;
    private String house_toward;
    private String reference_down_payment;

    private String complex_id;
    private String houseType_id;
    private String img;
    /**
     * status is free text here and has no tie to cate_status_text or cate_status_rgb.
     */
    private String status;
    private String des;
    /**
     * totalprice is independent of reference_totalprice, and setting one never updates the other.
     */
    private String totalprice;
    private String title_color;
    private String bg_color;
    /**
     * app_mj and mj are stored separately, so a caller reading getMj() does not see a value given
     * only to setApp_mj.
     */
    private String app_mj;

    public String getApp_mj() {
        return app_mj;
    }

    public void setApp_mj(String app_mj) {
        this.app_mj = app_mj;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getCate_status_rgb() {
        return cate_status_rgb;
    }

    public void setCate_status_rgb(String cate_status_rgb) {
        this.cate_status_rgb = cate_status_rgb;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMj() {
        return mj;
    }

    public void setMj(String mj) {
        this.mj = mj;
    }

    public String getRgb() {
        return rgb;
    }

    public void setRgb(String rgb) {
        this.rgb = rgb;
    }

    public String getCate_status_text() {
        return cate_status_text;
    }

    public void setCate_status_text(String cate_status_text) {
        this.cate_status_text = cate_status_text;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public String getReference_totalprice() {
        return reference_totalprice;
    }

    public void setReference_totalprice(String reference_totalprice) {
        this.reference_totalprice = reference_totalprice;
    }

    public String getHouse_toward() {
        return house_toward;
    }

    public void setHouse_toward(String house_toward) {
        this.house_toward = house_toward;
    }

    public String getReference_down_payment() {
        return reference_down_payment;
    }

    public void setReference_down_payment(String reference_down_payment) {
        this.reference_down_payment = reference_down_payment;
    }

    public String getComplex_id() {
        return complex_id;
    }

    public void setComplex_id(String complex_id) {
        this.complex_id = complex_id;
    }

    public String getHouseType_id() {
        return houseType_id;
    }

    public void setHouseType_id(String houseType_id) {
        this.houseType_id = houseType_id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getTotalprice() {
        return totalprice;
    }

    public void setTotalprice(String totalprice) {
        this.totalprice = totalprice;
    }

    public String getTitle_color() {
        return title_color;
    }

    public void setTitle_color(String title_color) {
        this.title_color = title_color;
    }

    public String getBg_color() {
        return bg_color;
    }

    public void setBg_color(String bg_color) {
        this.bg_color = bg_color;
    }

    public String getInfo_list_name() {
        return info_list_name;
    }

    public void setInfo_list_name(String info_list_name) {
        this.info_list_name = info_list_name;
    }

    public String getTaonjm_name() {
        return taonjm_name;
    }

    public void setTaonjm_name(String taonjm_name) {
        this.taonjm_name = taonjm_name;
    }
}
