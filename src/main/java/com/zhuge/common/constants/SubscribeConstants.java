/*
 * Shared integer codes for opening or closing push and subscription, plus two string keys; as
 * interface fields, all are implicitly public, static and final.
 */
package com.zhuge.common.constants;

public interface SubscribeConstants {
    final String EXTRA_SUBSCRIBE = "subscription";
    final String EXTRA_SUBSCRIBE_POSITION = "position";

    /*开通推送*/
    public static final int OPEN_PUSH = 0x1002;

    /*关闭推送*/
    public static final int CLOSE_PUSH = 0x1004;
    /*去订阅*/
    public static final int REQUEST_SUBSCRIBE = 0x500;
    public static final int RESULT_SUBSCRIBE = 0x501;


    /*开通订阅*/
    public static final int OPEN_SUBSCRIBE = 0x1001;
    /*关闭订阅*/
    public static final int CLOSE_SUBSCRIBE = 0x1005;


}
