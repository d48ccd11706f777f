/*
 * Serializable holder for one located position, with six fields that each have a plain getter and
 * setter; no value is checked or converted.
 */
package com.zhuge.common.model;

import java.io.Serializable;

public class Location implements Serializable {
    /**
     * Held fixed, so the stream id does not change when the class is recompiled; fields added
     * later still deserialize under this id and take their default values.
     */
    private static final long serialVersionUID = 1L;

    // 定位城市
    private String mCity;
    // 此次定位的类型
    private int mLocType;
    // 纬度
    private double mLatitude;
    // 经度
    private double mLongitude;
    // 本次定位时间
    private String mTime;

    /***
     * 所在城市拼音
     */
    private String cityPy;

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

    /**
     * Latitude and longitude default to 0.0, so by these values alone an unset position cannot be
     * told apart from a real reading at 0,0.
     */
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

    public void setCityPy(String cityPy) {
        this.cityPy = cityPy;
    }

    public String getCityPy() {
        return cityPy;
    }
}
