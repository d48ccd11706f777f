/*
 * Copies the launching intent's extras into the activity's fields: a Parcelable under "bundle",
 * plus the "isNeedPOI", "lat" and "lng" values.
 */
package com.galtavo.newhouse.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CmsBaiduMapActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CmsBaiduMapActivity substitute = (CmsBaiduMapActivity)target;
    substitute.bundle = (Bundle)substitute.getIntent().getParcelableExtra("bundle");
    // Each field's current value is passed as the default, so a missing extra leaves it at its
    // initial value (false or 0.0).
    substitute.isNeedPOI = substitute.getIntent().getBooleanExtra("isNeedPOI", substitute.isNeedPOI);
    substitute.lat = substitute.getIntent().getDoubleExtra("lat", substitute.lat);
    substitute.lng = substitute.getIntent().getDoubleExtra("lng", substitute.lng);
  }
}
