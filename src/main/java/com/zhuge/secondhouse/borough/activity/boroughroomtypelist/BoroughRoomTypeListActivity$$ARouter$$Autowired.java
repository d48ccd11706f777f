/*
 * Copies the "city" and "id" string extras from the launching intent into
 * BoroughRoomTypeListActivity's fields of the same names.
 */
package com.zhuge.secondhouse.borough.activity.boroughroomtypelist;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BoroughRoomTypeListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BoroughRoomTypeListActivity substitute = (BoroughRoomTypeListActivity)target;
    // With no extras, or no value under the key, the field keeps the value it already had.
    substitute.city = substitute.getIntent().getExtras() == null ? substitute.city : substitute.getIntent().getExtras().getString("city", substitute.city);
    substitute.id = substitute.getIntent().getExtras() == null ? substitute.id : substitute.getIntent().getExtras().getString("id", substitute.id);
  }
}
