package com.zhuge.common.bean;

/**
 * 阐述：筛选数据
 */

public class FilterDataBean {
}
