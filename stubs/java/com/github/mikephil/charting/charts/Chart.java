// Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting), not served by any registry: a plain chart.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * A chart view kept plain: it holds the data, axes, legend and highlight the code works with,
 * draws each data set as a line (bars as thick strokes) and the marker at the highlighted entry,
 * and a tap highlights the nearest entry and reports it to the listener.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends ViewGroup {

    protected T mData;
    protected final XAxis mXAxis = new XAxis();
    private final Legend mLegend = new Legend();
    private Description mDescription = new Description();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mNoDataText = "No chart data available.";
    private boolean mTouchEnabled = true;
    private boolean mHighLightPerTapEnabled = true;
    private boolean mDrawMarkers = true;
    private IMarker mMarker;
    private Highlight mHighlight;
    private OnChartValueSelectedListener mSelectionListener;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void setData(T data) {
        mData = data;
        mHighlight = null;
        if (data != null) {
            if (data.getEntryCount() > 0) {
                calcMinMax();
            }
            LegendEntry[] entries = new LegendEntry[data.getDataSetCount()];
            for (int i = 0; i < entries.length; i++) {
                IDataSet<? extends Entry> set = data.getDataSetByIndex(i);
                entries[i] = new LegendEntry(set.getLabel(), set.getColor());
            }
            mLegend.setEntries(entries);
        }
        invalidate();
    }

    protected void calcMinMax() {
        mXAxis.calculate(mData.getXMin(), mData.getXMax());
    }

    public T getData() {
        return mData;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setDescription(Description description) {
        mDescription = description;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighLightPerTapEnabled = enabled;
    }

    public void setDrawMarkers(boolean enabled) {
        mDrawMarkers = enabled;
    }

    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    /**
     * Empty here, as are the deceleration setters below; MPAndroidChart adds the offset to the
     * chart's content padding.
     */
    public void setExtraBottomOffset(float offset) {
    }

    public void setExtraRightOffset(float offset) {
    }

    public void setDragDecelerationEnabled(boolean enabled) {
    }

    public void setDragDecelerationFrictionCoef(float coef) {
    }

    /**
     * Only redraws, as do the other animate methods; MPAndroidChart animates the data in over
     * durationMillis.
     */
    public void animateX(int durationMillis) {
        invalidate();
    }

    public void animateX(int durationMillis, Easing.EasingFunction easing) {
        invalidate();
    }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        invalidate();
    }

    // ---- highlight ----

    public void highlightValue(float x, int dataSetIndex) {
        if (mData == null || dataSetIndex < 0 || dataSetIndex >= mData.getDataSetCount()) {
            highlightValue(null, true);
        } else {
            highlightValue(new Highlight(x, Float.NaN, dataSetIndex), true);
        }
    }

    public void highlightValue(Highlight highlight, boolean callListener) {
        Entry entry = highlight != null ? entryFor(highlight) : null;
        mHighlight = entry != null ? highlight : null;
        if (callListener && mSelectionListener != null) {
            if (mHighlight == null) {
                mSelectionListener.onNothingSelected();
            } else {
                mSelectionListener.onValueSelected(entry, mHighlight);
            }
        }
        invalidate();
    }

    protected IDataSet<? extends Entry> dataSetFor(Highlight highlight) {
        return mData.getDataSetByIndex(highlight.getDataSetIndex());
    }

    /** The entry of the highlight's data set whose x is closest to the highlight's x. */
    private Entry entryFor(Highlight highlight) {
        IDataSet<? extends Entry> set = mData == null ? null : dataSetFor(highlight);
        Entry closest = null;
        for (int i = 0; set != null && i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (closest == null || Math.abs(e.getX() - highlight.getX()) < Math.abs(closest.getX() - highlight.getX())) {
                closest = e;
            }
        }
        return closest;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) {
            return false;
        }
        // Any ACTION_UP counts as a tap here, even one that ends a drag; MPAndroidChart highlights
        // only on a detected single tap.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && mHighLightPerTapEnabled) {
            Highlight tapped = null;
            float best = Float.MAX_VALUE;
            for (int s = 0; s < mData.getDataSetCount(); s++) {
                IDataSet<? extends Entry> set = mData.getDataSetByIndex(s);
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    float distance = Math.abs(xPixel(e.getX()) - event.getX());
                    if (distance < best) {
                        best = distance;
                        tapped = new Highlight(e.getX(), e.getY(), s);
                    }
                }
            }
            boolean same = tapped != null && mHighlight != null && tapped.getX() == mHighlight.getX()
                    && tapped.getDataSetIndex() == mHighlight.getDataSetIndex();
            highlightValue(same ? null : tapped, true);
        }
        return true;
    }

    // ---- drawing ----

    /** The y range [min, max] a data set is drawn against. */
    protected float[] yRange(IDataSet<? extends Entry> set) {
        return new float[]{mData.getYMin(), mData.getYMax()};
    }

    private float inset() {
        return 8 * getResources().getDisplayMetrics().density;
    }

    private float xPixel(float x) {
        float left = getPaddingLeft() + inset();
        float width = getWidth() - getPaddingRight() - inset() - left;
        float span = mXAxis.mAxisMaximum - mXAxis.mAxisMinimum;
        return left + (span > 0 ? (x - mXAxis.mAxisMinimum) / span : 0.5f) * width;
    }

    private float yPixel(IDataSet<? extends Entry> set, float y) {
        float top = getPaddingTop() + inset();
        float height = getHeight() - getPaddingBottom() - inset() - top;
        float[] range = yRange(set);
        float span = range[1] - range[0];
        return top + height - (span > 0 ? (y - range[0]) / span : 0.5f) * height;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null || mData.getEntryCount() == 0) {
            mPaint.setColor(Color.rgb(247, 189, 51));
            mPaint.setTextAlign(Paint.Align.CENTER);
            mPaint.setTextSize(12 * getResources().getDisplayMetrics().density);
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        // Only the data is drawn: there are no axes, labels, grid, legend, description, limit
        // lines or fills as MPAndroidChart draws them. Bars are 8dp strokes up from the baseline,
        // and line entries are joined by 2dp segments.
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(s);
            mPaint.setColor(set.getColor());
            float baseline = yPixel(set, Math.max(yRange(set)[0], 0));
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float px = xPixel(e.getX());
                float py = yPixel(set, e.getY());
                if (e instanceof BarEntry) {
                    mPaint.setStrokeWidth(8 * density);
                    canvas.drawLine(px, baseline, px, py, mPaint);
                } else if (i > 0) {
                    Entry previous = set.getEntryForIndex(i - 1);
                    mPaint.setStrokeWidth(2 * density);
                    canvas.drawLine(xPixel(previous.getX()), yPixel(set, previous.getY()), px, py, mPaint);
                }
            }
        }
        if (mDrawMarkers && mMarker != null && mHighlight != null) {
            Entry entry = entryFor(mHighlight);
            IDataSet<? extends Entry> set = dataSetFor(mHighlight);
            if (entry != null) {
                mMarker.refreshContent(entry, mHighlight);
                mMarker.draw(canvas, xPixel(entry.getX()), yPixel(set, entry.getY()));
            }
        }
    }

    /**
     * Empty, so child views are never laid out; MPAndroidChart lays each child out over the whole
     * chart.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
