/*
 * Holds one building of a housing project: unit, floor and room counts, property type, elevator
 * rate, the number on sale and sale status. It also holds house type details such as rooms, halls,
 * toilets, area, orientation, sale type and reference total price, plus one picture string. Every
 * value, numeric-looking ones included, is kept as a String, so callers must parse counts, areas
 * and prices themselves. housetypes nests more objects of this same class, which lets one building
 * carry its house types in the same shape.
 */
package com.galtavo.newhouse.entity.newhouse;

import java.util.List;

public class HouseBuildingEntity {

    private String id;

    private String unit_num;
    private String building_floor;
    private String room_num;
    private String property_type;
    private String elevator_rate;
    private String saling_num;
    private String house_room;
    private String house_toilet;
    private String house_hall;
    private String house_totalarea;
    private String housetype_kindname;
    private String housetype_saletype;
    private String housetype_toward;
    private String housetype_toward_name;
    private String reference_totalprice;
    private String addfinger_pic_url;

    private String sale_status;
    /**
     * Each element is itself a HouseBuildingEntity, normally filled with the house type fields.
     * The list stays null until it is set.
     */
    private List<HouseBuildingEntity> housetypes; //户型


    /**
     * housetype_toward_name, house_hall and house_toilet have getters but no setters. Within this
     * class they can change only through direct field writes.
     */
    public String getHousetype_toward_name() {
        return housetype_toward_name;
    }

    public String getHouse_hall() {
        return house_hall;
    }

    public String getHouse_toilet() {
        return house_toilet;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSale_status() {
        return sale_status;
    }

    public void setSale_status(String sale_status) {
        this.sale_status = sale_status;
    }

    public String getUnit_num() {
        return unit_num;
    }

    public void setUnit_num(String unit_num) {
        this.unit_num = unit_num;
    }

    public String getBuilding_floor() {
        return building_floor;
    }

    public void setBuilding_floor(String building_floor) {
        this.building_floor = building_floor;
    }

    public String getRoom_num() {
        return room_num;
    }

    public void setRoom_num(String room_num) {
        this.room_num = room_num;
    }

    public String getProperty_type() {
        return property_type;
    }

    public void setProperty_type(String property_type) {
        this.property_type = property_type;
    }

    public String getElevator_rate() {
        return elevator_rate;
    }

    public void setElevator_rate(String elevator_rate) {
        this.elevator_rate = elevator_rate;
    }

    public String getSaling_num() {
        return saling_num;
    }

    public void setSaling_num(String saling_num) {
        this.saling_num = saling_num;
    }

    public String getHouse_room() {
        return house_room;
    }

    public void setHouse_room(String house_room) {
        this.house_room = house_room;
    }

    public String getHouse_totalarea() {
        return house_totalarea;
    }

    public void setHouse_totalarea(String house_totalarea) {
        this.house_totalarea = house_totalarea;
    }

    public String getHousetype_kindname() {
        return housetype_kindname;
    }

    public void setHousetype_kindname(String housetype_kindname) {
        this.housetype_kindname = housetype_kindname;
    }

    public String getHousetype_saletype() {
        return housetype_saletype;
    }

    public void setHousetype_saletype(String housetype_saletype) {
        this.housetype_saletype = housetype_saletype;
    }

    public String getHousetype_toward() {
        return housetype_toward;
    }

    public void setHousetype_toward(String housetype_toward) {
        this.housetype_toward = housetype_toward;
    }

    public String getReference_totalprice() {
        return reference_totalprice;
    }

    public void setReference_totalprice(String reference_totalprice) {
        this.reference_totalprice = reference_totalprice;
    }

    public String getAddfinger_pic_url() {
        return addfinger_pic_url;
    }

    public void setAddfinger_pic_url(String addfinger_pic_url) {
        this.addfinger_pic_url = addfinger_pic_url;
    }

    public List<HouseBuildingEntity> getHousetypes() {
        return housetypes;
    }

    /**
     * Stores the caller's list reference as it is, without copying. Later changes the caller makes
     * to that list show through getHousetypes.
     */
    public void setHousetypes(List<HouseBuildingEntity> housetypes) {
        this.housetypes = housetypes;
    }
}
