package com.valmeza.setting.entity;

import java.io.Serializable;

/**
 * 我的问答入口数据（/ask/v1/User/myAskModel）。个人中心只看它是否取到，不读其中字段。
 */
public class MyAskEntity implements Serializable {
}
