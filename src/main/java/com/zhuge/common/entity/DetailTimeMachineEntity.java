package com.zhuge.common.entity;

import java.io.Serializable;

public class DetailTimeMachineEntity implements Serializable {
    private int code;
    private int error;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public int getError() {
        return error;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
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

            public static class DataBeanTimeMachine implements Serializable {
                private String source_name;
                private String now_house_price;

                public String getSource_name() {
                    return source_name;
                }

                public String getNow_house_price() {
                    return now_house_price;
                }
            }
        }
    }
}
