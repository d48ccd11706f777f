/*
 * Fills the image viewer's launch fields from its intent when the router injects it. position and
 * isCollection keep their defaults when their extras are absent, while bundle and
 * statisticsInfoMap are overwritten with null if their extras are missing.
 */
package com.galtavo.newhouse.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.HashMap;

public class CmsShowImageViewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CmsShowImageViewActivity substitute = (CmsShowImageViewActivity)target;
    substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
    substitute.bundle = (Bundle) substitute.getIntent().getParcelableExtra("bundle");
    substitute.isCollection = substitute.getIntent().getBooleanExtra("isCollection", substitute.isCollection);
    // The unchecked cast relies on the sender passing a HashMap under statistics_info; any other
    // Serializable fails with ClassCastException.
    substitute.statisticsInfoMap = (HashMap)substitute.getIntent().getSerializableExtra("statistics_info");
  }
}
