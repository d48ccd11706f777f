package com.zhuge.common.greendao;

public class RongYunUserDao {
    public static class Properties {
    }
}
