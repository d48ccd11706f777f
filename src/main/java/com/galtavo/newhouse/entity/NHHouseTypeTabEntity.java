package com.galtavo.newhouse.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Wraps house-type tab data three levels deep: getData().getRoomlist().getData() yields an
 * ArrayList of DataBean1, each with a value, a num and a key string. Any level may be null, so
 * callers must check each before going on.
 */
public class NHHouseTypeTabEntity implements Serializable {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private DataBean.RoomlistBean roomlist;

        public DataBean.RoomlistBean getRoomlist() {
            return roomlist;
        }

        public static class RoomlistBean implements Serializable {
            private ArrayList<DataBean.RoomlistBean.DataBean1> data;

            public ArrayList<DataBean.RoomlistBean.DataBean1> getData() {
                return data;
            }

            /**
             * num is text like the rest, so a caller needing a number must parse it.
             */
            public static class DataBean1 implements Serializable {
                private String value;
                private String num;
                private String key;

                public String getValue() {
                    return value;
                }

                public String getNum() {
                    return num;
                }

                public String getKey() {
                    return key;
                }
            }
        }
    }
}
