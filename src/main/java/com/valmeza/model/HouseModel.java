/*
 * Wraps one row of a house list, holding one of several payloads, a house, a card data bean, a
 * borough bean, an agent circle entity or a bottom description, together with an int type. The
 * TYPE_ constants give values 1 to 4 for that type, but nothing in this class checks type against
 * which payload is set, so callers must keep them consistent.
 */
package com.valmeza.model;

import com.valmeza.entity.AgentFriendCircleEntity;
import com.valmeza.entity.HourseListEntity;

public class HouseModel {
    /**
     * Static but not final, so these values are shared by every instance and can be reassigned at
     * run time.
     */
    public static int TYPE_BOROUGH=1;
    public static int TYPE_HOUSE=2;
    public static int TYPE_CARDDATA=3;
    public static int TYPE_BOTTOM_MORE=4;
    private Hourse house;
    private HourseListEntity.DataEntity.CardDataBean cardDataBean;
    private HourseListEntity.DataEntity.BoroughBean BoroughBean;
    private AgentFriendCircleEntity agentFriendCircleEntity;
    /**
     * Defaults to 0, which matches none of the TYPE_ constants until setType is called.
     */
    private int type;
    private String bottomDesc;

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

    public HourseListEntity.DataEntity.CardDataBean getCardDataBean() {
        return cardDataBean;
    }

    public void setCardDataBean(HourseListEntity.DataEntity.CardDataBean cardDataBean) {
        this.cardDataBean = cardDataBean;
    }

    public HourseListEntity.DataEntity.BoroughBean getBoroughBean() {
        return BoroughBean;
    }

    public void setBoroughBean(HourseListEntity.DataEntity.BoroughBean boroughBean) {
        // The parameter boroughBean differs in case from the field BoroughBean, so the assignment
        // reaches the field without this.
        BoroughBean = boroughBean;
    }

    public AgentFriendCircleEntity getAgentFriendCircleEntity() {
        return agentFriendCircleEntity;
    }

    public void setAgentFriendCircleEntity(AgentFriendCircleEntity agentFriendCircleEntity) {
        this.agentFriendCircleEntity = agentFriendCircleEntity;
    }
}
