package com.zhuge.common.greendao;

public class IndexInfoDao {
    public static class Properties {
    }
}
