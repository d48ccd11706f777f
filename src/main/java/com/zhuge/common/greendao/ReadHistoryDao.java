package com.zhuge.common.greendao;

public class ReadHistoryDao {
    public static class Properties {
    }
}
