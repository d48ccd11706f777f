/*
 * Carries an AdEntity, a CmsNewHouseEntity and an int typeDef that starts at 0; nothing here
 * enforces which payload is set or that typeDef agrees with it.
 */
package com.galtavo.newhouse.entity;

import com.zhuge.common.entity.AdEntity;
import com.zhuge.common.entity.CmsNewHouseEntity;

import java.io.Serializable;

public class SearchAllBean implements Serializable {

    private AdEntity mAdEntity;

    private CmsNewHouseEntity bean;

    private int typeDef = 0;


    public int getTypeDef() {
        return typeDef;
    }

    public void setTypeDef(int typeDef) {
        this.typeDef = typeDef;
    }

    public AdEntity getAdEntity() {
        return mAdEntity;
    }

    public void setAdEntity(AdEntity mAdEntity) {
        this.mAdEntity = mAdEntity;
    }

    /**
     * The accessor names differ from the field names: setNewHouseBean and getNewHouseBean work on
     * bean, just as the AdEntity accessors work on mAdEntity.
     */
    public void setNewHouseBean(CmsNewHouseEntity bean) {
        this.bean = bean;
    }

    public CmsNewHouseEntity getNewHouseBean() {
        return bean;
    }
}
