/*
 * Copies intent values into MicroShootActivity's @Autowired fields when ARouter injects it. The
 * two string extras are read only when an extras bundle exists, and each field keeps its current
 * value when its key is absent.
 */
package com.galtavo.microshoot;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MicroShootActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MicroShootActivity substitute = (MicroShootActivity)target;
    substitute.boroughId = substitute.getIntent().getExtras() == null ? substitute.boroughId : substitute.getIntent().getExtras().getString("boroughId", substitute.boroughId);
    substitute.boroughName = substitute.getIntent().getExtras() == null ? substitute.boroughName : substitute.getIntent().getExtras().getString("boroughName", substitute.boroughName);
    // getIntExtra itself falls back to the given default when the intent has no extras, so this
    // line needs no null check.
    substitute.cityId = substitute.getIntent().getIntExtra("cityId", substitute.cityId);
  }
}
