/*
 * Copies the "position", "name" and "title" extras from the activity's launching Intent into its
 * fields. When an extra is missing, the field keeps its current value.
 */
package com.galtavo.newhouse.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShowImageViewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShowImageViewActivity substitute = (ShowImageViewActivity)target;
    substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
    // The extras Bundle is checked for null first because the strings are read from it directly,
    // not through an Intent getter with a default.
    substitute.name = substitute.getIntent().getExtras() == null ? substitute.name : substitute.getIntent().getExtras().getString("name", substitute.name);
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("title", substitute.title);
  }
}
