/*
 * inject sets the target's position from the "position" intent extra, keeping the field's current
 * value when that extra is absent; it also looks up the serialization service.
 */
package com.zhuge.secondhouse.borough.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BoroughShowImageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BoroughShowImageActivity substitute = (BoroughShowImageActivity)target;
    substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
  }
}
