/*
 * Serves as a list item model that carries an int type code plus the payloads that go with it: a
 * new-house data bean, a card data bean, a list of banner strings and a bottom description.
 * Callers set the type and fill the matching payload. The model itself does not check that the
 * type and payload match, so any field may be null.
 */
package com.valmeza.model;

import com.valmeza.cms.newhouse.entity.CmsNewHouseEntity;
import com.valmeza.entity.HourseListEntity;

import java.util.ArrayList;

public class CmsNHListModel {

    public ArrayList<String> getBanner() {
        return banner;
    }

    public void setBanner(ArrayList<String> banner) {
        this.banner = banner;
    }

    public String getBottomDesc() {
        return bottomDesc;
    }

    public void setBottomDesc(String bottomDesc) {
        this.bottomDesc = bottomDesc;
    }

    /**
     * The codes run from 11 to 14. They are compared against the value stored by setType.
     */
    public static final int TYPE_HOUSE = 11;
    public static final int TYPE_RECOMMEND = 12;
    public static final int TYPE_CARDDATA = 13;
    public static int TYPE_BOTTOM_MORE = 14;
    /**
     * The type defaults to 0, which matches none of the type codes until setType is called.
     */
    private int type;
    /**
     * Only this field and cardDataBean hold an entity object. The rest are plain strings or a type
     * code.
     */
    private CmsNewHouseEntity.DataBeanX.DataBean listBean;
    private HourseListEntity.DataEntity.CardDataBean cardDataBean;

    private ArrayList<String> banner;
    private String bottomDesc;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public CmsNewHouseEntity.DataBeanX.DataBean getListBean() {
        return listBean;
    }

    public void setListBean(CmsNewHouseEntity.DataBeanX.DataBean listBean) {
        this.listBean = listBean;
    }

    public HourseListEntity.DataEntity.CardDataBean getCardDataBean() {
        return cardDataBean;
    }

    public void setCardDataBean(HourseListEntity.DataEntity.CardDataBean cardDataBean) {
        this.cardDataBean = cardDataBean;
    }

}
