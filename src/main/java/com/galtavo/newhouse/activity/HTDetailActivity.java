/*
 * Shows one house type's details. onCreate takes houseType_id from the inherited bundle, builds
 * the adapters, and then starts two independent requests. analysisReq loads the complex's house
 * types into analysisList, which is shown as a horizontal strip; tapping an item opens another
 * instance of this screen. baseInfoReq loads this house type and fills the header texts, the top
 * image fragment and the two basic-info lists. The adapters are built over the same list
 * instances, so the data only appears after the lists are filled in place and the adapters are
 * notified.
 */
package com.galtavo.newhouse.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.zhuge.common.adapter.BasicInfoAdapter;
import com.zhuge.common.adapter.BasicInfoRecycleviewAdapter;
import com.zhuge.common.adapter.DetailAnalyAlbumAdapter;
import com.zhuge.common.constants.APIConstants;
import com.zhuge.common.entity.BoroughBasicInfo;
import com.zhuge.common.entity.DetailHouseTypeCompAlbumEntity;
import com.zhuge.common.fragment.ImagesFragment;
import com.zhuge.common.model.MediaImg;
import com.zhuge.common.net.NetManager;
import com.zhuge.common.utils.FeatureStrUtils;
import com.zhuge.common.utils.PxAndDp;
import com.zhuge.common.utils.SaleStateUtils;
import com.zhuge.common.utils.StringEmptyUtil;
import com.zhuge.common.utils.TimeUtil;
import com.zhuge.common.widget.DividerItemDecoration;
import com.zhuge.common.widget.ImageViewLoading;
import com.zhuge.common.widget.ItemClickListener;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.entity.HTDetailEntity;
import com.galtavo.newhouse.entity.NHHouseTypeEntity;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class HTDetailActivity extends ComplexBaseActivity implements ImagesFragment.OnFragmentInteractionListener {


    private BasicInfoAdapter gridviewBasicAdapter;
    //分析读取布局
    private DetailAnalyAlbumAdapter analysisAdapter;
    private BasicInfoRecycleviewAdapter listviewBasicAdapter;

    private String houseType_id;
    /**
     * Built in fillBasicinfo and passed as the "title" extra when the image viewer is opened. It
     * stays null until the base-info response has been processed.
     */
    private String title;

    /**
     * The adapters hold these exact list instances. Change them in place only; assigning a new
     * list would leave the adapters showing the old one.
     */
    List<DetailHouseTypeCompAlbumEntity> analysisList = new ArrayList<>();
    List<BoroughBasicInfo> gridViewList = new ArrayList<>();
    List<BoroughBasicInfo> listViewList = new ArrayList<>();

    @BindView(R.id.image_container)
    RelativeLayout image_container;

    @BindView(R.id.house_type_layout)
    View house_type_layout;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.rv_analysis)
    RecyclerView rv_analysis;

    @BindView(R.id.tv_room_hall)
    TextView tv_room_hall;

    @BindView(R.id.tv_unit_price)
    TextView tv_unit_price;

    @BindView(R.id.tv_total_price)
    TextView tv_total_price;

    @BindView(R.id.tv_status)
    TextView tv_status;

    @BindView(R.id.tv_house_type)
    TextView tv_house_type;

    @BindView(R.id.tv_scan_update_time)
    TextView tv_scan_update_time;

    @BindView(R.id.image_current_desc)
    TextView imageCurrentDesc;

    @BindView(R.id.gv_basic_info)
    GridView gv_basic_info;

    @BindView(R.id.lv_basic_info)
    RecyclerView lv_basic_info;

    @BindView(R.id.imageview_loading)
    ImageViewLoading imageview_loading;

    public static void startActivity(Activity activity, Bundle bundle, String houseType_id) {
        Intent intent = new Intent(activity, HTDetailActivity.class);
        // The id is written into the caller's own bundle object. When it is called from
        // onItemClick, this activity's bundle therefore carries the new id afterward as well.
        bundle.putString("houseType_id", houseType_id);
        intent.putExtra("bundle", bundle);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_htdetail;
    }

    @Override
    protected String getTitleString() {
        return "户型详情";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // bundle is an inherited field and is read only after super.onCreate has run.
        houseType_id = bundle.getString("houseType_id");

        pageFrom = 3;
        // The loading view stays visible until baseInfoReq's callback hides it, on either success
        // or error.
        imageview_loading.setVisibility(View.VISIBLE);
        imageview_loading.setImageView(this);
        // The adapters must exist before loadReq, because the response callbacks call
        // notifyDataSetChanged on them.
        initRecycleViewBasic();
        initAnalysisRecyclevew();
        initCommonData();
        loadReq();
    }

    private void initRecycleViewBasic() {
        gridviewBasicAdapter = new BasicInfoAdapter(this, gridViewList,1);
        gridviewBasicAdapter.setDisplay(true);
        gv_basic_info.setAdapter(gridviewBasicAdapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;//禁止纵向滚动
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lv_basic_info.setLayoutManager(linearLayoutManager);

        listviewBasicAdapter = new BasicInfoRecycleviewAdapter(this, listViewList);
        listviewBasicAdapter.setDisplay(true);
        lv_basic_info.setAdapter(listviewBasicAdapter);
    }

    /**
     * The two requests run at the same time, and their callbacks can arrive in either order
     * because neither depends on the other.
     */
    private void loadReq() {
        //解析列表
        analysisReq();
        //基本信息
        baseInfoReq();
    }

    private void baseInfoReq() {

        HashMap<String, String> params = new HashMap<>();
        // complex_id and city are inherited fields and are sent to the server as they are.
        params.put("complex_id", complex_id);
        params.put("houseType_id", houseType_id);
        params.put("city", city);
        NetManager.getInstance().netRequest(TAG, APIConstants.getInstance().getHouseTypeSingle(),
                params, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The isFinishing guard stops the callback from touching views after the
                        // activity has begun finishing.
                        if (isFinishing()) {
                            return;
                        }
                        // On error only the loader is hidden, so the header texts and basic-info
                        // lists stay empty.
                        imageview_loading.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (isFinishing()) {
                            return;
                        }
                        //数据显示之后需要隐藏
                        imageview_loading.setVisibility(View.GONE);
                        // Any exception while parsing or filling is caught and printed, so a
                        // failure partway through leaves the views that were already filled in
                        // place.
                        try {
                            HTDetailEntity htDetailEntity = new Gson().fromJson(response, HTDetailEntity.class);
                            // Filling goes ahead only for code 200 with non-null data and a
                            // non-null list bean.
                            if (htDetailEntity != null && htDetailEntity.getCode() == 200) {
                                HTDetailEntity.DataBean data = htDetailEntity.getData();
                                if (data != null && data.getList() != null){
                                    HTDetailEntity.DataBean.ListBean bean = data.getList();
                                    fillTopPics(bean.getPic_url());
                                    //基本信息处理
                                    fillBasicinfo(bean);
                                    //填充下面的详情基本信息
                                    fillGridviewData(bean);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 填充详情的基本信息集
     */
    private void fillBasicinfo(HTDetailEntity.DataBean.ListBean bean) {
        // 室 厅
        StringBuilder builderTitle = new StringBuilder();
        // Two strings are built. builderTitle gets rooms, halls and area for tv_name, while
        // builder gets rooms, halls, toilets and kitchens for the room box. For example, room "3",
        // hall "2", toilet "2", kitchen "1" and area "89" give the title "3室2厅89m²" and the box
        // text "3室2厅2卫1厨".
        StringBuilder builder = new StringBuilder();
        builderTitle.append(StringEmptyUtil.isEmptyZero(bean.getHouse_room()));
        builderTitle.append("室");
        builder.append(StringEmptyUtil.isEmptyZero(bean.getHouse_room()));
        builder.append("室");
        // 厅
        if (!TextUtils.isEmpty(bean.getHouse_hall()) && !"null".equals(bean.getHouse_hall())) {
            builderTitle.append(bean.getHouse_hall());
            builderTitle.append("厅");

            builder.append(bean.getHouse_hall());
            builder.append("厅");
        }
        // 卫生间
        if (!TextUtils.isEmpty(bean.getHouse_toilet()) && !"null".equals(bean.getHouse_toilet()) && !"0.0".equals(bean.getHouse_toilet())) {
            builder.append(bean.getHouse_toilet());
            builder.append("卫");
        }
        // 厨房
        if (!TextUtils.isEmpty(bean.getHouse_kitchen()) && !"null".equals(bean.getHouse_kitchen()) && !"0.0".equals(bean.getHouse_kitchen())) {
            builder.append(bean.getHouse_kitchen());
            builder.append("厨");
        }
        // 标题
        builderTitle.append(StringEmptyUtil.isEmptyZero(bean.getHouse_totalarea()));
        builderTitle.append("m²");
        title = builderTitle.toString();
        tv_name.setText(title);

        // Each box shows its value above a caption by using formatWrap.
        formatWrap(builder.toString(),"居室",(int)tv_room_hall.getTextSize(),tv_room_hall);
        formatWrap(StringEmptyUtil.isEmptyDefault(bean.getReference_price(),"暂无"),
                "单价(元/m²)",(int)tv_unit_price.getTextSize(),tv_unit_price);
        formatWrap(StringEmptyUtil.isEmptyDefault(bean.getReference_totalprice(),"暂无"),
                "总价(万)",(int)tv_total_price.getTextSize(),tv_total_price);

        SaleStateUtils.fillSaleState(tv_status,bean.getHousetype_saletype_number());
        FeatureStrUtils.formatFratures(this, tv_house_type,bean.getHousetype_tag());

        StringBuilder timeBuilder = new StringBuilder();
        // The viewer count is added only when present; otherwise the text holds just the converted
        // time.
        if (!TextUtils.isEmpty(bean.getUv_count())&& !"null".equals(bean.getUv_count())){
            timeBuilder.append(bean.getUv_count());
            timeBuilder.append("人浏览,  ");
        }

        String time = TimeUtil.GTMtoLocal(bean.getUtime() + "000");
        timeBuilder.append(time);
        tv_scan_update_time.setText(timeBuilder.toString());
    }

    /**
     * The value is enlarged to 1.5 times the text size and coloured, and the caption is left
     * plain. For example, "3室2厅" with the caption "居室" at size 40 becomes "3室2厅\n居室", where the
     * first four characters are size 60. The span length is taken after any substitution with
     * "暂无", so the placeholder is styled the same way.
     */
    private void formatWrap(String value,String text,int textSize,TextView textView){
        if (TextUtils.isEmpty(value) || "null".equals(value)){
            value = "暂无";
        }
        String allText = value + "\n" + text;
        SpannableString spannableString = new SpannableString(allText);
        spannableString.setSpan(new AbsoluteSizeSpan((int)(textSize*1.5)),
                0,value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_FF8400)),
                0,value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    /**
     * The order of these calls fixes the row order. The grid gets 建面, 套内, 朝向 and 层高, and the list
     * gets 月供, 分布 and 描述. Each call appends and nothing clears the lists first, so a second
     * successful response would add duplicate rows.
     */
    private void fillGridviewData(HTDetailEntity.DataBean.ListBean bean) {
        // 建面
        fillGridView("建面", formatDecail(bean.getHouse_totalarea(), "m²"));
        // 套内
        fillGridView("套内", formatDecail(bean.getDwelling_space(), "m²"));
        // 朝向
        fillGridView("朝向", StringEmptyUtil.isEmptyDefault(bean.getHousetype_toward(), "暂无"));
        fillGridView("层高", formatDecail(bean.getHouse_topfloor(), "米"));
        // 月供
        fillRecycleView("月供", StringEmptyUtil.isEmptyDefault(bean.getReference_month_payment(), "暂无"));
        // 分布
        fillRecycleView("分布", StringEmptyUtil.isEmptyDefault(bean.getHouse_layout(), "暂无"));
        // 户型介绍
        List<String> housetypeDesc = bean.getHousetype_desc();


        StringBuilder builder = new StringBuilder();
        // 描述
        if (housetypeDesc != null && !housetypeDesc.isEmpty()) {
            for (String des : housetypeDesc) {
                if (des != null && !"null".equals(des)) {
                    builder.append(des);
                    builder.append("\n");
                }
            }
            fillRecycleView("描述", builder.toString());
        } else {
            fillRecycleView("描述","暂无");
        }
        gridviewBasicAdapter.notifyDataSetChanged();
        listviewBasicAdapter.notifyDataSetChanged();
    }


    /**
     * Empty, "null" or unparseable input returns "暂无". Otherwise the default-locale DecimalFormat
     * is applied and then the suffix is added. For example, "89.50" with the suffix "m²" gives
     * "89.5m²", and under a comma-grouping locale "1234.5678" gives "1,234.568m²".
     */
    private String formatDecail(String val, String suffix) {
        String str = "暂无";
        if (TextUtils.isEmpty(val) || "null".equals(val)) {
            return str;
        }
        DecimalFormat format = new DecimalFormat();
        try {
            double value = Double.parseDouble(val);
            val = format.format(value);
            str = val + suffix;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    private void fillGridView(String name, String value) {
        BoroughBasicInfo boroughBasicInfo = new BoroughBasicInfo();
        boroughBasicInfo.setName(name);
        boroughBasicInfo.setValue(value);
        gridViewList.add(boroughBasicInfo);
    }

    private void fillRecycleView(String name, String value) {

        BoroughBasicInfo boroughBasicInfo = new BoroughBasicInfo();
        boroughBasicInfo.setName(name);
        boroughBasicInfo.setValue(value);
        listViewList.add(boroughBasicInfo);
    }

    /**
     * 填充顶部图片
     */
    public void fillTopPics(List<String> picUrlList) {
        // A null or empty list hides the container. If every URL is filtered out below, the
        // fragment is still added, but with an empty list.
        if (picUrlList == null || picUrlList.isEmpty()) {
            image_container.setVisibility(View.GONE);
            return;
        }

        ArrayList<MediaImg> list = new ArrayList<>();
        for (String item : picUrlList) {
            if (!TextUtils.isEmpty(item) && !"null".equals(item)) {
                list.add(new MediaImg(item, null,1));
            }
        }
        // commitAllowingStateLoss lets the transaction go through even if the response arrives
        // after the activity's state has been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.image_container, ImagesFragment.newInstance(list, 0, false)).commitAllowingStateLoss();
    }


    /**
     * 户型推荐
     */
    private void analysisReq() {
        // Only the first window of results, start 0 to end 10, is requested, and no further pages
        // are fetched.
        HashMap<String, String> params = new HashMap<>();
        params.put("city", city);
        params.put("complex_id", complex_id);
        params.put("start", "0");
        params.put("end", "10");
        NetManager.getInstance().netRequest(TAG, APIConstants.getInstance().getHouseType(), params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The error path does not check isFinishing. analysisEmptyLayout checks
                // house_type_layout for null before using it.
                analysisEmptyLayout();
            }

            @Override
            public void onResponse(String response, int id) {
                if (isFinishing()) {
                    return;
                }
                try {
                    NHHouseTypeEntity nhHouseTypeEntity = new Gson().fromJson(response, NHHouseTypeEntity.class);
                    if (nhHouseTypeEntity != null && nhHouseTypeEntity.getCode() == 200) {
                        NHHouseTypeEntity.DataBean data = nhHouseTypeEntity.getData();
                        if (data != null) {
                            List<NHHouseTypeEntity.DataBean.ListBean> list = data.getList();
                            if (list != null && !list.isEmpty()) {
                                // Each item's label is rooms, halls, two spaces, then the area in
                                // "#0.##" format. For example, "89.456" becomes "3室2厅  89.46m²".
                                // If parsing fails, area keeps the raw string taken from the bean.
                                for (NHHouseTypeEntity.DataBean.ListBean bean : list) {
                                    DetailHouseTypeCompAlbumEntity detailAnalysisEntity = new DetailHouseTypeCompAlbumEntity();
                                    StringBuilder builder = new StringBuilder();

                                    builder.append(StringEmptyUtil.isEmptyZero(bean.getHouse_room()));
                                    builder.append("室");
                                    if (!TextUtils.isEmpty(bean.getHouse_hall()) && !"null".equals(bean.getHouse_hall())) {
                                        builder.append(bean.getHouse_hall());
                                        builder.append("厅");
                                    }
                                    String area = "0";
                                    try {
                                        area = bean.getHouse_totalarea();
                                        DecimalFormat decimalFormat = new DecimalFormat("#0.##");
                                        area = decimalFormat.format(Double.parseDouble(area));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    builder.append("  ");
                                    builder.append(area);
                                    builder.append("m²");
                                    detailAnalysisEntity.setDes(builder.toString());
                                    detailAnalysisEntity.setImg(bean.getPic_url());
                                    detailAnalysisEntity.setStatus(bean.getHousetype_saletype());
                                    detailAnalysisEntity.setComplex_id(bean.getComplex_id());
                                    detailAnalysisEntity.setHouseType_id(bean.getId());
                                    analysisList.add(detailAnalysisEntity);
                                }
                                // A single refresh is made after the whole batch has been
                                // appended, and only when the list was non-empty.
                                analysisAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // The section's visibility is decided after every response, including non-200
                    // codes and parse errors.
                    analysisEmptyLayout();
                }
            }
        });
    }

    /**
     * The recommendation section is shown only when analysisList holds at least one item.
     */
    private void analysisEmptyLayout(){
        if (house_type_layout != null){
            if (analysisList.isEmpty()) {
                house_type_layout.setVisibility(View.GONE);
            }else {
                house_type_layout.setVisibility(View.VISIBLE);
            }
        }
    }

    private void initAnalysisRecyclevew() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_analysis.setLayoutManager(linearLayoutManager);
        analysisAdapter = new DetailAnalyAlbumAdapter(this, analysisList);
        rv_analysis.setAdapter(analysisAdapter);
        rv_analysis.addOnItemTouchListener(new ItemClickListener(rv_analysis,new ItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position is used to index analysisList directly, so the list and the adapter's
                // contents must stay in step.
                DetailHouseTypeCompAlbumEntity detailAnalysisEntity = analysisList.get(position);
                if (detailAnalysisEntity != null){
                    // This opens a new detail screen for the tapped house type, reusing this
                    // activity's bundle so that the complex context carries over.
                    startActivity(HTDetailActivity.this,bundle,detailAnalysisEntity.getHouseType_id());
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));

        // A white 20dp divider separates the items along the horizontal strip.
        rv_analysis.addItemDecoration(new DividerItemDecoration(this,LinearLayoutManager.HORIZONTAL,
                getResources().getColor(R.color.white), PxAndDp.dip2px(this,20.0F)));
    }


    @Override
    public void onUpdateTipInfo(int number, int total) {
        // The counter is plain text, for example "2/5", without the coloured styling used in the
        // album screen.
        String desc = number + "/" + total;
        imageCurrentDesc.setText(desc);
    }

    @Override
    public void onClickInfo(int number, ArrayList<MediaImg> list) {
        // Indexes outside the list are ignored. Type 2 opens the video route, type 3 opens the web
        // view, and any other type opens the image viewer with the position, the title, the list
        // and the bundle.
        if (list != null && !list.isEmpty()) {
            if (number >= 0 && number < list.size()){
                MediaImg mediaImg = list.get(number);
                if (mediaImg.getType() == 2) {
                    ARouter.getInstance().build("/common/video")
                            .withString("videoUrl",mediaImg.getUrl())
                            .navigation();
                } else if (mediaImg.getType() == 3) {
                    ARouter.getInstance().build("/common/web_view")
                            .withString("app_url", mediaImg.getUrl())
                            .navigation();
                } else {
                    ARouter.getInstance().build("/new/cms_show_imageview")
                            .withInt("position", number)
                            .withString("title", title)
                            .withSerializable("list", list).withBundle("bundle", bundle)
                            .navigation();
                }
            }
        }
    }
}
