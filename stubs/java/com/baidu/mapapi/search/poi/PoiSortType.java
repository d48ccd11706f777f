// Stand-in for the Baidu Map SDK POI sort order (com.baidu.mapapi.search.poi), not served by any registry.
package com.baidu.mapapi.search.poi;

public enum PoiSortType {
    comprehensive, distance_from_near_to_far
}
