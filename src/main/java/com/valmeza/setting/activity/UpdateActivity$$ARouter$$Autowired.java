/*
 * Fills UpdateActivity's url, type, version, describe and autoDownload fields from the launching
 * intent when inject is called with that activity. Each String field is read from the extras
 * bundle only when one exists. The field keeps its current value when there is no bundle or the
 * key is missing.
 */
package com.valmeza.setting.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UpdateActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UpdateActivity substitute = (UpdateActivity) target;
    substitute.url = substitute.getIntent().getExtras() == null ? substitute.url : substitute.getIntent().getExtras().getString("url", substitute.url);
    substitute.type = substitute.getIntent().getExtras() == null ? substitute.type : substitute.getIntent().getExtras().getString("type", substitute.type);
    substitute.version = substitute.getIntent().getExtras() == null ? substitute.version : substitute.getIntent().getExtras().getString("version", substitute.version);
    substitute.describe = substitute.getIntent().getExtras() == null ? substitute.describe : substitute.getIntent().getExtras().getString("describe", substitute.describe);
    // The Boolean field is unboxed to serve as the default for getBooleanExtra, and the primitive
    // result is boxed back into it.
    substitute.autoDownload = substitute.getIntent().getBooleanExtra("autoDownload", substitute.autoDownload);
  }
}
