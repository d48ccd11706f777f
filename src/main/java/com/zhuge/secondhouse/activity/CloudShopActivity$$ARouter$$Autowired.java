/*
 * Copies nine string extras from a CloudShopActivity's launch intent into the matching fields on
 * that activity, using each field's name as the extra key. Each assignment keeps the field's
 * current value when its key is absent. When the intent carries no extras bundle at all, every
 * field is left unchanged.
 */
package com.zhuge.secondhouse.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CloudShopActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if inject receives anything other than a
    // CloudShopActivity.
    CloudShopActivity substitute = (CloudShopActivity)target;
    // The second argument to getString is the fallback. With extras holding only broker_id "42",
    // broker_username keeps its prior value and broker_id becomes "42".
    substitute.broker_username = substitute.getIntent().getExtras() == null ? substitute.broker_username : substitute.getIntent().getExtras().getString("broker_username", substitute.broker_username);
    substitute.broker_realname = substitute.getIntent().getExtras() == null ? substitute.broker_realname : substitute.getIntent().getExtras().getString("broker_realname", substitute.broker_realname);
    substitute.broker_id = substitute.getIntent().getExtras() == null ? substitute.broker_id : substitute.getIntent().getExtras().getString("broker_id", substitute.broker_id);
    substitute.broker_header_pic = substitute.getIntent().getExtras() == null ? substitute.broker_header_pic : substitute.getIntent().getExtras().getString("broker_header_pic", substitute.broker_header_pic);
    substitute.broker_source_name = substitute.getIntent().getExtras() == null ? substitute.broker_source_name : substitute.getIntent().getExtras().getString("broker_source_name", substitute.broker_source_name);
    substitute.broker_status = substitute.getIntent().getExtras() == null ? substitute.broker_status : substitute.getIntent().getExtras().getString("broker_status", substitute.broker_status);
    substitute.sourceDesc = substitute.getIntent().getExtras() == null ? substitute.sourceDesc : substitute.getIntent().getExtras().getString("sourceDesc", substitute.sourceDesc);
    substitute.city = substitute.getIntent().getExtras() == null ? substitute.city : substitute.getIntent().getExtras().getString("city", substitute.city);
    substitute.source = substitute.getIntent().getExtras() == null ? substitute.source : substitute.getIntent().getExtras().getString("source", substitute.source);
  }
}
