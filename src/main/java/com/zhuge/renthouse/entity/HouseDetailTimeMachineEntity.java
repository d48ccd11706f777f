package com.zhuge.renthouse.entity;

import java.io.Serializable;

public class HouseDetailTimeMachineEntity implements Serializable {
    private String price_arr;

    public String getPrice_arr() {
        return price_arr;
    }

    public static class PriceArrBean implements Serializable {
        private long date;
        private String data;

        public long getDate() {
            return date;
        }

        public String getData() {
            return data;
        }
    }
}
