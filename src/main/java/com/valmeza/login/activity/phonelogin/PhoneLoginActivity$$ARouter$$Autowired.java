/*
 * Copies routed intent extras into PhoneLoginActivity's package-private fields: "from" and
 * "clipboard" as strings, "fromGuanzhu" as a boolean. When an extra is absent, the field keeps its
 * current value. It also fetches the SerializationService from ARouter.
 */
package com.valmeza.login.activity.phonelogin;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PhoneLoginActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PhoneLoginActivity substitute = (PhoneLoginActivity)target;
    // getExtras() is checked for null before calling Bundle.getString on it. getBooleanExtra
    // already returns the default when no bundle exists.
    substitute.mFrom = substitute.getIntent().getExtras() == null ? substitute.mFrom : substitute.getIntent().getExtras().getString("from", substitute.mFrom);
    substitute.fromGuanzhu = substitute.getIntent().getBooleanExtra("fromGuanzhu", substitute.fromGuanzhu);
    substitute.clipboard = substitute.getIntent().getExtras() == null ? substitute.clipboard : substitute.getIntent().getExtras().getString("clipboard", substitute.clipboard);
  }
}
