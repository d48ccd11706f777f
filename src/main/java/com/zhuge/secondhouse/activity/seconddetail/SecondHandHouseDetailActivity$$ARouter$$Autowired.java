/*
 * Fills fields of SecondHandHouseDetailActivity from its launching Intent when ARouter calls
 * inject. Each field is read under a fixed key and keeps its current value when that key is
 * absent, so the values the activity's fields already hold act as defaults. Injection therefore
 * has to run after the activity has its Intent and before those fields are read.
 */
package com.zhuge.secondhouse.activity.seconddetail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SecondHandHouseDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  /**
   * target must be a SecondHandHouseDetailActivity; any other object makes the cast below throw
   * ClassCastException.
   */
  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SecondHandHouseDetailActivity substitute = (SecondHandHouseDetailActivity)target;
    // Int and boolean reads use the Intent's own typed getters, which return the passed default
    // when the key is missing. For example, if comeSource already holds 3 and come_source is
    // absent, it stays 3.
    substitute.comeSource = substitute.getIntent().getIntExtra("come_source", substitute.comeSource);
    // String reads go through getExtras(), which returns null when the Intent carries no extras,
    // hence the null check. Bundle.getString(key, default) also returns the default when the key
    // maps to null.
    substitute.fromChannel = substitute.getIntent().getExtras() == null ? substitute.fromChannel : substitute.getIntent().getExtras().getString("from_channel", substitute.fromChannel);
    substitute.houseIdAll = substitute.getIntent().getExtras() == null ? substitute.houseIdAll : substitute.getIntent().getExtras().getString("houseId", substitute.houseIdAll);
    substitute.city = substitute.getIntent().getExtras() == null ? substitute.city : substitute.getIntent().getExtras().getString("city", substitute.city);
    substitute.brokerUserName = substitute.getIntent().getExtras() == null ? substitute.brokerUserName : substitute.getIntent().getExtras().getString("broker_username", substitute.brokerUserName);
    // The broker_id key feeds brokerIdAll here and broker_id below. The keys broker_username,
    // broker_realname, broker_header_pic and broker_source_name are likewise each read into two
    // fields. Both copies get the same extra when it is present, but each keeps its own earlier
    // value when it is missing.
    substitute.brokerIdAll = substitute.getIntent().getExtras() == null ? substitute.brokerIdAll : substitute.getIntent().getExtras().getString("broker_id", substitute.brokerIdAll);
    substitute.brokerSourceLogoAll = substitute.getIntent().getExtras() == null ? substitute.brokerSourceLogoAll : substitute.getIntent().getExtras().getString("broker_header_pic", substitute.brokerSourceLogoAll);
    substitute.brokerRealnNmeAll = substitute.getIntent().getExtras() == null ? substitute.brokerRealnNmeAll : substitute.getIntent().getExtras().getString("broker_realname", substitute.brokerRealnNmeAll);
    substitute.brokerSourceNameAll = substitute.getIntent().getExtras() == null ? substitute.brokerSourceNameAll : substitute.getIntent().getExtras().getString("broker_source_name", substitute.brokerSourceNameAll);
    substitute.from_card = substitute.getIntent().getBooleanExtra("from_card", substitute.from_card);
    substitute.from_cloud = substitute.getIntent().getBooleanExtra("from_cloud", substitute.from_cloud);
    substitute.broker_id = substitute.getIntent().getExtras() == null ? substitute.broker_id : substitute.getIntent().getExtras().getString("broker_id", substitute.broker_id);
    substitute.broker_username = substitute.getIntent().getExtras() == null ? substitute.broker_username : substitute.getIntent().getExtras().getString("broker_username", substitute.broker_username);
    substitute.broker_realname = substitute.getIntent().getExtras() == null ? substitute.broker_realname : substitute.getIntent().getExtras().getString("broker_realname", substitute.broker_realname);
    substitute.broker_header_pic = substitute.getIntent().getExtras() == null ? substitute.broker_header_pic : substitute.getIntent().getExtras().getString("broker_header_pic", substitute.broker_header_pic);
    substitute.broker_source_name = substitute.getIntent().getExtras() == null ? substitute.broker_source_name : substitute.getIntent().getExtras().getString("broker_source_name", substitute.broker_source_name);
    substitute.broker_status = substitute.getIntent().getExtras() == null ? substitute.broker_status : substitute.getIntent().getExtras().getString("broker_status", substitute.broker_status);
    substitute.source = substitute.getIntent().getExtras() == null ? substitute.source : substitute.getIntent().getExtras().getString("source", substitute.source);
    substitute.source_desc = substitute.getIntent().getExtras() == null ? substitute.source_desc : substitute.getIntent().getExtras().getString("source_desc", substitute.source_desc);
  }
}
