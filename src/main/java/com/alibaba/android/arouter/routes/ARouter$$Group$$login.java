/*
 * Registers four paths of the "login" group, each bound to an Activity class with priority -1 and
 * extra Integer.MIN_VALUE. Only "/login/dologin" declares typed extras; the other three pass null.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valmeza.login.activity.ForceLogoutActivity;
import com.valmeza.login.activity.LoginAtensitionActivity;
import com.valmeza.login.activity.LoginSuccessTipsActivity;
import com.valmeza.login.activity.phonelogin.PhoneLoginActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/login/atensition", RouteMeta.build(RouteType.ACTIVITY, LoginAtensitionActivity.class, "/login/atensition", "login", null, -1, -2147483648));
    atlas.put("/login/dialog", RouteMeta.build(RouteType.ACTIVITY, LoginSuccessTipsActivity.class, "/login/dialog", "login", null, -1, -2147483648));
    // from and clipboard are Strings (8) and fromGuanzhu is a boolean (0). When the route is
    // opened by URI, "fromGuanzhu=true" becomes the boolean true rather than text.
    atlas.put("/login/dologin", RouteMeta.build(RouteType.ACTIVITY, PhoneLoginActivity.class, "/login/dologin", "login", new HashMap<String, Integer>() {{put("from", 8); put("clipboard", 8); put("fromGuanzhu", 0); }}, -1, -2147483648));
    atlas.put("/login/force_logout", RouteMeta.build(RouteType.ACTIVITY, ForceLogoutActivity.class, "/login/force_logout", "login", null, -1, -2147483648));
  }
}
