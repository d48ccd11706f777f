/*
 * Copies the "content" string extra from the launching intent into the search activity's content
 * field on injection. When the intent carries no extras, the field keeps its current value.
 */
package com.zhuge.common.activity.videosearch;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VideoMySearchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VideoMySearchActivity substitute = (VideoMySearchActivity)target;
    // getString with the current value as default means that a missing "content" key also leaves
    // the field unchanged.
    substitute.content = substitute.getIntent().getExtras() == null ? substitute.content : substitute.getIntent().getExtras().getString("content", substitute.content);
  }
}
