package com.galtavo.newhouse.entity;

import java.io.Serializable;

public class NHHouseTypeTabEntity implements Serializable {
    private int code;
    private String data;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private DataBean.RoomlistBean roomlist;

        public DataBean.RoomlistBean getRoomlist() {
            return roomlist;
        }

        public static class RoomlistBean implements Serializable {
            private String data;

            public String getData() {
                return data;
            }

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
