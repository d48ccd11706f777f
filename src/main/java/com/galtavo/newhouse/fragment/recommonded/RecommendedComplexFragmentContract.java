/*
 * Declares a presenter with no methods of its own and a view that must also provide smartFinish.
 */
package com.galtavo.newhouse.fragment.recommonded;

import com.zhuge.common.base.BasePresenter;
import com.zhuge.common.base.BaseView;

public interface RecommendedComplexFragmentContract {
    interface Presenter extends BasePresenter {

    }

    interface View extends BaseView<Presenter> {
        void smartFinish();
    }
}
