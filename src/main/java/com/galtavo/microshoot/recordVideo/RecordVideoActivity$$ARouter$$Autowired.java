/*
 * Copies launch extras from the activity's intent into its cityId, boroughId and boroughName
 * fields when ARouter injects it. The two string fields keep their current value when the extras
 * bundle is null or lacks the key. cityId is read with getIntExtra, using its current value as the
 * default.
 */
package com.galtavo.microshoot.recordVideo;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RecordVideoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RecordVideoActivity substitute = (RecordVideoActivity)target;
    substitute.boroughId = substitute.getIntent().getExtras() == null ? substitute.boroughId : substitute.getIntent().getExtras().getString("boroughId", substitute.boroughId);
    substitute.boroughName = substitute.getIntent().getExtras() == null ? substitute.boroughName : substitute.getIntent().getExtras().getString("boroughName", substitute.boroughName);
    substitute.cityId = substitute.getIntent().getIntExtra("cityId", substitute.cityId);
  }
}
