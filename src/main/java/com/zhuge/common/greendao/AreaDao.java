package com.zhuge.common.greendao;

public class AreaDao {
    public static class Properties {
    }
}
