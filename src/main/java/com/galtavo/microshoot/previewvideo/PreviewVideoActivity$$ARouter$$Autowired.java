/*
 * Copies the launching Intent's extras into the PreviewVideoActivity passed to inject. Each field
 * keeps its current value when its key is absent.
 */
package com.galtavo.microshoot.previewvideo;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PreviewVideoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PreviewVideoActivity substitute = (PreviewVideoActivity)target;
    // A null extras Bundle means no keys were sent, so each string field is left as it is rather
    // than read from a null Bundle.
    substitute.boroughId = substitute.getIntent().getExtras() == null ? substitute.boroughId : substitute.getIntent().getExtras().getString("boroughId", substitute.boroughId);
    substitute.boroughName = substitute.getIntent().getExtras() == null ? substitute.boroughName : substitute.getIntent().getExtras().getString("boroughName", substitute.boroughName);
    // getIntExtra already falls back to the default when there are no extras, so this line needs
    // no null check.
    substitute.cityId = substitute.getIntent().getIntExtra("cityId", substitute.cityId);
    substitute.videoPath = substitute.getIntent().getExtras() == null ? substitute.videoPath : substitute.getIntent().getExtras().getString("videoPath", substitute.videoPath);
  }
}
