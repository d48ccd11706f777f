// Stand-in for the Baidu Map SDK status change factory (com.baidu.mapapi.map), not served by any registry.
package com.baidu.mapapi.map;

public final class MapStatusUpdateFactory {

    public static MapStatusUpdate newMapStatus(MapStatus status) {
        return new MapStatusUpdate(status);
    }
}
