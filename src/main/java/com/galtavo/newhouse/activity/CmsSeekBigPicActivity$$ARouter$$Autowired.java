/*
 * Copies launch extras from the activity's intent into the picture viewer's fields when the router
 * injects it. Each field keeps its current value when its extra is missing; the string fields also
 * keep it when the intent carries no extras bundle at all.
 */
package com.galtavo.newhouse.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CmsSeekBigPicActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CmsSeekBigPicActivity substitute = (CmsSeekBigPicActivity)target;
    substitute.brokername = substitute.getIntent().getExtras() == null ? substitute.brokername : substitute.getIntent().getExtras().getString("brokername", substitute.brokername);
    // getIntExtra copes with a missing extras bundle itself, so no null check is needed here.
    substitute.picType = substitute.getIntent().getIntExtra("picType", substitute.picType);
    substitute.picUrl = substitute.getIntent().getExtras() == null ? substitute.picUrl : substitute.getIntent().getExtras().getString("picUrl", substitute.picUrl);
  }
}
