/*
 * Holds one record with the same attributes as CmsHouseAdverse minus dial_tel and virtual_tel, and
 * every field here is typed String. Each private field is read and written only through its getter
 * and setter, which store and return values unchanged. No constructor is declared, so all fields
 * start null, and there is no shared state and no required call order.
 */
package com.zhuge.common.entity;

import java.io.Serializable;

/**
 * It is Serializable without a declared serialVersionUID, so the JVM derives the id from the field
 * layout, and any field change breaks reading bytes written earlier.
 */
public class CmsRandomGuwen implements Serializable {

    private String username;
    private String real_name;

    private String header_pic;
    private String logo_url;
    /**
     *电话
     */
    private String adviser_tel;
    private String name;
    private String thumb;
    /**
     *电话
     */
    private String tel;
    /**
     * As a String this can be null, empty or any text. Test it with "1".equals(getIs_jxy()), which
     * returns false when unset, whereas getIs_jxy().equals("1") throws NullPointerException.
     */
    private String is_jxy;
    /**
     * Stored as text with no numeric check, so "007" and "7" compare unequal. Turning it into the
     * int broker_id of CmsHouseAdverse needs Integer.parseInt, which throws on null or non-digits.
     */
    private String broker_id;
    private String project_letter;
    private String source;
    /**
     *企业全写
     */
    private String company_name;
    /**
     * Kept apart from company_name, so setting either leaves the other as it was.
     */
    private String company_abbr;
    private String cloud_url;
    private String role_level;
    private String employment_license;
    private String business_license;
    /**
     *支付类型
     */
    private String pay_type;
    /**
     * Any string is accepted here, so code testing it must handle null and unexpected values
     * itself.
     */
    private String checked;
    private String call_url;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }

    public String getHeader_pic() {
        return header_pic;
    }

    public void setHeader_pic(String header_pic) {
        this.header_pic = header_pic;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getAdviser_tel() {
        return adviser_tel;
    }

    public void setAdviser_tel(String adviser_tel) {
        this.adviser_tel = adviser_tel;
    }

    public String getIs_jxy() {
        return is_jxy;
    }

    public void setIs_jxy(String is_jxy) {
        this.is_jxy = is_jxy;
    }

    public String getProject_letter() {
        return project_letter;
    }

    public void setProject_letter(String project_letter) {
        this.project_letter = project_letter;
    }

    public String getBroker_id() {
        return broker_id;
    }

    public void setBroker_id(String broker_id) {
        this.broker_id = broker_id;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getCompany_abbr() {
        return company_abbr;
    }

    public void setCompany_abbr(String company_abbr) {
        this.company_abbr = company_abbr;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getCloud_url() {
        return cloud_url;
    }

    public void setCloud_url(String cloud_url) {
        this.cloud_url = cloud_url;
    }

    public String getRole_level() {
        return role_level;
    }

    public void setRole_level(String role_level) {
        this.role_level = role_level;
    }

    public String getEmployment_license() {
        return employment_license;
    }

    public void setEmployment_license(String employment_license) {
        this.employment_license = employment_license;
    }

    public String getBusiness_license() {
        return business_license;
    }

    public void setBusiness_license(String business_license) {
        this.business_license = business_license;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public String getChecked() {
        return checked;
    }

    public void setChecked(String checked) {
        this.checked = checked;
    }

    /**
     * Returns the stored reference unchanged, or null if setCall_url was never called.
     */
    public String getCall_url() {
        return call_url;
    }

    public void setCall_url(String call_url) {
        this.call_url = call_url;
    }
}
