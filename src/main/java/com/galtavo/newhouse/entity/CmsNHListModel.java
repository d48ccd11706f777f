/*
 * Holds one list entry: an int type, for which TYPE_ constants 11 to 13 are defined, next to three
 * payload slots (listBean, cardDataBean, banner), an ad int, a checked flag and a bottom text.
 * Nothing here ties a type value to a slot.
 */
package com.galtavo.newhouse.entity;

import com.zhuge.common.entity.AdEntity;
import com.zhuge.common.entity.CmsNewHouseEntity;
import com.zhuge.common.entity.HouseListEntity;

import java.util.List;

public class CmsNHListModel {
    /**
     * The values start at 11, so the default type of 0 matches none of these constants.
     */
    public static final int TYPE_HOUSE = 11;
    public static final int TYPE_RECOMMEND = 12;
    public static final int TYPE_CARDDATA = 13;
    private CmsNewHouseEntity listBean;//楼盘列表
    /**
     * Stays 0 unless setType is called; neither constructor sets it, not even the one that takes
     * listBean.
     */
    private int type;
    private boolean isChecked;
    public int getAd() {
        return ad;
    }

    public void setAd(int ad) {
        this.ad = ad;
    }

    private int ad;
    private List<AdEntity> banner;
    public List<AdEntity> getBanner() {
        return banner;
    }

    public void setBanner(List<AdEntity> banner) {
        this.banner = banner;
    }
    /**
     * Starts false; only setChecked changes it.
     */
    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }


    private String bottomDesc;

    /**
     * Only the reference to this nested bean is kept.
     */
    private HouseListEntity.DataEntity.CardDataBean cardDataBean;

    public CmsNHListModel() {
    }

    public CmsNHListModel(CmsNewHouseEntity listBean) {
        this.listBean = listBean;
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

    public CmsNewHouseEntity getListBean() {
        return listBean;
    }

    public void setListBean(CmsNewHouseEntity listBean) {
        this.listBean = listBean;
    }

    public HouseListEntity.DataEntity.CardDataBean getCardDataBean() {
        return cardDataBean;
    }

    public void setCardDataBean(HouseListEntity.DataEntity.CardDataBean cardDataBean) {
        this.cardDataBean = cardDataBean;
    }
}
