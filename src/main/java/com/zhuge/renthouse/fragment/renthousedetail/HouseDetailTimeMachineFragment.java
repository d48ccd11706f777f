/*
 * Shows a rent house's price history as a line chart, with one line per source name, plus a list
 * of the same entries in reverse order. For house type 1 it also shows a horizontal list of
 * visits. newInstance packs the entity, house id, city and type into arguments. onCreateView binds
 * the views, reads the arguments back, creates HouseDetailTimeMachinePresenter, sets up the visit
 * section and requests the history. In the view callbacks, empty data hides the section; anything
 * else goes to initTimeMachineLineChartView, which lines up every source's prices against the date
 * labels and uses 0 where a date lacks that source.
 */
package com.zhuge.renthouse.fragment.renthousedetail;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.zhuge.common.base.BaseFragment;
import com.zhuge.common.entity.DetailTimeMachineEntity;
import com.zhuge.common.entity.HouseDetailInfoEntity;
import com.zhuge.common.utils.AgencyColors;
import com.zhuge.common.utils.ObjectUtil;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.utils.chartviewmanager.LineChartManager;
import com.zhuge.common.widget.MyRecyclerView;
import com.zhuge.common.widget.chartviewmarker.BoroughMarkerView;
import com.zhuge.renthouse.R;
import com.zhuge.renthouse.adapter.HouseDetailTimeMachineAdapter;
import com.zhuge.renthouse.adapter.HouseVisitAdapter;
import com.zhuge.renthouse.entity.HouseDetailTimeMachineEntity;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class HouseDetailTimeMachineFragment extends BaseFragment implements HouseDetailTimeMachineContract.View {

    /**
     * Created in onCreateView; onDestroyView calls onDestroy on it.
     */
    public HouseDetailTimeMachinePresenter mPresenter;


    @BindView(4043)
    LineChart chart0;

    private String city;
    private String mHouseid;
    private String disclaimerUrl;

    @BindView(5909)
    TextView mTvPriceAnalysisFragemnt;//价格解析
    /* 时光机 */
    @BindView(4759)
    MyRecyclerView mLvTimeMachine;
    /**
     * Replaced with a new adapter each time setTimeMachine receives data.
     */
    public HouseDetailTimeMachineAdapter timeMachineListAdapter;
    @BindView(4678)
    LinearLayout mLlHouseTimeMachine;
    @BindView(5862)
    TextView mTvLook;
    @BindView(5377)
    RecyclerView mRlLook;
    @BindView(4687)
    LinearLayout mLlLook;

    public List<HouseDetailInfoEntity.Visit> mDatas = new ArrayList<>();

    private HouseDetailInfoEntity mData;

    /**
     * Comes from the "type" argument. The value 1 shows the visit section, and any other value
     * hides it.
     */
    private int mType;

    /**
     * Stores the arguments under the keys initArguments reads back: data, houseid, city and type.
     */
    public static HouseDetailTimeMachineFragment newInstance(HouseDetailInfoEntity houseDetailInfoEntity,
                                                             String mHouseId, String mCity, int houseType) {
        final HouseDetailTimeMachineFragment fragment = new HouseDetailTimeMachineFragment();
        final Bundle args = new Bundle();
        args.putSerializable("data", houseDetailInfoEntity);
        args.putString("houseid", mHouseId);
        args.putString("city", mCity);
        args.putInt("type", houseType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setTimeMachine(ArrayList<HouseDetailTimeMachineEntity.PriceArrBean> priceArr) {
        // A null or empty history hides the whole section instead of drawing an empty chart.
        if (priceArr == null || priceArr.isEmpty()) {
            timeMachineHide();
        } else {
            // The chart is drawn from priceArr in the order received, while the list shows a
            // reversed copy, leaving priceArr itself unchanged. For entries e1, e2, e3, the chart
            // runs e1, e2, e3 from left to right and the list runs e3, e2, e1 from top to bottom.
            initTimeMachineLineChartView(priceArr);

            ArrayList<HouseDetailTimeMachineEntity.PriceArrBean> priceArrBeans = new ArrayList<>();
            priceArrBeans.addAll(priceArr);
            Collections.reverse(priceArrBeans);

            timeMachineListAdapter =
                    new HouseDetailTimeMachineAdapter(priceArrBeans, getContext());
            mLvTimeMachine.setLayoutManager(new LinearLayoutManager(getContext()));
            mLvTimeMachine.setAdapter(timeMachineListAdapter);
        }

    }

    /**
     * 初始化时间机MPLineChart
     *
     * @param priceArrList 折线数据源
     */
    protected void initTimeMachineLineChartView(ArrayList<HouseDetailTimeMachineEntity.PriceArrBean> priceArrList) {
        // Returns without touching the chart when there is nothing to draw.
        if (priceArrList == null || priceArrList.size() == 0)
            return;
        LineChartManager lineChartManager = new LineChartManager(chart0);
        //横坐标日期，即时间轴
        List<String> weeks = new ArrayList<>();
        List<String> names = new ArrayList<>();//线条名字
        List<List<Float>> values = new ArrayList<>();//各条线的数据
        List<Integer> colors = new ArrayList<>();//各条线的颜色

        Map<String, List<Float>> mapTimeMachine = new LinkedHashMap<>();//各条线的name及值
        Map<String, List<String>> sourceNames = new LinkedHashMap<>();//各日期包含的线的name列表

        // Builds one value list per source and one source list per date label. For example, say
        // entry 1 has A=3000 and B empty, entry 2 has A=3100 then A=3200, and entry 3 has no
        // sources. Then A holds [3000, 3200] and B holds [0], and the three labels map to [A, B],
        // [A] and [].
        for (int i = 0; i < priceArrList.size(); i++) {
            HouseDetailTimeMachineEntity.PriceArrBean priceTime = priceArrList.get(i);
            //时间轴
            long date = priceTime.getDate();
            // The numeric date is formatted as yyyyMMdd text, parsed, and written back as an MM/dd
            // axis label.
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
            SimpleDateFormat youBiao = new SimpleDateFormat("MM/dd", Locale.CHINA);
            try {
                Date parse = format.parse(date + "");
                weeks.add(youBiao.format(parse));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // The entry's data is read as a list of source records. Null and empty lists are
            // handled the same way below.
            List<DetailTimeMachineEntity.DataBean.PriceArrBean.DataBeanTimeMachine> timeMachines =
                    ObjectUtil.changeToList(priceTime.getData(), DetailTimeMachineEntity.DataBean.PriceArrBean.DataBeanTimeMachine[].class);
            // An entry with no sources keeps its axis label and every line gets 0 there.
            if (timeMachines == null || timeMachines.isEmpty()) {
                if (!weeks.isEmpty() && !sourceNames.containsKey(weeks.get(weeks.size() - 1))) {
                    sourceNames.put(weeks.get(weeks.size() - 1), new ArrayList<>());
                }
                continue;
            }

            for (DetailTimeMachineEntity.DataBean.PriceArrBean.DataBeanTimeMachine machine : timeMachines) {
                String sourceName = machine.getSource_name();
                String beginPrice = machine.getNow_house_price();
                float beginFloat;

                //各条线的name及值
                if (mapTimeMachine.containsKey(sourceName)) {
                    List<Float> floats1 = mapTimeMachine.get(sourceName);
                    List<String> listedNames = sourceNames.get(weeks.get(weeks.size() - 1));
                    // listed is true when this source already appeared under the current label,
                    // which means a duplicate within one date rather than a new date.
                    boolean listed = listedNames != null && listedNames.contains(sourceName);
                    if (!TextUtil.isEmpty(beginPrice)) {
                        // 同一source_name 有两组数据时，留最新的。
                        if (listed) {
                            // Removing the value the duplicate added earlier keeps exactly one
                            // value per source per label. For example, A=3100 then A=3200 under
                            // one label leaves only 3200.
                            floats1.remove(floats1.size() - 1);
                        }
                        beginFloat = Float.parseFloat(beginPrice);
                        floats1.add(beginFloat);
                    } else if (!listed) {
                        floats1.add(0f);
                    }
                    mapTimeMachine.put(sourceName, floats1);
                } else {
                    List<Float> floatList = new ArrayList<>();
                    if (!TextUtil.isEmpty(beginPrice)) {
                        beginFloat = Float.parseFloat(beginPrice);
                        floatList.add(beginFloat);
                    } else {
                        // A source first seen with an empty price starts at 0 so it still gets a
                        // list. Later empty prices add 0 as well.
                        floatList.add(0f);
                    }
                    mapTimeMachine.put(sourceName, floatList);
                }

                //各日期包含的线的name列表
                String dateName = weeks.get(weeks.size() - 1);
                // Each source is named at most once per label, and the fill loop below depends on
                // this to take values in step.
                if (sourceNames.containsKey(dateName)) {
                    List<String> strings = sourceNames.get(dateName);
                    if (!strings.contains(sourceName))
                        strings.add(sourceName);
                    sourceNames.put(dateName, strings);
                } else {
                    List<String> names1 = new ArrayList<>();
                    names1.add(sourceName);
                    sourceNames.put(dateName, names1);
                }
            }
        }

        // Lines follow the order in which sources were first seen, and each line gets a color
        // looked up by its source name.
        for (String key : mapTimeMachine.keySet()) {
            names.add(key);

            int colorStr = AgencyColors.getInstance().getColorStr(key);
            colors.add(colorStr);

            List<Float> floats = new ArrayList<>();
            List<Float> sourceValues = mapTimeMachine.get(key);
            // sourceIndex walks the source's own values in step with the labels that name it, and
            // labels without the source get 0, so every line has one value per label. In the
            // example above, A becomes [3000, 3200, 0] and B becomes [0, 0, 0].
            int sourceIndex = 0;

            for (String name : sourceNames.keySet()) {
                List<String> dateNames = sourceNames.get(name);
                if (dateNames.contains(key)) {
                    floats.add(sourceValues.get(sourceIndex));
                    sourceIndex++;
                } else {
                    floats.add(0f);
                }
            }

            values.add(floats);
        }


        lineChartManager.showLineChartNew(weeks, values, names, colors);
        lineChartManager.setShowLegend(true);
        // Axis labels drop the decimals and add the unit, while 0 stays a bare 0. For example,
        // 3200 shows as 3200元/月 and 3200.6 shows as 3201元/月.
        lineChartManager.setLeftFormatter(new ValueFormatter() {//重写转换value值为整数
            @Override
            public String getFormattedValue(float value) {
                DecimalFormat decimalFormat = new DecimalFormat("###");
                if (value == 0) return "0";
                return decimalFormat.format(value) + "元/月";
            }
        });

        // The marker gets the chart's current line data and the same unit as the axis labels.
        BoroughMarkerView markerView = new BoroughMarkerView(getContext());
        markerView.setUnit("元/月");
        markerView.setLineData(chart0.getLineData());
        lineChartManager.setMarkerView(markerView);

        lineChartManager.setYLables(3);
        lineChartManager.setxAxisWhite();
        //选中并滚动到最后一个数据
        chart0.highlightValue(chart0.getLineData().getEntryCount() - 1, 0);
        chart0.moveViewToX(chart0.getLineData().getEntryCount() - 1);
        new Handler().postDelayed(() -> chart0.invalidate(), 100);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The order matters. Views are bound before anything touches them, arguments are read
        // before setLayout uses mType and mData, and the presenter exists before requestData. A
        // missing bundle leaves mType at 0, which hides the visit section.
        View view = inflater.inflate(R.layout.fragment_house_detail_time_machine, container, false);
        ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        if (bundle != null) {
            initArguments(bundle);
        }
        mPresenter = new HouseDetailTimeMachinePresenter(this);

        setLayout();

        requestData();
        return view;
    }

    private void setLayout() {
        // Only type 1 reads mData, so mData may be null for other types. A null or empty visit
        // list hides both the wrapper and the list.
        if (mType == 1) {
            List<HouseDetailInfoEntity.Visit> visits = mData.getVisit();
            if (visits != null && !visits.isEmpty()) {
                initVisitAdapter(visits);
                mLlLook.setVisibility(View.VISIBLE);
                mRlLook.setVisibility(View.VISIBLE);
            } else {
                mRlLook.setVisibility(View.GONE);
                mLlLook.setVisibility(View.GONE);
            }
        } else {
            mLlLook.setVisibility(View.GONE);
            mRlLook.setVisibility(View.GONE);
        }
    }

    private void initVisitAdapter(List<HouseDetailInfoEntity.Visit> visits) {
        HouseVisitAdapter lookAdapter = new HouseVisitAdapter(visits, getActivity());
        // The horizontal visit row reports that it cannot scroll vertically, so vertical drags are
        // not taken by this row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRlLook.setLayoutManager(layoutManager);
        mRlLook.setAdapter(lookAdapter);
    }

    private void requestData() {
        mPresenter.houseInfoTimeMachine(mHouseid, city);
    }

    @Override
    public void timeMachineHide() {
        // A finishing activity skips the change.
        if (getActivity().isFinishing()) return;
        mLlHouseTimeMachine.setVisibility(View.GONE);
    }

    private void initArguments(Bundle argu) {
        /* =======通用参数========*/
        city = argu.getString("city");
        mHouseid = argu.getString("houseid");
        // getSerializable returns null when "data" is absent. Only setLayout with type 1 reads
        // this field.
        mData = (HouseDetailInfoEntity) argu.getSerializable("data");

        mType = argu.getInt("type");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mPresenter is set only in onCreateView, hence the null check.
        if (mPresenter != null)
            mPresenter.onDestroy();
    }
}
