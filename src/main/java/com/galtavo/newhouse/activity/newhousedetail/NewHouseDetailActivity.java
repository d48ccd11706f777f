/*
 * Shows the detail screen for one new-housing complex, identified by the complex id and city
 * passed in the launching intent. onCreate checks those extras and binds each RecyclerView to a
 * list field that starts empty. It then fires several independent network requests; their
 * callbacks fill the lists, notify the adapters and reveal sections that start hidden. The detail
 * response also supplies the share text, the price-comparison list, the map position and the
 * nearby-area tabs, while the consultant request falls back to a platform-hotline request when it
 * yields no broker. Click handlers read what those callbacks stored (hotline, source, consultant,
 * raw responses) and pass it in a common bundle to follow-up screens.
 */
package com.galtavo.newhouse.activity.newhousedetail;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.GlideApp;
import com.zhuge.common.activity.WechatShareActivity;
import com.zhuge.common.adapter.DetailAnalyAlbumAdapter;
import com.zhuge.common.adapter.FeatureAdapter;
import com.zhuge.common.adapter.ViewPagerAdapter;
import com.zhuge.common.app.App;
import com.zhuge.common.app.BaseApplication;
import com.zhuge.common.base.BaseMVPActivity;
import com.zhuge.common.constants.APIConstants;
import com.zhuge.common.entity.CmsDetailEntity;
import com.zhuge.common.entity.DetailHouseTypeCompAlbumEntity;
import com.zhuge.common.entity.DisclaimerEntity;
import com.zhuge.common.event.CollectionEvent;
import com.zhuge.common.model.TagItem;
import com.zhuge.common.net.NetManager;
import com.zhuge.common.network.ConfigManager;
import com.zhuge.common.utils.DisclaimerUtil;
import com.zhuge.common.utils.FeatureStrUtils;
import com.zhuge.common.utils.NetUtils;
import com.zhuge.common.utils.PxAndDp;
import com.zhuge.common.utils.SaleStateUtils;
import com.zhuge.common.utils.SpUtils;
import com.zhuge.common.utils.StatisticsUtils;
import com.zhuge.common.utils.StatusBarUtil;
import com.zhuge.common.utils.StringEmptyUtil;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.utils.TimeUtil;
import com.zhuge.common.utils.ToastUtils;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.common.widget.CircleImageView;
import com.zhuge.common.widget.CustomTabView;
import com.zhuge.common.widget.DividerItemDecoration;
import com.zhuge.common.widget.GlideRoundTransform;
import com.zhuge.common.widget.ImageViewLoading;
import com.zhuge.common.widget.ItemClickListener;
import com.zhuge.common.widget.MyLayoutManager;
import com.zhuge.common.widget.MyRecyclerView;
import com.zhuge.common.widget.NoScrollViewPager;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.R2;
import com.galtavo.newhouse.activity.ComplexAlbumActivity;
import com.galtavo.newhouse.activity.ComplexDetailActivity;
import com.galtavo.newhouse.activity.ComplexDynamicActivity;
import com.galtavo.newhouse.activity.HTDetailActivity;
import com.galtavo.newhouse.activity.NHCommentActivity;
import com.galtavo.newhouse.activity.NHDetailBrokerActivity;
import com.galtavo.newhouse.activity.NHHouseTypeAnalysisActivity;
import com.galtavo.newhouse.activity.NHPriceParActivity;
import com.galtavo.newhouse.adapter.ComplexConsultAdapter;
import com.galtavo.newhouse.adapter.ComplexDynAdapter;
import com.galtavo.newhouse.adapter.NHCommentAdapter;
import com.galtavo.newhouse.adapter.NHPriceParAdapter;
import com.galtavo.newhouse.entity.ComplexDetailEntity;
import com.galtavo.newhouse.entity.ComplexDynamicEntity;
import com.galtavo.newhouse.entity.NHBottomTelEntity;
import com.galtavo.newhouse.entity.NHCommentEntity;
import com.galtavo.newhouse.entity.NHDetailAlbumEntity;
import com.galtavo.newhouse.entity.NHHouseTypeEntity;
import com.galtavo.newhouse.entity.NHHouseTypeTabEntity;
import com.galtavo.newhouse.entity.NewBorkerTelEntity;
import com.galtavo.newhouse.fragment.AlbumFragment;
import com.galtavo.newhouse.fragment.NHLocationFragment;
import com.galtavo.newhouse.utils.NHPhoneStatistics;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Besides the presenter's view contract, implements the callbacks of the album fragment, the
 * comment adapter, the price-comparison adapter and the consultant adapter, so all of them report
 * back to this one screen.
 */
public class NewHouseDetailActivity extends BaseMVPActivity<NewHouseDetailPresenter> implements NewHouseDetailContract.View, AlbumFragment.OnFragmentInteractionListener
        , NHCommentAdapter.OnViewClickListener, NHPriceParAdapter.OnMediumClickListener, ComplexConsultAdapter.PhoneClickListener {
    @BindView(R2.id.title_img)
    ImageView title_img;
    /**
     * The scroll listener installed by initMyScrollView reads this view's vertical offset to show,
     * hide and fade the top bars.
     */
    @BindView(R2.id.myScrollView)
    NestedScrollView myScrollView;
    /**
     * Strip behind the status bar; onCreate gives it a solid color below API 23, and the scroll
     * listener makes it visible and fades its background.
     */
    @BindView(R2.id.top_top)
    View top_top;
    @BindView(R2.id.top_backgroud)
    View top_backgroud;
    /**
     * Floating bar that appears together with the title once the page has scrolled 40px, with the
     * same alpha as the top background.
     */
    @BindView(R2.id.layout_suspension)
    View layout_suspension;
    @BindView(R2.id.tv_name)
    TextView tv_name;
    @BindView(R2.id.tv_alias)
    TextView tv_alias;
    @BindView(R2.id.tv_dis)
    TextView tv_dis;
    @BindView(R2.id.tv_house_type)
    TextView tv_house_type;
    @BindView(R2.id.tv_hourse_source_price)
    TextView tvHourseSourcePrice;
    @BindView(R2.id.tv_price)
    TextView tv_price;
    @BindView(R2.id.tv_address)
    TextView tv_address;
    @BindView(R2.id.tv_property_type)
    TextView tv_property_type;
    @BindView(R2.id.tv_developer_name)
    TextView tv_developer_name;
    @BindView(R2.id.tv_property_company)
    TextView tv_property_company;
    @BindView(R2.id.tv_first_delivertime)
    TextView tv_first_delivertime;
    @BindView(R2.id.tv_earlist_opening)
    TextView tv_earlist_opening;
    @BindView(R2.id.layout_address)
    View layout_address;
    @BindView(R2.id.layout_property_type)
    View layout_property_type;
    @BindView(R2.id.layout_developer_name)
    View layout_developer_name;
    @BindView(R2.id.layout_property_company)
    View layout_property_company;
    @BindView(R2.id.layout_first_delivertime)
    View layout_first_delivertime;
    @BindView(R2.id.layout_earlist_opening)
    View layout_earlist_opening;
    @BindView(R2.id.phone)
    TextView phone;
    @BindView(R2.id.fearture_layout)
    View fearture_layout;
    @BindView(R2.id.rv_feature)
    RecyclerView rv_feature;
    /**
     * Navigation tab for house types; analysisReq makes it visible only when at least one house
     * type arrives, and onClick routes its id to the house-type analysis screen.
     */
    @BindView(R2.id.tv_housetype)
    TextView tv_analysis;
    @BindView(R2.id.tv_dynamic_see_more)
    TextView tv_dynamic_see_more;
    @BindView(R2.id.tv_dynamic)
    TextView tv_dynamic;
    @BindView(R2.id.dynamic_layout)
    View dynamic_layout;
    @BindView(R2.id.location_layout)
    View location_layout;
    @BindView(R2.id.location_vp)
    NoScrollViewPager location_vp;
    @BindView(R2.id.location_tab_layout)
    TabLayout location_tab_layout;
    @BindView(R2.id.rv_compex_album)
    RecyclerView rv_compex_album;
    @BindView(R2.id.complex_album_layout)
    View complex_album_layout;
    @BindView(R2.id.complex_album_see_more)
    View complex_album_see_more;
    /**
     * Horizontal strip of house-type cards backed by analysisList; tapping a card opens that house
     * type's detail screen.
     */
    @BindView(R2.id.rv_housetype)
    RecyclerView rv_analysis;
    @BindView(R2.id.tv_housetype_count)
    TextView tv_housetype_count;
    @BindView(R2.id.layout_main_houstype)
    View layout_main_houstype;
    @BindView(R2.id.tv_main_houstype)
    TextView tv_main_houstype;
    @BindView(R2.id.layout_housetype_see_more)
    View layout_housetype_see_more;
    @BindView(R2.id.house_type_layout)
    View house_type_layout;
    @BindView(R2.id.consultant_layout)
    View consultant_layout;
    @BindView(R2.id.tv_consult_all)
    TextView tv_consult_all;
    /**
     * Bottom bar for a named broker. Only one of this bar and layout_patform is meant to show:
     * bottomConsultTel shows this one and hides the other, and bottomTelReq does the reverse.
     */
    @BindView(R2.id.layout_consultant)
    View layout_consultant;
    @BindView(R2.id.rv_consultant)
    MyRecyclerView rv_consultant;
    @BindView(R2.id.contain_baidu_map)
    RelativeLayout contain_baidu_map;
    @BindView(R2.id.tv_loc)
    TextView tv_loc;
    /**
     * Label of the platform hotline bar, set by bottomTelReq to the free-consultation text with an
     * optional source-name suffix.
     */
    @BindView(R2.id.tv_bottom_tel)
    TextView tv_bottom_tel;
    @BindView(R2.id.tv_comment)
    TextView tv_comment;
    @BindView(R2.id.layout_comment)
    View layout_comment;
    @BindView(R2.id.layout_patform)
    View layout_patform;
    @BindView(R2.id.iv_share)
    ImageView iv_share;
    /**
     * Its tag holds the mipmap id of the icon currently shown. onClick compares that tag to choose
     * between removing and adding the favourite, so every icon change here also sets the tag.
     */
    @BindView(R2.id.iv_collection)
    ImageView iv_collection;
    @BindView(R2.id.rv_comment)
    MyRecyclerView rv_comment;
    @BindView(R2.id.layout_dynamic_see_more)
    View layout_dynamic_see_more;
    @BindView(R2.id.updateTime)
    TextView updateTime;
    @BindView(R2.id.tv_album)
    TextView tv_album;
    @BindView(R2.id.tv_detail)
    TextView tv_detail;
    @BindView(R2.id.tv_detail_more)
    TextView tv_detail_more;
    @BindView(R2.id.tv_kefu)
    TextView tv_kefu;

    @BindView(R2.id.location_address)
    TextView location_address;
    /**
     * Loading indicator shown from onCreate until the detail request returns, whether it succeeds
     * or fails.
     */
    @BindView(R2.id.imageview_loading)
    ImageViewLoading imageview_loading;
    @BindView(R2.id.rv_dynamic)
    MyRecyclerView rv_dynamic;
    @BindView(R2.id.price_parity_iv1)
    CircleImageView price_parity_iv1;
    @BindView(R2.id.price_parity_iv2)
    CircleImageView price_parity_iv2;
    @BindView(R2.id.price_parity_iv3)
    CircleImageView price_parity_iv3;

    @BindView(R2.id.price_parity_name1)
    TextView price_parity_name1;
    @BindView(R2.id.price_parity_unit1)
    TextView price_parity_unit1;

    @BindView(R2.id.price_parity_name2)
    TextView price_parity_name2;
    @BindView(R2.id.price_parity_unit2)
    TextView price_parity_unit2;

    @BindView(R2.id.price_parity_name3)
    TextView price_parity_name3;
    @BindView(R2.id.price_parity_unit3)
    TextView price_parity_unit3;

    @BindView(R2.id.price_layout1)
    View price_layout1;
    @BindView(R2.id.price_layout2)
    View price_layout2;
    @BindView(R2.id.price_layout3)
    View price_layout3;
    @BindView(R2.id.price_parity_see_more)
    View price_parity_see_more;
    @BindView(R2.id.price_parity_layout)
    View price_parity_layout;
    @BindView(R2.id.price_parity_count)
    TextView price_parity_count;
    @BindView(R2.id.price_parity_title)
    TextView price_parity_title;
    /**
     * Inline price-comparison preview backed by priceParitySecondList, which holds at most two
     * platforms.
     */
    @BindView(R2.id.rv_price_parity)
    RecyclerView rv_price_parity;

    @BindView(R2.id.imgMediumLogo)
    ImageView imgMediumLogo;
    @BindView(R2.id.tv_medium_name)
    TextView tvMediumName;
    /**
     * Disclaimer row, hidden until disclaimerReq or fillDisclaimer has text to show.
     */
    @BindView(R2.id.layout_disclaimer)
    LinearLayout mLinearDisclaimer;
    @BindView(R2.id.tv_disclaimer)
    TextView mTvDisclaimer;
    private String mDisclaimerUrl;// 免责声明url地址
    /**
     * Official contact text from the detail data. tv_kefu highlights and dials kefu_tel only when
     * this text contains that number.
     */
    private String mPresentation_str;
    private String kefu_tel;
    private FeatureAdapter featureAdapter;
    private ComplexDynAdapter dynAdapter;
    private DetailAnalyAlbumAdapter complexAlbumAdapter, analysisAdapter;
    private NHCommentAdapter commentAdapter;
    /**
     * True until the first scroll past 40px switches the status bar to dark text; it is flipped
     * then so the switch does not repeat on every later scroll event.
     */
    protected boolean toColor = true;
    /**
     * Created on demand in initBaiduMap, so it stays null until a detail response with a usable
     * position arrives; the lifecycle overrides check for null for that reason.
     */
    protected MapView baidu_map;
    /**
     * Shared with featureAdapter; fillDetailData adds the complex tags here and notifies the
     * adapter.
     */
    protected List<String> tagList = new ArrayList<>();
    private CustomTabView tab_traffic;
    private CustomTabView tab_life, tab_medical, tab_school;
    /**
     * Cleared and refilled by albumReq, then handed to AlbumFragment for the header images.
     */
    ArrayList<CmsDetailEntity.TopPic> albumList = new ArrayList<>();
    List<ComplexDynamicEntity.DataBean.ListBean> dynList = new ArrayList<>();
    /**
     * Display entries (cover image plus label) that fillComplexAlbum builds from the same response
     * as compAlbumResponList.
     */
    List<DetailHouseTypeCompAlbumEntity> compAlbumList = new ArrayList<>();
    /**
     * House-type cards built in analysisReq; analysisEmptyLayout hides the whole section while
     * this is empty.
     */
    List<DetailHouseTypeCompAlbumEntity> analysisList = new ArrayList<>();
    /**
     * Brokers shown in rv_consultant. The first entry also drives the bottom consultant bar, and
     * mediumPhoneClick dials the entry at the tapped position.
     */
    ArrayList<NewBorkerTelEntity.DataBean> consultList = new ArrayList<>();
    /**
     * Full broker list from the response's moreData, passed to NHDetailBrokerActivity by the "see
     * all" link.
     */
    ArrayList<NewBorkerTelEntity.DataBean> moreConsultList = new ArrayList<>();
    /**
     * Raw album groups handed to ComplexAlbumActivity when a card in the album strip is tapped.
     */
    ArrayList<CmsDetailEntity.TopPic> compAlbumResponList = new ArrayList<>();
    /**
     * Comments shown in rv_comment; onViewClick reads the comment URL at the tapped position from
     * here.
     */
    ArrayList<NHCommentEntity.DataBean.ListBean> commentList = new ArrayList<>();
    /**
     * complex_id is required, and onCreate stops early without it. broker_id is optional; when
     * present, consultReq keeps only that broker in the consultant list.
     */
    private String complex_id, broker_id;
    private String city;
    /**
     * Fallback coordinates. detailReq overwrites both when the response carries a two-part pos
     * string, and the map buttons always navigate with whatever values are current.
     */
    double lat = 39.915168;
    double lng = 116.403875;
    String shareImgUrl;
    String shareUrl;
    /**
     * These start as empty strings because initShareData builds them with += rather than assigning
     * them.
     */
    String shareTitle = "", shareFriendTitle = "";
    String shareContent;
    /**
     * Contact data forwarded in every outgoing bundle. bottomTelReq sets all three;
     * bottomConsultTel overwrites only bottom_hot_line, with the broker's number.
     */
    private String bottom_hot_line, bottom_source_id, bottom_source_name;
    /**
     * Raw JSON of the detail response, kept so ComplexDetailActivity can open with data already
     * fetched; null until the detail request succeeds.
     */
    private String detailResponse;
    /**
     * Raw JSON of the dynamics response, passed to ComplexDynamicActivity; null until a non-empty
     * dynamics list arrives.
     */
    private String dynResponse;
    /**
     * Request code for the login screen opened from the favourite button; onActivityResult matches
     * it to refresh the favourite state.
     */
    static final int REQCODE_LOGIN = 1;
    /**
     * Raw JSON of the comment response, passed to NHCommentActivity; stored only when the response
     * held at least one comment.
     */
    private String commentResponse;
    private ComplexConsultAdapter consultAdapter;
    /**
     * First broker chosen by consultReq; when set, it is added as a serializable extra to every
     * outgoing bundle.
     */
    private NewBorkerTelEntity.DataBean consultBean;
    private NHPriceParAdapter priceParityAdapter;
    /**
     * All platforms from the detail response, passed to NHPriceParActivity. The second list holds
     * at most the first two for the inline preview, and onMediumClick indexes into that shorter
     * list.
     */
    private ArrayList<ComplexDetailEntity.DataBean.ListBean.HouseGovBean> priceParityList = new ArrayList<>();
    private ArrayList<ComplexDetailEntity.DataBean.ListBean.HouseGovBean> priceParitySecondList = new ArrayList<>();
    /**
     * Pages for the nearby-area ViewPager, added in the same order as the four custom tabs.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Paging values read by commentReq and dynamicReq. Nothing in this class changes them, so the
     * comment request sends start 1 and the dynamics request sends start 0, both with end 10.
     */
    private int start = 0;
    private int end = 10;

    /**
     * Opens the screen without a broker id; getStringExtra then returns null for broker_id, and
     * the consultant list is left unfiltered.
     */
    public static void startActivity(Activity activity, String city, String complex_id, String shareImgUrl) {
        Intent intent = new Intent(activity, NewHouseDetailActivity.class);
        intent.putExtra("city", city);
        intent.putExtra("shareImgUrl", shareImgUrl);
        intent.putExtra("complex_id", complex_id);
        activity.startActivity(intent);
    }

    /**
     * Overridden with an empty body, so this hook applies no status-bar color; the top_top strip
     * and the scroll listener set the bar's look instead.
     */
    @Override
    protected void initStatusBarColor(int translucentColor) {
    }


    /**
     * Same as the other launcher, but also passes a broker id so consultReq keeps only that
     * broker.
     */
    public static void startActivity(Activity activity, String city, String complex_id, String broker_id, String shareImgUrl) {
        Intent intent = new Intent(activity, NewHouseDetailActivity.class);
        intent.putExtra("city", city);
        intent.putExtra("shareImgUrl", shareImgUrl);
        intent.putExtra("complex_id", complex_id);
        intent.putExtra("broker_id", broker_id);
        activity.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen-view event is reported before the extras are checked, so it fires even when
        // the screen then stops on bad parameters.
        Map<String, Object> map = new HashMap<>();
        map.put("screen_name", "newhouse_search_page");
        map.put("title", "新房详情");
        StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(), "$AppViewScreen", map);

        complex_id = getIntent().getStringExtra("complex_id");
        broker_id = getIntent().getStringExtra("broker_id");
        // The literal string "null" counts as a missing id. Returning here skips all view setup
        // and requests, so the activity stays open showing only the toast.
        if (TextUtils.isEmpty(complex_id) || "null".equals(complex_id)) {
            showToast("参数错误");
            return;
        }
        city = getIntent().getStringExtra("city");
        // Without a usable city extra, the app's current city is used; every request below sends
        // this value.
        if (TextUtils.isEmpty(city) || "null".equals(city)) {
            city = App.getApp().getCurCity().getCity();
        }
        shareImgUrl = getIntent().getStringExtra("shareImgUrl");
        // The indicator stays visible until the detail callback hides it, on success or on error.
        imageview_loading.setVisibility(View.VISIBLE);
        imageview_loading.setImageView(this);
        // The light-status-bar flag used in the scroll listener needs API 23, so older devices get
        // a solid strip color instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (top_top != null) {
                top_top.setBackgroundColor(getResources().getColor(R.color.color_FF8400));
            }
        }
        // Each init method binds an adapter to a list field that is still empty, so the request
        // callbacks later only need to add items and notify. These must run before loadReq, whose
        // callbacks use the adapters.
        initMyScrollView();
        initFeatrueRecyclevew();
        initDynamicRecyclevew();
        initComplexAlbumRecyclevew();
        initAnalysisRecyclevew();
        // Asks the presenter to set iv_collection's icon and tag for this complex; 3 is the same
        // house-category code that onClick passes to the add and delete calls.
        mPresenter.initNHCollectStatus(iv_collection, city, complex_id, 3);
        initConsultRecyclevew();
        initCommentRecyclevew();
        initPriceParityRecyclevew();
        // Starts the detail, main-house-type, consultant, dynamics, album, house-type and comment
        // requests; the disclaimer request follows separately.
        loadReq();
        disclaimerReq();
    }

    /**
     * 免责声明
     */
    private void disclaimerReq() {
        // house_type "1" is the only filter this request sends; city and complex are not included.
        HashMap<String, String> params = new HashMap<>();
        params.put("house_type", "1");
        NetManager.getInstance().netRequest(TAG, APIConstants.getInstance().getDisclaimer(), params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                // The response can arrive after the user has left the screen; returning here keeps
                // the callback away from the views of a finishing activity.
                if (isFinishing()) {
                    return;
                }
                try {
                    DisclaimerEntity disclaimerEntity = new Gson().fromJson(response, DisclaimerEntity.class);
                    // Success requires a non-null body with code 200 and error 0; anything else
                    // leaves the disclaimer row hidden.
                    boolean isSuccess = disclaimerEntity != null && (disclaimerEntity.getCode() == 200)
                            && (disclaimerEntity.getError() == 0);
                    if (isSuccess) {
                        DisclaimerEntity.DataBean dataBean = disclaimerEntity.getData();
                        if (null != dataBean) {
                            mLinearDisclaimer.setVisibility(View.VISIBLE);
                            mDisclaimerUrl = dataBean.getUrl();
                            // Shows the text with the tail after the clickable phrase highlighted;
                            // a parse or formatting exception is caught below and only logged.
                            formatDisclaimer(dataBean, mTvDisclaimer);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 免责声明格式化改变
     */
    private void formatDisclaimer(DisclaimerEntity.DataBean dataBean, TextView textView) {
        // The span starts at the last occurrence of click_url_str and runs to the end of the text.
        // For example, with content "read our link here" and click text "link", both color and
        // underline cover "link here".
        String countent = dataBean.getCountent();
        SpannableString spannableString = new SpannableString(countent);
        String click_url_str = dataBean.getClick_url_str();
        // If the phrase is absent, the text is shown plain with no span.
        if (countent.contains(click_url_str)) {
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_FF8400)),
                    countent.lastIndexOf(click_url_str), countent.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // 添加下划线
            spannableString.setSpan(new UnderlineSpan(), countent.lastIndexOf(click_url_str), countent.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannableString);
    }

    /**
     * 顾问
     */
    private void initConsultRecyclevew() {
        // Vertical scrolling and nested scrolling are turned off so the list lays out all its rows
        // inside the outer NestedScrollView instead of scrolling on its own.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rv_consultant.setLayoutManager(linearLayoutManager);
        rv_consultant.setNestedScrollingEnabled(false);
        consultAdapter = new ComplexConsultAdapter(this, consultList);
        // Phone taps on a row come back through mediumPhoneClick.
        consultAdapter.setPhoneClickListener(this);
        consultAdapter.setLimit(true);
        rv_consultant.setAdapter(consultAdapter);
    }

    /**
     * Runs on the main thread. Type 0 shows the not-collected icon and type 1 the collected one;
     * any other type leaves the button unchanged. The tag is set alongside the image because
     * onClick decides the next action from the tag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCollectUpdate(CollectionEvent collectionEvent) {
        switch (collectionEvent.type) {
            case 0:
                iv_collection.setTag(R.mipmap.icon_un_collection);
                iv_collection.setImageResource(R.mipmap.icon_un_collection);
                break;
            case 1:
                iv_collection.setImageResource(R.mipmap.icon_collection);
                iv_collection.setTag(R.mipmap.icon_collection);
                break;
        }

    }

    //监听滑动距离，改变背景颜色
    protected void initMyScrollView() {
        // alpha is scrollY capped at 255; for example, scrollY 120 gives alpha 120 and scrollY 400
        // gives 255. Since the bars appear only from 40px on, they show up already partly opaque.
        myScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            int alpha = 255;
            if (scrollY < alpha) {
                alpha = scrollY;
            }
            if (scrollY >= 40) {
                titleText.setVisibility(View.VISIBLE);
                top_backgroud.setVisibility(View.VISIBLE);
                layout_suspension.setVisibility(View.VISIBLE);
                top_top.setVisibility(View.VISIBLE);
                // mutate() gives each view its own drawable state, so changing the alpha does not
                // affect other views that share the same drawable resource.
                top_top.getBackground().mutate().setAlpha(alpha);
                top_backgroud.getBackground().mutate().setAlpha(alpha);
                layout_suspension.getBackground().mutate().setAlpha(alpha);
                // The status-bar text switch happens once, on the first pass over 40px; toColor is
                // never set back in this class.
                if (toColor) {
                    toColor = !toColor;
                    // Vendor-specific helpers are tried first, for systems that have their own
                    // dark-text status-bar switch.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        //状态栏文字改为深色
                        if (StatusBarUtil.isMi()) {
                            StatusBarUtil.setMiLightStatusBar(getWindow(), true);
                        } else if (StatusBarUtil.isMeiZu()) {
                            StatusBarUtil.setMeiZuLightStatusBar(getWindow(), true);
                        }
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        View decorView = getWindow().getDecorView();
                        // Adds the standard light-status-bar flag while keeping the flags already
                        // set on the decor view.
                        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    }
                }
            } else {
                // Below 40px the title and the two bars hide again; top_top stays visible, and the
                // status-bar text is not switched back.
                titleText.setVisibility(View.GONE);
                top_backgroud.setVisibility(View.GONE);
                layout_suspension.setVisibility(View.GONE);
            }
        });
    }

    //tabLayout
    private void initLocationTabLayout(String address, double lat, double lng) {
        // Builds four custom tab views. Only the traffic tab starts in the selected style,
        // matching the ViewPager's first page.
        tab_traffic = new CustomTabView(this);
        tab_traffic.setTextColor(true);
        tab_traffic.setTabHint("交通");
        tab_traffic.setTabIcon(R.mipmap.def_traffic_sel);
        tab_life = new CustomTabView(this);
        tab_life.setTextColor(false);
        tab_life.setTabHint("生活");
        tab_life.setTabIcon(R.mipmap.def_life_un);
        tab_medical = new CustomTabView(this);
        tab_medical.setTextColor(false);
        tab_medical.setTabHint("医疗");
        tab_medical.setTabIcon(R.mipmap.def_medical_un);
        tab_school = new CustomTabView(this);
        tab_school.setTextColor(false);
        tab_school.setTabHint("学校");
        tab_school.setTabIcon(R.mipmap.def_school_un);

        // Each page gets a search keyword for its category plus the complex coordinates, in the
        // same order as the tabs.
        fragmentList.add(NHLocationFragment.newInstance("公交站、地铁站", lat, lng));
        fragmentList.add(NHLocationFragment.newInstance("超市、广场", lat, lng));
        fragmentList.add(NHLocationFragment.newInstance("医院、药店", lat, lng));
        fragmentList.add(NHLocationFragment.newInstance("学校", lat, lng));

        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList);
        location_vp.setAdapter(viewPagerAdapter);
        // A limit of 3 keeps all four pages alive, so switching tabs does not recreate them.
        location_vp.setOffscreenPageLimit(3);
        // setupWithViewPager creates one tab per page, which must exist before the custom views
        // are attached further down.
        location_tab_layout.setupWithViewPager(location_vp);
        // Tabs are matched by identity against getTabAt. The selected tab is restyled and the
        // pager is moved to its page, and the unselected one is restored to the plain icon and
        // color.
        location_tab_layout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab == location_tab_layout.getTabAt(0)) {
                    tab_traffic.setTabIcon(R.mipmap.def_traffic_sel);
                    tab_traffic.setTextColor(true);
                    location_vp.setCurrentItem(0);
                } else if (tab == location_tab_layout.getTabAt(1)) {
                    tab_life.setTabIcon(R.mipmap.def_life_sel);
                    tab_life.setTextColor(true);
                    location_vp.setCurrentItem(1);
                } else if (tab == location_tab_layout.getTabAt(2)) {
                    tab_medical.setTabIcon(R.mipmap.def_medical_sel);
                    tab_medical.setTextColor(true);
                    location_vp.setCurrentItem(2);
                } else if (tab == location_tab_layout.getTabAt(3)) {
                    tab_school.setTabIcon(R.mipmap.def_school_sel);
                    tab_school.setTextColor(true);
                    location_vp.setCurrentItem(3);
                }
                // Reports the tab selection to the analytics SDK.
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab == location_tab_layout.getTabAt(0)) {
                    tab_traffic.setTabIcon(R.mipmap.def_traffic_un);
                    tab_traffic.setTextColor(false);
                } else if (tab == location_tab_layout.getTabAt(1)) {
                    tab_life.setTabIcon(R.mipmap.def_life_un);
                    tab_life.setTextColor(false);
                } else if (tab == location_tab_layout.getTabAt(2)) {
                    tab_medical.setTabIcon(R.mipmap.def_medical_un);
                    tab_medical.setTextColor(false);
                } else if (tab == location_tab_layout.getTabAt(3)) {
                    tab_school.setTabIcon(R.mipmap.def_school_un);
                    tab_school.setTextColor(false);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Attaching the custom views here works only after setupWithViewPager has created the four
        // tabs; getTabAt returns null for a position that has no tab.
        location_tab_layout.getTabAt(0).setCustomView(tab_traffic);
        location_tab_layout.getTabAt(1).setCustomView(tab_life);
        location_tab_layout.getTabAt(2).setCustomView(tab_medical);
        location_tab_layout.getTabAt(3).setCustomView(tab_school);
        // The address line keeps its layout default when the address is empty or the literal
        // "null".
        if (!TextUtils.isEmpty(address) && !"null".equals(address)) {
            location_address.setText(address);
        }
    }

    //百度地图
    protected void initBaiduMap(String location_address, double lat, double lng) {
        // The map view is built in code only while none exists; the lifecycle overrides forward
        // resume, pause and destroy to it.
        if (baidu_map == null) {
            baidu_map = new MapView(this);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            baidu_map.setMinimumHeight(params.height);
            baidu_map.setMinimumWidth(params.width);
        }
        // Hides the scale and zoom controls, then also hides the map view's second child when it
        // is an image or a zoom control.
        baidu_map.showScaleControl(false);
        baidu_map.showZoomControls(false);
        View child = baidu_map.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.map_icon);
        LatLng point = new LatLng(lat, lng);
        BitmapDescriptor bd = BitmapDescriptorFactory.fromResource(R.mipmap.map_icon);
        MarkerOptions options = new MarkerOptions().position(point).icon(bd);
        // Centers the camera on the complex at zoom level 16.
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                .target(point).zoom(16).build());
        BaiduMap baiduMap = baidu_map.getMap();
        // One map is shared by both listeners below, which each set the same event name before
        // reporting it.
        HashMap<String, Object> map = new HashMap<>();
        // Tapping the marker or anywhere on the map logs the same event and opens the shared map
        // route with the complex coordinates and nearby places enabled.
        baiduMap.setOnMarkerClickListener((marker) -> {
            map.put("name", "新房详情-中-位置及周边");
            StatisticsUtils.statisticsSensorsData(NewHouseDetailActivity.this, map);
            ARouter.getInstance().build("/common/baidumap").withString("name", "位置及周边").withDouble("lat", lat)
                    .withDouble("lng", lng).withBoolean("isNeedPOI", true).navigation();
            return false;
        });
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                map.put("name", "新房详情-中-位置及周边");
                StatisticsUtils.statisticsSensorsData(NewHouseDetailActivity.this, map);
                ARouter.getInstance().build("/common/baidumap").withString("name", "位置及周边").withDouble("lat", lat)
                        .withDouble("lng", lng).withBoolean("isNeedPOI", true).navigation();
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {
            }
        });
        // Two markers are placed at the same point; the second one carries a z-index of 6.
        baiduMap.addOverlay(options);
        baiduMap.setMapStatus(mapStatusUpdate);
        baiduMap.addOverlay(new MarkerOptions().position(point).icon(bitmap).zIndex(6));
        // The view is added to the container each time this method runs; detailReq calls it once
        // per successful response that has a position.
        contain_baidu_map.addView(baidu_map);
        UiSettings uiSettings = baiduMap.getUiSettings();
        // Lets the user pan and zoom the embedded map by gestures.
        uiSettings.setAllGesturesEnabled(true);//手势操作地图，设置地图是否允许通过手势来移动、缩放等
    }

    /**
     * Horizontal strip of house-type cards; the cards are filled by analysisReq.
     */
    private void initAnalysisRecyclevew() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_analysis.setLayoutManager(linearLayoutManager);
        analysisAdapter = new DetailAnalyAlbumAdapter(this, analysisList);
        rv_analysis.setAdapter(analysisAdapter);
        // A tap logs an event and then builds the same bundle as onClick, minus mainHousetypeStr,
        // before opening the detail of the tapped house type by its id. Share fields are still
        // null or empty if the detail response has not arrived yet.
        rv_analysis.addOnItemTouchListener(new ItemClickListener(rv_analysis, new ItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                DetailHouseTypeCompAlbumEntity entity = analysisList.get(position);
                if (entity == null) {
                    return;
                }

                HashMap<String, Object> map = new HashMap<>();
                map.put("name", "新房详情-户型分析-查看详情");
                StatisticsUtils.statisticsSensorsData(NewHouseDetailActivity.this, map);
                Bundle bundle = new Bundle();
                bundle.putString("source_name", bottom_source_name);
                bundle.putString("hot_line", bottom_hot_line);
                bundle.putString("source_id", bottom_source_id);
                bundle.putString("complex_id", complex_id);
                bundle.putString("city", city);
                if (consultBean != null) {
                    bundle.putSerializable("consultBean", consultBean);
                }
                bundle.putString("shareUrl", shareUrl);
                bundle.putString("content", shareContent);
                bundle.putString("title", shareTitle);
                bundle.putString("shareFriendTitle", shareFriendTitle);
                bundle.putString("sourceLogo", shareImgUrl);
                bundle.putBoolean("isNewHouse", true);
                bundle.putInt("type", 0);
                HTDetailActivity.startActivity(NewHouseDetailActivity.this, bundle, entity.getHouseType_id());
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));
        // White divider 20dp wide between the horizontal cards.
        rv_analysis.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.HORIZONTAL, getResources().
                getColor(R.color.white), PxAndDp.dip2px(this, 20)));
    }

    /**
     * Horizontal strip with one card per album group; the cards are filled by fillComplexAlbum.
     */
    private void initComplexAlbumRecyclevew() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_compex_album.setLayoutManager(linearLayoutManager);
        complexAlbumAdapter = new DetailAnalyAlbumAdapter(this, compAlbumList);
        rv_compex_album.setAdapter(complexAlbumAdapter);
        rv_compex_album.addOnItemTouchListener(new ItemClickListener(rv_compex_album, new ItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("name", "新房详情-楼盘相册-查看详情");
                StatisticsUtils.statisticsSensorsData(NewHouseDetailActivity.this, map);
                DetailHouseTypeCompAlbumEntity entity = compAlbumList.get(position);
                if (entity != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("source_name", bottom_source_name);
                    bundle.putString("hot_line", bottom_hot_line);
                    bundle.putString("source_id", bottom_source_id);
                    bundle.putString("complex_id", complex_id);
                    bundle.putString("city", city);
                    if (consultBean != null) {
                        bundle.putSerializable("consultBean", consultBean);
                    }
                    // Opens the album viewer at the tapped index over compAlbumResponList, the raw
                    // list the cards were built from.
                    ComplexAlbumActivity.startActivity(NewHouseDetailActivity.this, position, compAlbumResponList, bundle);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));
        rv_compex_album.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.HORIZONTAL, getResources().
                getColor(R.color.white), PxAndDp.dip2px(this, 20)));
    }

    /**
     * The custom layout manager with auto-measure lets the tag chips size themselves inside the
     * scroll view.
     */
    private void initFeatrueRecyclevew() {
        MyLayoutManager layoutManager = new MyLayoutManager();
        layoutManager.setAutoMeasureEnabled(true);
        rv_feature.setLayoutManager(layoutManager);
        featureAdapter = new FeatureAdapter(this, tagList, 1);
        rv_feature.setAdapter(featureAdapter);
    }

    /**
     * Dynamics list laid out in full inside the page, with its own scrolling turned off like the
     * consultant list.
     */
    private void initDynamicRecyclevew() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rv_dynamic.setLayoutManager(linearLayoutManager);
        rv_dynamic.setNestedScrollingEnabled(false);
        dynAdapter = new ComplexDynAdapter(this, dynList, false);
        rv_dynamic.setAdapter(dynAdapter);
    }

    /**
     * Comment list laid out in full inside the page; taps on a comment's source come back through
     * onViewClick.
     */
    private void initCommentRecyclevew() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rv_comment.setLayoutManager(linearLayoutManager);
        rv_comment.setNestedScrollingEnabled(false);
        commentAdapter = new NHCommentAdapter(this, commentList);
        commentAdapter.setListener(this);
        rv_comment.setAdapter(commentAdapter);
        // Divider 0.5dp thick between comments.
        rv_comment.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, getResources().
                getColor(R.color.grid_divider), PxAndDp.dip2px(this, 0.5f)));
    }

    /**
     * Price-comparison preview laid out in full inside the page; taps on a platform come back
     * through onMediumClick.
     */
    private void initPriceParityRecyclevew() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rv_price_parity.setLayoutManager(linearLayoutManager);
        rv_price_parity.setNestedScrollingEnabled(false);
        priceParityAdapter = new NHPriceParAdapter(this, priceParitySecondList);
        priceParityAdapter.setOnMediumClickListener(this);
        rv_price_parity.setAdapter(priceParityAdapter);
        rv_price_parity.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, getResources().
                getColor(R.color.grid_divider), PxAndDp.dip2px(this, 0.5f)));
    }

    /**
     * 请求数据
     */
    private void loadReq() {
        // The requests run at the same time and can finish in any order. Each callback fills its
        // own section; the detail callback also sets the share data and the position that later
        // clicks use.
        detailReq();
        tabReq();
        consultReq();
        dynamicReq();
        albumReq();
        analysisReq();
        commentReq();
    }

    /**
     * 获取新盘顾问电话
     */
    private void consultReq() {
        // broker_id may be null when the screen was opened without one.
        HashMap<String, String> params = new HashMap<>();
        params.put("city", city);
        params.put("complex_id", complex_id);
        params.put("broker_id", broker_id);
        NetManager.getInstance().netRequest(APIConstants.getInstance().getNewBorkerTel(), params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed consultant request falls back to the platform hotline for the bottom
                // bar.
                if (isFinishing()) {
                    return;
                }
                bottomTelReq();
            }

            @Override
            public void onResponse(String response, int id) {
                if (isFinishing()) {
                    return;
                }
                try {
                    NewBorkerTelEntity entity = new Gson().fromJson(response, NewBorkerTelEntity.class);
                    if (entity != null && entity.getCode() == 200) {
                        List<NewBorkerTelEntity.DataBean> moreData = entity.getMoreData();
                        if (moreData != null && !moreData.isEmpty()) {
                            // The "see all" link shows the count of moreData entries; for example,
                            // 7 brokers give "查看全部7名经纪人".
                            tv_consult_all.setText("查看全部" + moreData.size() + "名经纪人");
                            // Appended, not replaced, so the list grows if this callback ever runs
                            // again.
                            moreConsultList.addAll(moreData);
                            tv_consult_all.setVisibility(View.VISIBLE);
                        } else {
                            tv_consult_all.setVisibility(View.GONE);
                        }
                        List<NewBorkerTelEntity.DataBean> data = entity.getData();
                        if (data != null && !data.isEmpty()) {
                            // With a broker id from the intent, each non-null entry with a
                            // different broker id is removed. For example, ids [a, b, c] with
                            // broker_id b leave [b]; null entries are kept.
                            if (!TextUtil.isEmpty(broker_id)) {
                                ListIterator<NewBorkerTelEntity.DataBean> iterator = data.listIterator();
                                while (iterator.hasNext()) {
                                    NewBorkerTelEntity.DataBean next = iterator.next();
                                    if (next != null) {
                                        if (!broker_id.equals(next.getBroker_id())) {
                                            iterator.remove();
                                        }
                                    }
                                }
                            }
                            // If filtering removed every entry, execution falls through to the
                            // platform hotline request below.
                            if (!data.isEmpty()) {
                                consultant_layout.setVisibility(View.VISIBLE);
                                consultList.addAll(data);
                                consultAdapter.notifyDataSetChanged();

                                // The first broker takes over the bottom bar; the return skips the
                                // hotline fallback.
                                bottomConsultTel(consultList.get(0));
                                return;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reached on any code other than 200, on empty or fully filtered data, and after a
                // parse exception.
                bottomTelReq();
            }
        });
    }

    /**
     * 底部拨打电话
     */
    private void bottomTelReq() {
        HashMap<String, String> params = new HashMap<>();
        params.put("city", city);
        params.put("complex_id", complex_id);
        // Unlike consultReq, a failure here is ignored, so neither bottom bar changes.
        NetManager.getInstance().netRequest(TAG, APIConstants.getInstance().getSourcePhone(), params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                if (isFinishing()) {
                    return;
                }
                try {
                    NHBottomTelEntity entity = new Gson().fromJson(response, NHBottomTelEntity.class);
                    // Needs code 200, error 0 and a data object; the null check just below repeats
                    // the data check.
                    if (entity != null && entity.getCode() == 200 && entity.getError() == 0 && entity.getData() != null) {
                        NHBottomTelEntity.DataBean nhBottomTelEntity = entity.getData();
                        if (nhBottomTelEntity == null) {
                            return;
                        }
                        NHBottomTelEntity.DataBean.ListBean list = nhBottomTelEntity.getList();
                        // Without a hotline number the platform bar stays in its layout default
                        // and the fields below stay unset.
                        if (list != null && !StringEmptyUtil.isEmpty(list.getHot_line())) {
                            layout_patform.setVisibility(View.VISIBLE);
                            layout_consultant.setVisibility(View.GONE);
                            String sourceSlas = list.getSource_name();
                            // With source name "X" the label reads "免费咨询-X"; with no source name
                            // it is just "免费咨询".
                            String phone_text = StringEmptyUtil.isEmpty(sourceSlas) ? "免费咨询" : "免费咨询-" + sourceSlas;
                            tv_bottom_tel.setText(phone_text);
                            // These three values go into every later bundle, and callPhone dials
                            // bottom_hot_line.
                            bottom_hot_line = list.getHot_line();
                            bottom_source_id = list.getSource_id();
                            bottom_source_name = list.getSource_name();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 点评
     */
    private void commentReq() {
        // start is sent as start*10+1, so with start 0 the request asks for items 1 to 10.
        HashMap<String, String> params = new HashMap<>();
        params.put("city", city);
        params.put("complex_id", complex_id);
        params.put("end", "" + end);
        params.put("start", (start * 10 + 1) + "");
        NetManager.getInstance().netRequest(TAG, APIConstants.getInstance().getComment(), params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (isFinishing()) {
                    return;
                }
                // Hides the comment section on failure, since no comment has been added.
                commentEmptyLayout();
            }

            @Override
            public void onResponse(String response, int id) {
                if (isFinishing()) {
                    return;
                }
                try {
                    NHCommentEntity entity = new Gson().fromJson(response, NHCommentEntity.class);
                    if (entity != null && entity.getCode() == 200) {
                        NHCommentEntity.DataBean dataBean = entity.getData();
                        if (dataBean != null) {
                            List<NHCommentEntity.DataBean.ListBean> list = dataBean.getList();
                            if (list != null && !list.isEmpty()) {
                                tv_comment.setVisibility(View.VISIBLE);
                                // The raw JSON is kept only when comments were found, so
                                // goToComment passes null otherwise.
                                commentResponse = response;
                                commentList.addAll(list);
                                commentAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Runs after success and after a parse exception alike, so the section shows
                    // exactly when commentList holds at least one comment.
                    commentEmptyLayout();
                }
            }
        });
    }

    /**
     * 户型分析
     */
    private void analysisReq() {
        // Always asks for the first page, from 0 to 10, independently of the start and end fields.
        HashMap<String, String> params = new HashMap<>();
        params.put("city", city);
        params.put("complex_id", complex_id);
        params.put("start", "0");
        params.put("end", "10");
        NetManager.getInstance().netRequest(TAG, APIConstants.getInstance().getHouseType(), params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // There is no isFinishing check here because analysisEmptyLayout performs it
                // itself.
                analysisEmptyLayout();
            }

            @Override
            public void onResponse(String response, int id) {
                if (isFinishing()) {
                    return;
                }
                try {
                    NHHouseTypeEntity entity = new Gson().fromJson(response, NHHouseTypeEntity.class);
                    if (entity != null && entity.getCode() == 200) {
                        NHHouseTypeEntity.DataBean dataBean = entity.getData();
                        if (dataBean != null) {
                            String houseTypenum = dataBean.getHouseTypenum();
                            // Shows "共N种户型" with N taken as given; a missing count hides the
                            // label.
                            if (!TextUtils.isEmpty(houseTypenum) && !"null".equals(houseTypenum)) {
                                tv_housetype_count.setText("共" + houseTypenum + "种户型");
                            } else {
                                tv_housetype_count.setVisibility(View.GONE);
                            }
                            List<NHHouseTypeEntity.DataBean.ListBean> list = dataBean.getList();
                            if (list != null && !list.isEmpty()) {
                                tv_analysis.setVisibility(View.VISIBLE);
                                // Builds one card per house type. For example, room "3", hall "2"
                                // and area "89.50" give "3室2厅  89.5m²"; the pattern "#0.##" drops
                                // trailing zeros and keeps at most two decimals.
                                for (NHHouseTypeEntity.DataBean.ListBean listBean : list) {
                                    DetailHouseTypeCompAlbumEntity analyEntity = new DetailHouseTypeCompAlbumEntity();
                                    StringBuilder des = new StringBuilder();
                                    if (!TextUtils.isEmpty(listBean.getHouse_room()) && !"null".equals(listBean.getHouse_room())) {
                                        des.append(listBean.getHouse_room());
                                        des.append("室");
                                    }
                                    if (!TextUtils.isEmpty(listBean.getHouse_hall()) && !"null".equals(listBean.getHouse_hall())) {
                                        des.append(listBean.getHouse_hall());
                                        des.append("厅");
                                    }
                                    // An area that is null or not a number throws and is only
                                    // logged, so the card keeps just the room and hall text.
                                    try {
                                        double v = Double.parseDouble(listBean.getHouse_totalarea());
                                        DecimalFormat df = new DecimalFormat("#0.##");
                                        String format = df.format(v);
                                        des.append("  ");
                                        des.append(format);
                                        des.append("m²");
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    analyEntity.setDes(des.toString());
                                    analyEntity.setImg(listBean.getPic_url());
                                    // Keeps the sale state, complex id and house-type id; a tap
                                    // opens the detail screen for that house-type id.
                                    analyEntity.setStatus(listBean.getHousetype_saletype());
                                    analyEntity.setComplex_id(listBean.getComplex_id());
                                    analyEntity.setHouseType_id(listBean.getId());
                                    analysisList.add(analyEntity);
                                }
                                analysisAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Runs in every outcome, so the section shows only if analysisList has at
                    // least one card.
                    analysisEmptyLayout();
                }
            }
        });

    }

    /**
     * Called from both callbacks. The isFinishing check covers the error path, which has no guard
     * of its own.
     */
    private void analysisEmptyLayout() {
        if (isFinishing()) {
            return;
        }
        if (analysisList.isEmpty()) {
            house_type_layout.setVisibility(View.GONE);
        } else {
            house_type_layout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * No isFinishing check here; both callers return early on a finishing activity.
     */
    private void commentEmptyLayout() {
        if (commentList.isEmpty()) {
            layout_comment.setVisibility(View.GONE);
        } else {
            layout_comment.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 主力户型
     */
    private void tabReq() {
        // Loads the room-count breakdown that forms the "main house types" line.
        HashMap<String, String> params = new HashMap<>();
        params.put("city", city);
        params.put("complex_id", complex_id);
        NetManager.getInstance().netRequest(TAG, APIConstants.getInstance().getHouseTypeParameter(), params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                if (isFinishing()) {
                    return;
                }
                try {
                    NHHouseTypeTabEntity entity = new Gson().fromJson(response, NHHouseTypeTabEntity.class);
                    if (entity != null && entity.getCode() == 200) {
                        NHHouseTypeTabEntity.DataBean dataBean = entity.getData();
                        if (dataBean != null && dataBean.getRoomlist() != null) {
                            ArrayList<NHHouseTypeTabEntity.DataBean.RoomlistBean.DataBean1> data = dataBean.getRoomlist().getData();
                            if (data != null && !data.isEmpty()) {
                                // Builds the line and hides its row when nothing usable remains
                                // after filtering.
                                fromatMainHousetype(tv_main_houstype, layout_main_houstype, data);
                                // Saves the same list in preferences under a key that ends with
                                // the city, replacing any earlier list for that city.
                                SpUtils.putListData(NewHouseDetailActivity.this, "NH_HOUSETYPE_ANALYSIS_" + city, data);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 动态
     */
    private void dynamicReq() {
        // Sends start*10, so with start 0 the request covers 0 to 10.
        HashMap<String, String> params = new HashMap<>();
        params.put("city", city);
        params.put("complex_id", complex_id);
        params.put("end", "" + end);
        params.put("start", "" + start * 10);
        NetManager.getInstance().netRequest(TAG, APIConstants.getInstance().getActivityInformation(), params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Nothing happens on failure, so the dynamics section keeps its layout default.
                if (isFinishing()) {
                    return;
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (isFinishing()) {
                    return;
                }
                try {
                    ComplexDynamicEntity entity = new Gson().fromJson(response, ComplexDynamicEntity.class);
                    if (entity != null && entity.getCode() == 200) {
                        ComplexDynamicEntity.DataBean dataBean = entity.getData();
                        if (dataBean != null) {
                            List<ComplexDynamicEntity.DataBean.ListBean> list = dataBean.getList();
                            if (list != null && !list.isEmpty()) {
                                tv_dynamic.setVisibility(View.VISIBLE);
                                dynamic_layout.setVisibility(View.VISIBLE);
                                dynList.addAll(list);
                                dynAdapter.notifyDataSetChanged();
                                // Kept only for a non-empty list; the dynamics screen receives
                                // null otherwise.
                                dynResponse = response;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * 详情
     */
    private void detailReq() {
        // Main request of the screen; besides filling the header and detail rows, it drives
        // sharing, price comparison, the map and the nearby-area tabs.
        HashMap<String, String> params = new HashMap<>();
        params.put("city", city);
        params.put("complex_id", complex_id);
        NetManager.getInstance().netRequest(TAG, APIConstants.getInstance().getComplexInfo(), params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (isFinishing()) {
                    return;
                }
                // The loading indicator is hidden before the message, so a failure leaves an empty
                // page with a toast.
                imageview_loading.setVisibility(View.GONE);
                // The toast tells "no network" apart from a server or other failure by checking
                // connectivity.
                if (!NetUtils.isConnected(NewHouseDetailActivity.this)) {
                    ToastUtils.show(getResources().getString(R.string.net_no));
                } else {
                    ToastUtils.show("获取数据失败");
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (isFinishing()) {
                    return;
                }
                imageview_loading.setVisibility(View.GONE);
                try {
                    ComplexDetailEntity entity = new Gson().fromJson(response, ComplexDetailEntity.class);
                    // entity.getData() is already checked, so the dataBean null check below only
                    // adds the list check.
                    if (entity != null && entity.getCode() == 200 && entity.getData() != null) {
                        ComplexDetailEntity.DataBean dataBean = entity.getData();
                        ComplexDetailEntity.DataBean.ListBean listBean = dataBean.getList();
                        if (dataBean != null && dataBean.getList() != null) {
                            detailResponse = response;
                            //异步获取免责声明数据
                            mPresenter.disclaimerReq(dataBean.getList());

                            // Missing district names become empty strings before they reach the
                            // address line.
                            String cityarea_name = listBean.getCityarea_name();
                            String cityarea2_name = listBean.getCityarea2_name();
                            if (StringEmptyUtil.isEmpty(cityarea_name)) {
                                cityarea_name = "";
                            }
                            if (StringEmptyUtil.isEmpty(cityarea2_name)) {
                                cityarea2_name = "";
                            }
                            String cityarea_name_tv = cityarea_name;
                            String cityarea2_name_tv = cityarea2_name;
                            fillDetailData(listBean, cityarea_name_tv, cityarea2_name_tv);

                            // Uses the house_gov list from the same detail object for the
                            // price-comparison preview.
                            fillPriceParity(listBean.getHouse_gov());
                            tv_detail.setVisibility(View.VISIBLE);

                            // pos is read as "lat,lng"; for example, "30.5,114.3" gives lat 30.5
                            // and lng 114.3. Any other number of parts keeps the fallback
                            // coordinates and the location section hidden, and a non-numeric part
                            // throws into the catch below.
                            String pos = dataBean.getList().getPos();
                            if (!TextUtils.isEmpty(pos) && !"null".equals(pos)) {
                                String[] str_pos = pos.split(",");
                                if (str_pos != null && str_pos.length == 2) {
                                    lat = Double.parseDouble(str_pos[0]);
                                    lng = Double.parseDouble(str_pos[1]);
                                    tv_loc.setVisibility(View.VISIBLE);
                                    location_layout.setVisibility(View.VISIBLE);
                                    // The tabs and the map both use the parsed coordinates, and
                                    // the map buttons in onClick reuse the same fields.
                                    initLocationTabLayout(dataBean.getList().getComplex_address(), lat, lng);
                                    initBaiduMap(dataBean.getList().getComplex_address(), lat, lng);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * For example, five platforms put all five in priceParityList and the first two in the
     * preview, and the count reads "共5家平台销售"; a null or empty list leaves the section hidden.
     */
    private void fillPriceParity(ArrayList<ComplexDetailEntity.DataBean.ListBean.HouseGovBean> house_gov) {
        if (house_gov != null && !house_gov.isEmpty()) {
            priceParityList.addAll(house_gov);
            // addAll copies the elements out of the subList view, so the preview does not depend
            // on house_gov afterwards.
            priceParitySecondList.addAll(house_gov.subList(0, Math.min(2, house_gov.size())));
            priceParityAdapter.notifyDataSetChanged();
            price_parity_layout.setVisibility(View.VISIBLE);
            price_parity_title.setText("全网比价");
            price_parity_count.setText("共" + house_gov.size() + "家平台销售");
        }
    }

    /**
     * Fills the header, info rows, tags, share data and update time from one detail object.
     */
    private void fillDetailData(ComplexDetailEntity.DataBean.ListBean listBean, String cityarea_name, String cityarea2_name) {
        if (!StringEmptyUtil.isEmpty(listBean.getComplex_name())) {
            titleText.setText(listBean.getComplex_name());
        }
        tv_name.setText(StringEmptyUtil.isEmptyDefault(listBean.getComplex_name(), ""));
        //别名
        StringBuilder alias = new StringBuilder();
        // Each non-empty alias is followed by "、", and the last separator is cut off below.
        // Aliases A and B give "别名：A、B", and no aliases leave just "别名：".
        alias.append("别名：");
        List<ComplexDetailEntity.DataBean.ListBean.AliasListBean> aliasListBeans = listBean.getAlias_list();
        if (aliasListBeans != null && !aliasListBeans.isEmpty()) {
            for (ComplexDetailEntity.DataBean.ListBean.AliasListBean aliasListBean : aliasListBeans) {
                if (aliasListBean != null) {
                    if (!StringEmptyUtil.isEmpty(aliasListBean.getComplex_alias())) {
                        alias.append(aliasListBean.getComplex_alias());
                        alias.append("、");
                    }
                }
            }
        }
        String complexalias = alias.toString();
        // Only an alias text that received a separator is trimmed, at its last "、".
        if (complexalias.contains("、")) {
            tv_alias.setText(complexalias.substring(0, complexalias.lastIndexOf("、")));
        } else {
            tv_alias.setText(complexalias);
        }

        SaleStateUtils.fillSaleState(tv_dis, listBean.getSale_status_number());
        List<ComplexDetailEntity.DataBean.ListBean.BuildingTypeListBean> building_type_list = listBean.getBuilding_type_list();
        if (building_type_list != null && !building_type_list.isEmpty()) {
            List<String> list = new ArrayList<>();
            // Collects the non-empty building types, which are formatted into tv_house_type.
            for (int i = 0; i < building_type_list.size(); i++) {
                if (building_type_list.get(i) != null && !StringEmptyUtil.isEmpty(building_type_list.get(i).getComplex_building_type())) {
                    list.add(building_type_list.get(i).getComplex_building_type());
                }
            }
            FeatureStrUtils.formatFratures(this, tv_house_type, list);

        }
        tv_price.setText(StringEmptyUtil.isEmptyDefault(listBean.getDeveloper_offer(), ""));
        //免费咨询
        if (!StringEmptyUtil.isEmpty(listBean.getOfficial_tel())) {
            String kefuTel = listBean.getOfficial_tel();
            kefu_tel = listBean.getOfficial_tel();
            mPresentation_str = listBean.getPresentation_str();
            // The number is colored only where it appears in the presentation text, at its last
            // occurrence inside the combined string. For example, presentation "call 400 now" with
            // number "400" colors only "400".
            if (!StringEmptyUtil.isEmpty(mPresentation_str) && mPresentation_str.contains(kefuTel)) {
                String kefuDescribe = getString(R.string.kefu_describe) + mPresentation_str;
                SpannableString spannableString = new SpannableString(kefuDescribe);
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_FF8400)),
                        kefuDescribe.lastIndexOf(kefuTel), kefuDescribe.lastIndexOf(kefuTel) + kefuTel.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_kefu.setText(spannableString);
            } else {
                tv_kefu.setText(getString(R.string.kefu_describe));
            }
        } else {
            tv_kefu.setText(getString(R.string.kefu_describe));
        }
        // These checks repeat what detailReq already did before passing the names in.
        if (StringEmptyUtil.isEmpty(cityarea_name)) {
            cityarea_name = "";
        }
        if (StringEmptyUtil.isEmpty(cityarea2_name)) {
            cityarea2_name = "";
        }
        // The text is "[area-area2]address", for example "[A-B]Main St". With both names empty it
        // becomes "[-]" plus the address, so this row is never hidden by detailJudge.
        detailJudge(tv_address, layout_address, "[" + cityarea_name + "-" + cityarea2_name + "]" + listBean.getComplex_address());
        detailJudge(tv_property_type, layout_property_type, listBean.getProperty_type());
        detailJudge(tv_developer_name, layout_developer_name, listBean.getDeveloper_name());
        detailJudge(tv_property_company, layout_property_company, listBean.getProperty_company());
        detailJudge(tv_first_delivertime, layout_first_delivertime, listBean.getFirst_delivertime());

        detailJudge(tv_earlist_opening, layout_earlist_opening, listBean.getFirst_saletime());
        // Tags feed the feature chips; with no tags the whole feature section is hidden.
        List<String> complex_tag = listBean.getComplex_tag();
        if (complex_tag != null && !complex_tag.isEmpty()) {
            tagList.addAll(complex_tag);
            featureAdapter.notifyDataSetChanged();
        } else {
            fearture_layout.setVisibility(View.GONE);
        }
        // Called once per detail response; initShareData appends to the share titles rather than
        // resetting them.
        initShareData(listBean.getComplex_name(), listBean.getCityarea_name(), listBean.getDeveloper_offer(), listBean.getMain_houstype(), listBean.getComplex_address());
        updateTime.setVisibility(View.VISIBLE);
        // utime is read as seconds with an optional fraction: the part before the first dot gets
        // "000" appended to make milliseconds. For example, "1600000000.25" becomes
        // "1600000000000". A dot at index 0 or no dot keeps the string whole.
        String utime = listBean.getUtime();
        if (!StringEmptyUtil.isEmpty(utime)) {
            String utime2 = utime;
            int i = utime.indexOf(".");
            if (i > 0) {
                utime2 = utime.substring(0, i);
            }
            updateTime.setText(getResources().getString(R.string.update_time_complex) + TimeUtil.GTMtoLocal(utime2 + "000"));
        } else {
            // With no update time, the current time in milliseconds is shown instead.
            updateTime.setText(getResources().getString(R.string.update_time_complex) + TimeUtil.GTMtoLocal(System.currentTimeMillis() + ""));
        }
    }

    /**
     * Hides the whole row when the value is empty; otherwise sets the text and leaves the row's
     * visibility unchanged.
     */
    private void detailJudge(TextView text, View view, String newcastdate) {
        if (StringEmptyUtil.isEmpty(newcastdate)) {
            view.setVisibility(View.GONE);
        } else {
            text.setText(newcastdate);
        }
    }

    /**
     * Set by fromatMainHousetype and forwarded by goToDeails; null until the main-house-type
     * request succeeds.
     */
    String mainHousetypeStr;

    /**
     * Skips entries containing "全部" and shows a missing value as "居室". For example, "全部"(9),
     * "2室"(3) and a null value with count 1 give "2室(3)、居室(1)户型分析", with the last four characters
     * orange and underlined.
     */
    private void fromatMainHousetype(TextView tv, View layout, ArrayList<NHHouseTypeTabEntity.DataBean.RoomlistBean.DataBean1> house_type) {
        StringBuilder houseType = new StringBuilder();
        for (int i = 0; i < house_type.size(); i++) {
            NHHouseTypeTabEntity.DataBean.RoomlistBean.DataBean1 dataBean1 = house_type.get(i);
            if (dataBean1 != null) {
                String value = dataBean1.getValue();
                if (TextUtils.isEmpty(value) || "null".equals(value)) {
                    value = "居室";
                } else if (value.contains("全部")) {
                    // The "all" entry is a total, not a house type, so it is left out of the list.
                    continue;
                }
                houseType.append(value);
                houseType.append("(");
                houseType.append(dataBean1.getNum());
                houseType.append(")");
                houseType.append("、");
            }
        }
        // Each appended entry adds at least ")、", so a length over 1 means something was added.
        // The trailing "、" is then deleted before the suffix is added.
        if (houseType.length() > 1) {
            String s = houseType.deleteCharAt(houseType.length() - 1).toString();
            mainHousetypeStr = s + "户型分析";
            SpannableString spannableString = new SpannableString(mainHousetypeStr);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_FF8400)), mainHousetypeStr.lastIndexOf("户型分析"), mainHousetypeStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // 添加下划线
            spannableString.setSpan(new UnderlineSpan(), mainHousetypeStr.lastIndexOf("户型分析"), mainHousetypeStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv.setText(spannableString);
        } else {
            // Hides the row when every entry was null or an "all" entry.
            layout.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the album groups, which feed both the header image fragment and the album strip.
     */
    private void albumReq() {
        HashMap<String, String> params = new HashMap<>();
        params.put("city", city);
        params.put("complex_id", complex_id);
        NetManager.getInstance().netRequest(TAG, APIConstants.getInstance().getAlbum(), params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (isFinishing()) {
                    return;
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (isFinishing()) {
                    return;
                }
                try {
                    NHDetailAlbumEntity entity = new Gson().fromJson(response, NHDetailAlbumEntity.class);
                    if (entity != null && entity.getCode() == 200 && entity.getError() == 0) {
                        NHDetailAlbumEntity.DataBean data = entity.getData();
                        if (data != null) {
                            ArrayList<CmsDetailEntity.TopPic> list = data.getList();
                            if (list != null && !list.isEmpty()) {
                                tv_album.setVisibility(View.VISIBLE);
                                // The header list is replaced on each response, while
                                // fillComplexAlbum appends to its own lists.
                                albumList.clear();
                                albumList.addAll(list);
                                // The callback can run after the activity's state is saved;
                                // commitAllowingStateLoss avoids the exception a plain commit
                                // would throw then, though the fragment change may then be lost on
                                // restore.
                                getSupportFragmentManager().beginTransaction().replace(R.id.image_container, AlbumFragment.newInstance(albumList, 0)).commitAllowingStateLoss();
                                fillComplexAlbum(list);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds one card per non-null album group, using the group's first usable picture and a
     * "name(count)" label.
     */
    private void fillComplexAlbum(ArrayList<CmsDetailEntity.TopPic> list) {
        complex_album_layout.setVisibility(View.VISIBLE);
        // The tag carries the raw list to goToAlbum; until it is set, the album buttons open
        // nothing.
        complex_album_see_more.setTag(list);
        compAlbumResponList.addAll(list);
        for (CmsDetailEntity.TopPic topPic : list) {
            if (topPic != null) {
                DetailHouseTypeCompAlbumEntity compAlbum = new DetailHouseTypeCompAlbumEntity();
                ArrayList<String> pic = topPic.getPic();
                if (pic != null && !pic.isEmpty()) {
                    // Takes the first picture that is neither empty nor the literal "null"; a
                    // group with none gets a card without an image.
                    for (int i = 0; i < pic.size(); i++) {
                        String s = pic.get(i);
                        if (!TextUtils.isEmpty(s) && !"null".equals(s)) {
                            compAlbum.setImg(s);
                            break;
                        }
                    }
                }
                // A group without a usable name is labeled "效果图"; for example, a count of 12 gives
                // "效果图(12)".
                StringBuilder des = new StringBuilder();
                if (!TextUtils.isEmpty(topPic.getName()) && !"null".equals(topPic.getName())) {
                    des.append(topPic.getName());
                } else {
                    des.append("效果图");
                }
                des.append("(");
                des.append(topPic.getNum());
                des.append(")");
                compAlbum.setDes(des.toString());
                compAlbumList.add(compAlbum);
            }
        }
        complexAlbumAdapter.notifyDataSetChanged();
    }


    /**
     * Every bound view shares this one handler. The bundle and analytics map are prepared first,
     * then a branch is chosen by view id.
     */
    @OnClick({R2.id.tv_detail_more, R2.id.tv_dynamic_see_more, R2.id.layout_dynamic_see_more, R2.id.complex_album_see_more, R2.id.tv_main_houstype,
            R2.id.tv_kefu, R2.id.layout_housetype_see_more, R2.id.price_parity_see_more, R2.id.tv_consult_all, R2.id.layout_patform, R2.id.phone,
            R2.id.location_see_more, R2.id.location_see_more_bottom, R2.id.tv_loc, R2.id.tv_comment, R2.id.tv_housetype, R2.id.tv_detail,
            R2.id.tv_album, R2.id.tv_dynamic, R2.id.iv_share, R2.id.iv_wantToBuy, R2.id.iv_collection,
    R2.id.comment_see_more_bottom, R2.id.comment_see_more, R2.id.layout_disclaimer})
    public void onClick(View view) {
        // The same contact and share fields are placed in each bundle; values not yet loaded go in
        // as null or empty.
        Bundle bundle = new Bundle();
        bundle.putString("source_name", bottom_source_name);
        bundle.putString("hot_line", bottom_hot_line);
        bundle.putString("source_id", bottom_source_id);
        bundle.putString("complex_id", complex_id);
        bundle.putString("city", city);
        if (consultBean != null) {
            bundle.putSerializable("consultBean", consultBean);
        }
        bundle.putString("shareUrl", shareUrl);
        bundle.putString("sourceLogo", shareImgUrl);
        bundle.putString("content", shareContent);
        bundle.putString("title", shareTitle);
        bundle.putString("shareFriendTitle", shareFriendTitle);
        bundle.putBoolean("isNewHouse", true);
        bundle.putInt("type", 0);
        // Branches that set a name send one analytics event after the chain. The want-to-buy,
        // broker list, contact text, phone and favourite branches leave it empty and send nothing.
        HashMap<String, Object> map = new HashMap<>();
        int i = view.getId();
        // Opens the purchase-intent form for this complex with house category 3.
        if (i == R.id.iv_wantToBuy) {
            ARouter.getInstance().build("/common/wanttobuy").withString("houseId", complex_id)
                    .withString("city", city).withInt("houseType", 3)
                    .navigation();

        } else if (i == R.id.tv_consult_all) {
            // Opens the full broker list only when moreData had entries.
            if (moreConsultList != null && !moreConsultList.isEmpty()) {
                NHDetailBrokerActivity.startActivity(NewHouseDetailActivity.this,
                        moreConsultList, bundle);
            }
        } else if (i == R.id.tv_kefu) {
            // Same condition under which fillDetailData highlighted the number, so a tap dials
            // only when the number is actually highlighted.
            if (!StringEmptyUtil.isEmpty(kefu_tel) && !StringEmptyUtil.isEmpty(mPresentation_str) && mPresentation_str.contains(kefu_tel)) {
                checkPhonePermission(kefu_tel);
            }
        } else if (i == R.id.layout_patform) {
            // Both bottom buttons dial through callPhone; the entrance codes 10 and 11 tell the
            // two apart in the call statistics.
            callPhone(bundle, 10);

        } else if (i == R.id.phone) {
            callPhone(bundle, 11);

        } else if (i == R.id.iv_collection) {
            // A signed-out user is sent to login with REQCODE_LOGIN, and onActivityResult reloads
            // the favourite state after a successful login.
            if (!UserInfoUtils.getInstance().isLogin()) {
                ARouter.getInstance().build("/login/atensition").navigation(this, REQCODE_LOGIN);
                // The click is tracked here because the early return skips the tracking call at
                // the end of the method.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            Object tag = iv_collection.getTag();
            // A tag equal to the collected icon means the complex is already saved, so the tap
            // removes it; any other tag, or none, adds it.
            if (tag != null && tag instanceof Integer && (int) iv_collection.getTag() == R.mipmap.icon_collection) {
                mPresenter.deleteCollectionRequest(city, complex_id, 3);
            } else {
                mPresenter.mCollectionRequest(city, complex_id, 3);
            }
        } else if (i == R.id.iv_share) {
            map.put("name", "房源详情分享-新房");
            WechatShareActivity.startActivity(NewHouseDetailActivity.this, bundle);
        } else if (i == R.id.tv_loc) {
            goToBaiduMapActivity(map, "新房详情-导航栏-位置");

        } else if (i == R.id.location_see_more) {
            goToBaiduMapActivity(map, "新房详情-上-位置及周边");

        } else if (i == R.id.location_see_more_bottom) {
            goToBaiduMapActivity(map, "新房详情-下-位置及周边");

        } else if (i == R.id.tv_comment) {
            goToComment(bundle, map, "新房详情-导航栏-点评");

        } else if (i == R.id.comment_see_more_bottom) {
            goToComment(bundle, map, "新房详情-下-全网点评");

        } else if (i == R.id.comment_see_more) {
            goToComment(bundle, map, "新房详情-上-全网点评");

        } else if (i == R.id.price_parity_see_more) {
            map.put("name", "新房详情-全网比价");
            NHPriceParActivity.startActivity(this, bundle, priceParityList);

        } else if (i == R.id.layout_housetype_see_more) {
            map.put("name", "新房详情-户型分析-查看全部");
            NHHouseTypeAnalysisActivity.startActivity(NewHouseDetailActivity.this, bundle);

        } else if (i == R.id.tv_main_houstype) {
            map.put("name", "新房详情-户型分析");
            NHHouseTypeAnalysisActivity.startActivity(NewHouseDetailActivity.this, bundle);

        } else if (i == R.id.tv_housetype) {
            map.put("name", "新房详情-导航栏-户型");

            NHHouseTypeAnalysisActivity.startActivity(NewHouseDetailActivity.this, bundle);

        } else if (i == R.id.tv_dynamic) {
            map.put("name", "新房详情-导航栏-动态");
            ComplexDynamicActivity.startActivity(NewHouseDetailActivity.this, bundle,
                    dynResponse);

        } else if (i == R.id.tv_dynamic_see_more) {
            map.put("name", "新房详情-下-楼盘动态");
            ComplexDynamicActivity.startActivity(NewHouseDetailActivity.this, bundle,
                    dynResponse);

        } else if (i == R.id.layout_dynamic_see_more) {
            map.put("name", "新房详情-上-楼盘动态");
            ComplexDynamicActivity.startActivity(NewHouseDetailActivity.this, bundle,
                    dynResponse);

        } else if (i == R.id.tv_detail) {
            goToDeails(bundle, map, "新房详情-导航栏-详情");

        } else if (i == R.id.tv_detail_more) {
            goToDeails(bundle, map, "新房详情-查看详情");

        } else if (i == R.id.complex_album_see_more) {
            goToAlbum(bundle, map, "新房详情-楼盘相册-查看全部");

        } else if (i == R.id.tv_album) {
            goToAlbum(bundle, map, "新房详情-导航栏-相册");

        }

        // Sends the event only when a branch gave it a name.
        if (!map.isEmpty()) {
            StatisticsUtils.statisticsSensorsData(NewHouseDetailActivity.this, map);

        }

        // Every click that does not return early is also reported to the auto-track helper.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Also adds mainHousetypeStr before opening the full detail screen with the stored detail
     * JSON.
     */
    private void goToDeails(Bundle bundle, HashMap<String, Object> map, String newhouse_detail_top_navigation_detail) {
        map.put("name", newhouse_detail_top_navigation_detail);
        bundle.putString("mainHousetypeStr", mainHousetypeStr);
        ComplexDetailActivity.startActivity(NewHouseDetailActivity.this, bundle, detailResponse);

    }

    /**
     * Opens the comment screen with the stored comment JSON, which is null when no comments were
     * loaded.
     */
    private void goToComment(Bundle bundle, HashMap<String, Object> map, String newhouse_detail_top_navigation_complexcomment) {
        map.put("name", newhouse_detail_top_navigation_complexcomment);
        NHCommentActivity.startActivity(NewHouseDetailActivity.this, bundle, commentResponse);

    }

    /**
     * Opens the map route with the current lat and lng, which are still the fallback values if no
     * position has arrived.
     */
    private void goToBaiduMapActivity(HashMap<String, Object> map, String newhouse_detail_top_navigation_position) {
        map.put("name", newhouse_detail_top_navigation_position);
        ARouter.getInstance().build("/common/baidumap").withString("name", "位置及周边").withDouble("lat", lat)
                .withDouble("lng", lng).withBoolean("isNeedPOI", true).navigation();
    }

    /**
     * The event name is set even when the tag is not yet a list and no screen opens, so the click
     * is still reported.
     */
    private void goToAlbum(Bundle bundle, HashMap<String, Object> map, String newhouse_detail_top_navigation_album) {
        map.put("name", newhouse_detail_top_navigation_album);
        if (complex_album_see_more.getTag() != null && complex_album_see_more.getTag() instanceof ArrayList) {
            ArrayList<CmsDetailEntity.TopPic> albumList = (ArrayList<CmsDetailEntity.TopPic>) complex_album_see_more.getTag();
            ComplexAlbumActivity.startActivity(NewHouseDetailActivity.this, 0, albumList, bundle);

        }
    }

    /**
     * Dials bottom_hot_line, which holds either the platform hotline or the first broker's number,
     * depending on which request set it last. The page and entrance codes are then added to the
     * bundle for the call statistics.
     */
    protected void callPhone(Bundle bundle, int i) {
        checkPhonePermission(bottom_hot_line);
        bundle.putInt("pageFrom", 1);
        bundle.putInt("pageEntrance", i);
        NHPhoneStatistics.phoneStatistics(bundle);

    }

    /**
     * Only a successful return from login is handled; the favourite icon is then reloaded for the
     * signed-in user.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQCODE_LOGIN:

                    mPresenter.initNHCollectStatus(iv_collection, city, complex_id, 3);
                    break;
            }
        }

    }

    /**
     * The share URL is host + "/" + city + flag + "/" + complex_id + ".html". For example, name A,
     * district B, price P and address S give title "A,B新盘", friend title "A,B新盘，P" and content
     * "均价：P，地址：S". With no price, the content starts with "，地址：".
     */
    public void initShareData(String complex_name, String cityarea_name, String developer_offer, String main_houstype, String complex_address) {
        String shareUrlFlag = ConfigManager.getInstance().getHost("share_New_House_Info");
        shareUrl = ConfigManager.getInstance().getH5HostConfig() + "/" + city + shareUrlFlag + "/" + complex_id + ".html";
        StringBuilder builder = new StringBuilder();
        if (!StringEmptyUtil.isEmpty(complex_name)) {
            // Appends to the current title, so a second call would duplicate the text.
            shareTitle += complex_name + ",";
            shareFriendTitle += complex_name + ",";
        }
        if (!StringEmptyUtil.isEmpty(cityarea_name)) {
            shareTitle += cityarea_name + "新盘";
            shareFriendTitle += cityarea_name + "新盘";
        }
        if (!StringEmptyUtil.isEmpty(developer_offer)) {
            builder.append("均价：");
            builder.append(developer_offer);
            shareFriendTitle += "，" + developer_offer;
        }
        if (!StringEmptyUtil.isEmpty(complex_address)) {
            builder.append("，地址：");
            builder.append(complex_address);
        }
        shareContent = builder.toString();
    }

    /**
     * Layout inflated by the base activity for this screen.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_old_new_house_detail;
    }

    /**
     * Called by AlbumFragment. An empty list or an out-of-range position does nothing; otherwise
     * the album viewer opens at that position with the full shared bundle.
     */
    @Override
    public void onClickInfo(int position, ArrayList<CmsDetailEntity.TopPic> albumList) {
        if (albumList != null && !albumList.isEmpty() && position >= 0 && position < albumList.size()) {
            Bundle bundle = new Bundle();
            bundle.putString("source_name", bottom_source_name);
            bundle.putString("hot_line", bottom_hot_line);
            bundle.putString("source_id", bottom_source_id);
            bundle.putString("complex_id", complex_id);
            bundle.putString("city", city);
            if (consultBean != null) {
                bundle.putSerializable("consultBean", consultBean);
            }
            bundle.putString("shareUrl", shareUrl);
            bundle.putString("content", shareContent);
            bundle.putString("title", shareTitle);
            bundle.putString("shareFriendTitle", shareFriendTitle);
            bundle.putString("sourceLogo", shareImgUrl);
            bundle.putBoolean("isNewHouse", true);
            bundle.putInt("type", 0);
            ComplexAlbumActivity.startActivity(NewHouseDetailActivity.this, position, albumList, bundle);

        }
    }

    /**
     * Called by NHCommentAdapter. Type 1 opens the tapped comment's source page in the source
     * dialog, and a missing or "null" URL opens nothing.
     */
    @Override
    public void onViewClick(TagItem tagItem) {
        int type = tagItem.getType();
        int position = tagItem.getPosition();
        // The URL is read before the type check, so the position must be valid in commentList for
        // every type.
        String url = commentList.get(position).getComment_url();
        if (type == 1) {
            //跳转到点评来源页面
            if (!TextUtils.isEmpty(url) && !"null".equals(url)) {
                ARouter.getInstance()
                        .build("/common/source_dialog")
                        .withString("link", url)
                        .withString("sourceName", "全网点评")
                        .navigation();

            }
        }
    }

    /**
     * Forwards the resume to the map view, which exists only after a detail response with a
     * position.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (baidu_map != null) {
            baidu_map.onResume();
        }
    }

    /**
     * Forwards the pause to the map view under the same null check.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (baidu_map != null) {
            baidu_map.onPause();
        }
    }

    /**
     * Returns a new presenter instance on every call.
     */
    @Override
    public NewHouseDetailPresenter getPresenter() {
        return new NewHouseDetailPresenter();
    }

    /**
     * Forwards the destroy to the map view so it can release its resources.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (baidu_map != null) {
            baidu_map.onDestroy();
        }
    }

    /**
     * Called by NHPriceParAdapter; position indexes the two-item preview list, not the full list.
     * Type 1 logs an event and opens the platform's source page, and other types do nothing.
     */
    @Override
    public void onMediumClick(TagItem item) {
        int position = item.getPosition();
        int type = item.getType();
        ComplexDetailEntity.DataBean.ListBean.HouseGovBean houseGovBean = priceParitySecondList.get(position);
        if (type == 1) {
            HashMap<String, Object> houseTypeMap = new HashMap<>();
            houseTypeMap.put("name", "新房详情-全网比价-查看来源");
            StatisticsUtils.statisticsSensorsData(NewHouseDetailActivity.this, houseTypeMap);
            ARouter.getInstance()
                    .build("/common/source_dialog")
                    .withString("link", houseGovBean.getSource_url())
                    .withString("sourceName", StringEmptyUtil.isEmptyDefault(houseGovBean.getSourcename(), ""))
                    .navigation();
        }

    }

    /**
     * Called by ComplexConsultAdapter; the broker's username is dialed as the phone number.
     */
    @Override
    public void mediumPhoneClick(View v, TagItem tagItem) {
        int position = tagItem.getPosition();
        checkPhonePermission(consultList.get(position).getUsername());
    }

    /**
     * Swaps the bottom bar to the broker's version and makes the broker the number that callPhone
     * dials. A null broker changes nothing.
     */
    public void bottomConsultTel(NewBorkerTelEntity.DataBean dataBean) {

        if (dataBean != null) {
            consultBean = dataBean;
            layout_patform.setVisibility(View.GONE);
            layout_consultant.setVisibility(View.VISIBLE);
            // Loads the broker logo with 8 as the rounding argument, showing the default avatar
            // while loading and on error.
            GlideApp.with(this).load(dataBean.getLogo_url()).placeholder(R.mipmap.cv_user_avator)
                    .error(R.mipmap.cv_user_avator).transform(new GlideRoundTransform(this, 8))
                    .into(imgMediumLogo);
            tvMediumName.setText(StringEmptyUtil.isEmptyDefault(dataBean.getReal_name(), ""));
            // A company name C gives the title "C-新房顾问"; without a company it is just "新房顾问".
            String broker_company =
                    StringEmptyUtil.isEmpty(dataBean.getCompany_name()) ? "" : dataBean.getCompany_name() + "-";
            String title = broker_company + "新房顾问";
            tvHourseSourcePrice.setText(title);
            bottom_hot_line = dataBean.getUsername();
        }
    }

    /**
     * Presenter callback started from detailReq. It returns without changes when there is no data
     * or no text, and otherwise formats the disclaimer with the complex details as JSON.
     */
    @Override
    public void fillDisclaimer(DisclaimerEntity.DataBean dataBean, ComplexDetailEntity.DataBean.ListBean
            listBean) {
        if (null == dataBean) {
            return;
        }
        if (StringEmptyUtil.isEmpty(dataBean.getCountent())) {
            return;
        }

        // Gson leaves out map entries whose value is null under its default settings, so missing
        // fields are omitted from the JSON.
        Map<String, Object> params = new HashMap<>();
        params.put("price", listBean.getDeveloper_offer());
        params.put("address", listBean.getComplex_address());
        params.put("kpdate", listBean.getFirst_delivertime());
        params.put("cate_status", listBean.getSale_status());
        // If serialization fails, the disclaimer is still formatted, with an empty JSON string.
        String jsonStr = "";
        try {
            jsonStr = new Gson().toJson(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mLinearDisclaimer.setVisibility(View.VISIBLE);
        DisclaimerUtil.INSTANCE.formatDisclaimer(dataBean, complex_id, complex_id, jsonStr, 3, mTvDisclaimer, listBean.getComplex_name(), this);
    }
}
