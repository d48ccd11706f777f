/*
 * Models a details response as plain beans for Gson. The top level holds error, code and a
 * DataBean. DataBean holds a DetailBean and a promoteDoor list of album entries, and DetailBean
 * lists images as AtlassBean objects with one href each. Fields missing from the JSON stay null,
 * or 0 for the ints. No accessor copies or checks anything, so a list returned by a getter is the
 * same object the bean holds.
 */
package com.valmeza.cms.newhouse.entity;

import com.google.gson.annotations.SerializedName;
import com.valmeza.bean.SaleStatusBean;
import com.valmeza.entity.DetailHouseTypeCompAlbumEntity;

import java.util.List;

public class CmsHTDetailsEntity{

    /**
     * Null when the response carries no data object, so callers must check it before reading
     * detail or promoteDoor.
     */
    private DataBean data;
    private int error;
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
     * Content is reached in two ways: getData().getDetail() for the single values, and
     * getData().getPromoteDoor() for the album list.
     */
    public static class DataBean {
        private DetailBean detail;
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

        public static class DetailBean {
            private String inside;
            private List<String> cateType;
            /**
             * Filled from a nested JSON object of type SaleStatusBean, not from a string like the
             * fields around it.
             */
            private SaleStatusBean cateStatus_android;
            private String dwelling_space;
            private String name;
            /**
             * price and totalPrice are stored as strings, so this bean never parses them as
             * numbers. An empty or non-numeric value passes through unchanged to whatever shows
             * it.
             */
            private String price;
            private String totalPrice;
            private String mj;
            private String desc;
            private String supply;
            private String layerheight;
            private String distribution;
            private String browse;
            private String updatetime;
            private String toward;
            /**
             * The JSON key "abstract" is a reserved Java word, so Gson stores its value here; the
             * getter and setter use the abstractX name as well.
             */
            @SerializedName("abstract")
            private String abstractX;
            /**
             * Each AtlassBean carries only an href string. An absent key leaves this null, while
             * an empty JSON array gives an empty list.
             */
            private List<AtlassBean> atlass;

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

            public String getAbstractX() {
                return abstractX;
            }

            public void setAbstractX(String abstractX) {
                this.abstractX = abstractX;
            }

            /**
             * Returns the stored list itself, so adding or removing entries through it changes
             * this DetailBean.
             */
            public List<AtlassBean> getAtlass() {
                return atlass;
            }

            public void setAtlass(List<AtlassBean> atlass) {
                this.atlass = atlass;
            }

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
