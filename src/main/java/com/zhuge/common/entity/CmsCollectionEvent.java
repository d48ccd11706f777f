/*
 * Holds a public, mutable string type code next to two fixed code constants.
 */
package com.zhuge.common.entity;

public class CmsCollectionEvent {
    public String type;
    public static final String TYPE_COLLEC = "1";//收藏
    public static final String TYPE_DELETE = "2";//删除
}
