/*
 * Groups what a CMS chat action is given: a house id, a city, a house JSON string and three
 * related objects. The class is Serializable, so each of the three object fields must hold a
 * Serializable value or null when the entity is written. Otherwise writing throws
 * NotSerializableException.
 */
package com.zhuge.common.entity.detailentity;

import com.zhuge.common.entity.CmsHouseAdverse;
import com.zhuge.common.entity.CmsRandomGuwen;
import com.zhuge.common.entity.PingCeBroker;

import java.io.Serializable;

public class CmsChatEntity implements Serializable {

    private String houseId;
    private String city;
    /**
     * Kept as a raw string; nothing here parses or checks it.
     */
    private String houseJsonStr;
    /**
     * All three object fields start as null and are set independently; no field requires another
     * to be set.
     */
    private CmsHouseAdverse cmsHouseAdverse;
    private CmsRandomGuwen cmsRandomGuwen;
    private PingCeBroker pingCeBroker;

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getHouseJsonStr() {
        return houseJsonStr;
    }

    public void setHouseJsonStr(String houseJsonStr) {
        this.houseJsonStr = houseJsonStr;
    }

    public CmsHouseAdverse getCmsHouseAdverse() {
        return cmsHouseAdverse;
    }

    public void setCmsHouseAdverse(CmsHouseAdverse cmsHouseAdverse) {
        this.cmsHouseAdverse = cmsHouseAdverse;
    }

    public CmsRandomGuwen getCmsRandomGuwen() {
        return cmsRandomGuwen;
    }

    public void setCmsRandomGuwen(CmsRandomGuwen cmsRandomGuwen) {
        this.cmsRandomGuwen = cmsRandomGuwen;
    }

    public PingCeBroker getPingCeBroker() {
        return pingCeBroker;
    }

    public void setPingCeBroker(PingCeBroker pingCeBroker) {
        this.pingCeBroker = pingCeBroker;
    }
}
