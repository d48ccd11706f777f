/*
 * Represents one list row tagged by an int type, with slots for a top header bean and a build bean
 * taken from CmsNewOpenComplexEntity; nothing here ties the type to which slot is filled.
 */
package com.valmeza.model;

import com.valmeza.cms.newhouse.entity.CmsNewOpenComplexEntity;

public class NewOpenComplexModel {

    /**
     * Row type values; a TYPE_ITEM_SEE_DATE row has no field of its own here, so only the type
     * tells it apart.
     */
    public static final int TYPE_ITEM_HEADER = 1;
    public static final int TYPE_ITEM_COMPLEX = 2;
    public static final int TYPE_ITEM_SEE_DATE = 3;
    private int type;
    private CmsNewOpenComplexEntity.DataBean.SetTopBean header;
    private CmsNewOpenComplexEntity.DataBean.NewBuildBean complex;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public CmsNewOpenComplexEntity.DataBean.SetTopBean getHeader() {
        return header;
    }

    public void setHeader(CmsNewOpenComplexEntity.DataBean.SetTopBean header) {
        this.header = header;
    }

    public CmsNewOpenComplexEntity.DataBean.NewBuildBean getComplex() {
        return complex;
    }

    public void setComplex(CmsNewOpenComplexEntity.DataBean.NewBuildBean complex) {
        this.complex = complex;
    }
}
