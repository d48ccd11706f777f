/*
 * Holds one entrusted house record: address, borough, building, two city area levels, layout,
 * floor, area, price, orientation, owner details, property type and year, image lists, status
 * fields and a page view value, almost all as strings. It implements Serializable. Its entrustList
 * field holds further EntrustHouseInfo records, so one instance can serve as a single record or as
 * a container for a list of them. Every field starts null, or false for isEdit, and changes only
 * through its own setter.
 */
package com.zhuge.secondhouse.entitys;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * No serialVersionUID is declared, so the Java runtime derives one from the class shape. Adding,
 * removing or retyping a field changes it, and older serialized instances then fail to read back.
 */
public class EntrustHouseInfo implements Serializable {


    private String borough_address;
    /**
     * id and house_id are separate fields, and nothing here links them or derives one from the
     * other.
     */
    private String id;
    private String borough_id;
    private String house_id;
    private String borough_name;
    private String building_num;
    private String building_room;
    private String building_unit;
    private String city;
    /**
     * Each of the two city area levels is kept as an id string and a name string. These are set
     * independently, so they are never checked against each other.
     */
    private String cityarea2_id;
    private String cityarea2_name;
    private String cityarea_id;
    private String cityarea_name;
    /**
     * This field also appears on EntrustDetailInfo, and the two copies are independent.
     */
    private String completion_degree;
    private String create_time;
    private String entrust_type;
    private String gender;
    private String house_floor;
    /**
     * house_hall, house_kitchen, house_room and house_toilet, like house_floor and house_topfloor,
     * are strings. Any arithmetic or sorting on them needs parsing and a plan for empty or
     * non-numeric text.
     */
    private String house_hall;
    private String house_kitchen;
    /**
     * This class does no numeric check, so the value is exactly the text the setter received.
     */
    private String house_price;
    private String house_room;
    /**
     * Both image lists are declared as List. When a record is serialized, the assigned list object
     * itself must be serializable, or writing the record throws NotSerializableException.
     */
    private List<String> house_room_imgs;
    private List<String> certificate_imgs;
    private String house_toilet;
    private String house_topfloor;
    private String house_totalarea;
    private String house_title;
    private String house_toward;
    /**
     * is_only is a String rather than a boolean, so callers compare the exact text stored.
     */
    private String is_only;
    /**
     * owner_name and owner_real_name are separate strings, and neither setter fills the other.
     */
    private String owner_name;
    private String phone;
    private String owner_real_name;
    private String owner_attitude;
    private String property_type;
    private String property_year;
    /**
     * This plain boolean defaults to false, and its accessors are isEdit and setEdit. It is the
     * only field here that is neither a String nor a list.
     */
    private boolean isEdit;

    private String status;

    /**
     * These accessors come before the field's declaration, which Java allows because field order
     * inside a class does not affect member access.
     */
    public ArrayList<EntrustHouseInfo> getEntrustList() {
        return entrustList;
    }

    public void setEntrustList(ArrayList<EntrustHouseInfo> entrustList) {
        this.entrustList = entrustList;
    }

    /**
     * The field is typed as ArrayList, so callers must pass that class or a subclass. Its elements
     * are EntrustHouseInfo again, so serializing a record also writes every nested record in this
     * list.
     */
    private ArrayList<EntrustHouseInfo> entrustList;

    //报备状态
    private String sale_status;

    /**
     * page_view is a String, so the value arrives as text and nothing here increments it.
     */
    private String page_view;

    public String getBorough_address() {
        return borough_address;
    }

    public void setBorough_address(String borough_address) {
        this.borough_address = borough_address;
    }

    public String getBorough_id() {
        return borough_id;
    }

    public void setBorough_id(String borough_id) {
        this.borough_id = borough_id;
    }

    public String getHouse_id() {
        return house_id;
    }

    public void setHouse_id(String house_id) {
        this.house_id = house_id;
    }



    public String getBorough_name() {
        return borough_name;
    }

    public void setBorough_name(String borough_name) {
        this.borough_name = borough_name;
    }

    public String getBuilding_num() {
        return building_num;
    }

    public void setBuilding_num(String building_num) {
        this.building_num = building_num;
    }

    public String getBuilding_room() {
        return building_room;
    }

    public void setBuilding_room(String building_room) {
        this.building_room = building_room;
    }

    public String getBuilding_unit() {
        return building_unit;
    }

    public void setBuilding_unit(String building_unit) {
        this.building_unit = building_unit;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityarea2_id() {
        return cityarea2_id;
    }

    public void setCityarea2_id(String cityarea2_id) {
        this.cityarea2_id = cityarea2_id;
    }

    public String getCityarea2_name() {
        return cityarea2_name;
    }

    public void setCityarea2_name(String cityarea2_name) {
        this.cityarea2_name = cityarea2_name;
    }

    public String getCityarea_id() {
        return cityarea_id;
    }

    public void setCityarea_id(String cityarea_id) {
        this.cityarea_id = cityarea_id;
    }

    public String getCityarea_name() {
        return cityarea_name;
    }

    public void setCityarea_name(String cityarea_name) {
        this.cityarea_name = cityarea_name;
    }

    public String getCreate_time() {
        return create_time;
    }


    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getEntrust_type() {
        return entrust_type;
    }

    public void setEntrust_type(String entrust_type) {
        this.entrust_type = entrust_type;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getHouse_floor() {
        return house_floor;
    }

    public void setHouse_floor(String house_floor) {
        this.house_floor = house_floor;
    }

    public String getHouse_hall() {
        return house_hall;
    }

    public void setHouse_hall(String house_hall) {
        this.house_hall = house_hall;
    }

    public String getHouse_kitchen() {
        return house_kitchen;
    }

    public void setHouse_kitchen(String house_kitchen) {
        this.house_kitchen = house_kitchen;
    }

    public String getHouse_price() {
        return house_price;
    }

    public void setHouse_price(String house_price) {
        this.house_price = house_price;
    }

    public String getHouse_room() {
        return house_room;
    }

    public void setHouse_room(String house_room) {
        this.house_room = house_room;
    }

    public List<String> getHouse_room_imgs() {
        return house_room_imgs;
    }

    public void setHouse_room_imgs(List<String> house_room_imgs) {
        this.house_room_imgs = house_room_imgs;
    }

    public String getHouse_toilet() {
        return house_toilet;
    }

    public void setHouse_toilet(String house_toilet) {
        this.house_toilet = house_toilet;
    }

    public String getHouse_topfloor() {
        return house_topfloor;
    }

    public void setHouse_topfloor(String house_topfloor) {
        this.house_topfloor = house_topfloor;
    }

    public String getHouse_totalarea() {
        return house_totalarea;
    }

    public void setHouse_totalarea(String house_totalarea) {
        this.house_totalarea = house_totalarea;
    }

    public String getHouse_title() {
        return house_title;
    }

    public void setHouse_title(String house_title) {
        this.house_title = house_title;
    }

    public String getHouse_toward() {
        return house_toward;
    }

    public void setHouse_toward(String house_toward) {
        this.house_toward = house_toward;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIs_only() {
        return is_only;
    }

    public void setIs_only(String is_only) {
        this.is_only = is_only;
    }

    public String getOwner_name() {
        return owner_name;
    }

    public void setOwner_name(String owner_name) {
        this.owner_name = owner_name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public String getProperty_type() {
        return property_type;
    }

    public void setProperty_type(String property_type) {
        this.property_type = property_type;
    }

    public String getProperty_year() {
        return property_year;
    }

    public void setProperty_year(String property_year) {
        this.property_year = property_year;
    }

    public String getOwner_attitude() {
        return owner_attitude;
    }

    public void setOwner_attitude(String owner_attitude) {
        this.owner_attitude = owner_attitude;
    }

    public String getOwner_real_name() {
        return owner_real_name;
    }

    public void setOwner_real_name(String owner_real_name) {
        this.owner_real_name = owner_real_name;
    }

    public String getCompletion_degree() {
        return completion_degree;
    }

    public void setCompletion_degree(String completion_degree) {
        this.completion_degree = completion_degree;
    }

    public List<String> getCertificate_imgs() {
        return certificate_imgs;
    }

    public void setCertificate_imgs(List<String> certificate_imgs) {
        this.certificate_imgs = certificate_imgs;
    }

    /**
     * status and sale_status are separate strings with no link between them, so setting one leaves
     * the other unchanged.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPage_view() {
        return page_view;
    }

    public void setPage_view(String page_view) {
        this.page_view = page_view;
    }

    public String getSale_status() {
        return sale_status;
    }

    public void setSale_status(String sale_status) {
        this.sale_status = sale_status;
    }
}
