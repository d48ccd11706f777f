/*
 * Copies launch-intent extras into the activity's fields: the Parcelable "bundle" goes into bundle
 * and the Serializable "statistics_info" map goes into infoMap, after SerializationService is
 * fetched through ARouter.
 */
package com.galtavo.newhouse.activity.housetypelist;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.HashMap;

public class CmsNHHouseTypeAnalysisActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CmsNHHouseTypeAnalysisActivity substitute = (CmsNHHouseTypeAnalysisActivity)target;
    // The activity's onCreate later replaces this value by reading the same key with
    // getBundleExtra.
    substitute.bundle = (Bundle) substitute.getIntent().getParcelableExtra("bundle");
    substitute.infoMap = (HashMap<String, String>)substitute.getIntent().getSerializableExtra("statistics_info");
  }
}
