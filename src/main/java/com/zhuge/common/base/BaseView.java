/*
 * Callbacks a presenter makes on its screen. BaseActivity and BaseFragment already have every one
 * of these methods, so subclasses only need to declare the interface.
 */
package com.zhuge.common.base;

import android.content.Context;

public interface BaseView<T> {

    /**
     * 显示loading圈
     */
    void showProgress(String hint);
    void showProgress(String hint, boolean cancelable);

    void hideProgress();

    void showToast(String msg);

    void showToast(int resid);

    void finishView();
    boolean isFinish();
    Context getContext();
}
