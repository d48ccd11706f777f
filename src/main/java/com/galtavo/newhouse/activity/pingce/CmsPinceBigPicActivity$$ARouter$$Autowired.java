/*
 * Fills the big-picture activity's fields from the Intent that started it when ARouter injection
 * runs. Object extras are read by key and cast to the field types.
 */
package com.galtavo.newhouse.activity.pingce;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CmsPinceBigPicActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CmsPinceBigPicActivity substitute = (CmsPinceBigPicActivity)target;
    substitute.listPic = (java.util.ArrayList<com.zhuge.common.model.MediaImg>)substitute.getIntent().getSerializableExtra("listPic");
    // The current field value is the fallback, so a missing picPos key keeps whatever picPos
    // already holds (0 for a fresh instance). isFromList below works the same way.
    substitute.picPos = substitute.getIntent().getIntExtra("picPos", substitute.picPos);
    substitute.guwen = (com.zhuge.common.entity.PingCeBroker)substitute.getIntent().getSerializableExtra("guwen");
    substitute.bundle = (android.os.Bundle)substitute.getIntent().getParcelableExtra("bundle");
    substitute.isFromList = substitute.getIntent().getBooleanExtra("isFromList", substitute.isFromList);
    // This extra is read under the key statistics_info, not under the field's own name.
    substitute.infoMap = (java.util.HashMap)substitute.getIntent().getSerializableExtra("statistics_info");
  }
}
