package com.zhuge.common.greendao;

public class MoreFilterInfoDao {
    public static class Properties {
    }
}
