/*
 * Fills the broker list screen's bundle field from the launching Intent's "bundle" parcelable
 * extra, which is the Bundle that CmsNHDetailBrokerActivity.startActivity puts there.
 */
package com.galtavo.newhouse.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CmsNHDetailBrokerActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        CmsNHDetailBrokerActivity substitute = (CmsNHDetailBrokerActivity)target;
        // onCreate and getTitleString both read bundle without a null check, so this injection has
        // to run before either of them.
        substitute.bundle = (Bundle) substitute.getIntent().getParcelableExtra("bundle");
    }
}
