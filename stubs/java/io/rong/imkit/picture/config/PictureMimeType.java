// Stand-in for RongCloud IMKit's picture selector types (io.rong.imkit.picture.config), not served by any registry.
package io.rong.imkit.picture.config;

public final class PictureMimeType {
    public static int ofAll() {
        return 0;
    }

    public static int ofImage() {
        return 1;
    }
}
