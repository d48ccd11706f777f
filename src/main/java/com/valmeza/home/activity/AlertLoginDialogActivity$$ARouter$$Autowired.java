/*
 * When inject is called, it copies the "clipboard" string extra of the launching intent into
 * AlertLoginDialogActivity.clipboard. If the intent has no extras or no such key, the field keeps
 * its current value, because that value is passed as the default to getString.
 */
package com.valmeza.home.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AlertLoginDialogActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AlertLoginDialogActivity substitute = (AlertLoginDialogActivity)target;
    substitute.clipboard = substitute.getIntent().getExtras() == null ? substitute.clipboard : substitute.getIntent().getExtras().getString("clipboard", substitute.clipboard);
  }
}
