/*
 * Gives a view an elevation shadow tinted purple, or neutral black through applyBlack, with alpha
 * used as the shadow opacity. The tint is set only on API level P and newer, where the outline
 * shadow color setters exist; on older devices only the elevation is set, and the shadow keeps the
 * system's default color. The circular variant also installs an oval outline and clips the view to
 * it.
 */
package com.valmeza.next.util;

import android.graphics.Color;
import android.graphics.Outline;
import android.os.Build;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Consistent purple-tinted elevation shadow (Android 9+ support).
 */
public final class PurpleShadow {

    private static final int PURPLE_R = 0x5B;
    private static final int PURPLE_G = 0x67;
    private static final int PURPLE_B = 0xF1;

    private PurpleShadow() {
    }

    public static void apply(View view, float elevationDp, float alpha) {
        apply(view, elevationDp, alpha, false);
    }

    public static void apply(View view, float elevationDp, float alpha, boolean circular) {
        view.setElevation(elevationDp);
        if (circular) {
            // The outline is rebuilt from the view's current size each time it is requested, so it
            // follows layout changes; it is a true circle only when width equals height.
            view.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View v, Outline outline) {
                    int w = v.getWidth();
                    int h = v.getHeight();
                    outline.setOval(0, 0, Math.max(w, 0), Math.max(h, 0));
                }
            });
            // Clipping hides the view's own content outside the oval, not just the shadow.
            view.setClipToOutline(true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // alpha is a 0..1 fraction: 0.2 gives 51 out of 255.
            int shadowAlpha = Math.round(alpha * 255f);
            int shadowColor = Color.argb(shadowAlpha, PURPLE_R, PURPLE_G, PURPLE_B);
            // Spot and ambient shadows get the same color so both parts of the shadow share the
            // tint.
            view.setOutlineSpotShadowColor(shadowColor);
            view.setOutlineAmbientShadowColor(shadowColor);
        }
    }

    /** Neutral black shadow. */
    public static void applyBlack(View view, float elevationDp, float alpha) {
        view.setElevation(elevationDp);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            int shadowAlpha = Math.round(alpha * 255f);
            int shadowColor = Color.argb(shadowAlpha, 0, 0, 0);
            view.setOutlineSpotShadowColor(shadowColor);
            view.setOutlineAmbientShadowColor(shadowColor);
        }
    }

}
