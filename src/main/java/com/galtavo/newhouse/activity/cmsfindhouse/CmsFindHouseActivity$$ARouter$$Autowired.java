/*
 * Fills CmsFindHouseActivity's city and from fields from the launching intent's extras under the
 * keys "city" and "from". Each field keeps its current value when there are no extras or the key
 * is absent.
 */
package com.galtavo.newhouse.activity.cmsfindhouse;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CmsFindHouseActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CmsFindHouseActivity substitute = (CmsFindHouseActivity)target;
    substitute.city = substitute.getIntent().getExtras() == null ? substitute.city : substitute.getIntent().getExtras().getString("city", substitute.city);
    substitute.from = substitute.getIntent().getExtras() == null ? substitute.from : substitute.getIntent().getExtras().getString("from", substitute.from);
  }
}
