/*
 * Registers one group, keyed "new", whose routes come from ARouter$$Group$$new when a path in it
 * is first looked up.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$newhouse implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("new", ARouter$$Group$$new.class);
  }
}
