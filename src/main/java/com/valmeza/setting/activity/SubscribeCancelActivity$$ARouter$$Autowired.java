/*
 * Copies launch extras into SubscribeCancelActivity's city, type and mFrom fields when inject is
 * called with that activity, keeping each field's current value when its extra is absent.
 */
package com.valmeza.setting.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SubscribeCancelActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SubscribeCancelActivity substitute = (SubscribeCancelActivity) target;
    // city is read from the extras bundle only when one exists; the int extras use getIntExtra,
    // which returns the current field value as the default when the key or bundle is missing.
    substitute.city = substitute.getIntent().getExtras() == null ? substitute.city : substitute.getIntent().getExtras().getString("city", substitute.city);
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.mFrom = substitute.getIntent().getIntExtra("from", substitute.mFrom);
  }
}
