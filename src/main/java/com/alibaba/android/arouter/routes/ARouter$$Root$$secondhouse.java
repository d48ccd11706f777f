/*
 * Registers two groups, "borough" and "second". Root tables load into one shared map, where a
 * repeated key replaces the earlier class, so group names must stay unique across modules.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$secondhouse implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("borough", ARouter$$Group$$borough.class);
    routes.put("second", ARouter$$Group$$second.class);
  }
}
