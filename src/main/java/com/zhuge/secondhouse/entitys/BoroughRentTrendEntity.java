/*
 * Groups rent trend data under one title for four fixed slots, room1 to room4. Each slot is a
 * BoroughRoom that pairs a current price with a list of BoroughRoomData points, and each point
 * carries week, year, price and lv as text. Callers pick a slot through its own getter, not by an
 * index.
 */
package com.zhuge.secondhouse.entitys;

import java.util.List;

public class BoroughRentTrendEntity {
    /**
     * Each slot is a separate field, so a slot that was never set reads as null and must be
     * checked before its list is read.
     */
    private BoroughRoom room1;
    private BoroughRoom room2;
    private BoroughRoom room3;
    private BoroughRoom room4;

    private String title;

    public BoroughRoom getRoom1() {
        return room1;
    }

    public void setRoom1(BoroughRoom room1) {
        this.room1 = room1;
    }

    public BoroughRoom getRoom2() {
        return room2;
    }

    public void setRoom2(BoroughRoom room2) {
        this.room2 = room2;
    }

    public BoroughRoom getRoom3() {
        return room3;
    }

    public void setRoom3(BoroughRoom room3) {
        this.room3 = room3;
    }

    public BoroughRoom getRoom4() {
        return room4;
    }

    public void setRoom4(BoroughRoom room4) {
        this.room4 = room4;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    /**
     * This is an inner class, not a static one, so a new BoroughRoom needs an enclosing
     * BoroughRentTrendEntity, as in outer.new BoroughRoom().
     */
    public class BoroughRoom {
        private String now_price;
        private List<BoroughRoomData> list;

        public List<BoroughRoomData> getList() {
            return list;
        }

        public void setList(List<BoroughRoomData> list) {
            this.list = list;
        }

        public String getNow_price() {
            return now_price;
        }

        public void setNow_price(String now_price) {
            this.now_price = now_price;
        }
    }

    /**
     * This is also an inner class, and every value, including the price, is stored as a String.
     */
    public class BoroughRoomData {
        private String week;
        private String price;
        private String year;
        private String lv;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getLv() {
            return lv;
        }

        public void setLv(String lv) {
            this.lv = lv;
        }

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }
    }
}
