/*
 * Presenter for the recommended-complex contract with no behaviour of its own: setType ignores its
 * argument, start is empty and onDestroy only calls the base class.
 */
package com.galtavo.newhouse.fragment.recommonded;

import com.zhuge.common.base.AbstractBasePresenter;

public class RecommendedComplexFragmentPresenter extends AbstractBasePresenter<RecommendedComplexFragmentContract.View> implements
        RecommendedComplexFragmentContract.Presenter {


    public void setType(int type) {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void start() {

    }

}
