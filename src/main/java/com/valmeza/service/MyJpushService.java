/*
 * Subclasses the JPush JCommonService without adding or overriding any behavior.
 */
package com.valmeza.service;

import cn.jpush.android.service.JCommonService;

public class MyJpushService extends JCommonService {
}
