/*
 * Holds one record of text and numeric attributes, and each private field is reached only through
 * its own getter and setter pair. No constructor is declared, so the implicit no-argument one
 * leaves each String null and each int zero until a setter runs. Setters store the value as given
 * with no checks, trimming or conversion, and getters hand back exactly what was stored. Instances
 * share no state and need no call order, and the class implements Serializable so a whole record
 * can go through Java object serialization.
 */
package com.zhuge.common.entity;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, the JVM computes one from the class shape, so adding,
 * removing or retyping a field makes bytes written before the change fail to deserialize.
 */
public class CmsHouseAdverse implements Serializable {

    private String username;
    private String real_name;
    private String header_pic;
    private String logo_url;
    private String adviser_tel;
    private String name;
    private String thumb;
    private String tel;
    /**
     * dial_tel, tel, adviser_tel and virtual_tel are four separate slots, and setting one never
     * fills or clears another.
     */
    private String dial_tel;
    /**
     * This is an int here but a String in CmsRandomGuwen, so copying between the two needs
     * conversion: Integer.parseInt("1") gives 1, while null or non-digit text throws
     * NumberFormatException.
     */
    private int is_jxy;
    /**
     * As an int it defaults to 0 and can never be null, so a record whose id was never set reads
     * the same as one set to 0.
     */
    private int broker_id;
    private String project_letter;
    private String source;
    private String company_name;
    private String company_abbr;
    private String cloud_url;
    private String role_level;
    private String employment_license;
    private String business_license;
    private String pay_type;
    private String checked;
    private String virtual_tel;
    private String call_url;

    public String getDial_tel() {
        return dial_tel;
    }

    public void setDial_tel(String dial_tel) {
        this.dial_tel = dial_tel;
    }

    public int getBroker_id() {
        return broker_id;
    }

    public void setBroker_id(int broker_id) {
        this.broker_id = broker_id;
    }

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

    public String getHeader_pic() {
        return header_pic;
    }

    public void setHeader_pic(String header_pic) {
        this.header_pic = header_pic;
    }



    public String getLogo_url() {
        return logo_url;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }

    public String getAdviser_tel() {
        return adviser_tel;
    }

    public void setAdviser_tel(String adviser_tel) {
        this.adviser_tel = adviser_tel;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public int getIs_jxy() {
        return is_jxy;
    }

    public void setIs_jxy(int is_jxy) {
        this.is_jxy = is_jxy;
    }

    /**
     * Returns null until setVirtual_tel is called, with no fallback to the other phone fields.
     */
    public String getVirtual_tel() {
        return virtual_tel;
    }

    public void setVirtual_tel(String virtual_tel) {
        this.virtual_tel = virtual_tel;
    }

    public String getProject_letter() {
        return project_letter;
    }

    public void setProject_letter(String project_letter) {
        this.project_letter = project_letter;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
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

    public String getChecked() {
        return checked;
    }

    public void setChecked(String checked) {
        this.checked = checked;
    }

    public String getCall_url() {
        return call_url;
    }

    public void setCall_url(String call_url) {
        this.call_url = call_url;
    }
}
