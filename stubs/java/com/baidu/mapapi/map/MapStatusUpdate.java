// Stand-in for the Baidu Map SDK status change (com.baidu.mapapi.map), not served by any registry.
package com.baidu.mapapi.map;

public final class MapStatusUpdate {

    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }

    /** The status after this update, from the current one: an unset target keeps the current. */
    MapStatus applyTo(MapStatus current) {
        return new MapStatus(status.target != null ? status.target : current.target, status.zoom);
    }
}
