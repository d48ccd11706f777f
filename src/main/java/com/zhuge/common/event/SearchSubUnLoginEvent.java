package com.zhuge.common.event;

/**
 * 搜索小区 订阅  从未登录界面 跳转到 登录之后的 搜索页  1 需要结束加载层  2直接显示 订阅按钮 搜索后执行订阅
 */
public class SearchSubUnLoginEvent {
}
