/*
 * Copies navigation extras from the result activity's launching Intent into its annotated fields.
 * findMap and tabs are read as serializable extras and assigned as they are, so they become null
 * when absent. city, phone and houseType keep their current value when the Intent has no extras
 * bundle or lacks the key; for example, houseType stays "" when it is not passed.
 */
package com.galtavo.newhouse.activity.cmsfindhouse;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.HashMap;

public class CmsFindHouseResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CmsFindHouseResultActivity substitute = (CmsFindHouseResultActivity)target;
    substitute.findMap = (HashMap<String, String>)substitute.getIntent().getSerializableExtra("findMap");
    substitute.city = substitute.getIntent().getExtras() == null ? substitute.city : substitute.getIntent().getExtras().getString("city", substitute.city);
    substitute.phone = substitute.getIntent().getExtras() == null ? substitute.phone : substitute.getIntent().getExtras().getString("phone", substitute.phone);
    substitute.tabs = (ArrayList<String>)substitute.getIntent().getSerializableExtra("tabs");
    substitute.houseType = substitute.getIntent().getExtras() == null ? substitute.houseType : substitute.getIntent().getExtras().getString("houseType", substitute.houseType);
  }
}
