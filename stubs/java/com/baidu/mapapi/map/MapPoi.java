// Stand-in for the Baidu Map SDK base-map POI (com.baidu.mapapi.map), not served by any registry.
package com.baidu.mapapi.map;

public final class MapPoi {
}
