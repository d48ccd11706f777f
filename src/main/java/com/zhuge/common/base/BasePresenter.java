/*
 * Lifecycle contract for presenters: start begins work and onDestroy releases it.
 */
package com.zhuge.common.base;

public interface BasePresenter {

    void start();


    void onDestroy();
}
