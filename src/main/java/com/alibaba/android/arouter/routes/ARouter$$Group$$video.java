/*
 * Fills the "video" group's route map with three activity routes. ARouter$$Root$$common registers
 * this class under the "video" key, and each path's first segment matches that group name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zhuge.common.activity.videodetail.VideoDetailActivity;
import com.zhuge.common.activity.videolist.VideoListActivity;
import com.zhuge.common.activity.videosearch.VideoMySearchActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$video implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/video/video_detail", RouteMeta.build(RouteType.ACTIVITY, VideoDetailActivity.class, "/video/video_detail", "video", null, -1, -2147483648));
    atlas.put("/video/video_list", RouteMeta.build(RouteType.ACTIVITY, VideoListActivity.class, "/video/video_list", "video", null, -1, -2147483648));
    // Only the search route declares a parameter, "content" with type code 8; the detail and list
    // routes pass null.
    atlas.put("/video/video_search", RouteMeta.build(RouteType.ACTIVITY, VideoMySearchActivity.class, "/video/video_search", "video", new HashMap<String, Integer>() {{put("content", 8); }}, -1, -2147483648));
  }
}
