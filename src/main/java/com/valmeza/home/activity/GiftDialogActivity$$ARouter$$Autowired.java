/*
 * When inject is called, it copies the "url" and "clipboard" string extras of the launching intent
 * into the matching GiftDialogActivity fields. If the intent has no extras or lacks a key, that
 * field keeps its current value, because the value is passed as the default to getString.
 */
package com.valmeza.home.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GiftDialogActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GiftDialogActivity substitute = (GiftDialogActivity)target;
    substitute.url = substitute.getIntent().getExtras() == null ? substitute.url : substitute.getIntent().getExtras().getString("url", substitute.url);
    substitute.clipboard = substitute.getIntent().getExtras() == null ? substitute.clipboard : substitute.getIntent().getExtras().getString("clipboard", substitute.clipboard);
  }
}
