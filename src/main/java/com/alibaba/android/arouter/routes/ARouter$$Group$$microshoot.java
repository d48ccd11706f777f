/*
 * Registers the three "microshoot" routes: home, record_video and preview_video. All three declare
 * boroughId and boroughName as Strings and cityId as an int (3), so the same three values fit
 * every route. preview_video also adds a String videoPath.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galtavo.microshoot.MicroShootActivity;
import com.galtavo.microshoot.previewvideo.PreviewVideoActivity;
import com.galtavo.microshoot.recordVideo.RecordVideoActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$microshoot implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A URI with "cityId=12" gives cityId as the int 12, while boroughId stays text even when it
    // looks numeric.
    atlas.put("/microshoot/home", RouteMeta.build(RouteType.ACTIVITY, MicroShootActivity.class, "/microshoot/home", "microshoot", new HashMap<String, Integer>() {{put("boroughId", 8); put("cityId", 3); put("boroughName", 8); }}, -1, -2147483648));
    atlas.put("/microshoot/preview_video", RouteMeta.build(RouteType.ACTIVITY, PreviewVideoActivity.class, "/microshoot/preview_video", "microshoot", new HashMap<String, Integer>() {{put("boroughId", 8); put("videoPath", 8); put("cityId", 3); put("boroughName", 8); }}, -1, -2147483648));
    atlas.put("/microshoot/record_video", RouteMeta.build(RouteType.ACTIVITY, RecordVideoActivity.class, "/microshoot/record_video", "microshoot", new HashMap<String, Integer>() {{put("boroughId", 8); put("cityId", 3); put("boroughName", 8); }}, -1, -2147483648));
  }
}
