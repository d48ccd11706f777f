/*
 * Reads this activity's launch extras into the matching fields of a SearchSubActivity, with every
 * field keeping its current value when its extra is absent. The string fields fall back to their
 * current value when the intent has no extras Bundle at all.
 */
package com.zhuge.common.activity.search.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SearchSubActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SearchSubActivity substitute = (SearchSubActivity)target;
    substitute.city = substitute.getIntent().getExtras() == null ? substitute.city : substitute.getIntent().getExtras().getString("city", substitute.city);
    substitute.orderSub = substitute.getIntent().getExtras() == null ? substitute.orderSub : substitute.getIntent().getExtras().getString("orderSub", substitute.orderSub);
    substitute.sub_house_id = substitute.getIntent().getExtras() == null ? substitute.sub_house_id : substitute.getIntent().getExtras().getString("sub_house_id", substitute.sub_house_id);
    // Boolean extras are read straight from the intent, which yields the field's current value
    // when the key or the whole Bundle is missing, so these two need no null check.
    substitute.isDelete = substitute.getIntent().getBooleanExtra("isDelete", substitute.isDelete);
    substitute.isSub = substitute.getIntent().getBooleanExtra("isSub", substitute.isSub);
    substitute.sub_city = substitute.getIntent().getExtras() == null ? substitute.sub_city : substitute.getIntent().getExtras().getString("sub_city", substitute.sub_city);
  }
}
