/*
 * Activity base that gets a presenter from getPresenter after the layout is bound, attaches itself
 * as the view when it implements BaseView, and destroys the presenter after the base teardown.
 */
package com.zhuge.common.base;

import androidx.annotation.CallSuper;

import java.util.Objects;

public abstract class BaseMVPActivity<P extends AbstractBasePresenter> extends BaseActivity {

    protected P mPresenter;

    public static <T> T checkNotNull(T reference) {
         // Throws NullPointerException for a null reference; otherwise returns it unchanged.
         return Objects.requireNonNull( reference );
    }

    /**
     * 在onCreate中完成布局初始化后调用
     */
    @CallSuper
    @Override
    public void onBeforeView() {
        super.onBeforeView();
        mPresenter = getPresenter();
        /**当且仅当两个条件都满足的情况下才会为真*/
        if (mPresenter != null && this instanceof BaseView) {
            //注意判断下强转，因为presenter里面对v 强制转化了
            mPresenter.setView( (BaseView) this );
        }
    }

    public abstract P getPresenter();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
        }

    }
}
