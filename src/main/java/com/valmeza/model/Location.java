/*
 * Holds one located position, a city, latitude, longitude, an int location type and a time string,
 * as a Serializable bean with plain accessors.
 */
package com.valmeza.model;

import java.io.Serializable;

public class Location  implements Serializable{

    private String mCity;
    /**
     * Primitive doubles default to 0.0, so a Location whose setters were never called reads as
     * latitude 0 and longitude 0 rather than as missing.
     */
    private double mLatitude;
    private double mLongitude;

    private int mLocType;
    private String mTime;

    public String getmCity() {
        return mCity;
    }

    public void setmCity(String mCity) {
        this.mCity = mCity;
    }

    public int getmLocType() {
        return mLocType;
    }

    public void setmLocType(int mLocType) {
        this.mLocType = mLocType;
    }

    public String getmTime() {
        return mTime;
    }

    public void setmTime(String mTime) {
        this.mTime = mTime;
    }

    public double getmLatitude() {
        return mLatitude;
    }

    public void setmLatitude(double mLatitude) {
        this.mLatitude = mLatitude;
    }

    public double getmLongitude() {
        return mLongitude;
    }

    public void setmLongitude(double mLongitude) {
        this.mLongitude = mLongitude;
    }

    /**
     * A fixed serialVersionUID lets serialized instances be read back as long as the class stays
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    public Location() {
    }
}
