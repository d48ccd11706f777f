/*
 * Holds one row of a mixed list: an int type picked from the TYPE_ constants, plus a set of
 * payload slots that the caller fills as the row needs. Nothing links the type to the payload.
 * setType takes any int, and every object slot stays null (the ints stay 0) until its own setter
 * runs. A reader must therefore switch on getType() before choosing which getter to trust.
 */
package com.zhuge.common.model;

import com.zhuge.common.bean.ExpertListBean;
import com.zhuge.common.bean.FindBoroughEntity;
import com.zhuge.common.entity.AdEntity;
import com.zhuge.common.entity.AgentFriendCircleEntity;
import com.zhuge.common.entity.HouseListEntity;

import java.util.ArrayList;
import java.util.List;

public class HouseModel {

    /**
     * Codes 1 through 8 are all distinct, so a switch on getType() can tell them apart; any other
     * int stored by setType falls through every case.
     */
    public final static int TYPE_BOROUGH = 1;
    public final static int TYPE_HOUSE = 2;
    public final static int TYPE_CARDDATA = 3;
    public final static int TYPE_BOTTOM_MORE = 4;
    public final static int TYPE_EXPERT_BOROUGH = 5;
    public final static int TYPE_AD_FLOW = 6;
    public final static int TYPE_FIND_BOROUGH_NORMAL = 7;
    public final static int TYPE_FIND_BOROUGH_FLOW = 8;


    /**
     * Starts at 0, which matches none of the TYPE_ constants, so a row whose setType was never
     * called lands in no case.
     */
    private int type;

    private Hourse house;
    private HouseListEntity.DataEntity.CardDataBean cardDataBean;
    /**
     * boroughBean and rentBoroughBean share one type but are separate slots; setting one leaves
     * the other exactly as it was.
     */
    private HouseListEntity.DataEntity.BoroughBean boroughBean;
    private HouseListEntity.DataEntity.BoroughBean rentBoroughBean;


    private String bottomDesc;

    private ArrayList<ExpertListBean> mExpertListBean;

    private List<AdEntity> mAdEntities;

    private FindBoroughEntity.DataBean findBorough;

    private List<FindBoroughEntity.DataBean> mDataBeanList;

    /**
     * houseType and count are plain ints defaulting to 0; no other member of this class reads
     * them, and their setters accept any value, negatives included.
     */
    private int houseType;


    private int count;


    private AgentFriendCircleEntity agentFriendCircleEntity;

    /**
     * Returns the stored list reference itself, not a copy, so changes made through the returned
     * list show up in this row.
     */
    public List<FindBoroughEntity.DataBean> getDataBeanList() {
        return mDataBeanList;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getHouseType() {
        return houseType;
    }

    public void setHouseType(int houseType) {
        this.houseType = houseType;
    }

    public void setDataBeanList(List<FindBoroughEntity.DataBean> mDataBeanList) {
        this.mDataBeanList = mDataBeanList;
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
     * Stores the caller's list reference as given, so later edits the caller makes to that list
     * are seen through getAdEntities.
     */
    public void setAdEntities(List<AdEntity> mAdEntities) {
        this.mAdEntities = mAdEntities;
    }

    public ArrayList<ExpertListBean> getExpertListBean() {
        return mExpertListBean;
    }

    public void setExpertListBean(ArrayList<ExpertListBean> mExpertListBean) {
        this.mExpertListBean = mExpertListBean;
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

    /**
     * No range check: setType(9) is stored as 9 even though no TYPE_ constant has that value.
     */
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
