/*
 * Serializable bean of two String fields, citys and mTarget, each read and replaced through its
 * own getter and setter with no checks.
 */
package com.zhuge.common.entity.im;

import java.io.Serializable;

public class BrokerCityEntity implements Serializable {

    private String citys;
    private String mTarget;

    public String getCitys() {
        return citys;
    }

    public void setCitys(String citys) {
        this.citys = citys;
    }

    public String getmTarget() {
        return mTarget;
    }

    public void setmTarget(String mTarget) {
        this.mTarget = mTarget;
    }
}
