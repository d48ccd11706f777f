/*
 * Fills a SplashActivity's notice field from the string extra of the same name in its launching
 * intent. The field keeps its current value when the intent has no extras or no such key.
 */
package com.valmeza.splash.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SplashActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target passed in must be a SplashActivity; any other object makes this cast throw
    // ClassCastException.
    SplashActivity substitute = (SplashActivity)target;
    substitute.notice = substitute.getIntent().getExtras() == null ? substitute.notice : substitute.getIntent().getExtras().getString("notice", substitute.notice);
  }
}
