/*
 * Looks up each view field of HouseDetailTimeMachineFragment in the given layout by resource id
 * and assigns it, then sets all of them back to null on unbind.
 */
package com.zhuge.renthouse.fragment.renthousedetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.zhuge.common.widget.MyRecyclerView;
import com.zhuge.renthouse.R;

public class HouseDetailTimeMachineFragment_ViewBinding implements Unbinder {
  private HouseDetailTimeMachineFragment target;

  public HouseDetailTimeMachineFragment_ViewBinding(HouseDetailTimeMachineFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent from the layout or the view is not of the
    // named class. The layout must therefore contain all seven ids with matching view types.
    target.chart0 = Utils.findRequiredViewAsType(source, R.id.chart0, "field 'chart0'", LineChart.class);
    target.mTvPriceAnalysisFragemnt = Utils.findRequiredViewAsType(source, R.id.tv_price_analysis_fragemnt, "field 'mTvPriceAnalysisFragemnt'", TextView.class);
    target.mLvTimeMachine = Utils.findRequiredViewAsType(source, R.id.lv_timeMachine, "field 'mLvTimeMachine'", MyRecyclerView.class);
    target.mLlHouseTimeMachine = Utils.findRequiredViewAsType(source, R.id.ll_house_time_machine, "field 'mLlHouseTimeMachine'", LinearLayout.class);
    target.mTvLook = Utils.findRequiredViewAsType(source, R.id.tv_look, "field 'mTvLook'", TextView.class);
    target.mRlLook = Utils.findRequiredViewAsType(source, R.id.rl_look, "field 'mRlLook'", RecyclerView.class);
    target.mLlLook = Utils.findRequiredViewAsType(source, R.id.ll_look, "field 'mLlLook'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HouseDetailTimeMachineFragment target = this.target;
    // A second unbind throws because target was cleared the first time. The nulling below leaves
    // the fragment's fields with no reference to the old views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chart0 = null;
    target.mTvPriceAnalysisFragemnt = null;
    target.mLvTimeMachine = null;
    target.mLlHouseTimeMachine = null;
    target.mTvLook = null;
    target.mRlLook = null;
    target.mLlLook = null;
  }
}
