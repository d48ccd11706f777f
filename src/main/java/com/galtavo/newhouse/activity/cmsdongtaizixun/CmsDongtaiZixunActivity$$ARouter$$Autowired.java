/*
 * Fills the activity's fields from its launching Intent. The two boolean flags keep their current
 * value when absent. bundle and statistics_info are assigned directly, so a missing extra sets
 * them to null.
 */
package com.galtavo.newhouse.activity.cmsdongtaizixun;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.HashMap;

public class CmsDongtaiZixunActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CmsDongtaiZixunActivity substitute = (CmsDongtaiZixunActivity)target;
    substitute.hasdongtai = substitute.getIntent().getBooleanExtra("hasdongtai", substitute.hasdongtai);
    substitute.haszixun = substitute.getIntent().getBooleanExtra("haszixun", substitute.haszixun);
    substitute.bundle = (Bundle) substitute.getIntent().getParcelableExtra("bundle");
    substitute.infoMap = (HashMap) substitute.getIntent().getSerializableExtra("statistics_info");
  }
}
