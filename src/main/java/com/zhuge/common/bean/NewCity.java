/*
 * Describes one city entry, holding identifiers, display names, grouping letters, ordering values
 * and opening flags as plain fields. Four constructors fill different subsets. The 21-argument one
 * sets everything, the 10-argument one sets only the naming and grouping fields, one sets just id,
 * and the no-argument one sets nothing; any field not set stays null. Apart from _id and hotcity
 * every value is a String, including flags and sort keys, so callers must parse or compare them as
 * text.
 */
package com.zhuge.common.bean;

public class NewCity {
    /**
     * _id is a Long kept apart from the String id; the 10-argument and one-argument constructors
     * leave it null, and nothing here keeps the two in step.
     */
    private Long _id;
    private String id;
    private String city;
    private String city_name;
    private String province_name;
    private String city_fpy;
    private String city_full_name;
    private String cms;
    private Integer hotcity;
    /**
     * quick and initials are both set by the 10-argument constructor; the class does not derive
     * one from the other or from city_fpy.
     */
    private String quick;
    private String initials;
    /**
     * cityid is a third identifier beside id and _id; only the 21-argument constructor or
     * setCityid sets it.
     */
    private String cityid;
    /**
     * is_open, open_type and not_show are held as strings rather than booleans, and their accepted
     * values are not checked here.
     */
    private String is_open;
    private String open_type;
    /**
     * sort and citysort are strings, so ordering by them is lexical: "10" comes before "9" unless
     * the caller converts them to numbers first.
     */
    private String sort;
    private String citysort;
    private String position;
    private String not_show;
    private String parent_city;
    private String area_id;
    private String area_py;

    public NewCity(Long _id, String id, String city, String city_name, String province_name, String city_fpy, String city_full_name, String cms, Integer hotcity, String quick, String initials, String cityid, String is_open, String open_type, String sort, String citysort, String position, String not_show, String parent_city, String area_id, String area_py) {
        this._id = _id;
        this.id = id;
        this.city = city;
        this.city_name = city_name;
        this.province_name = province_name;
        this.city_fpy = city_fpy;
        this.city_full_name = city_full_name;
        this.cms = cms;
        this.hotcity = hotcity;
        this.quick = quick;
        this.initials = initials;
        this.cityid = cityid;
        this.is_open = is_open;
        this.open_type = open_type;
        this.sort = sort;
        this.citysort = citysort;
        this.position = position;
        this.not_show = not_show;
        this.parent_city = parent_city;
        this.area_id = area_id;
        this.area_py = area_py;
    }

    /**
     * Leaves _id and the ten fields from cityid to area_py null.
     */
    public NewCity(String id, String city, String city_name, String province_name, String city_fpy, String city_full_name, String cms, Integer hotcity, String quick, String initials) {
        this.id = id;
        this.city = city;
        this.city_name = city_name;
        this.province_name = province_name;
        this.city_fpy = city_fpy;
        this.city_full_name = city_full_name;
        this.cms = cms;
        this.hotcity = hotcity;
        this.quick = quick;
        this.initials = initials;
    }

    public String getCityid() {
        return cityid;
    }

    public void setCityid(String cityid) {
        this.cityid = cityid;
    }

    public String getIs_open() {
        return is_open;
    }

    public void setIs_open(String is_open) {
        this.is_open = is_open;
    }

    public String getOpen_type() {
        return open_type;
    }

    public void setOpen_type(String open_type) {
        this.open_type = open_type;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getCitysort() {
        return citysort;
    }

    public void setCitysort(String citysort) {
        this.citysort = citysort;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getNot_show() {
        return not_show;
    }

    public void setNot_show(String not_show) {
        this.not_show = not_show;
    }

    public String getParent_city() {
        return parent_city;
    }

    public void setParent_city(String parent_city) {
        this.parent_city = parent_city;
    }

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public String getArea_py() {
        return area_py;
    }

    public void setArea_py(String area_py) {
        this.area_py = area_py;
    }

    public NewCity() {
        super();
    }

    /**
     * Sets only id; every other field, including _id, stays null.
     */
    public NewCity(String id) {
        super();
        this.id = id;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCity() {
        return this.city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity_name() {
        return this.city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getProvince_name() {
        return this.province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public String getCity_fpy() {
        return this.city_fpy;
    }

    public void setCity_fpy(String city_fpy) {
        this.city_fpy = city_fpy;
    }

    public String getCity_full_name() {
        return this.city_full_name;
    }

    public void setCity_full_name(String city_full_name) {
        this.city_full_name = city_full_name;
    }

    public String getCms() {
        return this.cms;
    }

    public void setCms(String cms) {
        this.cms = cms;
    }

    /**
     * hotcity is a boxed Integer and may be null, so unboxing it in a condition throws
     * NullPointerException.
     */
    public Integer getHotcity() {
        return this.hotcity;
    }

    public void setHotcity(Integer hotcity) {
        this.hotcity = hotcity;
    }

    public String getQuick() {
        return this.quick;
    }

    public void setQuick(String quick) {
        this.quick = quick;
    }

    public String getInitials() {
        return this.initials;
    }

    public void setInitials(String initials) {
        this.initials = initials;
    }

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

}
