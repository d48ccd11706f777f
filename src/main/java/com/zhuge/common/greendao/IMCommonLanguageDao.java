package com.zhuge.common.greendao;

public class IMCommonLanguageDao {
    public static class Properties {
    }
}
