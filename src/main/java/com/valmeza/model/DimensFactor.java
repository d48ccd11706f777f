/*
 * Holds 23 named dimensions, each stored as a Factor that carries a content string, a second
 * string field named chinese, and a boxed Double weight. Every dimension has a plain getter and
 * setter with no checks, so any dimension left unset reads back as null. Nothing in the class
 * combines or compares the weights.
 */
package com.valmeza.model;

public class DimensFactor {

    /**
     * The dimension fields all share the Factor type and can be set independently of each other.
     */
    private Factor area;

    private Factor price;

    /**
     * Despite the _id suffix, this holds a Factor, not an id value. The same is true of
     * cityarea2_id.
     */
    private Factor cityarea_id;

    private Factor floor;

    private Factor hall;

    private Factor source;

    private Factor distance;

    private Factor huanxian;

    private Factor towards;

    private Factor room;

    private Factor borough;

    private Factor cityarea2_id;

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


    /**
     * The accessors follow a different order from the field declarations. Each getter still
     * returns the field of the same name.
     */
    public Factor getCityarea_id() {
        return cityarea_id;
    }

    public void setCityarea_id(Factor cityarea_id) {
        this.cityarea_id = cityarea_id;
    }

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

    /**
     * Like every other setter here, this stores the given reference as is. Passing null clears the
     * dimension.
     */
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

    /**
     * The accessors for source and distance come last, though these fields are declared near the
     * top.
     */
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
     * Factor is a static nested class, so instances can be created without a DimensFactor. Its
     * three fields also default to null.
     */
    public static class Factor {
        private String content;
        private String chinese;
        /**
         * The weight is a boxed Double, so it can be null. Unboxing a null weight into a primitive
         * double throws NullPointerException.
         */
        private Double weight;

        public Double getWeight() {
            return weight;
        }

        public void setWeight(Double weight) {
            this.weight = weight;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * This returns the chinese field as stored. It is separate from content and is never
         * derived from it.
         */
        public String getChinese() {
            return chinese;
        }

        public void setChinese(String chinese) {
            this.chinese = chinese;
        }
    }

}
