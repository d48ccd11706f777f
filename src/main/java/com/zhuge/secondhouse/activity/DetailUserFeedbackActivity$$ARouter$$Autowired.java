/*
 * Fills the feedback activity's fields from the Intent that started it: the broker entry as a
 * Serializable extra, four strings and an int. Each string keeps its current value when the Intent
 * has no extras bundle or lacks that key, so values already set on the activity survive.
 */
package com.zhuge.secondhouse.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zhuge.common.entity.DetailRecBrokerEntity;

public class DetailUserFeedbackActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DetailUserFeedbackActivity substitute = (DetailUserFeedbackActivity)target;
    // A missing key gives null here, with no fallback to the field's current value.
    substitute.dataBean = (DetailRecBrokerEntity.DataBean.DataBean1) substitute.getIntent().getSerializableExtra("dataBean");
    substitute.city = substitute.getIntent().getExtras() == null ? substitute.city : substitute.getIntent().getExtras().getString("city", substitute.city);
    substitute.house_name = substitute.getIntent().getExtras() == null ? substitute.house_name : substitute.getIntent().getExtras().getString("house_name", substitute.house_name);
    substitute.borough_id = substitute.getIntent().getExtras() == null ? substitute.borough_id : substitute.getIntent().getExtras().getString("borough_id", substitute.borough_id);
    substitute.gov_id = substitute.getIntent().getExtras() == null ? substitute.gov_id : substitute.getIntent().getExtras().getString("gov_id", substitute.gov_id);
    // getIntExtra already falls back to houseType when the key is missing, so this line needs no
    // extras null check.
    substitute.houseType = substitute.getIntent().getIntExtra("houseType", substitute.houseType);
  }
}
