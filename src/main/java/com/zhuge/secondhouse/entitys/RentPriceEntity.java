/*
 * Holds rent prices at three levels: borough, cityarea and cityarea2. Each level is a BoroughBean
 * with a name, an int price, a unit and four RoomBean slots. RoomBean repeats that shape,
 * including four RoomBean slots of its own, so room entries can nest to any depth. Both nested
 * classes are static and Serializable, so they can be built and serialized without an outer
 * RentPriceEntity.
 */
package com.zhuge.secondhouse.entitys;

import java.io.Serializable;

public class RentPriceEntity implements Serializable{
    private BoroughBean borough;
    private BoroughBean cityarea;
    private BoroughBean cityarea2;

    public BoroughBean getBorough() {
        return borough;
    }

    public void setBorough(BoroughBean borough) {
        this.borough = borough;
    }

    public BoroughBean getCityarea() {
        return cityarea;
    }

    public void setCityarea(BoroughBean cityarea) {
        this.cityarea = cityarea;
    }

    public BoroughBean getCityarea2() {
        return cityarea2;
    }

    public void setCityarea2(BoroughBean cityarea2) {
        this.cityarea2 = cityarea2;
    }

    public static class BoroughBean implements Serializable {

        private String name;
        /**
         * This int reads 0 when never set, so a missing price and a real zero look the same. The
         * unit is a separate string and is never applied to the number.
         */
        private int price;
        private String unit;
        /**
         * These are four fixed slots rather than a list, and a slot left unset stays null, so
         * readers must check each one.
         */
        private RoomBean room1;
        private RoomBean room2;
        private RoomBean room3;
        private RoomBean room4;

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public RoomBean getRoom1() {
            return room1;
        }

        public void setRoom1(RoomBean room1) {
            this.room1 = room1;
        }

        public RoomBean getRoom2() {
            return room2;
        }

        public void setRoom2(RoomBean room2) {
            this.room2 = room2;
        }

        public RoomBean getRoom3() {
            return room3;
        }

        public void setRoom3(RoomBean room3) {
            this.room3 = room3;
        }

        public RoomBean getRoom4() {
            return room4;
        }

        public void setRoom4(RoomBean room4) {
            this.room4 = room4;
        }


    }

    /**
     * Has the same fields as BoroughBean, but its room slots are RoomBean again. The type refers
     * to itself, so the nesting depth depends only on what the setters are given.
     */
    public static class RoomBean implements Serializable {

        private String name;
        /**
         * Like BoroughBean's price, this defaults to 0 when unset.
         */
        private int price;
        private String unit;
        private RoomBean room1;
        private RoomBean room2;
        private RoomBean room3;
        private RoomBean room4;

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public RoomBean getRoom1() {
            return room1;
        }

        public void setRoom1(RoomBean room1) {
            this.room1 = room1;
        }

        public RoomBean getRoom2() {
            return room2;
        }

        public void setRoom2(RoomBean room2) {
            this.room2 = room2;
        }

        public RoomBean getRoom3() {
            return room3;
        }

        public void setRoom3(RoomBean room3) {
            this.room3 = room3;
        }

        public RoomBean getRoom4() {
            return room4;
        }

        public void setRoom4(RoomBean room4) {
            this.room4 = room4;
        }
    }
}
