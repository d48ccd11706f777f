/*
 * A single-method callback that an inserting component calls once a message has been stored.
 */
package com.zhuge.common.utils;

public interface OnInsertMessegeListener {
    /**
     * 成功入库
     */
    void onInsertSuccess();

}
