// Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting), not served by any registry: a plain chart.
package com.github.mikephil.charting.utils;

/** The chart's drawing area; this stand-in keeps none. */
public class ViewPortHandler {
}
