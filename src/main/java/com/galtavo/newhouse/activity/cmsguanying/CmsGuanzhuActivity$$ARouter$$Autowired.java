/*
 * Copies launch extras into a CmsGuanzhuActivity. It casts the target, then reads fromPage, city
 * and kol_id from its intent, and keeps each field's current value when that extra, or the whole
 * extras bundle, is absent.
 */
package com.galtavo.newhouse.activity.cmsguanying;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CmsGuanzhuActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CmsGuanzhuActivity substitute = (CmsGuanzhuActivity)target;
    substitute.fromPage = substitute.getIntent().getIntExtra("fromPage", substitute.fromPage);
    // city and kol_id are read only when an extras bundle exists, so an intent with no extras
    // leaves both strings as they were.
    substitute.city = substitute.getIntent().getExtras() == null ? substitute.city : substitute.getIntent().getExtras().getString("city", substitute.city);
    substitute.kol_id = substitute.getIntent().getExtras() == null ? substitute.kol_id : substitute.getIntent().getExtras().getString("kol_id", substitute.kol_id);
  }
}
