/*
 * ARouter injector for ConversationActivity's @Autowired fields. inject copies the toProject and
 * cmstel string extras from the activity's intent into those fields, and keeps each field's
 * current value when the intent has no extras at all.
 */
package com.valmeza.im.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ConversationActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ConversationActivity substitute = (ConversationActivity)target;
    // getString with the field as its default returns the current value when the key is missing,
    // so an absent extra leaves the field unchanged. ConversationActivity later replaces an empty
    // toProject with J.
    substitute.toProject = substitute.getIntent().getExtras() == null ? substitute.toProject : substitute.getIntent().getExtras().getString("toProject", substitute.toProject);
    substitute.cmstel = substitute.getIntent().getExtras() == null ? substitute.cmstel : substitute.getIntent().getExtras().getString("cmstel", substitute.cmstel);
  }
}
