/*
 * Pairs a type code (TYPE_ADD, TYPE_CANCEL or TYPE_UPDATE) with a from code; both public ints
 * default to 0, which matches none of the constants.
 */
package com.zhuge.common.event;

public class SubscribeEvent {
    public static final int TYPE_ADD = 1;//添加订阅
    public static final int TYPE_CANCEL = 2;//取消订阅
    public static final int TYPE_UPDATE = 3;

    public static final int FROM_HOUSELISTMODELFRAGMENT = 1;
    public static final int FROM_BOROUGHDETAILACTIVITY = 2;

    public int type ;
    public int from;
}
