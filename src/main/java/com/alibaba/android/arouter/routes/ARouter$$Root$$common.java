/*
 * Registers three groups, common, search and video, each key naming the group class whose loadInto
 * supplies that group's paths.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$common implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("common", ARouter$$Group$$common.class);
    routes.put("search", ARouter$$Group$$search.class);
    routes.put("video", ARouter$$Group$$video.class);
  }
}
