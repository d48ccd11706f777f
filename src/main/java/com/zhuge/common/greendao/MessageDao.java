package com.zhuge.common.greendao;

public class MessageDao {
    public static class Properties {
    }
}
