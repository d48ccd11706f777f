// Stand-in for RangeSeekBar 1.x (com.jaygoo.widget), not served by any registry.
package com.jaygoo.widget;

public interface OnRangeChangedListener {
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);
}
