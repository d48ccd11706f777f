// Stand-in for the Baidu Map SDK polyline (com.baidu.mapapi.map), not served by any registry.
package com.baidu.mapapi.map;

public final class Polyline extends Overlay {
}
