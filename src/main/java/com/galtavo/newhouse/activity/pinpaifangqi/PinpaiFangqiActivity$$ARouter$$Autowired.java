/*
 * Fills the activity's city field from the launching intent's "city" extra when inject is called
 * with that activity. If the intent has no extras, or the extra is missing, the field keeps the
 * value it already had.
 */
package com.galtavo.newhouse.activity.pinpaifangqi;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PinpaiFangqiActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PinpaiFangqiActivity substitute = (PinpaiFangqiActivity)target;
    // getString with a default keeps substitute.city when the key is absent, and the outer check
    // covers a null extras bundle.
    substitute.city = substitute.getIntent().getExtras() == null ? substitute.city : substitute.getIntent().getExtras().getString("city", substitute.city);
  }
}
