/*
 * Copies the launch Intent's "guide" and "comeFrom" extras into the matching fields of the
 * CitySelectActivity passed to inject. If an extra is absent, the field keeps its current value.
 * The cast requires that exact activity type.
 */
package com.valmeza.login.activity.selectcity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CitySelectActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CitySelectActivity substitute = (CitySelectActivity)target;
    substitute.guide = substitute.getIntent().getBooleanExtra("guide", substitute.guide);
    substitute.comeFrom = substitute.getIntent().getIntExtra("comeFrom", substitute.comeFrom);
  }
}
