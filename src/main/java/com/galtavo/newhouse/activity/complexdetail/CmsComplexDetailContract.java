/*
 * Declares the two roles for the complex detail screen: the view toggles a loading indicator and
 * renders a loaded detail entity.
 */
package com.galtavo.newhouse.activity.complexdetail;

import com.zhuge.common.base.BasePresenter;
import com.zhuge.common.base.BaseView;
import com.galtavo.newhouse.entity.CmsComplexDetailEntity;

public interface CmsComplexDetailContract {
    interface View extends BaseView<Presenter> {
        void setImgLoading(int gone);

        void setData (CmsComplexDetailEntity data);
    }


    interface Presenter extends BasePresenter {
    }

}
