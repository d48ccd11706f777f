package com.valmeza.next.model;

/** 城市字典项。id 为字典行 id，cityId 为城市编码，优先用 cityId。 */
public class CityItem {
    private long id;
    private long cityId;
    private String name = "";

    public void setId(long id) { this.id = id; }
    public void setCityId(long cityId) { this.cityId = cityId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name == null ? "" : name; }

    /** city_id when positive, else the row id. */
    public long getResolvedId() {
        return cityId > 0 ? cityId : id;
    }
}
