/*
 * Groups 23 valuation dimensions, each held as a Factor with a numeric weight, a string content
 * value and a display label. The fields are independent and start as null. Getters and setters
 * only store and return the reference, and no method combines or checks the weights.
 */
package com.zhuge.common.model;

/**
 * 评估维度 model
 */
public class DimensFactor {
    /**
     * cityarea_id : {"weight":"0.3","content":"3243","chinese":"所属大区"}
     * price : {"weight":"0.3","content":"3243","chinese":"单价"}
     * area : {"weight":"0.3","content":"3243","chinese":"面积"}
     * floor : {"weight":"0.3","content":"3243","chinese":"楼层"}
     * towards : {"weight":"0.3","content":"3243","chinese":"朝向"}
     * hall : {"weight":"0.3","content":"3243","chinese":"厅"}
     * huanxian : {"weight":"0.3","content":"3243","chinese":"环线"}
     * room : {"weight":"0.3","content":"3243","chinese":"房"}
     * cityarea2_id : {"weight":"0.3","content":"3243","chinese":"所属版本"}
     * borough : {"weight":"0.3","content":"3243","chinese":"小区"}
     * supermall : {"weight":"0.3","content":"3243","chinese":"购物"}
     * hospital : {"weight":"0.3","content":"3243","chinese":"医院"}
     * security : {"weight":"0.3","content":"3243","chinese":"治安"}
     * green : {"weight":"0.3","content":"3243","chinese":"绿化环境"}
     * house : {"weight":"0.3","content":"3243","chinese":"房子"}
     * increase : {"weight":"0.3","content":"3243","chinese":"增值"}
     * bus : {"weight":"0.3","content":"3243","chinese":"公交"}
     * subwayline : {"weight":"0.3","content":"3243","chinese":"地铁线路"}
     * primary : {"weight":"0.3","content":"3243","chinese":"小学"}
     * hfreason : {"weight":"0.3","content":"3243","chinese":"压价原因"}
     * subway : {"weight":"0.3","content":"3243","chinese":"地铁"}
     * source : {"weight":"0.3","content":"3243","chinese":"来源"}
     * distance : {"weight":"0.3","content":"3243","chinese":"地铁距离"}
     */

    private Factor cityarea_id;
    /**
     * Like every Factor field here, its name equals one key in the sample above. Keep the two in
     * step when adding or renaming a dimension.
     */
    private Factor price;
    private Factor area;
    private Factor floor;
    private Factor towards;
    private Factor hall;
    private Factor huanxian;
    private Factor room;
    /**
     * cityarea2_id is a separate Factor from cityarea_id; setting one leaves the other untouched.
     */
    private Factor cityarea2_id;
    private Factor borough;
    private Factor supermall;
    private Factor hospital;
    private Factor security;
    private Factor green;
    private Factor house;
    private Factor increase;
    private Factor bus;
    private Factor subwayline;
    private Factor primary;
    private Factor hfreason;
    private Factor subway;
    private Factor source;
    private Factor distance;

    /**
     * Returns null when no Factor has been set for this dimension, so callers must check it before
     * reading weight or content.
     */
    public Factor getCityarea_id() {
        return cityarea_id;
    }

    /**
     * Accepts null, which clears the dimension. The Factor is stored by reference, so later
     * changes to it show through this object.
     */
    public void setCityarea_id(Factor cityarea_id) {
        this.cityarea_id = cityarea_id;
    }

    /**
     * Like the other getters below, returns the stored reference directly, with no copy and no
     * default.
     */
    public Factor getPrice() {
        return price;
    }

    public void setPrice(Factor price) {
        this.price = price;
    }

    public Factor getArea() {
        return area;
    }

    public void setArea(Factor area) {
        this.area = area;
    }

    public Factor getFloor() {
        return floor;
    }

    public void setFloor(Factor floor) {
        this.floor = floor;
    }

    public Factor getTowards() {
        return towards;
    }

    public void setTowards(Factor towards) {
        this.towards = towards;
    }

    public Factor getHall() {
        return hall;
    }

    public void setHall(Factor hall) {
        this.hall = hall;
    }

    public Factor getHuanxian() {
        return huanxian;
    }

    public void setHuanxian(Factor huanxian) {
        this.huanxian = huanxian;
    }

    public Factor getRoom() {
        return room;
    }

    public void setRoom(Factor room) {
        this.room = room;
    }

    public Factor getCityarea2_id() {
        return cityarea2_id;
    }

    public void setCityarea2_id(Factor cityarea2_id) {
        this.cityarea2_id = cityarea2_id;
    }

    public Factor getBorough() {
        return borough;
    }

    public void setBorough(Factor borough) {
        this.borough = borough;
    }

    public Factor getSupermall() {
        return supermall;
    }

    public void setSupermall(Factor supermall) {
        this.supermall = supermall;
    }

    public Factor getHospital() {
        return hospital;
    }

    public void setHospital(Factor hospital) {
        this.hospital = hospital;
    }

    public Factor getSecurity() {
        return security;
    }

    public void setSecurity(Factor security) {
        this.security = security;
    }

    public Factor getGreen() {
        return green;
    }

    public void setGreen(Factor green) {
        this.green = green;
    }

    public Factor getHouse() {
        return house;
    }

    public void setHouse(Factor house) {
        this.house = house;
    }

    public Factor getIncrease() {
        return increase;
    }

    public void setIncrease(Factor increase) {
        this.increase = increase;
    }

    public Factor getBus() {
        return bus;
    }

    public void setBus(Factor bus) {
        this.bus = bus;
    }

    public Factor getSubwayline() {
        return subwayline;
    }

    public void setSubwayline(Factor subwayline) {
        this.subwayline = subwayline;
    }

    public Factor getPrimary() {
        return primary;
    }

    public void setPrimary(Factor primary) {
        this.primary = primary;
    }

    public Factor getHfreason() {
        return hfreason;
    }

    public void setHfreason(Factor hfreason) {
        this.hfreason = hfreason;
    }

    public Factor getSubway() {
        return subway;
    }

    public void setSubway(Factor subway) {
        this.subway = subway;
    }

    public Factor getSource() {
        return source;
    }

    public void setSource(Factor source) {
        this.source = source;
    }

    public Factor getDistance() {
        return distance;
    }

    public void setDistance(Factor distance) {
        this.distance = distance;
    }

    /**
     * Static nested class, so a Factor can be created and held without any DimensFactor instance;
     * each dimension field holds its own Factor.
     */
    public static class Factor {
        /**
         * weight : 0.3
         * content : 3243
         * chinese : 所属大区
         */

        private Double weight;
        /**
         * content is kept as a String even when it looks numeric, as in the sample; parse it
         * before doing arithmetic.
         */
        private String content;
        /**
         * Display label for the dimension, separate from the field name under which the Factor is
         * stored.
         */
        private String chinese;

        /**
         * Returns a boxed Double that is null until set. Unboxing it into a double, for example in
         * weight * score, throws NullPointerException when it is unset.
         */
        public Double getWeight() {
            return weight;
        }

        /**
         * Stores the weight as given. Nothing here checks its range, or that the weights of all
         * dimensions add up to any total.
         */
        public void setWeight(Double weight) {
            this.weight = weight;
        }

        public String getContent() {
            return content;
        }

        /**
         * Any string is accepted, including null or empty; any validation falls to the caller.
         */
        public void setContent(String content) {
            this.content = content;
        }

        public String getChinese() {
            return chinese;
        }

        public void setChinese(String chinese) {
            this.chinese = chinese;
        }
    }
}
