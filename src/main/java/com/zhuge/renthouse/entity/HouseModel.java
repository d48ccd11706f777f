/*
 * Wraps one row of a house list: an int type taken from the TYPE_ constants plus whichever payload
 * that row needs, such as a house, a borough, a card, ad entries, an expert list, found-borough
 * data or an agent circle entity. All payload fields are independent and nullable, and nothing in
 * the class ties type to a field. Code that builds a row must therefore set both type and the
 * matching payload, and readers must switch on type before reading a payload.
 */
package com.zhuge.renthouse.entity;

import com.zhuge.common.bean.ExpertListBean;
import com.zhuge.common.bean.FindBoroughEntity;
import com.zhuge.common.entity.AdEntity;
import com.zhuge.common.entity.AgentFriendCircleEntity;
import com.zhuge.common.entity.HouseListEntity;
import com.zhuge.common.model.Hourse;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:房源实体
 */
public class HouseModel {

    /**
     * Row kinds for type; the values start at 1, so the default type of 0 matches none of them.
     */
    public static final int TYPE_BOROUGH = 1;
    public static final int TYPE_HOUSE = 2;
    public static final int TYPE_CARDDATA = 3;
    public static final int TYPE_BOTTOM_MORE = 4;
    public static final int TYPE_EXPERT_BOROUGH = 5;
    public static final int TYPE_AD_FLOW = 6;
    public static final int TYPE_FIND_BOROUGH_NORMAL = 7; //发现楼盘普通样式
    public static final int TYPE_FIND_BOROUGH_FLOW = 8; //发现楼盘滑动样式

    private Hourse house;
    private HouseListEntity.DataEntity.CardDataBean cardDataBean;
    private HouseListEntity.DataEntity.BoroughBean boroughBean;
    /**
     * Same BoroughBean type as boroughBean but kept in its own field, so one row can carry both.
     */
    private HouseListEntity.DataEntity.BoroughBean rentBoroughBean;
    private String bottomDesc;//列表底部相关文字描述
    private ArrayList<ExpertListBean> mExpertListBean;//专家团实体
    private List<AdEntity> mAdEntities;
    /**
     * A single found-borough entry; mDataBeanList below holds a list of the same bean type.
     */
    private FindBoroughEntity.DataBean findBorough; //发现楼盘
    private List<FindBoroughEntity.DataBean> mDataBeanList;
    /**
     * Holds one of the TYPE_ values above; the setter accepts any int without checking it.
     */
    private int type;
    private AgentFriendCircleEntity agentFriendCircleEntity;

    public List<FindBoroughEntity.DataBean> getDataBeanList() {
        return mDataBeanList;
    }

    public void setDataBeanList(List<FindBoroughEntity.DataBean> dataBeanList) {
        mDataBeanList = dataBeanList;
    }

    public FindBoroughEntity.DataBean getFindBorough() {
        return findBorough;
    }

    public void setFindBorough(FindBoroughEntity.DataBean findBorough) {
        this.findBorough = findBorough;
    }

    public List<AdEntity> getAdEntities() {
        return mAdEntities;
    }

    /**
     * Stores the given list reference as it is; a null list stays null.
     */
    public void setAdEntities(List<AdEntity> adEntities) {
        mAdEntities = adEntities;
    }

    /**
     * Returns the stored list reference itself, so changes a caller makes to it show up in this
     * model.
     */
    public ArrayList<ExpertListBean> getExpertListBean() {
        return mExpertListBean;
    }

    public void setExpertListBean(ArrayList<ExpertListBean> expertListBean) {
        mExpertListBean = expertListBean;
    }

    public String getBottomDesc() {
        return bottomDesc;
    }

    public void setBottomDesc(String bottomDesc) {
        this.bottomDesc = bottomDesc;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Hourse getHouse() {
        return house;
    }

    public void setHouse(Hourse house) {
        this.house = house;
    }

    public HouseListEntity.DataEntity.CardDataBean getCardDataBean() {
        return cardDataBean;
    }

    public void setCardDataBean(HouseListEntity.DataEntity.CardDataBean cardDataBean) {
        this.cardDataBean = cardDataBean;
    }

    public HouseListEntity.DataEntity.BoroughBean getBoroughBean() {
        return boroughBean;
    }

    public void setBoroughBean(HouseListEntity.DataEntity.BoroughBean boroughBean) {
        this.boroughBean = boroughBean;
    }

    public HouseListEntity.DataEntity.BoroughBean getRentBoroughBean() {
        return rentBoroughBean;
    }

    public void setRentBoroughBean(HouseListEntity.DataEntity.BoroughBean rentBoroughBean) {
        this.rentBoroughBean = rentBoroughBean;
    }

    public AgentFriendCircleEntity getAgentFriendCircleEntity() {
        return agentFriendCircleEntity;
    }

    public void setAgentFriendCircleEntity(AgentFriendCircleEntity agentFriendCircleEntity) {
        this.agentFriendCircleEntity = agentFriendCircleEntity;
    }
}
