/*
 * Wraps a response made of a nested DataBean and a totalRunTime figure. DataBean carries
 * is_entrust and the borough average price as strings.
 */
package com.zhuge.secondhouse.entitys;

public class BoroughIntermediaryInfo {

    private DataBean data;
    /**
     * This double reads 0.0 until its setter is called.
     */
    private double totalRunTime;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public double getTotalRunTime() {
        return totalRunTime;
    }

    public void setTotalRunTime(double totalRunTime) {
        this.totalRunTime = totalRunTime;
    }

    /**
     * Because it is static nested, a DataBean can be created without an enclosing
     * BoroughIntermediaryInfo.
     */
    public static class DataBean {
        /**
         * This is a String, not a boolean, so callers compare the exact text.
         */
        private String is_entrust;
        private String borough_average_price;

        public String getIs_entrust() {
            return is_entrust;
        }

        public String getBorough_average_price() {
            return borough_average_price;
        }

        public void setBorough_average_price(String borough_average_price) {
            this.borough_average_price = borough_average_price;
        }

        public void setIs_entrust(String is_entrust) {
            this.is_entrust = is_entrust;
        }
    }
}
