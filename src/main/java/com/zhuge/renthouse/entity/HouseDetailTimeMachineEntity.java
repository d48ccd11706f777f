package com.zhuge.renthouse.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class HouseDetailTimeMachineEntity implements Serializable {
    private ArrayList<PriceArrBean> price_arr;

    public ArrayList<PriceArrBean> getPrice_arr() {
        return price_arr;
    }

    public static class PriceArrBean implements Serializable {
        private long date;
        // the point's sources, a list that ObjectUtil.changeToList turns into the fragment's beans
        private Object data;

        public long getDate() {
            return date;
        }

        public Object getData() {
            return data;
        }
    }
}
