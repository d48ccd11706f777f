package com.zhuge.common.greendao;

public class RentSubwayDao {
    public static class Properties {
    }
}
