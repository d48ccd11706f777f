/*
 * Wraps one row of a new-house list, holding a list bean or a card data bean, a bottom description
 * and an int type. The TYPE_ constants give values 11 to 14, which do not overlap the 1 to 4 of
 * HouseModel, but nothing here ties type to the payload that is set.
 */
package com.valmeza.model;

import com.valmeza.entity.HourseListEntity;
import com.valmeza.entity.NewHouseEntity;

public class NHListModel {
    public static final int TYPE_HOUSE =11;
    public static final int TYPE_RECOMMEND =12;
    public static final int TYPE_CARDDATA =13;
    /**
     * Unlike the other three constants, this one is not final, so it can be reassigned at run
     * time.
     */
    public static int TYPE_BOTTOM_MORE=14;
    private HourseListEntity.DataEntity.CardDataBean cardDataBean;
    private NewHouseEntity.DataBean.ListBean listBean;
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

    public NewHouseEntity.DataBean.ListBean getListBean() {
        return listBean;
    }

    public void setListBean(NewHouseEntity.DataBean.ListBean listBean) {
        this.listBean = listBean;
    }

    public HourseListEntity.DataEntity.CardDataBean getCardDataBean() {
        return cardDataBean;
    }

    public void setCardDataBean(HourseListEntity.DataEntity.CardDataBean cardDataBean) {
        this.cardDataBean = cardDataBean;
    }
}
