/*
 * Pairs a day string with one house and an int item type; the fields stay null or 0 until set.
 */
package com.valmeza.model;

import com.zhuge.common.model.Hourse;

public class HouseAndDay{

    private String day;
    /**
     * Hourse here is the imported class, which takes precedence over the same-named class in this
     * package, so the two types are not interchangeable.
     */
    private Hourse house;
    private int itemType;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }


    public Hourse getHouse() {
        return house;
    }

    public void setHouse(Hourse house) {
        this.house = house;
    }



}
