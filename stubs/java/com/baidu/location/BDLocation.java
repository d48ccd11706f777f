// Stand-in for the Baidu Location SDK fix (com.baidu.location), not served by any registry.
package com.baidu.location;

public class BDLocation {

    /** Location type of a network fix. */
    public static final int TypeNetWorkLocation = 161;

    private final double latitude;
    private final double longitude;
    private final String city;
    private final String district;
    private final String street;

    BDLocation(double latitude, double longitude, String city, String district, String street) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.district = district;
        this.street = street;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public int getLocType() {
        return TypeNetWorkLocation;
    }

    /**
     * A fixed 40 metres here; in the Baidu SDK it is the accuracy radius estimated for each fix.
     */
    public float getRadius() {
        return 40f;
    }

    public float getDirection() {
        return 0f;
    }
}
