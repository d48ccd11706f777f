/*
 * Fills CmsNewHousePreviewActivity.infoMap from the launching intent's "statistics_info" extra
 * when ARouter injects the activity.
 */
package com.galtavo.newhouse.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.HashMap;

public class CmsNewHousePreviewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CmsNewHousePreviewActivity substitute = (CmsNewHousePreviewActivity)target;
    // The cast is unchecked; if the extra is absent, infoMap is null, which callPhone tests before
    // merging.
    substitute.infoMap = (HashMap<String, String>)substitute.getIntent().getSerializableExtra("statistics_info");
  }
}
