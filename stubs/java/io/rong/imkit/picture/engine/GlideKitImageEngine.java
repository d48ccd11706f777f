// Stand-in for RongCloud IMKit's Glide image engine of the picture selector (io.rong.imkit.picture.engine), not served by any registry.
package io.rong.imkit.picture.engine;

public class GlideKitImageEngine {
    private static final GlideKitImageEngine INSTANCE = new GlideKitImageEngine();

    public static GlideKitImageEngine getInstance() {
        return INSTANCE;
    }
}
