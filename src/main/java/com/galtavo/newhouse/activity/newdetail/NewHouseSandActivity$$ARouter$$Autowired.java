/*
 * Fills NewHouseSandActivity's houseId and city fields from the launching intent's extras, keyed
 * "complex_id" and "city", when ARouter's injection calls inject.
 */
package com.galtavo.newhouse.activity.newdetail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NewHouseSandActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewHouseSandActivity substitute = (NewHouseSandActivity)target;
    // A null extras bundle or a missing key both leave the field unchanged, because its current
    // value is passed as the default.
    substitute.houseId = substitute.getIntent().getExtras() == null ? substitute.houseId : substitute.getIntent().getExtras().getString("complex_id", substitute.houseId);
    substitute.city = substitute.getIntent().getExtras() == null ? substitute.city : substitute.getIntent().getExtras().getString("city", substitute.city);
  }
}
