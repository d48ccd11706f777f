/*
 * Registers the "microshoot" group against ARouter$$Group$$microshoot; this module's provider
 * table, ARouter$$Providers$$microshoot, adds nothing.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$microshoot implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("microshoot", ARouter$$Group$$microshoot.class);
  }
}
