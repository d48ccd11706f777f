/*
 * Presenter for the contract's view with no behaviour of its own: start is empty and onDestroy
 * only calls the base class.
 */
package com.galtavo.newhouse.fragment.oldnewhouse;

import com.zhuge.common.base.AbstractBasePresenter;

public class HomeOldNewHousePresenter extends AbstractBasePresenter<HomeOldNewHouseContract.View> implements
        HomeOldNewHouseContract.Presenter {



    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void start() {

    }

}
