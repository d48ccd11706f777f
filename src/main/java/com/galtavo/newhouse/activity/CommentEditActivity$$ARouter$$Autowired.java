/*
 * Copies the Parcelable intent extra named "bundle" into the bundle field of the
 * CommentEditActivity passed to inject. Any other target type fails the cast with a
 * ClassCastException.
 */
package com.galtavo.newhouse.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CommentEditActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CommentEditActivity substitute = (CommentEditActivity)target;
    // If the intent carries no such extra, the field is set to null.
    substitute.bundle = (Bundle) substitute.getIntent().getParcelableExtra("bundle");
  }
}
