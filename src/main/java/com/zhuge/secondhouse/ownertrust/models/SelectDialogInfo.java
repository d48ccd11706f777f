/*
 * Mutable picker result shared between the pop-up pickers and TrustSellHouseActivity. Every column
 * starts as "", so a constructor given fewer values leaves the rest empty rather than null, though
 * the setters can still store null.
 */
package com.zhuge.secondhouse.ownertrust.models;

/**
 * 选择弹窗选中的结果，每列一项（如户型的室/厅/厨/卫，楼层的所在层/总层）。未选的列为 ""。
 */
public class SelectDialogInfo {

    private String itemOne = "";
    private String itemTwo = "";
    private String itemThree = "";
    private String itemFour = "";
    private String itemFive = "";

    public SelectDialogInfo() {
    }

    public SelectDialogInfo(String itemOne) {
        this.itemOne = itemOne;
    }

    /**
     * Two-column form, as used for a floor. The activity's isWholeFloor accepts it only when
     * neither part is "" or 请选择.
     */
    public SelectDialogInfo(String itemOne, String itemTwo) {
        this.itemOne = itemOne;
        this.itemTwo = itemTwo;
    }

    /**
     * Four-column form matching room type. The activity sends itemOne to itemFour as house_room,
     * house_hall, house_kitchen and house_toilet.
     */
    public SelectDialogInfo(String itemOne, String itemTwo, String itemThree, String itemFour) {
        this.itemOne = itemOne;
        this.itemTwo = itemTwo;
        this.itemThree = itemThree;
        this.itemFour = itemFour;
    }

    public String getItemOne() {
        return itemOne;
    }

    public void setItemOne(String itemOne) {
        this.itemOne = itemOne;
    }

    public String getItemTwo() {
        return itemTwo;
    }

    public void setItemTwo(String itemTwo) {
        this.itemTwo = itemTwo;
    }

    public String getItemThree() {
        return itemThree;
    }

    public void setItemThree(String itemThree) {
        this.itemThree = itemThree;
    }

    public String getItemFour() {
        return itemFour;
    }

    public void setItemFour(String itemFour) {
        this.itemFour = itemFour;
    }

    public void setItemFive(String itemFive) {
        this.itemFive = itemFive;
    }
}
