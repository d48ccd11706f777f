/*
 * Base presenter that holds a view reference and collects Rx subscriptions, then disposes all of
 * them when onDestroy is called.
 */
package com.zhuge.common.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class AbstractBasePresenter<V extends BaseView> implements BasePresenter {

    protected V mView;

    @Override
    public void start() {

    }

    public void setView(V view) {
        mView = view;
    }

    @Override
    public void onDestroy() {
        if (disposables != null) {
            disposables.dispose();
        }
        disposables = null;
    }

    private CompositeDisposable disposables;

    /**
     * The composite is created lazily, so a call after onDestroy has nulled it starts a fresh
     * composite that is not disposed.
     */
    protected void addSubscription(Disposable s) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(s);
    }
}
