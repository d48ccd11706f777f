/*
 * Holds display data for one nearby complex (image, name, sale status and price), each a plain
 * String that a setter stores and a getter returns unchanged.
 */
package com.zhuge.secondhouse.entitys;

public class AroundComplexEntity {
    private String complexImg; //楼盘图片地址
    private String complexName; //楼盘名称
    private String complexStatus; //楼盘在售状态
    /**
     * Price is kept as text, so any unit or formatting travels with the value, and nothing here
     * checks that it is numeric.
     */
    private String complexPrice; //楼盘价格


    public String getComplexPrice() {
        return complexPrice;
    }

    public void setComplexPrice(String complexPrice) {
        this.complexPrice = complexPrice;
    }

    public String getComplexName() {
        return complexName;
    }

    public void setComplexName(String complexName) {
        this.complexName = complexName;
    }

    public String getComplexStatus() {
        return complexStatus;
    }

    public void setComplexStatus(String complexStatus) {
        this.complexStatus = complexStatus;
    }

    public String getComplexImg() {
        return complexImg;
    }

    public void setComplexImg(String complexImg) {
        this.complexImg = complexImg;
    }
}
