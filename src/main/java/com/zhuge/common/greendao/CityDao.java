package com.zhuge.common.greendao;

public class CityDao {
    public static class Properties {
    }
}
