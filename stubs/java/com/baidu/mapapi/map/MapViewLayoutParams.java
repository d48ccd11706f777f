// Stand-in for the Baidu Map SDK child-view layout params (com.baidu.mapapi.map), not served by any registry.
package com.baidu.mapapi.map;

import android.view.Gravity;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

/** Pins a child view of the map view with its bottom centre at a point of the map. */
public final class MapViewLayoutParams extends FrameLayout.LayoutParams {

    public enum ELayoutMode {
        mapMode, absoluteMode
    }

    final ELayoutMode layoutMode;
    final LatLng position;
    final int yOffset;

    MapViewLayoutParams(int width, int height, ELayoutMode layoutMode, LatLng position, int yOffset) {
        super(width, height, Gravity.TOP | Gravity.START);
        this.layoutMode = layoutMode;
        this.position = position;
        this.yOffset = yOffset;
    }

    /**
     * Unlike the SDK's builder, this one has no point or align setting, so an absoluteMode child
     * can't be positioned through it.
     */
    public static final class Builder {
        private ELayoutMode layoutMode = ELayoutMode.absoluteMode;
        private LatLng position;
        private int width = WRAP_CONTENT;
        private int height = WRAP_CONTENT;
        private int yOffset;

        public Builder layoutMode(ELayoutMode layoutMode) {
            this.layoutMode = layoutMode;
            return this;
        }

        public Builder position(LatLng position) {
            this.position = position;
            return this;
        }

        public Builder width(int width) {
            this.width = width;
            return this;
        }

        public Builder height(int height) {
            this.height = height;
            return this;
        }

        public Builder yOffset(int yOffset) {
            this.yOffset = yOffset;
            return this;
        }

        public MapViewLayoutParams build() {
            return new MapViewLayoutParams(width, height, layoutMode, position, yOffset);
        }
    }
}
