/*
 * Fragment base that creates its presenter in onCreate and attaches itself as the view when it
 * implements BaseView; the presenter is destroyed with the fragment, not with its view.
 */
package com.zhuge.common.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

public abstract class BaseMVPFragment<P extends AbstractBasePresenter> extends BaseFragment {

    protected P mPresenter;

    public BaseMVPFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        mPresenter = getPresenter();
        if (mPresenter != null && this instanceof BaseView) {
            mPresenter.setView( (BaseView) this );
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored( savedInstanceState );
        // Only recreates a missing presenter; only onCreate calls setView, so a presenter built
        // here gets no view.
        if (mPresenter == null) {
            mPresenter = getPresenter();
        }
    }

    public abstract P getPresenter();

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
        }

    }
}
