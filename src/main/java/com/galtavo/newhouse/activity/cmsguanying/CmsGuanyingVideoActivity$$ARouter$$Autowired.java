/*
 * Copies launch extras from the activity's Intent into its routed fields. pos is read as an int
 * and falls back to the field's current value, and videolist is read as a serializable list.
 * category and city come from the extras Bundle and keep their existing values when the Bundle is
 * absent or lacks the key.
 */
package com.galtavo.newhouse.activity.cmsguanying;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galtavo.newhouse.entity.guanying.GuanyingVideoEntity;

import java.util.ArrayList;

public class CmsGuanyingVideoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CmsGuanyingVideoActivity substitute = (CmsGuanyingVideoActivity)target;
    substitute.pos = substitute.getIntent().getIntExtra("pos", substitute.pos);
    // This read has no fallback, so a missing extra sets videolist to null and replaces any value
    // it held before.
    substitute.videolist = (ArrayList<GuanyingVideoEntity>)substitute.getIntent().getSerializableExtra("videolist");
    substitute.category = (substitute.getIntent().getExtras() == null ? substitute.category : substitute.getIntent().getExtras().getString("category", substitute.category));
    substitute.city = (substitute.getIntent().getExtras() == null ? substitute.city : substitute.getIntent().getExtras().getString("city", substitute.city));
  }
}
