/*
 * Holds a code and a data field declared as Object. The nested DataBean describes integer high and
 * low prices, but because data is untyped, a cast to DataBean needs an instanceof check first.
 */
package com.zhuge.common.entity;

import java.io.Serializable;

public class DetailsHousePriceReferenceEntity implements Serializable {
    private int code;
    private Object data;

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }

    public static class DataBean implements Serializable {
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
