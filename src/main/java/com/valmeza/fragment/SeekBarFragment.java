/*
 * Shows one factor's list of choices as a stepped seek bar with a label that follows the thumb,
 * and reports the chosen value to the hosting activity. newInstance stores the factor in the
 * arguments and onCreate reads it back. onCreateView binds the views, sizes the bar to the choice
 * list and places the label, and a pre-draw listener then moves the bar to the middle choice once
 * widths are known. onProgressChanged keeps the label's text and margin in step. onClick writes
 * the chosen text, or the unlimited text, into the activity's factorParams under the factor key
 * and notifies the listener.
 */
package com.valmeza.fragment;

import android.os.Bundle;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.valmeza.R;
import com.valmeza.activity.AIActivity;
import com.valmeza.entity.GetFactorEntity;
import com.valmeza.utils.PxAndDp;

import java.util.List;

@NBSInstrumented
public class SeekBarFragment extends AIFragment implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    @Bind(R.id.seek_bar_desc)
    TextView seekBarDesc;
    @Bind(R.id.seek_bar)
    SeekBar seekBar;
    @Bind(R.id.seek_bar_ok)
    TextView okText;
    @Bind(R.id.seek_bar_unlimited)
    TextView unlimitedText;
    @Bind(R.id.seek_bar_max)
    TextView seekBarMax;
    @Bind(R.id.seek_bar_min)
    TextView seekBarMin;
    GetFactorEntity.FactorBean factorBean;
    /**
     * Guards the pre-draw listener so its setup runs only on the first pass. The listener stays
     * registered and keeps returning true on later draws.
     */
    private boolean initialized;
    private int seekBarWidth;

    public static SeekBarFragment newInstance(GetFactorEntity.FactorBean homeBean) {
        SeekBarFragment fragment = new SeekBarFragment();
        Bundle args = new Bundle();
        args.putSerializable("factorBean", homeBean);
        fragment.setArguments(args);
        return fragment;
    }

    public SeekBarFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            factorBean = (GetFactorEntity.FactorBean) getArguments().getSerializable("factorBean");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_seek_bar, container, false);
        ButterKnife.bind(this, view);
        // Progress indexes straight into select: with 5 choices the max is 4, and positions 0..4
        // map to select.get(0..4). The list must be non-empty, because get(0) is read here.
        List<String> select = factorBean.getSelect();
        seekBar.setMax(select.size() - 1);
        seekBarDesc.setText(select.get(0));
        seekBarMax.setText(select.get(select.size() - 1));
        seekBarMin.setText(select.get(0));
        //手动布局滑块按钮，这里需要监听控件的绘制完成事件，只需要执行一次
        final View finalView = view;
        initialized = false;
        // seekBar.getWidth() is 0 before layout, so placement that depends on the width waits for
        // the first pre-draw.
        finalView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (!initialized) {
                    seekBarWidth = seekBar.getWidth();
                    // Starts at the middle choice. A max of 4 gives total 2, and a max of 5 also
                    // gives 2 by integer division, so x is then 2/5 of the width.
                    int total = seekBar.getMax() / 2;
                    seekBar.setProgress(total);
                    float x = seekBarWidth * ((float) total / seekBar.getMax());
                    seekBarDesc.setText(factorBean.getSelect().get(total));
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) seekBarDesc.getLayoutParams();
                    // The label's left margin is the thumb's x plus a fixed 30dp offset minus half
                    // the label's text width, which centres the text over that point.
                    layoutParams.leftMargin = (int) (x + PxAndDp.dip2px(getContext(), 30) - measureTextWidth(factorBean.getSelect().get(total), seekBarDesc.getTextSize()) / 2);
                    initialized = true;
                }
                return true;
            }
        });
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) seekBarDesc.getLayoutParams();
        // Until the first pre-draw, the label is placed for choice 0: the 30dp offset minus half
        // of the first choice's text width.
        layoutParams.leftMargin = (int) (PxAndDp.dip2px(getContext(), 30) - measureTextWidth(factorBean.getSelect().get(0), seekBarDesc.getTextSize()) / 2);
        okText.setOnClickListener(this);
        unlimitedText.setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        AIActivity parentActivity = (AIActivity) getActivity();
        if (view.getId() == R.id.seek_bar_ok) {
            // The progress is the index of the chosen entry, and the same string goes to
            // factorParams and to the listener.
            parentActivity.factorParams.put(factorBean.getKey(), factorBean.getSelect().get(seekBar.getProgress()));
            interactionListener.onFragmentInteraction(factorBean.getSelect().get(seekBar.getProgress()));
        } else if (view.getId() == R.id.seek_bar_unlimited) {
            interactionListener.onFragmentInteraction("不限");
            parentActivity.factorParams.put(factorBean.getKey(), "不限");
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Measures with a new TextPaint set only to the given size, so the result uses the paint's
     * default typeface. The float width is truncated to int.
     */
    public int measureTextWidth(String text, float textSize) {
        TextPaint paint = new TextPaint();
        paint.setTextSize(textSize);
        return (int) paint.measureText(text);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        seekBarWidth = seekBar.getWidth();
        // Example: width 600 and progress 1 of max 4 give x = 150, which is then shifted by the
        // bar's left edge and by half the text width.
        float x = seekBarWidth * ((float) progress / seekBar.getMax());
        seekBarDesc.setText(factorBean.getSelect().get(progress));
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) seekBarDesc.getLayoutParams();
        layoutParams.leftMargin = (int) (seekBar.getLeft() + x - measureTextWidth(factorBean.getSelect().get(progress), seekBarDesc.getTextSize()) / 2);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
