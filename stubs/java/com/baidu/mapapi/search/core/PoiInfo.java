// Stand-in for the Baidu Map SDK POI record (com.baidu.mapapi.search.core), not served by any registry.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {

    public String name;
    public String address;
    public LatLng location;
}
