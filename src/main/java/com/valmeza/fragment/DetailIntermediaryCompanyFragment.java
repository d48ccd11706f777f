/*
 * Shows how a listing's agency companies break down: a pie chart of agents per company, a
 * highlighted summary line and a company list that can be expanded. Arguments read in onCreate
 * supply the ids and the price. onCreateView binds the views, clears and wires the list, then
 * sends one HTTP request tagged with the fragment's tag. When a successful reply carries
 * companies, they feed the chart, the summary and the list in that order. A failed call, or null
 * or empty data, hides the whole section, while a reply with an error code shows a toast, and
 * onDestroy cancels requests under the same tag.
 */
package com.valmeza.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.c.f;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.h.j;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.com.google.gson.Gson;
import com.networkbench.com.google.gson.JsonSyntaxException;
import com.valmeza.R;
import com.valmeza.adapter.BoroughBrokerCompanyAdapter;
import com.valmeza.api.ApiUrls;
import com.valmeza.entity.BrokerCompanyEntity;
import com.valmeza.entity.DetailCompanyEntity;
import com.valmeza.net.HttpManager;
import com.valmeza.net.JsonUtils;
import com.valmeza.utils.AgencyColors;
import com.valmeza.utils.StatisticsUtils;
import com.valmeza.widget.ItemClickListener;
import com.zhy.http.okhttp.b.c;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 房源详情中的中介公司分布
 */
@NBSInstrumented
public class DetailIntermediaryCompanyFragment extends BaseFragment {

    @Bind(R.id.ll_borough_inter_company)
    View ll_borough_inter_company;

    @Bind(R.id.tv_detail)
    View tv_detail;
    @Bind(R.id.tv_borough)
    View tv_borough;
    @Bind(R.id.tv_more_company)
    TextView tv_more_company;

    @Bind(R.id.rv_brokerCompany)
    RecyclerView rv_brokerCompany;
    @Bind(R.id.pie_chart)
    PieChart pieChart;
    @Bind(R.id.tv_company)
    TextView tv_company;

    /**
     * These are filled from the arguments in onCreate; without arguments they stay null and
     * houseType stays 0. houseId, minPrice, boroughId, city and houseType go into the request as
     * they are.
     */
    public String houseId, minPrice, boroughId, brokerId, brokerUsername, city;
    public int houseType;


    public BoroughBrokerCompanyAdapter companyAdapter;
    /**
     * Holds rows in the adapter's bean type, which the adapter is built over; the reply uses a
     * different bean type, and addSourceList copies rows across.
     */
    List<BrokerCompanyEntity.DataBean.SourceListBean> companyList = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            houseId = getArguments().getString("house_id");
            minPrice = getArguments().getString("min_price");
            boroughId = getArguments().getString("borough_id");
            brokerId = getArguments().getString("broker_id");
            brokerUsername = getArguments().getString("broker_username");
            city = getArguments().getString("city");
            houseType = getArguments().getInt("house_type");

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_borough_intermediary_company, container, false);
        ButterKnife.bind(this, view);
        // Clearing before the request stops rows from an earlier view of this fragment from
        // doubling, since addSourceList only appends.
        companyList.clear();
        initCompanyList();

        requestCompanies(houseId, minPrice, boroughId, city, houseType);

        return view;
    }

    //初始化中介公司列表
    public void initCompanyList() {
        // Vertical scrolling is switched off inside the list, so the RecyclerView does not scroll
        // its rows itself.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_brokerCompany.setLayoutManager(layoutManager);
        companyAdapter = new BoroughBrokerCompanyAdapter(getActivity(), companyList);
        rv_brokerCompany.setAdapter(companyAdapter);

        rv_brokerCompany.addOnItemTouchListener(new ItemClickListener(rv_brokerCompany, new ItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A tap only records analytics events, and only for a company whose receive count
                // is positive.
                if (companyList.get(position).getReceive_num() > 0) {
                    StatisticsUtils.statistics(getActivity(), "二手房房源详情", "查看指定中介公司全部经纪人");
                    Map<String, Object> params = new HashMap<>();
                    params.put("name", "房源详情:二手房，查看指定中介公司全部经纪人");
                    StatisticsUtils.statisticsSensorsData(getActivity(), params);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        })); // 点击事件监听
    }

    public void addSourceList(List<DetailCompanyEntity.DataBean.SourceListBean> list) {
        // Copies each field into the adapter's bean, and source becomes a string through
        // concatenation, so a source of 3 is stored as "3".
        for (DetailCompanyEntity.DataBean.SourceListBean bean : list) {
            BrokerCompanyEntity.DataBean.SourceListBean sourceListBean = new BrokerCompanyEntity.DataBean.SourceListBean();
            sourceListBean.setSource_logo(bean.getSource_logo());
            sourceListBean.setSource(bean.getSource() + "");
            sourceListBean.setSource_name(bean.getSource_name());
            sourceListBean.setNum(bean.getNum());
            sourceListBean.setReceive_num(bean.getReveive_num());
            companyList.add(sourceListBean);
        }
        // After appending, the adapter is told that the data changed and the more link is checked
        // again.
        companyAdapter.notifyDataSetChanged();
        updateMoreVisibility();
    }

    public void requestCompanies(String id, String price, String boroughId, String city, int houseType) {
        Map<String, String> params = new HashMap<>();
        params.put("house_id", id);
        params.put("min_price", price);
        params.put("city", city);
        params.put("borough_id", boroughId);
        params.put("house_type", houseType + "");
        params.put("platformType", "4");

        // The request carries the fragment's tag so that onDestroy can cancel it, and replies
        // arrive through the callback below.
        HttpManager.getInstance().request(tag, ApiUrls.getInstance().getIntermediaryCompanyUrl(),
                params, new c() {


                    @Override
                    public void onResponse(Object response, int id) {
                        // The response is expected to be a String; otherwise the cast throws
                        // ClassCastException.
                        parseResponse((String) response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The callback can arrive after the host activity or the view is gone.
                        // Touching views then would fail, so it returns early.
                        if (getActivity() == null || getActivity().isFinishing() || getView() == null) {
                            return;
                        }
                        ll_borough_inter_company.setVisibility(View.GONE);
                    }


                    public void parseResponse(String response, int id) {
                        // Skips parsing entirely once the activity or view is gone, for the same
                        // reason as in onError.
                        if (getActivity() == null || getActivity().isFinishing() || getView() == null) {
                            return;
                        }
                        try {
                            Gson gson = new Gson();

                            DetailCompanyEntity companyEntity = gson.fromJson(response, DetailCompanyEntity.class);
                            // Success needs all three: a parsed body, code 200 and error 0.
                            // Anything else falls to the toast branch.
                            if (companyEntity != null && companyEntity.getCode() == 200 && companyEntity.getError() == 0) {

                                // data is converted a second time into DataBean, and a null result
                                // is treated like an empty list, which hides the section.
                                DetailCompanyEntity.DataBean bean = JsonUtils.convert(companyEntity.getData(), DetailCompanyEntity.DataBean.class);
                                if (bean == null) {
                                    ll_borough_inter_company.setVisibility(View.GONE);
                                } else {
                                    List<DetailCompanyEntity.DataBean.SourceListBean> source_list = bean.getSource_list();
                                    if (source_list == null || source_list.isEmpty()) {
                                        ll_borough_inter_company.setVisibility(View.GONE);
                                    } else {
                                        // The chart, the summary and the list are all filled from
                                        // the same source_list; the list step appends to
                                        // companyList and updates the more link.
                                        updatePieChart(source_list);
                                        showCompanyCount(bean);
                                        addSourceList(bean.getSource_list());
                                    }
                                }
                            } else {
                                toast.showToast(android.R.id.message);
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }


                });
    }


    public void showCompanyCount(DetailCompanyEntity.DataBean bean) {
        DetailCompanyEntity.DataBean.OtherBean otherBean = bean.getOther();
        if (otherBean == null) {
            tv_company.setText("");
            return;
        }
        // Concatenation turns a null count object into the text "null", which the check below
        // treats as missing and clears the summary.
        String soucre_count = otherBean.getSoucre_count() + "";
        String source_people_num = otherBean.getSource_people_num() + "";
        if ("null".equals(soucre_count) || "null".equals(source_people_num)) {
            tv_company.setText("");
        } else {
            tv_company.setText(buildCountText(soucre_count, source_people_num));
        }
    }

    public void updatePieChart(List<DetailCompanyEntity.DataBean.SourceListBean> list) {
        List<String> xData = new ArrayList<>();
        List<Entry> yData = new ArrayList<>();
        List<Integer> colorList = new ArrayList<>();
        int count = 0;
        // Each company becomes one slice. For example, a company with num 4 at index 2 gives
        // Entry(4, 2), its name becomes the matching x label, and its colour is looked up by that
        // name.
        for (int i = 0, length = list.size(); i < length; i++) {
            DetailCompanyEntity.DataBean.SourceListBean bean = list.get(i);
            int num = bean.getNum();
            count = count + num;
            Entry entry = new Entry(num, i);
            String s = bean.getSource_name();
            entry.a(s + " " + num + "名");
            yData.add(entry);
            xData.add(s);
            // getColorStr has to return a decimal integer string; anything else makes
            // Integer.valueOf throw NumberFormatException, which is not caught here.
            colorList.add(Integer.valueOf(AgencyColors.getInstance().getColorStr(s)));
        }
        PieDataSet pieDataSet = new PieDataSet(yData, "");
        pieDataSet.a(colorList);
        PieData pieData = new PieData(xData, pieDataSet);

        configurePieChart(pieChart, pieData);
    }


    public void updateMoreVisibility() {
        // The link hides once the adapter reports as many items as companyList holds, meaning
        // every company is shown; nothing here makes the link visible again.
        if (companyAdapter.getItemCount() == companyList.size()) {
            tv_more_company.setVisibility(View.GONE);
        }
    }

    public CharSequence buildCountText(String soucre_count, String source_people_num) {
        String description = "— 共" + soucre_count + "家中介公司，" + source_people_num + "名经纪人 —";
        SpannableString content = new SpannableString(description);
        // For counts 12 and 30 the text is "— 共12家中介公司，30名经纪人 —": the first span runs from index 3
        // up to 家 at index 5 and covers "12". The people count is found with lastIndexOf, so equal
        // counts such as 5 and 5 still colour the second occurrence.
        content.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_FF8400)), description.indexOf(soucre_count), description.indexOf("家"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        content.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_FF8400)), description.lastIndexOf(source_people_num), description.lastIndexOf("名"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return content;
    }

    public void configurePieChart(final PieChart mChart, PieData data) {
        mChart.setData(data);
        float textSize = 8.0f;

        mChart.setCenterTextSize(textSize);

        mChart.setNoDataText("暂无数据");//没有数据时显示的文字

        // no description text
        mChart.setDescription("");

        mChart.setUsePercentValues(true); //设置是否使用百分比

        mChart.setTouchEnabled(false);//设置是否可以触摸
        mChart.setDrawSliceText(false);
        // getHeight is 0 before the chart has been laid out, which gives a hole radius of 0. The
        // division is integer division, so a height of 700 gives 100.
        int chartHeight = mChart.getHeight();
        mChart.setHoleRadius(chartHeight / 7);//饼状图中间的圆饼的大小
        mChart.b(100.f, 0.f, 100.f, 0.f);
        mChart.setHoleColor(Color.TRANSPARENT);//设置饼状图中间的空洞的颜色
        mChart.setTransparentCircleRadius(0);//设置圆环的半径值
        // 不在饼图上显示数值
        data.a(new f() {
            @Override
            public String getFormattedValue(float value, Entry entry, int i, j handler) {
                int entryValue = (int) entry.b();

                return "";
            }
        });
        data.a(11f);
        data.b(Color.WHITE);
        Legend mLegend = mChart.getLegend();
        mLegend.c(true);
        mLegend.a(Legend.LegendPosition.RIGHT_OF_CHART);
        mLegend.c(50f);
        mLegend.e(14f);
        mLegend.c(Color.parseColor("#707070"));
        mChart.b(500);
    }

    @OnClick({R.id.tv_more_company})
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.tv_more_company:
                // showMore changes how many rows the adapter reports, and the check afterwards
                // hides the link once every row is shown.
                companyAdapter.showMore();
                updateMoreVisibility();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; a request still in flight is stopped by the getView() guards
        // in its callbacks.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any request still running under this fragment's tag.
        HttpManager.getInstance().cancel(tag);
    }
}
