/*
 * Holds price chart data. There are three integer series: area average prices, a second area
 * series and the project's average prices. Each series has a matching headline int, and date holds
 * the x-axis labels. max and min are plain ints stored as given.
 */
package com.galtavo.newhouse.entity.newhouse;

import java.util.List;

public class NewChartEntity {

    /**
     * Int fields default to 0 when never set. A real price of 0 therefore can't be told apart from
     * a missing one here.
     */
    private int cityarea_price; // 区域成交均价
    private int cityarea2_price; // 区域成交均价2
    private int complex_price; // 楼盘成交均价
    private int max;
    private int min;
    /**
     * The lists are independent of each other. Nothing here checks that they match the size of
     * date, and each one is null until set.
     */
    private List<Integer> cityarea; // 区域成交均价 list
    private List<Integer> cityarea2; // 区域成交均价 list 2
    private List<Integer> complex; // 楼盘成交均价 list
    private List<String> date; // x坐标轴数据

    public int getCityarea_price() {
        return cityarea_price;
    }

    public void setCityarea_price(int cityarea_price) {
        this.cityarea_price = cityarea_price;
    }

    public int getCityarea2_price() {
        return cityarea2_price;
    }

    public void setCityarea2_price(int cityarea2_price) {
        this.cityarea2_price = cityarea2_price;
    }

    public int getComplex_price() {
        return complex_price;
    }

    public void setComplex_price(int complex_price) {
        this.complex_price = complex_price;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public List<Integer> getCityarea() {
        return cityarea;
    }

    public void setCityarea(List<Integer> cityarea) {
        this.cityarea = cityarea;
    }

    public List<Integer> getCityarea2() {
        return cityarea2;
    }

    public void setCityarea2(List<Integer> cityarea2) {
        this.cityarea2 = cityarea2;
    }

    public List<Integer> getComplex() {
        return complex;
    }

    public void setComplex(List<Integer> complex) {
        this.complex = complex;
    }

    public List<String> getDate() {
        return date;
    }

    public void setDate(List<String> date) {
        this.date = date;
    }
}
