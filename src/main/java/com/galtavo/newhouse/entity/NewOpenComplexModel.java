/*
 * Wraps one item whose kind is given by type; header or complex carries its data, both typed as
 * nested classes of CmsNewOpenComplexEntity.
 */
package com.galtavo.newhouse.entity;

public class NewOpenComplexModel {

    public static final int TYPE_ITEM_HEADER = 1;
    public static final int TYPE_ITEM_COMPLEX = 2;
    public static final int TYPE_ITEM_SEE_DATE = 3;

    /**
     * Nothing links type to the payload fields: setting TYPE_ITEM_HEADER does not require header,
     * and an unset type reads 0, which matches none of the three constants.
     */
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
