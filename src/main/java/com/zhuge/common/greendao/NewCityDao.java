package com.zhuge.common.greendao;

public class NewCityDao {
    public static class Properties {
    }
}
