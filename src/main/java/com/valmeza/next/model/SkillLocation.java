/*
 * Holds one address of a skill: its id, city name and address text, which are never null, plus
 * optional latitude and longitude. hasCoordinates reports whether both coordinates are present and
 * within geographic range.
 */
package com.valmeza.next.model;

public class SkillLocation {
    private String id = "";
    private String cityName = "";
    private String address = "";
    /**
     * Boxed so "not set" stays null, unlike the String fields, which default to "".
     */
    private Double latitude;
    private Double longitude;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id == null ? "" : id;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName == null ? "" : cityName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address == null ? "" : address;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    /**
     * Needs both values non-null and inside the inclusive bounds; latitude 90 passes, latitude 91
     * or longitude -181 fails, and NaN fails because every comparison with it is false.
     */
    public boolean hasCoordinates() {
        return latitude != null
                && longitude != null
                && latitude >= -90D
                && latitude <= 90D
                && longitude >= -180D
                && longitude <= 180D;
    }
}
