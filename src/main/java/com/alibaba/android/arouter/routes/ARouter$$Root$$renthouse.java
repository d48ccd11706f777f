/*
 * Registers the "rent" group; its provider table, ARouter$$Providers$$renthouse, is empty, so this
 * module adds routes but no providers.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$renthouse implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("rent", ARouter$$Group$$rent.class);
  }
}
