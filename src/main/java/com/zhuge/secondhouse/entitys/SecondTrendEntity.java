/*
 * Represents one trend point, with listed_price and listed_num as ints and year as text. Unset
 * numbers read as 0, so a missing value and a real zero look the same.
 */
package com.zhuge.secondhouse.entitys;

public class SecondTrendEntity {
    private int listed_price; //挂牌价均价
    private int listed_num; //挂牌量
    private String year; //日期


    public int getListed_num() {
        return listed_num;
    }

    public void setListed_num(int listed_num) {
        this.listed_num = listed_num;
    }

    public int getListed_price() {
        return listed_price;
    }

    public void setListed_price(int listed_price) {
        this.listed_price = listed_price;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
