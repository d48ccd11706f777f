package com.zhuge.common.greendao;

public class SubwayDao {
    public static class Properties {
    }
}
