// Stand-in for the Baidu Map SDK overlay options (com.baidu.mapapi.map), not served by any registry.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

    /** The overlay these options describe. */
    abstract Overlay create();
}
