/*
 * Plain data holder for a city record of eleven fields, filled either all at once by the full
 * constructor or one by one through the empty constructor and setters. It does no validation or
 * conversion: each getter returns exactly what was last stored, and any field never set stays
 * null. Accessor names keep the fields' underscores, as in getCity_name and getIs_open.
 */
package com.zhuge.common.bean;

public class City {

    /**
     * Boxed Long, so an unset id is null rather than 0, and unboxing it into a long would throw.
     */
    private Long id;
    private String city;
    private String city_name;
    /**
     * is_open is an Integer while open_type and open_agent_recom are Strings, so each must be
     * compared with its own type.
     */
    private Integer is_open;
    private String cityid;
    private String open_type;
    private String quick;
    private String open_agent_recom;
    private String city_h;//城市hname
    private String cms;
    private String cms_id;

    /**
     * Parameter order follows the field declaration order; most parameters are Strings, so swapped
     * arguments, such as cityid passed where city belongs, still compile.
     */
    public City(Long id, String city, String city_name, Integer is_open, String cityid, String open_type, String quick, String open_agent_recom, String city_h, String cms, String cms_id) {
        this.id = id;
        this.city = city;
        this.city_name = city_name;
        this.is_open = is_open;
        this.cityid = cityid;
        this.open_type = open_type;
        this.quick = quick;
        this.open_agent_recom = open_agent_recom;
        this.city_h = city_h;
        this.cms = cms;
        this.cms_id = cms_id;
    }

    /**
     * Leaves every field null until the setters fill them.
     */
    public City() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public Integer getIs_open() {
        return is_open;
    }

    public void setIs_open(Integer is_open) {
        this.is_open = is_open;
    }

    public String getCityid() {
        return cityid;
    }

    public void setCityid(String cityid) {
        this.cityid = cityid;
    }

    public String getOpen_type() {
        return open_type;
    }

    public void setOpen_type(String open_type) {
        this.open_type = open_type;
    }

    public String getQuick() {
        return quick;
    }

    public void setQuick(String quick) {
        this.quick = quick;
    }

    public String getOpen_agent_recom() {
        return open_agent_recom;
    }

    public void setOpen_agent_recom(String open_agent_recom) {
        this.open_agent_recom = open_agent_recom;
    }

    public String getCity_h() {
        return city_h;
    }

    public void setCity_h(String city_h) {
        this.city_h = city_h;
    }

    public String getCms() {
        return cms;
    }

    public void setCms(String cms) {
        this.cms = cms;
    }

    public String getCms_id() {
        return cms_id;
    }

    public void setCms_id(String cms_id) {
        this.cms_id = cms_id;
    }
}
