/*
 * Holds one card's basic values: id, title, minimum price, thumb, total area, room and hall
 * counts, trade area and borough name. It is Serializable so a card can be written whole, and its
 * getters and setters do nothing beyond storing and returning.
 */
package com.valmeza.entity;

import java.io.Serializable;

/**
 * Description: 某一经纪人某一张房源的卡片基本信息的实体
 */

public class CardBasicInfoEntity implements Serializable{

    /**
     * A fixed serialVersionUID keeps serialized cards readable after compatible edits to this
     * class. Changing the number makes cards serialized earlier fail to load with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 42L;

    private String house_id;
    private String house_title;
    private String min_price;
    private String thumb;
    private String total_area;
    /**
     * house_room and house_hall are ints here and default to 0 when unset, while min_price and
     * total_area are Strings.
     */
    private int house_room;
    private int house_hall;
    private String tradeArea;
    private String borough_name;

    public String getHouse_id() {
        return house_id;
    }

    public void setHouse_id(String house_id) {
        this.house_id = house_id;
    }

    public String getHouse_title() {
        return house_title;
    }

    public void setHouse_title(String house_title) {
        this.house_title = house_title;
    }

    public String getMin_price() {
        return min_price;
    }

    public void setMin_price(String min_price) {
        this.min_price = min_price;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getTotal_area() {
        return total_area;
    }

    public void setTotal_area(String total_area) {
        this.total_area = total_area;
    }

    public int getHouse_room() {
        return house_room;
    }

    public void setHouse_room(int house_room) {
        this.house_room = house_room;
    }

    public int getHouse_hall() {
        return house_hall;
    }

    public void setHouse_hall(int house_hall) {
        this.house_hall = house_hall;
    }

    public String getTradeArea() {
        return tradeArea;
    }

    public void setTradeArea(String tradeArea) {
        this.tradeArea = tradeArea;
    }

    public String getBorough_name() {
        return borough_name;
    }

    public void setBorough_name(String borough_name) {
        this.borough_name = borough_name;
    }
}
