/*
 * Shows the detail page of one housing complex. The JSON detail comes either from the launching
 * intent or, when that is absent, from a request built from the city and complex id. Gson parses
 * it, and its fields are spread into feature tags, three labeled row lists (basic, sale and
 * borough), a license list and a description. The init methods create every adapter before any
 * parsing, because fillDetailData appends to the backing lists in place and then notifies those
 * adapters. Row taps come back through onViewClick, which opens explanatory dialogs or the house
 * type analysis screen. onClick handles the share, phone and collection buttons.
 */
package com.galtavo.newhouse.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.activity.WechatShareActivity;
import com.zhuge.common.adapter.FeatureAdapter;
import com.zhuge.common.constants.APIConstants;
import com.zhuge.common.fragment.AttentionDialogFragment;
import com.zhuge.common.model.TagItem;
import com.zhuge.common.net.NetManager;
import com.zhuge.common.utils.PxAndDp;
import com.zhuge.common.utils.StringEmptyUtil;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.common.widget.DividerItemDecoration;
import com.zhuge.common.widget.MyLayoutManager;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.R2;
import com.galtavo.newhouse.adapter.NHBasicInfoAdapter;
import com.galtavo.newhouse.adapter.NHDetailLicenseAdapter;
import com.galtavo.newhouse.entity.ComplexDetailEntity;
import com.galtavo.newhouse.entity.NHBasicInfoEntity;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * Detail screen built on ComplexBaseActivity, from which it takes bundle, city, complex_id,
 * pageFrom, iv_collection and TAG; it also acts as the row click listener for all three info
 * adapters.
 */
public class ComplexDetailActivity extends ComplexBaseActivity implements NHBasicInfoAdapter.OnViewClickListener {
    @BindView(R2.id.tv_des)
    TextView tv_des;
    @BindView(R2.id.des_layout)
    View des_layout;
    @BindView(R2.id.license_layout)
    View license_layout;
    @BindView(R2.id.rv_license)
    RecyclerView rv_license;

    @BindView(R2.id.rv_feature)
    RecyclerView rvFeature;
    @BindView(R2.id.rv_basic_info)
    RecyclerView rv_basic_info;
    @BindView(R2.id.rv_borough_info)
    RecyclerView rv_borough_info;
    @BindView(R2.id.rv_sale_info)
    RecyclerView rv_sale_info;

    @BindView(R2.id.fearture_layout)
    LinearLayout feartureLayout;
    private FeatureAdapter featureAdapter;
    private NHDetailLicenseAdapter licenseAdapter;

    private NHBasicInfoAdapter mBasicInfoAdapter;
    private NHBasicInfoAdapter mBoroughInfoAdapter;
    private NHBasicInfoAdapter mSaleInfoAdapter;
    /**
     * Read from the inherited bundle in onCreate; when it is non-empty, fillDetailData adds one
     * extra sale row with tag 4.
     */
    private String mainHousetypeStr;

    /**
     * Backing lists passed by reference to the adapters in the init methods; they are filled in
     * place, so each adapter shows the new rows once it is notified.
     */
    protected List<String> tagList = new ArrayList<>();
    protected List<NHBasicInfoEntity> basicList = new ArrayList<>();
    protected List<NHBasicInfoEntity> saleList = new ArrayList<>();
    protected List<NHBasicInfoEntity> boroughList = new ArrayList<>();
    protected List<ComplexDetailEntity.DataBean.ListBean.LicenseBean> licenseList = new ArrayList<>();

    /**
     * Carries an already-fetched response string so the screen can skip its own request; a null,
     * empty or "null" response makes onCreate request the detail instead.
     */
    public static void startActivity(Activity activity, Bundle bundle, String response) {
        Intent intent = new Intent(activity, ComplexDetailActivity.class);
        intent.putExtra("response", response);
        intent.putExtra("bundle", bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String response = getIntent().getStringExtra("response");
        // The inherited bundle must be non-null by the time super.onCreate returns, otherwise this
        // line throws.
        mainHousetypeStr = bundle.getString("mainHousetypeStr");
        pageFrom = 2;
        // Every adapter must exist before parseResponse runs, because fillDetailData calls
        // notifyDataSetChanged on each of them.
        initFeatrueRecyclevew();
        initLicenseRecyclevew();
        initBasicRecyclevew();
        initSaleRecyclevew();
        initBoroughRecyclevew();
        initCommonData();
        // The literal text "null" counts as a missing response, so a serialized null also falls
        // back to the network request.
        if(!TextUtils.isEmpty(response) && !"null".equals(response)) {
            parseResponse(response);

        } else {
            detailReq();

        }

    }

    @Override
    @OnClick({R2.id.iv_collection, R2.id.phone, R2.id.iv_share, R2.id.layout_patform})
    public void onClick(View view) {
        int id = view.getId();
        if(id == R.id.iv_share) {
            bundle.putInt("type", 0);
            WechatShareActivity.startActivity(this, bundle);

        } else if(id == R.id.layout_patform) {
            callPhone(pageFrom, 10);
        } else if(id == R.id.phone) {
            callPhone(pageFrom, 11);
        } else if(id == R.id.iv_collection) {
            // Collecting needs a logged-in user; otherwise the user is routed to the login path
            // and the click is still tracked before the early return.
            if(!UserInfoUtils.getInstance().isLogin()) {
                ARouter.getInstance().build("/login/atensition").navigation();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // The collection icon's tag holds the drawable id it currently shows. If that id
            // equals the collected icon, the tap removes the collection; any other tag, including
            // null or a non-Integer, adds it. Both requests pass the same value 3.
            Object tag = iv_collection.getTag();
            if(tag != null && tag instanceof Integer && (int)iv_collection.getTag() == R.mipmap.icon_collection) {
                deleteCollectionRequest(city, complex_id, 3);
            } else {
                collectionRequest(city, complex_id, 3);
            }
        }
        // Every branch except the login redirect reaches this tracking call.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void initLicenseRecyclevew() {
        MyLayoutManager layoutManager = new MyLayoutManager();
        layoutManager.setAutoMeasureEnabled(true);
        rv_license.setLayoutManager(layoutManager);
        // Separates license rows with a 0.5dp divider converted to pixels, in the grid_divider
        // color.
        DividerItemDecoration decoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, getResources().getColor(R.color.grid_divider), PxAndDp.dip2px(this, 0.5f));
        rv_license.addItemDecoration(decoration);
        licenseAdapter = new NHDetailLicenseAdapter(this, licenseList);
        rv_license.setAdapter(licenseAdapter);

    }

    private void initFeatrueRecyclevew() {
        MyLayoutManager layoutManager = new MyLayoutManager();
        layoutManager.setAutoMeasureEnabled(true);
        rvFeature.setLayoutManager(layoutManager);
        featureAdapter = new FeatureAdapter(this, tagList, 1);
        rvFeature.setAdapter(featureAdapter);
    }

    /**
     * The basic, sale and borough adapters all register this activity as their listener, so
     * onViewClick receives taps from all three lists through one method.
     */
    private void initBasicRecyclevew() {
        MyLayoutManager layoutManager = new MyLayoutManager();
        layoutManager.setAutoMeasureEnabled(true);
        rv_basic_info.setLayoutManager(layoutManager);
        mBasicInfoAdapter = new NHBasicInfoAdapter(this, basicList);
        mBasicInfoAdapter.setOnViewClickListener(this);
        rv_basic_info.setAdapter(mBasicInfoAdapter);
    }

    private void initSaleRecyclevew() {
        MyLayoutManager layoutManager = new MyLayoutManager();
        layoutManager.setAutoMeasureEnabled(true);
        rv_sale_info.setLayoutManager(layoutManager);
        mSaleInfoAdapter = new NHBasicInfoAdapter(this, saleList);
        mSaleInfoAdapter.setOnViewClickListener(this);
        rv_sale_info.setAdapter(mSaleInfoAdapter);
    }
    private void initBoroughRecyclevew() {
        MyLayoutManager layoutManager = new MyLayoutManager();
        layoutManager.setAutoMeasureEnabled(true);
        rv_borough_info.setLayoutManager(layoutManager);
        mBoroughInfoAdapter = new NHBasicInfoAdapter(this, boroughList);
        mBoroughInfoAdapter.setOnViewClickListener(this);
        rv_borough_info.setAdapter(mBoroughInfoAdapter);
    }


    /**
     * Sends the inherited city and complex_id to the complex info endpoint under TAG; the response
     * is ignored if the activity is already finishing, so no views are touched after finish.
     */
    private void detailReq() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("city", city);
        params.put("complex_id", complex_id);
        NetManager.getInstance().netRequest(TAG, APIConstants.getInstance().getComplexInfo(), params, new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                if(ComplexDetailActivity.this.isFinishing()){
                    return;
                }
                parseResponse(response);
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });

    }

    /**
     * Returns silently unless the body deserializes, the code equals 200 and data.list is present.
     * Any exception from Gson or from filling views is caught and printed, and the screen keeps
     * whatever rows were added before the failure.
     */
    private void parseResponse(String response) {
        try {
            Gson gson = new Gson();
            ComplexDetailEntity complexDetailEntity = gson.fromJson(response, ComplexDetailEntity.class);
            if (complexDetailEntity == null) return;
            if(complexDetailEntity.getCode() != 200 || complexDetailEntity.getData() == null) return;
            ComplexDetailEntity.DataBean dataBean = complexDetailEntity.getData();
            if(dataBean == null || dataBean.getList() == null) return;
            fillDetailData(dataBean.getList());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void fillDetailData(ComplexDetailEntity.DataBean.ListBean bean) {
        List<String> tags = bean.getComplex_tag();
        // No tags hides the whole feature section. Tags are appended without clearing, so a second
        // parse would repeat them.
        if (tags != null && !tags.isEmpty()) {
            tagList.addAll(tags);
            featureAdapter.notifyDataSetChanged();
        } else {
            feartureLayout.setVisibility(View.GONE);
        }
        setData("楼盘名称：", bean.getComplex_name(), 0, basicList );
        String area1 = bean.getCityarea_name();
        String area2 = bean.getCityarea2_name();
        // Empty district parts become blank but the brackets and dash stay. For example, area1 "A"
        // with area2 null gives "[A-]" followed by the address.
        String addre = "[" + (StringEmptyUtil.isEmpty(area1)? "" : area1) + "-" + (StringEmptyUtil.isEmpty(area2)?"":area2) + "]";
        setData("楼盘地址：", addre + bean.getComplex_address(), 0, basicList );
        setData("物业类型：", bean.getProperty_type(), 0, basicList);

        //建筑类型
        fillBuildingType(bean);

        setData("环线：", bean.getComplex_loopline(), 0,  basicList);
        setData("开发商：", bean.getDeveloper_name(), 0, basicList);
        setData("开发商报价：", bean.getDeveloper_offer(), 0, saleList);
        setData("销售状态：", bean.getSale_status(), 0, saleList);
        setData("优惠信息：", bean.getPreferential_status(), 0, saleList);
        setData("最早开盘：", bean.getFirst_saletime(), 0, saleList);
        setData("最早交房：", bean.getFirst_delivertime(), 0, saleList);
        // Tag 4 is the value onViewClick routes to the house type analysis screen.
        if(!TextUtil.isEmpty(mainHousetypeStr)) {
            setData("主推户型：", mainHousetypeStr, 4, saleList);
        }

        setData("产权年限：", bean.getProperty_year(), 0, saleList);
        setData("拿地时间：", bean.getTake_land_time(), 0, saleList);
        setData("物业公司：", bean.getProperty_company(), 0, boroughList);

        // Tags 1 and 2 here, and tag 3 on the volume rate row, are the values onViewClick turns
        // into explanatory dialogs; tag 0 matches none of its branches.
        setData("物业费用：", bean.getProperty_costs(), 1, boroughList);
        setData("水电燃气：", bean.getHydropower_gas(), 2, boroughList);

        setData("供暖方式：", bean.getHeating_mode(), 0, boroughList);
        setData("绿化率：", bean.getGreening_rate(), 0, boroughList);
        // Joins parking rate and count. For example, rate "1:1" with count "500" gives
        // "1:1(500个机动车位)". A count alone gives only the bracketed part, and both empty give "",
        // which setData skips.
        StringBuilder sb = new StringBuilder();
        if(!StringEmptyUtil.isEmpty(bean.getParking_rate())) {
            sb.append(bean.getParking_rate());
        }
        if(!StringEmptyUtil.isEmpty(bean.getParking_count())) {
            sb.append("(");
            sb.append(bean.getParking_count());
            sb.append("个机动车位");
            sb.append(")");
        }
        setData("车位情况：", sb.toString(), 0, boroughList);

        setData("容积率：", bean.getVolume_rate(), 3, boroughList);
        setData("装修状况：", bean.getRenovation(), 0, boroughList);
        setData("楼栋信息：", bean.getBan_info(), 0, boroughList);

        // Notified once, after all rows for all three lists have been appended, so each list
        // refreshes a single time.
        mBasicInfoAdapter.notifyDataSetChanged();
        mSaleInfoAdapter.notifyDataSetChanged();
        mBoroughInfoAdapter.notifyDataSetChanged();

        List<ComplexDetailEntity.DataBean.ListBean.LicenseBean> licenseBeans = bean.getHouse_license();
        if (licenseBeans != null && !licenseBeans.isEmpty()) {
            // Cleared before filling, so a repeated parse replaces the licenses instead of
            // duplicating them.
            licenseList.clear();
            licenseList.addAll(licenseBeans);
            licenseAdapter.notifyDataSetChanged();
        } else {
            license_layout.setVisibility(View.GONE);
        }

        String des = bean.getFull_text();
        // A missing description, or the text "null", hides the description section instead of
        // showing that text.
        if(TextUtils.isEmpty(des) || "null".equals(des)) {
            des_layout.setVisibility(View.GONE);
        } else {
            tv_des.setText(des);
        }


    }

    /**
     * Adds at most one building type row, from the first entry that is non-null and has a
     * non-empty type; later entries are ignored. For example, entries [null, "", "X", "Y"] add a
     * single row with "X".
     */
    private void fillBuildingType(ComplexDetailEntity.DataBean.ListBean bean) {
        List<ComplexDetailEntity.DataBean.ListBean.BuildingTypeListBean> lists = bean.getBuilding_type_list();
        if(lists == null || lists.isEmpty()) return;
        for(int i = 0; i < lists.size(); i++) {
            if(lists.get(i) != null && !StringEmptyUtil.isEmpty(lists.get(i).getComplex_building_type())) {
                setData("建筑类型：", lists.get(i).getComplex_building_type(),  0, basicList);
                break;
            }
        }
    }

    /**
     * Skips empty values, so absent fields produce no row at all rather than a blank one. The row
     * keeps its name, value and type tag, and rows appear in each list in call order.
     */
    public void setData(String name, String value, int type, List<NHBasicInfoEntity> list) {
        if(!StringEmptyUtil.isEmpty(value)) {
            NHBasicInfoEntity item = new NHBasicInfoEntity();
            item.setName(name);
            item.setValue(value);
            item.setTag(type);
            list.add(item);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complex_detail;
    }

    /**
     * Types 1, 2 and 3 open the same dialog fragment with different titles and type codes. Type 4
     * forwards the inherited bundle, not a new one, to the analysis screen; any other type does
     * nothing.
     */
    @Override
    public void onViewClick(TagItem item) {
        int type = item.getType();
        if(type == 1) {
            Bundle bundle = new Bundle();
            bundle.putString("title", "关于物业费用");
            bundle.putInt("type", 5);
            AttentionDialogFragment.luanch(this.getFragmentManager(), bundle);
        } else if(type == 2) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 3);
            bundle.putString("title", "关于民水民电");
            AttentionDialogFragment.luanch(this.getFragmentManager(), bundle);
        } else if(type == 3) {
            Bundle bundle = new Bundle();
            bundle.putString("title", "关于容积率");
            bundle.putInt("type", 4);
            AttentionDialogFragment.luanch(this.getFragmentManager(), bundle);
        } else if(type == 4) {
            NHHouseTypeAnalysisActivity.startActivity(this, bundle);
        }

    }

    @Override
    protected String getTitleString() {
        return "楼盘详情";
    }
}
