/*
 * Fills a BoroughDetailActivity's fields from its launching Intent when ARouter injects it,
 * reading the "bundle" parcelable into mBundle and the "from_card" boolean into from_card.
 */
package com.zhuge.secondhouse.borough.activity.boroughdetali;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BoroughDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BoroughDetailActivity substitute = (BoroughDetailActivity)target;
    substitute.mBundle = (Bundle) substitute.getIntent().getParcelableExtra("bundle");
    // The field's current value is passed as the default, so a missing extra leaves from_card
    // unchanged.
    substitute.from_card = substitute.getIntent().getBooleanExtra("from_card", substitute.from_card);
  }
}
