/*
 * Copies the "source_id" and "city" string extras of the launching Intent into the matching fields
 * of a CmsGuanyingCenterActivity.
 */
package com.galtavo.newhouse.activity.cmsguanying;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CmsGuanyingCenterActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        CmsGuanyingCenterActivity substitute = (CmsGuanyingCenterActivity)target;
        // If there are no extras, or a key is absent, the field keeps its current value instead of
        // becoming null.
        substitute.source_id = substitute.getIntent().getExtras() == null ? substitute.source_id : substitute.getIntent().getExtras().getString("source_id", substitute.source_id);
        substitute.city = substitute.getIntent().getExtras() == null ? substitute.city : substitute.getIntent().getExtras().getString("city", substitute.city);
    }
}
