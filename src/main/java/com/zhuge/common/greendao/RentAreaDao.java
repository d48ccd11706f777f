package com.zhuge.common.greendao;

public class RentAreaDao {
    public static class Properties {
    }
}
