/*
 * Presenter for the certificate screen that adds no behaviour: start and onDestroy only call the
 * base class, and the activity sends its own requests.
 */
package com.zhuge.secondhouse.ownertrust.activitys.uoloadcertificate;

import com.zhuge.common.base.AbstractBasePresenter;

public class UploadCertificatePresenter extends AbstractBasePresenter<UploadCertificateContract.View> implements UploadCertificateContract.Presenter{

    @Override
    public void start() {
        super.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
