/*
 * Maps six group names to their group classes. Each group's loadInto runs only when a path in that
 * group is first requested, and the "setting" key points at ARouter$$Group$$setting.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("activity", ARouter$$Group$$activity.class);
    routes.put("im", ARouter$$Group$$im.class);
    routes.put("information", ARouter$$Group$$information.class);
    routes.put("login", ARouter$$Group$$login.class);
    routes.put("main", ARouter$$Group$$main.class);
    routes.put("setting", ARouter$$Group$$setting.class);
  }
}
