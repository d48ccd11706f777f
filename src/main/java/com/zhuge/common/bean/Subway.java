/*
 * Holds one metro station record with a Long _id, an Integer id, a line id lid, line and station
 * names and a city. Equality and hashCode look only at lid, so two stations on the same line
 * compare equal, while generatePrimaryKey mixes every field except _id into one int.
 */
package com.zhuge.common.bean;

/**
 * 描述:地铁站实体
 */
public class Subway {
    private Long _id;
    private Integer id;
    private Integer lid;
    private String linename;
    private String stationname;
    private String city;


    public Subway() {
    }

    /**
     * Fills _id only; lid stays null, so this instance equals any other Subway whose lid is null.
     */
    public Subway(Long id) {
        this._id = id;
    }


    public Subway(Long _id, Integer id, Integer lid, String linename, String stationname, String city) {
        this._id = _id;
        this.id = id;
        this.lid = lid;
        this.linename = linename;
        this.stationname = stationname;
        this.city = city;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getLid() {
        return lid;
    }

    public void setLid(Integer lid) {
        this.lid = lid;
    }

    public String getLinename() {
        return linename;
    }

    public void setLinename(String linename) {
        this.linename = linename;
    }

    public String getStationname() {
        return stationname;
    }

    public void setStationname(String stationname) {
        this.stationname = stationname;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        } else if (obj instanceof Subway) {
            Subway subway = (Subway) obj;
            // Null lids match each other; a non-null lid is compared with Integer.equals against
            // the other's lid.
            return lid != null ? lid.equals(subway.getLid()) : subway.getLid() == null;
        }
        return false;
    }

    public int generatePrimaryKey() {
        // Uses the same 31-multiplier mix as Area.hashCode, over five fields; with id 2 and the
        // rest null it goes 62, 1922, 59582, 1847042. Int arithmetic wraps on overflow, so
        // distinct stations can still produce the same key.
        int result = 31 * (id != null ? id.hashCode() : 0);
        result = 31 * (result + (lid != null ? lid.hashCode() : 0));
        result = 31 * (result + (linename != null ? linename.hashCode() : 0));
        result = 31 * (result + (stationname != null ? stationname.hashCode() : 0));
        return result + (city != null ? city.hashCode() : 0);
    }

    @Override
    public int hashCode() {
        // Kept in step with equals, since both use lid alone, which keeps HashSet and HashMap
        // lookups consistent.
        return lid != null ? lid.hashCode() : 0;
    }
}
