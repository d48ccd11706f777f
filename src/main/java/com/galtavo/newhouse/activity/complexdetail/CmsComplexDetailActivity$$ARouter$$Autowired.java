/*
 * Copies intent extras into a CmsComplexDetailActivity: the parcelable "bundle" extra into its
 * bundle field and the serializable "statistics_info" extra into statisticsInfoMap as a string
 * map, after fetching ARouter's SerializationService.
 */
package com.galtavo.newhouse.activity.complexdetail;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.HashMap;

public class CmsComplexDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a CmsComplexDetailActivity; any other object fails this cast.
    CmsComplexDetailActivity substitute = (CmsComplexDetailActivity)target;
    substitute.bundle = (Bundle) substitute.getIntent().getParcelableExtra("bundle");
    substitute.statisticsInfoMap = (HashMap<String, String>) substitute.getIntent().getSerializableExtra("statistics_info");
  }
}
