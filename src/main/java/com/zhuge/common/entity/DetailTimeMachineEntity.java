/*
 * Carries a code, an error number and a DataBean whose price_arr is declared as Object, so its
 * actual runtime shape depends on what fills it. PriceArrBean and DataBeanTimeMachine describe
 * entries with a long date, an Object payload, a source name and a current house price. Callers
 * have to check the runtime type before casting to these nested classes.
 */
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
        private Object price_arr;

        public Object getPrice_arr() {
            return price_arr;
        }

        public static class PriceArrBean implements Serializable {
            /**
             * date is a long, so values past int range, such as millisecond epoch times, fit
             * without overflow.
             */
            private long date;
            private Object data;

            public long getDate() {
                return date;
            }

            public Object getData() {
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
