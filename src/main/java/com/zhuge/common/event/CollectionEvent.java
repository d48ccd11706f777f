/*
 * type is meant to hold TYPE_DELETE or TYPE_COLLEC; unset, it reads 0, which is TYPE_DELETE.
 */
package com.zhuge.common.event;

public class CollectionEvent {
    public static final int TYPE_DELETE = 0;//取消
    public static final int TYPE_COLLEC = 1;//收藏
    public int type ;
}
