/*
 * Shows a rental house's price history as a list and a line chart, plus an optional row of visit
 * entries. newInstance packs the house data, id, city and type into arguments. onCreateView binds
 * views, reads those arguments, creates the presenter, sets up the visit row and then asks the
 * presenter to load prices. The presenter answers through showPriceList or hideTimeMachine.
 * onDestroyView detaches the presenter and unbinds the views.
 */
package com.valmeza.renthouse.fragment.renthousedetail;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;
import com.valmeza.R;
import com.valmeza.fragment.BaseFragment;
import com.valmeza.renthouse.adapter.TimeMachinePriceAdapter;
import com.valmeza.renthouse.adapter.VisitAdapter;
import com.valmeza.renthouse.bean.HouseDetailInfoEntity;
import com.valmeza.renthouse.bean.HouseDetailTimeMachineEntity;
import com.valmeza.utils.TimeUtil;
import com.valmeza.widget.MyRecyclerView;
import com.valmeza.widget.TimeMachineMarkerView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>租房详情时光机的界面 </p>
 */

public class HouseDetailTimeMachineFragment extends BaseFragment implements TimeMachineContract.View2 {

	/**
	 * Filled by the generated ViewBinder in onCreateView and set to null in onDestroyView, so
	 * views may only be touched while the view exists.
	 */
	@Bind(R.id.ll_house_time_machine)
	LinearLayout mLlHouseTimeMachine;
	@Bind(R.id.chart0)
	LineChart chart0;

	@Bind(R.id.scroll_view)
	HorizontalScrollView scroll_view;
	@Bind(R.id.ll_look)
	LinearLayout mLlLook;
	private String houseId;
	private String city;

	private VisitAdapter visitAdapter;

	private HouseDetailInfoEntity houseDetail;//租房详情的数据

	/**
	 * Only the value 1 shows the visit row; any other value, including 0 when the argument is
	 * absent, hides it.
	 */
	private int type;

	public HouseDetailTimeMachinePresenter presenter;

	public List<HouseDetailInfoEntity.Visit> visitList = new ArrayList<>();

	/**
	 * Left empty: the presenter is created directly in onCreateView instead of being injected
	 * here.
	 */
	@Override
	public void setPresenter(TimeMachineContract.Presenter presenter) {

	}


	@Bind(R.id.lv_timeMachine)
	MyRecyclerView mLvTimeMachine;


	public TimeMachinePriceAdapter priceAdapter;

	@Override
	public void showPriceList(ArrayList<HouseDetailTimeMachineEntity.PriceArrBean> lsData) {
		// A null or empty list hides the whole section rather than drawing an empty chart. Each
		// call builds a new adapter and layout manager.
		if (lsData != null && lsData.size() > 0) {
			priceAdapter = new TimeMachinePriceAdapter(lsData, getContext());
			mLvTimeMachine.setLayoutManager(new LinearLayoutManager(getContext()));
			mLvTimeMachine.setAdapter(priceAdapter);
			// The chart data comes from the presenter, built from the same list the adapter shows.
			setupChart(presenter.buildLineData(lsData));
		} else {
			hideTimeMachine();
		}
	}

	@Override
	public void hideTimeMachine() {
		// Skips the change when the host activity is already finishing.
		if (getActivity().isFinishing()) return;
		mLlHouseTimeMachine.setVisibility(View.GONE);
	}

	/*
	*获取HouseDetailTimeMachine   把HouseDetailInfo里面的参数在传过来
	 */

	public static HouseDetailTimeMachineFragment newInstance(HouseDetailInfoEntity data, String houseId, String city, int type) {
		// The argument keys must match those read in readArguments; the entity is stored as a
		// Serializable.
		HouseDetailTimeMachineFragment fragment = new HouseDetailTimeMachineFragment();
		Bundle args = new Bundle();
		args.putSerializable("data", data);
		args.putString("houseid", houseId);
		args.putString("city", city);
		args.putInt("type", type);
		fragment.setArguments(args);
		return fragment;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// The order matters: views are bound before anything touches them, arguments are read
		// before type and houseDetail are used, and the presenter exists before loadData calls it.
		View view = inflater.inflate(R.layout.fragment_house_detail_time_machine, container, false);
		ButterKnife.bind(this, view);
		Bundle args = getArguments();
		if (args != null) {
			readArguments(args);
		}
		presenter = new HouseDetailTimeMachinePresenter(this);
		updateLookVisibility();
		loadData();
		return view;
	}

	private void updateLookVisibility() {
		// houseDetail is read only when type is 1, so other types never depend on it.
		if(type == 1){
			List<HouseDetailInfoEntity.Visit> visit = houseDetail.getVisit();
			if(visit != null && visit.size() >0){
				setupVisitList(visit);
				mLlLook.setVisibility(View.VISIBLE);
				scroll_view.setVisibility(View.VISIBLE);
			}else{
				scroll_view.setVisibility(View.GONE);
				mLlLook.setVisibility(View.GONE);
			}
		}else{
			mLlLook.setVisibility(View.GONE);
			scroll_view.setVisibility(View.GONE);
		}
	}

	private void setupVisitList(List<HouseDetailInfoEntity.Visit> visit) {
		visitAdapter = new VisitAdapter(visit, getActivity());
		// The span count equals the number of visits, so all visits sit in one row; 4 visits give
		// 4 columns. Both scroll directions are turned off here, leaving scrolling to the
		// surrounding HorizontalScrollView.
		GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), visit.size()){
			@Override
			public boolean canScrollVertically() {
				return false;
			}
			@Override
			public boolean canScrollHorizontally() {
				return false;
			}
		};
		mRlLook.setLayoutManager(gridLayoutManager);
		mRlLook.setAdapter(visitAdapter);
	}

	@Bind(R.id.tv_look)
	TextView mTvLook;
	@Bind(R.id.rl_look)
	RecyclerView mRlLook;


	@Bind(R.id.tv_price_analysis_fragemnt)
	TextView mTvPriceAnalysisFragemnt;




	/**
	 * The result arrives asynchronously through showPriceList or hideTimeMachine.
	 */
	private void loadData() {
		//参数 为HouseId 和city
		presenter.loadTimeMachine(houseId, city);

	}


	protected void setupChart(LineData lineData) {
		// A null lineData leaves the chart unconfigured and empty.
		if (lineData != null) {
			chart0.setDescription("");
			chart0.setTouchEnabled(true);
			chart0.setDragEnabled(false);
			chart0.setScaleEnabled(false);
			chart0.setHighlightPerTapEnabled(true);
			chart0.setPinchZoom(false);
			// The marker shows tapped values with the unit 元/月. It receives both the line data and
			// the chart.
			TimeMachineMarkerView markerView = new TimeMachineMarkerView(getActivity(), R.layout.marker_view_time_matchine);
			markerView.setLineData(lineData);
			markerView.setUnit("元/月");
			markerView.setChartView(chart0);
			chart0.setMarkerView(markerView);
			chart0.setDrawMarkerViews(true);
			//x坐标轴
			XAxis xAxis = chart0.getXAxis();
			xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
			xAxis.a(false);
			xAxis.d(10f);
			xAxis.a(Color.parseColor("#e7e7e7"));
			xAxis.b(Color.parseColor("#e7e7e7"));
			// Integer division: a size of 20 gives 2, and any size under 8 gives 0.
			xAxis.e(lineData.j().size() / 8);
			xAxis.d(true);
			xAxis.c(Color.parseColor("#707070"));
			xAxis.c(Color.parseColor("#ffffff"));
			//y坐标轴
			YAxis leftAxis = chart0.getAxisLeft();
			leftAxis.a(10f, 10f, 0f);
			leftAxis.setValueFormatter(new YAxisValueFormatter() {
				@Override
				public String getFormattedValue(float value, YAxis yAxis) {
					// Zero is shown as "0" without the unit. Other values are rounded to a whole
					// number by the pattern, so 1234.6 becomes "1235元/月".
					DecimalFormat decimalFormat = new DecimalFormat("###");
					String s;
					if (value == 0) {
						return "0";
					}
					s = decimalFormat.format(value) + "元/月";
					return s;
				}
			});
			leftAxis.a(3, true);
			leftAxis.a(Color.parseColor("#e7e7e7"));
			leftAxis.b(Color.parseColor("#e7e7e7"));
			int max;
			int min;
			// The cast truncates, so a value of 0.4 becomes 0 and is then raised to 1.
			max = (int) lineData.g();
			//如果max等于0 默认取整为1
			if (max == 0) {
				max = 1;
			}
			min = (int) lineData.f();
			leftAxis.b((float) TimeUtil.num2Max(max, true));
			leftAxis.a((float) TimeUtil.num2Min(min, true));
			leftAxis.c(Color.parseColor("#707070"));
			YAxis rightAxis = chart0.getAxisRight();
			rightAxis.c(false);
			//图例
			Legend mLegend = chart0.getLegend();
			mLegend.e(14f);
			mLegend.a(15f);
			mLegend.setForm(Legend.LegendForm.CIRCLE);
			mLegend.setPosition(Legend.LegendPosition.BELOW_CHART_CENTER);
			mLegend.a(true);

			// 设置数据
			chart0.setData(lineData);
			chart0.a(lineData.l()-1, 0);
			((LineData) chart0.getData()).b(true);
			chart0.a(500);
		}

	}

	/**
	 * Keys match newInstance. A missing string gives null, and a missing type gives 0.
	 */
	private void readArguments(Bundle args) {
		city = args.getString("city");
		houseId = args.getString("houseid");
		houseDetail = (HouseDetailInfoEntity) args.getSerializable("data");
		type = args.getInt("type");
	}



	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The presenter is null if onCreateView never ran, hence the check. It is detached before
		// the views are unbound.
		if (presenter != null) presenter.detach();
		ButterKnife.unbind(this);
	}
}
