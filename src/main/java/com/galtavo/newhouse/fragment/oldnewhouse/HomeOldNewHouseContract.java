/*
 * Declares a view and presenter pair, each adding no methods to its base interface.
 */
package com.galtavo.newhouse.fragment.oldnewhouse;

import com.zhuge.common.base.BasePresenter;
import com.zhuge.common.base.BaseView;

public interface HomeOldNewHouseContract {

    interface View extends BaseView<Presenter>{

    }

    interface Presenter extends BasePresenter{

    }
}
