/*
 * Fills the activity's router-injected fields from its launch intent: the Parcelable extra
 * "bundle", and the Serializable extra "statistics_info" cast to a string map.
 */
package com.galtavo.newhouse.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.HashMap;

public class CmsDianpingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be the comment activity; any other object throws ClassCastException at this
    // cast.
    CmsDianpingActivity substitute = (CmsDianpingActivity)target;
    substitute.bundle = (Bundle) substitute.getIntent().getParcelableExtra("bundle");
    substitute.statisticsInfoMap = (HashMap<String, String>) substitute.getIntent().getSerializableExtra("statistics_info");
  }
}
