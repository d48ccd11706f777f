package com.zhuge.common.entity;

import java.io.Serializable;

public class DetailsHousePriceReferenceEntity implements Serializable {
    public static String class;
    private int code;
    private String data;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        public static String class;
        private int high_price;
        private int low_price;

        public int getHigh_price() {
            return high_price;
        }

        public int getLow_price() {
            return low_price;
        }
    }
}
