/*
 * Holds one row of a list: an int type from the TYPE_ constants, plus a list item, a card bean or
 * a bottom text as payload. Nothing ties the type to which payload is set.
 */
package com.zhuge.common.model;

import com.zhuge.common.entity.HouseListEntity;
import com.zhuge.common.entity.NewHouseEntity;

public class NHListModel {

    /**
     * These codes run 11 to 14, so they never equal HouseModel's 1 to 8 codes, even though the
     * CardDataBean type is shared with it.
     */
    public static final int TYPE_HOUSE = 11;
    public static final int TYPE_RECOMMEND = 12;
    public static final int TYPE_CARDDATA = 13;
    public static final int TYPE_BOTTOM_MORE = 14;

    /**
     * Defaults to 0, which matches none of the TYPE_ constants until setType is called; any int is
     * accepted.
     */
    private int type;

    private NewHouseEntity.DataBean.ListBean listBean;
    private HouseListEntity.DataEntity.CardDataBean cardDataBean;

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

    public HouseListEntity.DataEntity.CardDataBean getCardDataBean() {
        return cardDataBean;
    }

    public void setCardDataBean(HouseListEntity.DataEntity.CardDataBean cardDataBean) {
        this.cardDataBean = cardDataBean;
    }
}
