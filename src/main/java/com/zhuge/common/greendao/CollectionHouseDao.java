package com.zhuge.common.greendao;

public class CollectionHouseDao {
    public static class Properties {
    }
}
