/*
 * A home-screen fragment with three tabs: a market panel, a panel of the user's added houses, and
 * a find-house panel. Its data is pushed in by the host through setMarketData and loadMyHouseData,
 * not loaded here. Both loaders touch views cached in onCreateView and configured in
 * onViewCreated, so they must run after the view exists. The shared tabState field holds the
 * selection: onClick and the loaders set it, then selectTab restyles all three headers and shows
 * one content panel. Entry-point clicks log an analytics event through a reused map, then navigate
 * through ARouter routes.
 */
package com.valmeza.home.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.app.App;
import com.zhuge.common.app.BaseApplication;
import com.zhuge.common.base.BaseFragment;
import com.zhuge.common.constants.APIConstants;
import com.zhuge.common.entity.home.BannerEntity;
import com.zhuge.common.entity.home.HomeZhugeEntity;
import com.zhuge.common.entity.personal_center.MyAssets;
import com.zhuge.common.utils.StatisticsUtils;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.common.widget.RiseNumberTextView;
import com.valmeza.R;
import com.valmeza.home.widget.MyHouseFrameLayout;
import com.valmeza.home.widget.VerticalImageSpan;
import com.valmeza.utils.HomeUtils;

import java.util.HashMap;
import java.util.Map;

public class MarketAddFindHouseFragment extends BaseFragment implements View.OnClickListener {

    /**
     * The three tab constants are the only values tabState takes, and selectTab switches on them.
     */
    private static final int TAB_MARKET = 0;

    private static final int TAB_ADD = 1;

    private static final int TAB_FIND = 2;


    /**
     * Starts on the market tab, but no header is styled as selected until selectTab first runs.
     */
    private int tabState = TAB_MARKET;

    private LinearLayout marketLl;
    private TextView marketTitleTv;
    private TextView marketIndicatorTv;

    private LinearLayout addLl;
    private TextView addTitleTv;
    private TextView addIndicatorTv;

    private LinearLayout findLl;
    private TextView findTitleTv;
    private TextView findIndicatorTv;

    //房市晴雨表
    private LinearLayout marketContentll;
    /**
     * Each animated counter is filled by formatRiseNumber, and the TextView after it holds that
     * counter's caption.
     */
    private RiseNumberTextView mTvSecondhandPrice;
    private TextView mTvSecondhandPriceMsg;
    private RiseNumberTextView mNewriseNumber;
    private TextView mTvNewriseNumberMsg;
    private RiseNumberTextView mTvDepreciateNumber;
    private TextView mTvDepreciateNumberMsg;

    private FrameLayout addContentLl;


    private LinearLayout findContentFl;

    private RelativeLayout rlArticleDetail;

    /**
     * Set only by setMarketData, and null until then. The rise and drop clicks return early while
     * it is null.
     */
    private HomeZhugeEntity.ListBean zhugeData;


    //添加查房源
    private MyHouseFrameLayout haveAddMfl;

    private LinearLayout noAddLl;

    /**
     * The last value passed to loadMyHouseData, which may be null.
     */
    private MyAssets myAssets;

    /**
     * One map reused for every analytics event. Each click case clears it before filling it, so
     * keys from an earlier event are not sent again.
     */
    private Map<String, Object> map = new HashMap<>();


    /**
     * The banner is stored under "data" only when non-null, so a null param still leaves the
     * fragment with an empty arguments bundle.
     */
    public static MarketAddFindHouseFragment newInstance(BannerEntity param) {
        MarketAddFindHouseFragment fragment = new MarketAddFindHouseFragment();
        Bundle args = new Bundle();
        if (param != null) {
            args.putSerializable("data", param);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_market_add_find, container, false);
        ButterKnife.bind(this, view);

        marketLl = view.findViewById(R.id.ll_market);
        marketLl.setOnClickListener(this);

        marketTitleTv = view.findViewById(R.id.tv_market_title);
        marketIndicatorTv = view.findViewById(R.id.tv_market_title_indicator);

        addLl = view.findViewById(R.id.ll_add);
        addLl.setOnClickListener(this);
        addTitleTv = view.findViewById(R.id.tv_add_title);
        addIndicatorTv = view.findViewById(R.id.ttv_add_indicator);

        findLl = view.findViewById(R.id.ll_find);
        findLl.setOnClickListener(this);
        findTitleTv = view.findViewById(R.id.tv_find_title);
        findIndicatorTv = view.findViewById(R.id.tv_find_indicator);


        marketContentll = view.findViewById(R.id.ll_secondhand_info);
        mTvSecondhandPrice = view.findViewById(R.id.tv_secondhand_price);
        mTvSecondhandPriceMsg = view.findViewById(R.id.tv_secondhand_price_msg);

        mNewriseNumber = view.findViewById(R.id.newrise_number);
        mTvNewriseNumberMsg = view.findViewById(R.id.tv_newrise_number_msg);

        mTvDepreciateNumber = view.findViewById(R.id.tv_depreciate_number);
        mTvDepreciateNumberMsg = view.findViewById(R.id.tv_depreciate_number_msg);

        View more = view.findViewById(R.id.ll_indicator_see);
        more.setOnClickListener(this);

        //添加房源
        View add_more = view.findViewById(R.id.ll_indicator_add);
        add_more.setOnClickListener(this);

        //查房源
        View find_more = view.findViewById(R.id.ll_indicator_find);
        find_more.setOnClickListener(this);

        // These two rows open the house lists for today's rises and drops, using filters taken
        // from zhugeData.
        view.findViewById(R.id.ll_house_drop).setOnClickListener(this);
        view.findViewById(R.id.ll_house_fise).setOnClickListener(this);

        rlArticleDetail = view.findViewById(R.id.rl_article_detail);
        rlArticleDetail.setOnClickListener(this);

        //添加查房源
        haveAddMfl = view.findViewById(R.id.mfl_have_add);
        noAddLl = view.findViewById(R.id.ll_no_add);
        addContentLl = view.findViewById(R.id.ll_add_content);

        findContentFl = view.findViewById(R.id.fl_find_content);


        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The carousel does not cycle by itself. Its indicator uses a faint color for inactive
        // dots and the same orange used for a selected tab title.
        haveAddMfl.setAutoCycle(false);
        haveAddMfl.setCountMin(false);
        haveAddMfl.setIndicationStyle(ContextCompat.getColor(getActivity(), R.color.color_1A000000), ContextCompat.getColor(getActivity(), R.color.color_FF8400));

    }

    @Override
    public void onClick(View view) {
        // Cases that end in break reach the trackViewOnClick call at the bottom. Cases that return
        // early call it themselves, so each click is tracked once.
        switch (view.getId()) {
            case R.id.ll_market:
                tabState = TAB_MARKET;
                selectTab();
                break;
            case R.id.ll_add:
                tabState = TAB_ADD;
                selectAdd();
                break;
            case R.id.ll_find:
                tabState = TAB_FIND;
                selectTab();
                break;
            case R.id.ll_more:
                switch (tabState) {
                    case TAB_ADD:
                        //添加房源
                        break;
                    case TAB_FIND:
                        break;
                }
                break;
            case R.id.ll_indicator_see:
                // After logging, a web view opens at the index base URL plus the current city name
                // and a trailing slash.
                map.clear();
                map.put("element_type", "跳转按钮");
                map.put("element_name", "oldhouse-index-button");
                map.put("element_class_name", "图片按钮");
                HomeUtils.statisticsPutContent(map, null);
                StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(), "$AppClick", map);
                ARouter.getInstance().build("/common/web_view")
                        .withBoolean("is_close", true)
                        .withString("app_url", APIConstants.getInstance().getZhugeIndex() + App.getApp().getCurCity().getCity() + "/")
                        .withString("app_title", "房价行情")
                        .navigation();
                break;
            case R.id.ll_indicator_add: //添加房源
                // A guest is sent to the login route, and the method returns so the web view is
                // not opened.
                if (!UserInfoUtils.getInstance().isLogin()) {
                    ARouter.getInstance().build("/login/dologin").navigation();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }

                ARouter.getInstance().build("/common/web_view")
                        .withString("app_url", "https://m.houseapp.example/app/chafangjia?fromIndex=true")
                        .withBoolean("is_close", true)
                        .withBoolean("isCustomtitle", true)
                        .navigation();
                break;
            case R.id.ll_indicator_find: //查房源
                // The find-house screen receives the current city and "home" as the source it was
                // opened from.
                ARouter.getInstance()
                        .build("/new/findhouse")
                        .withString("city", App.getApp().getCurCity().getCity())
                        .withString("from", "home")
                        .navigation();
                break;
            case R.id.rl_article_detail:
                ARouter.getInstance()
                        .build("/common/web_view")
                        .withString("app_url", getString(R.string.yaowen_url))
                        .navigation();
                break;
            case R.id.ll_house_fise:
                // Until setMarketData has supplied data there is no filter to open, so the click
                // is only tracked.
                if (zhugeData == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                map.clear();
                map.put("element_type", "跳转按钮");
                map.put("element_name", "today_newest_oldhouse_button");
                map.put("element_class_name", "文字按钮");
                map.put("element_content", "今日新上房源");
                HomeUtils.statisticsPutContent(map, null);
                StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(), "$AppClick", map);
                HomeUtils.startSecondActivity(zhugeData.getFilter_house_rise());
                break;
            case R.id.ll_house_drop:
                if (zhugeData == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                map.clear();
                map.put("element_type", "跳转按钮");
                map.put("element_name", "today_depreciate_oldhouse_button");
                map.put("element_class_name", "文字按钮");
                map.put("element_content", "今日降价房源");
                HomeUtils.statisticsPutContent(map, null);
                StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(), "$AppClick", map);
                HomeUtils.startSecondActivity(zhugeData.getFilter_house_drop());
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void selectAdd() {
        tabState = TAB_ADD;
        selectTab();
    }

    /**
     * All three headers are reset before one is highlighted, so a previous selection never stays
     * highlighted.
     */
    private void selectTab() {
        noSelect(marketTitleTv, marketIndicatorTv);
        noSelect(addTitleTv, addIndicatorTv);
        noSelect(findTitleTv, findIndicatorTv);
        switch (tabState) {
            case TAB_MARKET:
                haveSelect(marketTitleTv, marketIndicatorTv);
                marketContentll.setVisibility(View.VISIBLE);

                // INVISIBLE rather than GONE keeps the hidden panels taking up space in the
                // layout.
                addContentLl.setVisibility(View.INVISIBLE);

                findContentFl.setVisibility(View.INVISIBLE);
                break;
            case TAB_ADD:
                if (myAssets != null) {
                    myAssets.getList().size();
                }

                haveSelect(addTitleTv, addIndicatorTv);
                marketContentll.setVisibility(View.INVISIBLE);
                addContentLl.setVisibility(View.VISIBLE);

                findContentFl.setVisibility(View.INVISIBLE);
                break;
            case TAB_FIND:
                haveSelect(findTitleTv, findIndicatorTv);

                marketContentll.setVisibility(View.INVISIBLE);

                addContentLl.setVisibility(View.INVISIBLE);

                findContentFl.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * A selected header gets the orange color, 19sp text and a visible indicator. noSelect
     * reverses this with gray text, 16sp and a hidden indicator.
     */
    private void haveSelect(TextView titleTv, TextView indicatorTv) {
        titleTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_FF8400));
        titleTv.setTextSize(19);
        indicatorTv.setVisibility(View.VISIBLE);
    }

    private void noSelect(TextView titleTv, TextView indicatorTv) {
        titleTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_333333));
        titleTv.setTextSize(16);
        indicatorTv.setVisibility(View.INVISIBLE);
    }


    /**
     * With data and a non-null list, the method stores the list, sets the tab title, shows the
     * market views and selects the market tab. The counters are filled only when the average
     * price, new count and drop count are all non-empty; otherwise they keep their previous text.
     * Without data, the market views are hidden and the add tab is selected.
     */
    public void setMarketData(HomeZhugeEntity data) {
        if (data != null && data.getList() != null) {
            zhugeData = data.getList();
            marketTitleTv.setText(data.getTitle());
            setMarketVisible(true);
            tabState = TAB_MARKET;
            selectTab();

            String city_avg_price = zhugeData.getSell_city_price_average();
            String today_new_number = zhugeData.getHouse_rise_count();
            String today_old_number = zhugeData.getHouse_drop_count();
            if (!TextUtils.isEmpty(city_avg_price) && !TextUtils.isEmpty(today_new_number) && !TextUtils.isEmpty(today_old_number)) {
                formatRiseNumber(city_avg_price, mTvSecondhandPrice);
                formatRiseNumber(today_new_number, mNewriseNumber);
                mTvNewriseNumberMsg.setText(zhugeData.getHouse_rise_title());
                formatRiseNumber(today_old_number, mTvDepreciateNumber);
                mTvDepreciateNumberMsg.setText(zhugeData.getHouse_drop_title());
                String averageTitle = zhugeData.getSell_city_price_title();
                String averageLeve = zhugeData.getSell_city_price_percentage();
                String averageLongTerm = zhugeData.getSell_city_price_description();
                // The price caption is set only when both the title and the description are
                // present; otherwise it keeps its previous text.
                if (!TextUtils.isEmpty(averageTitle) && !TextUtils.isEmpty(averageLongTerm)) {
                    // Only the exact string "0" counts as flat: title T and description D give "T
                    // 持平(D)". A value such as "0.0" goes to formatSecondhandPriceMsg and shows the
                    // up icon.
                    if ("0".equals(averageLeve)) {
                        mTvSecondhandPriceMsg.setText(averageTitle + " 持平(" + averageLongTerm + ")");
                    } else {
                        mTvSecondhandPriceMsg.setText(formatSecondhandPriceMsg(averageTitle, averageLeve, averageLongTerm));
                    }
                }
            }
        } else {
            setMarketVisible(false);
            selectAdd();
        }

    }

    /**
     * The tab header, the article row and the market panel are shown or removed together. GONE
     * takes them out of the layout entirely.
     */
    private void setMarketVisible(boolean marketVisisble) {
        if (marketVisisble) {
            marketLl.setVisibility(View.VISIBLE);
            rlArticleDetail.setVisibility(View.VISIBLE);
            marketContentll.setVisibility(View.VISIBLE);
        } else {
            marketLl.setVisibility(View.GONE);
            rlArticleDetail.setVisibility(View.GONE);
            marketContentll.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the market views without changing tabState or selecting another tab.
     */
    public void hideZhugeLayout() {
        setMarketVisible(false);
    }

    /**
     * Empty input and the literal string "null" are skipped. Otherwise the value is parsed as a
     * float and truncated, so "12.8" animates from 0 to 12 over a duration of 1000. A parse
     * failure is caught, and the counter keeps its current text.
     */
    public void formatRiseNumber(String strNum, RiseNumberTextView mTvNumber) {
        if (!TextUtils.isEmpty(strNum) && !"null".equals(strNum)) {
            try {
                mTvNumber.initHomeAnimator(0, (int) Float.parseFloat(strNum), 1000);
                mTvNumber.start();
            } catch (Exception e) {
                String message = e.getMessage();
            }
        }
    }

    /**
     * Builds "T ", then an up or down arrow image over placeholder text, then " P%(D)". An empty
     * percentage becomes "0.0" and shows the up arrow. A negative value shows the down arrow and
     * is split on "-" to drop the sign, so "-2.5" yields "T [down] 2.5%(D)". A non-numeric
     * percentage throws from Float.parseFloat.
     */
    public SpannableStringBuilder formatSecondhandPriceMsg(String averageTitle, String averageLeve, String averageLongTerm) {
        if (TextUtil.isEmpty(averageLeve)) {
            averageLeve = "0.0";
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(averageTitle + " ");
        int startIndex = spannableStringBuilder.length();
        VerticalImageSpan verticalImageSpan = null;
        if (Float.parseFloat(averageLeve) < 0) {
            Drawable drawable = getActivity().getResources().getDrawable(R.mipmap.home_zhishu_icon_down);
            // The bounds are 5 pixels wider and taller than the drawable's minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth() + 5, drawable.getMinimumHeight() + 5);
            verticalImageSpan = new VerticalImageSpan(drawable);
            String[] b = averageLeve.split("-");
            averageLeve = b[1];
        } else {
            Drawable drawable = getActivity().getResources().getDrawable(R.mipmap.home_zhishu_icon_up);
            drawable.setBounds(0, 0, drawable.getMinimumWidth() + 5, drawable.getMinimumHeight() + 5);
            verticalImageSpan = new VerticalImageSpan(drawable);
        }
        // These two characters only reserve the span range. The image span covers them, so their
        // text is not shown.
        spannableStringBuilder.append("站位");
        spannableStringBuilder.setSpan(verticalImageSpan, startIndex, spannableStringBuilder.length(), 1);
        //追加文字数值
        spannableStringBuilder.append(" ").append(averageLeve).append("%(");
        spannableStringBuilder.append(averageLongTerm).append(")");
        return spannableStringBuilder;
    }

    /**
     * A null entity or an empty list shows the empty-state view. Otherwise the carousel loads the
     * list. A non-null entity must return a non-null list, because getList().size() is called on
     * it.
     */
    public void loadMyHouseData(MyAssets myHousesEntity) {
        this.myAssets = myHousesEntity;
        if (myHousesEntity == null || myHousesEntity.getList().size() == 0) {
            haveAddMfl.setVisibility(View.GONE);
            noAddLl.setVisibility(View.VISIBLE);
        } else {
            haveAddMfl.loadData(myHousesEntity.getList());
            haveAddMfl.setVisibility(View.VISIBLE);
            noAddLl.setVisibility(View.GONE);
        }

    }


}
