/*
 * Fills the activity's city field from the launching intent: it reads the "city" string extra and
 * keeps the field's current value when there are no extras or the key is absent.
 */
package com.galtavo.newhouse.activity.cmsguanying;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CmsGuanyingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CmsGuanyingActivity substitute = (CmsGuanyingActivity)target;
    substitute.city = substitute.getIntent().getExtras() == null ? substitute.city : substitute.getIntent().getExtras().getString("city", substitute.city);
  }
}
