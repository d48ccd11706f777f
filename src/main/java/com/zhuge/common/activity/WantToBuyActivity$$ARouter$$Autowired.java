/*
 * Fills WantToBuyActivity's four routed fields from its launching intent, and each field keeps its
 * current value when its key is absent.
 */
package com.zhuge.common.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WantToBuyActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        WantToBuyActivity substitute = (WantToBuyActivity)target;
        // The string fields read from the extras bundle, which can be null, so each is guarded.
        // The int fields use getIntExtra with the field value as the default.
        substitute.houseId = substitute.getIntent().getExtras() == null ? substitute.houseId : substitute.getIntent().getExtras().getString("houseId", substitute.houseId);
        substitute.city = substitute.getIntent().getExtras() == null ? substitute.city : substitute.getIntent().getExtras().getString("city", substitute.city);
        substitute.houseType = substitute.getIntent().getIntExtra("houseType", substitute.houseType);
        substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    }
}
