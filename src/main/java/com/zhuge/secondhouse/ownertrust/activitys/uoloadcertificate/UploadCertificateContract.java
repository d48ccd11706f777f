/*
 * Declares empty Presenter and View roles that pair UploadCertificatePresenter with
 * UploadCertificateActivity; neither adds anything to its base.
 */
package com.zhuge.secondhouse.ownertrust.activitys.uoloadcertificate;

import com.zhuge.common.base.BasePresenter;
import com.zhuge.common.base.BaseView;

public interface UploadCertificateContract {

    interface Presenter extends BasePresenter {
        ;
    }

    interface View extends BaseView<Presenter> {
        ;
    }
}
