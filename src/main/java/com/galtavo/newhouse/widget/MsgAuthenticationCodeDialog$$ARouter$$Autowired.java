/*
 * Fills the dialog activity's public fields from the launching intent when the router's inject
 * call passes that activity in. Each string field reads its extra by key and keeps its current
 * value when the intent has no extras bundle or no such key.
 */
package com.galtavo.newhouse.widget;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class MsgAuthenticationCodeDialog$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MsgAuthenticationCodeDialog substitute = (MsgAuthenticationCodeDialog)target;
    substitute.mActiveId = substitute.getIntent().getExtras() == null ? substitute.mActiveId : substitute.getIntent().getExtras().getString("active_id", substitute.mActiveId);
    substitute.mTitle = substitute.getIntent().getExtras() == null ? substitute.mTitle : substitute.getIntent().getExtras().getString("title", substitute.mTitle);
    substitute.mType = substitute.getIntent().getExtras() == null ? substitute.mType : substitute.getIntent().getExtras().getString("type", substitute.mType);
    substitute.mHouseId = substitute.getIntent().getExtras() == null ? substitute.mHouseId : substitute.getIntent().getExtras().getString("house_id", substitute.mHouseId);
    substitute.mCity = substitute.getIntent().getExtras() == null ? substitute.mCity : substitute.getIntent().getExtras().getString("city", substitute.mCity);
    // Unlike the string fields, the clue list has no fallback: it becomes whatever the "clue_list"
    // extra holds, or null when that extra is absent.
    substitute.mClueList = (ArrayList<com.galtavo.newhouse.entity.newhouse.ActiveClueEntity>) substitute.getIntent().getSerializableExtra("clue_list");
  }
}
