/*
 * Adds the single "im" route, mapping "/im/conversation_detal" to ConversationActivity with two
 * String-typed extras, toProject and cmstel. It carries the same default priority and extra values
 * as the other groups and is loaded on first use of an "/im/..." path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valmeza.im.activity.ConversationActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$im implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/im/conversation_detal", RouteMeta.build(RouteType.ACTIVITY, ConversationActivity.class, "/im/conversation_detal", "im", new HashMap<String, Integer>() {{put("toProject", 8); put("cmstel", 8); }}, -1, -2147483648));
  }
}
