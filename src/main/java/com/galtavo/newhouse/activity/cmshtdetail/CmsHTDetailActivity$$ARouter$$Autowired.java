/*
 * Copies launch extras into the fields of a CmsHTDetailActivity passed in as target. houseType_id
 * keeps its current value when extras are absent or lack the key. bundle comes from a Parcelable
 * extra and statisticsInfoMap from a Serializable extra.
 */
package com.galtavo.newhouse.activity.cmshtdetail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CmsHTDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CmsHTDetailActivity substitute = (CmsHTDetailActivity)target;
    // A missing "houseType_id" key also falls back to the current field value, so a preset default
    // survives.
    substitute.houseType_id = substitute.getIntent().getExtras() == null ? substitute.houseType_id : substitute.getIntent().getExtras().getString("houseType_id", substitute.houseType_id);
    substitute.bundle = (android.os.Bundle) substitute.getIntent().getParcelableExtra("bundle");
    substitute.statisticsInfoMap = (java.util.HashMap) substitute.getIntent().getSerializableExtra("statistics_info");
  }
}
