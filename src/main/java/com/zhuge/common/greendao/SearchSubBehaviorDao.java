package com.zhuge.common.greendao;

public class SearchSubBehaviorDao {
    public static class Properties {
    }
}
