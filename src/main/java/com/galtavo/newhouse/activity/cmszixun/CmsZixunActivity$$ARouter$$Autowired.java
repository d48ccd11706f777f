/*
 * Copies the "city" extra from the launching intent into CmsZixunActivity.city during ARouter
 * injection; if the intent has no extras or no such key, the field keeps its current value.
 */
package com.galtavo.newhouse.activity.cmszixun;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CmsZixunActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CmsZixunActivity substitute = (CmsZixunActivity)target;
    substitute.city = substitute.getIntent().getExtras() == null ? substitute.city : substitute.getIntent().getExtras().getString("city", substitute.city);
  }
}
