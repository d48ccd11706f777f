/*
 * Describes a project's sand table and the buildings placed on it. The same class serves two
 * levels. The outer object carries the project name, sand table id and picture strings, and
 * building_locate lists the building-level objects. Each building carries its id, name, margins,
 * sale status and floor, unit and room figures. Margins arrive as Strings, and the int getters
 * turn them into pixel-free ints with a fallback of 0. rectF and pos are not among the string
 * fields; callers set them through their setters to track a rectangle and an index for each
 * building.
 */
package com.galtavo.newhouse.entity.newhouse;

import android.graphics.RectF;

import java.util.List;

public class HouseSandEntity {

    private String id;
    private String project_name; // 楼盘名称
    private String sand_table_id; // 沙盘楼盘id
    private String margin_left; // 左边距
    private String margin_top; // 上边距
    private String building_id; // 楼栋id
    private String building_name; // 楼栋名称 xx号楼
    private String cms_id;
    private String sand_pic_nofinger;
    private String sand_pic_addfinger;
    private String sale_status; // 销售状态
    /**
     * Nested objects of this same class, one per building. The list is null until set and is
     * stored by reference.
     */
    private List<HouseSandEntity> building_locate; //楼栋列表

    /**
     * These figures are Strings as well, so callers must parse them before doing any arithmetic.
     */
    private String building_floor;
    private String property_type;
    private String elevator_rate;
    private String saling_num;
    private String room_num; // 室
    private String unit_num; // 单元

    /**
     * Holds the RectF reference as given, with no copy. Changing the rectangle later also changes
     * what getRectF returns.
     */
    private RectF rectF;
    private int pos; // 位置下标


    public void setPos(int pos) {
        this.pos = pos;
    }

    public int getPos() {
        return pos;
    }

    public void setRectF(RectF rectF) {
        this.rectF = rectF;
    }

    public RectF getRectF() {
        return rectF;
    }

    public String getBuilding_floor() {
        return building_floor;
    }

    public void setBuilding_floor(String building_floor) {
        this.building_floor = building_floor;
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCms_id() {
        return cms_id;
    }

    public void setCms_id(String cms_id) {
        this.cms_id = cms_id;
    }

    public String getProject_name() {
        return project_name;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public String getSand_pic_nofinger() {
        return sand_pic_nofinger;
    }

    public void setSand_pic_nofinger(String sand_pic_nofinger) {
        this.sand_pic_nofinger = sand_pic_nofinger;
    }

    public String getSand_pic_addfinger() {
        return sand_pic_addfinger;
    }

    public void setSand_pic_addfinger(String sand_pic_addfinger) {
        this.sand_pic_addfinger = sand_pic_addfinger;
    }

    public List<HouseSandEntity> getBuilding_locate() {
        return building_locate;
    }

    public void setBuilding_locate(List<HouseSandEntity> building_locate) {
        this.building_locate = building_locate;
    }

    public String getSand_table_id() {
        return sand_table_id;
    }

    public void setSand_table_id(String sand_table_id) {
        this.sand_table_id = sand_table_id;
    }

    public String getBuilding_id() {
        return building_id;
    }

    public void setBuilding_id(String building_id) {
        this.building_id = building_id;
    }

    public String getMargin_top() {
        return margin_top;
    }

    /**
     * Parses margin_top as a base-10 int. Any exception gives 0, which covers null, blank and
     * non-integer text. Example: "120" gives 120, while "12.5" and null both throw
     * NumberFormatException and give 0. A real margin of 0 therefore looks the same as a bad
     * value.
     */
    public int getIntMarginTop() {
        try {
            return Integer.parseInt(margin_top);
        } catch (Exception e) {
            return 0;
        }
    }

    public void setMargin_top(String margin_top) {
        this.margin_top = margin_top;
    }

    public String getMargin_left() {
        return margin_left;
    }

    /**
     * Uses the same rule as getIntMarginTop but reads margin_left. For example, "35" gives 35,
     * while "abc" or a value beyond the int range gives 0.
     */
    public int getIntMarginLeft() {
        try {
            return Integer.parseInt(margin_left);
        } catch (Exception e) {
            return 0;
        }
    }

    public void setMargin_left(String margin_left) {
        this.margin_left = margin_left;
    }

    public String getBuilding_name() {
        return building_name;
    }

    public void setBuilding_name(String building_name) {
        this.building_name = building_name;
    }

    public String getSale_status() {
        return sale_status;
    }

    public void setSale_status(String sale_status) {
        this.sale_status = sale_status;
    }

    public String getRoom_num() {
        return room_num;
    }

    public void setRoom_num(String room_num) {
        this.room_num = room_num;
    }

    public String getUnit_num() {
        return unit_num;
    }

    public void setUnit_num(String unit_num) {
        this.unit_num = unit_num;
    }
}
