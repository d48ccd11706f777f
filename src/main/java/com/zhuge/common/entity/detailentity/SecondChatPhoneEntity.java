/*
 * Carries what a second-hand house chat or phone action needs: fromType, ids, city, a source JSON
 * string and four broker message beans, one for each starting place named in the notes on those
 * fields. Nothing in the class ties fromType to the bean that is filled; the caller must keep them
 * in step, and the other beans stay null unless set. Because the class is Serializable, each bean
 * it holds must be Serializable when non-null.
 */
package com.zhuge.common.entity.detailentity;

import com.zhuge.common.entity.BrokerTelEntity;
import com.zhuge.common.entity.DetailRecBrokerEntity;
import com.zhuge.common.entity.HouseDescriptionEntity;

import java.io.Serializable;

public class SecondChatPhoneEntity implements Serializable {

    /**
     * These values, 0 to 5, are meant for fromType, but setFromType accepts any int without
     * checking it against them.
     */
    public static final int FROM_DESCRIPTION = 0;
    public static final int FROM_REC = 1;
    public static final int FROM_OWNER = 2;
    public static final int FROM_BOTTOM = 3;
    /**
     * The name reads ESCRIPTIONLIST, and every reference must use it exactly as written.
     */
    public static final int FROM_ESCRIPTIONLIST = 4;
    public static final int FROM_RECLIST = 5;


    /**
     * Defaults to 0, which equals FROM_DESCRIPTION, so an entity whose fromType was never set
     * reads as coming from the description.
     */
    private int fromType;
    private String boroughId;
    private String houseId;
    private String city;
    // 房源描述页面的消息数据
    private HouseDescriptionEntity.DataBean.CommentsListBean describeBean;
    // 房源推荐经纪人的消息数据
    private DetailRecBrokerEntity.DataBean.DataBean1 recBean;
    //房源弹窗的经纪人消息数据
    private DetailRecBrokerEntity.DataBean.OwnerHouse ownerHouseBean;
    //房源页面底部的经纪人消息数据
    private BrokerTelEntity.DataBean bottomBean;
    /**
     * A raw string that this class neither parses nor checks.
     */
    private String houseSourceInfoJson;

    public HouseDescriptionEntity.DataBean.CommentsListBean getDescribeBean() {
        return describeBean;
    }

    public void setDescribeBean(HouseDescriptionEntity.DataBean.CommentsListBean describeBean) {
        this.describeBean = describeBean;
    }

    public DetailRecBrokerEntity.DataBean.DataBean1 getRecBean() {
        return recBean;
    }

    public void setRecBean(DetailRecBrokerEntity.DataBean.DataBean1 recBean) {
        this.recBean = recBean;
    }

    public String getBoroughId() {
        return boroughId;
    }

    public void setBoroughId(String boroughId) {
        this.boroughId = boroughId;
    }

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

    public DetailRecBrokerEntity.DataBean.OwnerHouse getOwnerHouseBean() {
        return ownerHouseBean;
    }

    public void setOwnerHouseBean(DetailRecBrokerEntity.DataBean.OwnerHouse ownerHouseBean) {
        this.ownerHouseBean = ownerHouseBean;
    }

    public BrokerTelEntity.DataBean getBottomBean() {
        return bottomBean;
    }

    public void setBottomBean(BrokerTelEntity.DataBean bottomBean) {
        this.bottomBean = bottomBean;
    }

    public String getHouseSourceInfoJson() {
        return houseSourceInfoJson;
    }

    public void setHouseSourceInfoJson(String houseSourceInfoJson) {
        this.houseSourceInfoJson = houseSourceInfoJson;
    }

    public int getFromType() {
        return fromType;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }
}
