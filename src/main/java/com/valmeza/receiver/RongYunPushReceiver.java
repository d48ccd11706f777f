package com.valmeza.receiver;

import com.xiaomi.mipush.sdk.PushMessageReceiver;

/**
 * 其他push
 */
public class RongYunPushReceiver extends PushMessageReceiver {

}
