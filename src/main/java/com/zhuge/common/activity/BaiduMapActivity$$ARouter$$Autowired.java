/*
 * Copies the launch intent's "name", "lat", "lng" and "isNeedPOI" extras into the matching fields
 * of a BaiduMapActivity. When an extra is absent, the field keeps its current value.
 */
package com.zhuge.common.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BaiduMapActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        BaiduMapActivity substitute = (BaiduMapActivity)target;
        // The name is read through the extras Bundle, so a null Bundle is checked first. The other
        // three use Intent getters that return the given default when the key is missing.
        substitute.name = substitute.getIntent().getExtras() == null ? substitute.name : substitute.getIntent().getExtras().getString("name", substitute.name);
        substitute.lat = substitute.getIntent().getDoubleExtra("lat", substitute.lat);
        substitute.lng = substitute.getIntent().getDoubleExtra("lng", substitute.lng);
        substitute.isNeedPOI = substitute.getIntent().getBooleanExtra("isNeedPOI", substitute.isNeedPOI);
    }
}
