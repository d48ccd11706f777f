/*
 * Holds one city area record with two separate identifiers, _id and id, plus a parent id, name,
 * city and house type, all nullable; hashCode mixes only id, pid, name and city.
 */
package com.zhuge.common.bean;

/**
 * 描述:城市区域实体
 */
public class Area {
    private Long _id;
    private Long id;
    private Long pid;
    private String name;
    private String city;
    private Integer houseType;

    public Area() {
    }

    /**
     * Fills _id, not id, so an instance built here hashes as if id, pid, name and city were all
     * null, giving 0.
     */
    public Area(Long id) {
        this._id = id;
    }

    public Area(Long _id, Long id, Long pid, String name, String city, Integer houseType) {
        this._id = _id;
        this.id = id;
        this.pid = pid;
        this.name = name;
        this.city = city;
        this.houseType = houseType;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public Integer getHouseType() {
        return houseType;
    }

    public void setHouseType(Integer houseType) {
        this.houseType = houseType;
    }

    @Override
    public int hashCode() {
        // Each step adds the next field's hash and multiplies by 31, with nulls counting as 0;
        // with id 1 and the rest null the result goes 31, then 961, then 29791, plus 0 for city.
        int result = 31 * (id != null ? id.hashCode() : 0);
        result = 31 * (result + (pid != null ? pid.hashCode() : 0));
        result = 31 * (result + (name != null ? name.hashCode() : 0));
        return result + (city != null ? city.hashCode() : 0);
    }
}
