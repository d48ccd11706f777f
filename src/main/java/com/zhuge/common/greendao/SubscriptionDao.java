package com.zhuge.common.greendao;

public class SubscriptionDao {
    public static class Properties {
    }
}
