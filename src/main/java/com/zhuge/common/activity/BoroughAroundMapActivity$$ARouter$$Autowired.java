/*
 * Copies the "city" and "id" extras from the target activity's launch intent into its city and
 * id_2 fields when ARouter injects it, after looking up the serialization service.
 */
package com.zhuge.common.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BoroughAroundMapActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BoroughAroundMapActivity substitute = (BoroughAroundMapActivity)target;
    // With no extras bundle, or with a key absent, each field keeps its current value.
    substitute.city = substitute.getIntent().getExtras() == null ? substitute.city : substitute.getIntent().getExtras().getString("city", substitute.city);
    substitute.id_2 = substitute.getIntent().getExtras() == null ? substitute.id_2 : substitute.getIntent().getExtras().getString("id", substitute.id_2);
  }
}
