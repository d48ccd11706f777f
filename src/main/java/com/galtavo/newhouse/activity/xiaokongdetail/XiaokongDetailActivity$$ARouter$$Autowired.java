/*
 * Fills XiaokongDetailActivity's fields from the Intent that started it, under the keys "bundle",
 * "city", "complexId", "lottery_info" and "info_entry". inject first fetches a
 * SerializationService from the router and stores it, then casts target, so passing any other kind
 * of object throws ClassCastException.
 */
package com.galtavo.newhouse.activity.xiaokongdetail;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galtavo.newhouse.entity.xiaokong.LotteryInfoEntity;
import com.galtavo.newhouse.entity.xiaokong.SellControlInfoEntryEntity;

public class XiaokongDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    XiaokongDetailActivity substitute = (XiaokongDetailActivity)target;
    substitute.bundle = (Bundle) substitute.getIntent().getParcelableExtra("bundle");
    // The two strings fall back to the field's prior value when the Intent has no extras or lacks
    // the key, while the bundle and both entities become null when their key is absent.
    substitute.city = substitute.getIntent().getExtras() == null ? substitute.city : substitute.getIntent().getExtras().getString("city", substitute.city);
    substitute.complexId = substitute.getIntent().getExtras() == null ? substitute.complexId : substitute.getIntent().getExtras().getString("complexId", substitute.complexId);
    substitute.mLotteryInfoEntity = (LotteryInfoEntity) substitute.getIntent().getSerializableExtra("lottery_info");
    substitute.mSellControlInfoEntryEntity = (SellControlInfoEntryEntity) substitute.getIntent().getSerializableExtra("info_entry");
  }
}
