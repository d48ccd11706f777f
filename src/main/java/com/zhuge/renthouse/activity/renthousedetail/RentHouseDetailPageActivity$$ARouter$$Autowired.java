/*
 * Generated ARouter injector that copies the boolean extra "from_card" from the target activity's
 * Intent into its from_card field, keeping the field's current value when the extra is absent; it
 * looks up the serialization service before doing so.
 */
package com.zhuge.renthouse.activity.renthousedetail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RentHouseDetailPageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RentHouseDetailPageActivity substitute = (RentHouseDetailPageActivity)target;
    substitute.from_card = substitute.getIntent().getBooleanExtra("from_card", substitute.from_card);
  }
}
