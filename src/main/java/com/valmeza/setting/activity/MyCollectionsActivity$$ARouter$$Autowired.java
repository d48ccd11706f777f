/*
 * Copies the fromIm and targetId intent extras into the MyCollectionsActivity passed to inject,
 * keeping each field's current value when its extra is absent.
 */
package com.valmeza.setting.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyCollectionsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyCollectionsActivity substitute = (MyCollectionsActivity)target;
    substitute.fromIm = substitute.getIntent().getBooleanExtra("fromIm", substitute.fromIm);
    // getExtras() returns null for an intent with no extras, so this check keeps the existing
    // targetId instead of reading from null.
    substitute.targetId = substitute.getIntent().getExtras() == null ? substitute.targetId : substitute.getIntent().getExtras().getString("targetId", substitute.targetId);
  }
}
