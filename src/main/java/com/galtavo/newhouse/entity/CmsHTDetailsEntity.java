/*
 * Holds a status envelope of two ints around a nested data tree. The outer class keeps error and
 * code next to a DataBean, which holds one DetailBean and a list of DetailHouseTypeCompAlbumEntity
 * items. DetailBean holds text fields and two picture lists, one of TujisBean and one of
 * AtlassBean. The Gson SerializedName import shows the tree is mapped to keys by field name, so
 * renaming a field changes which key it reads and writes unless an annotation pins the key. No
 * method computes anything: each getter returns the stored value or reference, and any field never
 * set stays null, or 0 for the two ints.
 */
package com.galtavo.newhouse.entity;

import com.google.gson.annotations.SerializedName;
import com.zhuge.common.bean.SaleStatusBean;
import com.zhuge.common.entity.DetailHouseTypeCompAlbumEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * error and code are plain ints, so a missing value reads as 0 and can't be told apart from a 0
 * that was sent. Nothing here creates a DataBean, so check getData for null before reading deeper.
 */
public class CmsHTDetailsEntity {

    private int error;


    private DataBean data;

    private int code;

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Both fields start null and no getter substitutes an empty value, so callers must handle null
     * for the detail and for the list.
     */
    public static class DataBean {

        private DetailBean detail;
        /**
         * The element type is defined outside this file; only the list reference handed to the
         * setter is stored.
         */
        private List<DetailHouseTypeCompAlbumEntity> promoteDoor;

        public DetailBean getDetail() {
            return detail;
        }

        public void setDetail(DetailBean detail) {
            this.detail = detail;
        }

        public List<DetailHouseTypeCompAlbumEntity> getPromoteDoor() {
            return promoteDoor;
        }

        public void setPromoteDoor(List<DetailHouseTypeCompAlbumEntity> promoteDoor) {
            this.promoteDoor = promoteDoor;
        }

        /**
         * Every scalar here is a String, including the price and payment fields, so any arithmetic
         * or sorting needs the caller to parse first. Blank or non-digit text passes through
         * unchanged.
         */
        public static class DetailBean {

            private String updatetime;
            private String dwelling_space;
            /**
             * bg_color and bgColor are separate fields bound to separate keys, and so are
             * title_color and titleColor. Setting one leaves the other untouched, so a reader must
             * pick which one to use or fall back from one to the other.
             */
            private String bg_color;
            private String title_color;
            private String info_name;
            private String house_toward;
            private String totalPrice;
            private String price;
            private String name;
            private String mj;
            private String app_mj;
            private String desc;
            private String supply;
            private String layerheight;
            private String distribution;
            private String browse;
            private String cate_status_text;
            private String inside;
            /**
             * abstract is a reserved Java word and can't name a field, so the field is called
             * abstractX and the annotation binds it to the key abstract. Without the annotation it
             * would read a key named abstractX instead.
             */
            @SerializedName("abstract")
            private String abstractX;
            private String toward;
            private String taonjm_name;
            private List<String> cateType;
            /**
             * Declared as the concrete ArrayList, which is Serializable, with elements that are
             * Serializable too, so the whole list can go through Java serialization. The
             * AtlassBean entries in atlass do not implement Serializable.
             */
            private ArrayList<TujisBean> tujis;
            private List<AtlassBean> atlass;
            private String reference_down_payment;
            private String reference_totalprice;
            private String titleColor;
            private String bgColor;
            /**
             * This SaleStatusBean object sits beside the plain cate_status_text string as an
             * independent field; nothing here keeps the two in agreement.
             */
            private SaleStatusBean cateStatus_android;



            public String getApp_mj() {
                return app_mj;
            }

            public void setApp_mj(String app_mj) {
                this.app_mj = app_mj;
            }

            /**
             * Returns the stored list itself, not a copy, so a caller that adds or removes items
             * changes this bean's contents too.
             */
            public ArrayList<TujisBean> getTujis() {
                return tujis;
            }

            public void setTujis(ArrayList<TujisBean> tujis) {
                this.tujis = tujis;
            }

            public String getTaonjm_name() {
                return taonjm_name;
            }

            public void setTaonjm_name(String taonjm_name) {
                this.taonjm_name = taonjm_name;
            }

            public String getInfo_name() {
                return info_name;
            }

            public void setInfo_name(String info_name) {
                this.info_name = info_name;
            }


            public String getTitle_color() {
                return title_color;
            }

            public void setTitle_color(String title_color) {
                this.title_color = title_color;
            }

            public String getBg_color() {
                return bg_color;
            }

            public void setBg_color(String bg_color) {
                this.bg_color = bg_color;
            }



            public String getReference_down_payment() {
                return reference_down_payment;
            }

            public void setReference_down_payment(String reference_down_payment) {
                this.reference_down_payment = reference_down_payment;
            }

            public String getReference_totalprice() {
                return reference_totalprice;
            }

            public void setReference_totalprice(String reference_totalprice) {
                this.reference_totalprice = reference_totalprice;
            }

            public String getHouse_toward() {
                return house_toward;
            }

            public void setHouse_toward(String house_toward) {
                this.house_toward = house_toward;
            }

            public String getTitleColor() {
                return titleColor;
            }

            public void setTitleColor(String titleColor) {
                this.titleColor = titleColor;
            }

            public String getBgColor() {
                return bgColor;
            }

            public void setBgColor(String bgColor) {
                this.bgColor = bgColor;
            }

            public String getCate_status_text() {
                return cate_status_text;
            }

            public void setCate_status_text(String cate_status_text) {
                this.cate_status_text = cate_status_text;
            }




            public String getInside() {
                return inside;
            }

            public void setInside(String inside) {
                this.inside = inside;
            }

            public List<String> getCateType() {
                return cateType;
            }

            public void setCateType(List<String> cateType) {
                this.cateType = cateType;
            }

            public SaleStatusBean getCateStatus_android() {
                return cateStatus_android;
            }

            public void setCateStatus_android(SaleStatusBean cateStatus_android) {
                this.cateStatus_android = cateStatus_android;
            }

            public String getDwelling_space() {
                return dwelling_space;
            }

            public void setDwelling_space(String dwelling_space) {
                this.dwelling_space = dwelling_space;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getTotalPrice() {
                return totalPrice;
            }

            public void setTotalPrice(String totalPrice) {
                this.totalPrice = totalPrice;
            }

            public String getMj() {
                return mj;
            }

            public void setMj(String mj) {
                this.mj = mj;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getSupply() {
                return supply;
            }

            public void setSupply(String supply) {
                this.supply = supply;
            }

            public String getLayerheight() {
                return layerheight;
            }

            public void setLayerheight(String layerheight) {
                this.layerheight = layerheight;
            }

            public String getDistribution() {
                return distribution;
            }

            public void setDistribution(String distribution) {
                this.distribution = distribution;
            }

            public String getBrowse() {
                return browse;
            }

            public void setBrowse(String browse) {
                this.browse = browse;
            }

            public String getUpdatetime() {
                return updatetime;
            }

            public void setUpdatetime(String updatetime) {
                this.updatetime = updatetime;
            }

            public String getToward() {
                return toward;
            }

            public void setToward(String toward) {
                this.toward = toward;
            }

            /**
             * The accessors keep the abstractX name; the annotation affects only the key mapping,
             * not these methods.
             */
            public String getAbstractX() {
                return abstractX;
            }

            public void setAbstractX(String abstractX) {
                this.abstractX = abstractX;
            }

            public List<AtlassBean> getAtlass() {
                return atlass;
            }

            public void setAtlass(List<AtlassBean> atlass) {
                this.atlass = atlass;
            }

            /**
             * Each entry has three string fields. The class implements Serializable with no
             * explicit serialVersionUID, so the JVM computes one from the class shape, and adding
             * or removing fields can stop earlier serialized entries from being read.
             */
            public static class TujisBean implements Serializable {

                private String href;
                private String link;
                private String source;

                public String getHref() {
                    return href;
                }

                public void setHref(String href) {
                    this.href = href;
                }

                public String getLink() {
                    return link;
                }

                public void setLink(String link) {
                    this.link = link;
                }

                public String getSource() {
                    return source;
                }

                public void setSource(String source) {
                    this.source = source;
                }
            }

            /**
             * An entry holding only href. Unlike TujisBean it has no link or source and does not
             * implement Serializable.
             */
            public static class AtlassBean {

                private String href;

                public String getHref() {
                    return href;
                }

                public void setHref(String href) {
                    this.href = href;
                }
            }
        }
    }
}
