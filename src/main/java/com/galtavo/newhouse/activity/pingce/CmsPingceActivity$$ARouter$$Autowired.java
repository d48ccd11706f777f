/*
 * Sets CmsPingceActivity's bundle field from the Parcelable "bundle" extra of its launching Intent
 * when ARouter injection runs. It reads only that one key.
 */
package com.galtavo.newhouse.activity.pingce;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CmsPingceActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CmsPingceActivity substitute = (CmsPingceActivity)target;
    substitute.bundle = (android.os.Bundle)substitute.getIntent().getParcelableExtra("bundle");
  }
}
