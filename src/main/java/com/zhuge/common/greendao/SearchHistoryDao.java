package com.zhuge.common.greendao;

public class SearchHistoryDao {
    public static class Properties {
    }
}
