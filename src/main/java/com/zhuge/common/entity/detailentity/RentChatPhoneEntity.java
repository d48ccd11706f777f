/*
 * Carries what a rent-house chat or phone action needs: the source kind, ids, city, house details,
 * broker info, broker comments and a source JSON string. Because the class is Serializable, its
 * HouseDetailInfoEntity, BroKerInfo and RentBrokerConmmentListEntity fields must hold Serializable
 * values or null when it is written.
 */
package com.zhuge.common.entity.detailentity;

import com.zhuge.common.entity.BroKerInfo;
import com.zhuge.common.entity.HouseDetailInfoEntity;
import com.zhuge.common.entity.RentBrokerConmmentListEntity;

import java.io.Serializable;

public class RentChatPhoneEntity implements Serializable {

    /**
     * Takes one of the FROM_ constants below, but setFromType accepts any int without checking it.
     * Left unset, it reads 0, which equals FROM_DESCRIPTION.
     */
    private int fromType;

    public static final int FROM_DESCRIPTION = 0;
    public static final int FROM_REC = 1;
    public static final int FROM_BOTTOM = 2;
    /**
     * The values run from 0 to 5 with no gaps, so a new source kind needs a new, unused value.
     */
    public static final int FROM_BOTTOM_GONGYU = 3;
    //来源描述列表页
    public static final int FROM_DESCRIPTIONLIST = 4;
    //来源下方推荐列表页
    public static final int FROM_RECLIST = 5;

    public int getFromType() {
        return fromType;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    private String houseid;

    public String getHouseid() {
        return houseid;
    }

    public void setHouseid(String houseid) {
        this.houseid = houseid;
    }

    public HouseDetailInfoEntity getRentHouseInfo() {
        return rentHouseInfo;
    }

    public void setRentHouseInfo(HouseDetailInfoEntity rentHouseInfo) {
        this.rentHouseInfo = rentHouseInfo;
    }

    /**
     * Declared below its accessors and starts as null.
     */
    private HouseDetailInfoEntity rentHouseInfo;

    private String city;
    /**
     * Starts as an empty string while the other strings start as null, so getBoroughid returns
     * non-null until it is explicitly set to null.
     */
    private String boroughid = "";

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getBoroughid() {
        return boroughid;
    }

    public void setBoroughid(String boroughid) {
        this.boroughid = boroughid;
    }

    private BroKerInfo brokerEntity;

    public BroKerInfo getBrokerEntity() {
        return brokerEntity;
    }

    public void setBrokerEntity(BroKerInfo brokerEntity) {
        this.brokerEntity = brokerEntity;
    }

    private RentBrokerConmmentListEntity conmmentListEntity;

    public RentBrokerConmmentListEntity getConmmentListEntity() {
        return conmmentListEntity;
    }

    public void setConmmentListEntity(RentBrokerConmmentListEntity conmmentListEntity) {
        this.conmmentListEntity = conmmentListEntity;
    }

    private String houseSourceInfoJson;

    public String getHouseSourceInfoJson() {
        return houseSourceInfoJson;
    }

    public void setHouseSourceInfoJson(String houseSourceInfoJson) {
        this.houseSourceInfoJson = houseSourceInfoJson;
    }

}
