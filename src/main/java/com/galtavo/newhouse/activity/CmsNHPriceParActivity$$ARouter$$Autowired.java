/*
 * Fills the activity's bundle and infoMap fields from the intent that launched it. It reads the
 * Parcelable stored under "bundle" and the Serializable map stored under "statistics_info", the
 * keys that CmsNHPriceParActivity.startActivity writes; a missing extra leaves its field null.
 */
package com.galtavo.newhouse.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.HashMap;

public class CmsNHPriceParActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CmsNHPriceParActivity substitute = (CmsNHPriceParActivity)target;
    substitute.bundle = (Bundle) substitute.getIntent().getParcelableExtra("bundle");
    substitute.infoMap = (HashMap)substitute.getIntent().getSerializableExtra("statistics_info");
  }
}
