/*
 * Shows a city's new-home ranking lists, with a district picker and one pager page per ranking.
 * onCreate reads the city, district pinyin and rank type from the intent, then asks the server for
 * the city's districts. That response, or its failure, settles cityAreaId and calls
 * getrankingtitle, which fetches the ranking titles and rebuilds the fragments, the pager adapter
 * and both tab strips. Picking a district in the popup sets cityAreaId and calls getrankingtitle
 * again, while scrolling fades the top bar and hides the in-content tabs once they pass the pinned
 * ones. The share button builds its bundle from whichever page is current.
 */
package com.galtavo.newhouse.activity.newhousebangdan;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.activity.WechatShareActivity;
import com.zhuge.common.adapter.MyViewPagerAdapter;
import com.zhuge.common.app.App;
import com.zhuge.common.base.BaseActivity;
import com.zhuge.common.utils.TabLayoutUtil;
import com.zhuge.common.utils.statusbar.StatusBarTools;
import com.zhuge.net.RetrofitManager;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.zhuge.net.rx.TransformUtils;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.adapter.CmsCityAreaAdapter;
import com.galtavo.newhouse.api.NewhouseService;
import com.galtavo.newhouse.entity.BangDanCityArea;
import com.galtavo.newhouse.entity.RankType;
import com.galtavo.newhouse.fragment.cmsbangdan.CmsBangdanFragment;
import com.galtavo.newhouse.widget.AutoHeightViewPager;
import com.galtavo.newhouse.widget.cityareapop.CityAreaPop;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewhouseBangdanActivity extends BaseActivity {

    /**
     * Pages for the pager. They are built in the same order as titleArray, descArray and
     * rankArray, so one index addresses all four lists.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();

    @BindView(R.id.iv_img_bang)
    ImageView ivImgBang;

    @BindView(R.id.nestedScrollView)
    NestedScrollView mNestedScrollView;

    @BindView(R.id.tb_bangdantop)
    TabLayout tbBangdantop;

    @BindView(R.id.tb_bangdan)
    TabLayout tbBangdan;

    @BindView(R.id.vp_bangdan)
    AutoHeightViewPager vpBangdan;

    @BindView(R.id.tv_bang_desc)
    TextView tvBangDesc;

    @BindView(R.id.top_backgroud)
    View topBackgroud;

    @BindView(R.id.iv_share)
    ImageView ivShare;

    @BindView(R.id.title_img)
    ImageView titleImg;

    @BindView(R.id.top_top)
    View topTopView;

    @BindView(R.id.tv_address)
    TextView tvAddress;

    private MyViewPagerAdapter mViewPagerAdapter;
    /**
     * Screen coordinates of the pinned tab strip, filled by getLocationOnScreen. Only the y value
     * at index 1 is compared in refreshLayout.
     */
    int[] mLocation = new int[2];
    /**
     * Screen coordinates of the in-content tab strip, read at the same moments as mLocation so the
     * two stay comparable.
     */
    int[] indicatorLocation = new int[2];
    /**
     * Ranking names, used as tab titles, for the share title and to choose the header banner by
     * keyword.
     */
    private ArrayList<String> titleArray = new ArrayList<>();
    /**
     * Per-ranking description shown in tvBangDesc for the selected page.
     */
    private ArrayList<String> descArray = new ArrayList<>();
    /**
     * Per-ranking rank type. Selecting a page copies its entry into rankType.
     */
    private ArrayList<Integer> rankArray = new ArrayList<>();
    private CityAreaPop window;
    private CmsCityAreaAdapter cmsCityAreaAdapter;
    /**
     * Backing list shared with cmsCityAreaAdapter. setCityAreas refills it in place rather than
     * replacing it.
     */
    List<BangDanCityArea.CityAreaBean> cityAreaBeanList = new ArrayList<>();
    /**
     * District pinyin from the intent. On load, the server district whose pinyin equals it is
     * selected; if it is empty, the whole city is used.
     */
    private String cityareaPinyin;
    /**
     * Selected district id, sent as cityarea_id; it is set to 999 whenever the whole-city entry is
     * chosen.
     */
    private int cityAreaId;

    private void initMyScrollView(){

        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // The fade follows the scroll offset but is capped at 255, the top of the alpha
                // range. For example, scrollY 100 gives alpha 100 and scrollY 400 gives 255.
                int alpha = 255;
                if (scrollY < 255) {
                    alpha = scrollY;
                }

                // Below 40 pixels of scroll the bar is hidden and white icons sit over the header
                // image. From 40 on, the bar shows with the computed alpha, so it first appears at
                // alpha 40, and the darker icons are swapped in.
                if(scrollY >= 40){
                    if(titleText!=null)
                    titleText.setVisibility(View.VISIBLE);
                    topBackgroud.setVisibility(View.VISIBLE);
                    // mutate() gives this view its own drawable state, so the alpha change does
                    // not spread to other views sharing the same background drawable.
                    topBackgroud.getBackground().mutate().setAlpha(alpha);
                    // The status-bar filler is only faded in on KitKat and later, matching
                    // initStatusBar, which hides it on older versions.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        topTopView.setVisibility(View.VISIBLE);
                        topTopView.getBackground().mutate().setAlpha(alpha);
                    }


                    ivShare.setImageResource(R.mipmap.icon_share);
                    titleImg.setImageResource(R.mipmap.icon_return_horizon);
                }else {
                    if(titleText!=null)
                    titleText.setVisibility(View.GONE);
                    topBackgroud.setVisibility(View.GONE);
                    topTopView.setVisibility(View.INVISIBLE);

                    ivShare.setImageResource(R.mipmap.icon_share_white);
                    titleImg.setImageResource(R.mipmap.icon_return_white);
                }
                // Both positions are re-read on every scroll event, so refreshLayout compares
                // where the strips are now.
                tbBangdantop.getLocationOnScreen(mLocation);
                tbBangdan.getLocationOnScreen(indicatorLocation);
                refreshLayout();
            }
        });
    }
    // Shows the in-content tabs only while they are not scrolled above the pinned top tabs
    private void refreshLayout() {

        // A larger y is lower on screen. With the pinned strip at y 200 and the in-content strip
        // scrolled up to y 150, the in-content strip is hidden and only the pinned one stays
        // visible.
        if (indicatorLocation[1] >= mLocation[1]) {
            tbBangdan.setVisibility(View.VISIBLE);
        } else {
            tbBangdan.setVisibility(View.GONE);
        }
    }
    /**
     * Bound to the share icon through the view binding class. It sends a fixed image, the current
     * fragment's share URL, a fixed text and a title built from the current page.
     */
    @OnClick({R.id.iv_share})
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("shareimageId", R.mipmap.logo_bangdan);
        // The pager's current item has to index a loaded page in both mFragmentList and
        // titleArray. Only getrankingtitle fills them.
        int pos = vpBangdan.getCurrentItem();
        if (pos >= mFragmentList.size() || pos >= titleArray.size()) {
            return;
        }
        bundle.putString("shareUrl", ((CmsBangdanFragment) mFragmentList.get(pos)).getShareUrl());
        bundle.putInt("type", 0);
        // The title joins the current city name, the district shown in tvAddress, a fixed label
        // and the current ranking title, in that order.
        String shareFriendTitle = App.getApp().getCurCity().getCity_name()+tvAddress.getText().toString()+ "-新房"+titleArray.get(pos);
        bundle.putString("shareFriendTitle",shareFriendTitle);
        bundle.putString("content", "百亿房企何其多，业绩排行纷纷说，官方验证真论据，且听小安说一说！");
        bundle.putString("title",shareFriendTitle);
        WechatShareActivity.startActivity(this,bundle);
        // Reports the click to the analytics helper after the share screen has been started.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_newhouse_bangdan;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarTools.with(this).init();
        // Posting defers the first position read until the views have been laid out, so the strips
        // report real coordinates instead of pre-layout ones.
        tbBangdan.post(new Runnable() {
            @Override
            public void run() {
                tbBangdantop.getLocationOnScreen(mLocation);
                tbBangdan.getLocationOnScreen(indicatorLocation);
                refreshLayout();
            }
        });
        // initExtras has to run before getrankingcityarea, because that request sends city and
        // rankType.
        initExtras();
        initStatusBar();
        initMyScrollView();
        getrankingcityarea();
        initCityAreaPop();
    }

    /**
     * Builds the district popup: a vertical RecyclerView over cityAreaBeanList placed inside
     * CityAreaPop, opened by tapping tvAddress.
     */
    private void initCityAreaPop() {
        window = new CityAreaPop(this);
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        cmsCityAreaAdapter = new CmsCityAreaAdapter(cityAreaBeanList);
        recyclerView.setAdapter(cmsCityAreaAdapter);
        RelativeLayout.LayoutParams recyclerViewLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.addView(recyclerView, recyclerViewLayoutParams);
        tvAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(window!=null)
                window.showWindow(view);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        cmsCityAreaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A pick stores the district id, refetches the rankings for it and shows its name.
                // It then marks only the entries with that id as checked, redraws the list and
                // closes the popup.
                List<BangDanCityArea.CityAreaBean> data = adapter.getData();
                BangDanCityArea.CityAreaBean cityAreaBean = data.get(position);
                cityAreaId = cityAreaBean.getId();
                getrankingtitle();
                tvAddress.setText(cityAreaBean.getName());

                for (BangDanCityArea.CityAreaBean bean :data){
                    if(bean.getId()==cityAreaBean.getId()){
                        bean.setCheck(true);
                    }else{
                        bean.setCheck(false);
                    }
                }
                adapter.notifyDataSetChanged();
                if(window!=null)
                window.hideWindow();
            }
        });
    }
    // The first entry is always the whole-city item (id 999)
    private void setCityAreas(List<BangDanCityArea.CityAreaBean> cityArea,boolean isFindCityArea) {
        cityAreaBeanList.clear();
        BangDanCityArea.CityAreaBean bean = new BangDanCityArea.CityAreaBean();
        bean.setId(999);
        bean.setName("全城");
        // The whole-city entry is checked only when no district matched. Otherwise the district
        // whose id equals cityAreaId carries the check mark.
        bean.setCheck(!isFindCityArea);
        cityAreaBeanList.add(bean);
        // With a null or empty list, only the whole-city entry remains, as in setDftCityArea.
        if(cityArea!=null&&!cityArea.isEmpty()){
            if(isFindCityArea&&cityArea!=null&&!cityArea.isEmpty()){
                for (BangDanCityArea.CityAreaBean b:cityArea){
                    if(cityAreaId==b.getId()){
                        b.setCheck(true);
                    }else{
                        b.setCheck(false);
                    }
                }
            }

            cityAreaBeanList.addAll(cityArea);
        }
        // The adapter is handed the same list object it was built with, after that list has been
        // refilled.
        cmsCityAreaAdapter.setNewData(cityAreaBeanList);
    }

    String city;

    /**
     * Reads the intent extras. rank_type defaults to 1, and a missing or empty city falls back to
     * the app's current city.
     */
    private void initExtras() {
        city = getIntent().getStringExtra("city");
        cityareaPinyin = getIntent().getStringExtra("cityareaPinyin");
        rankType = getIntent().getIntExtra("rank_type",1);
        if (TextUtils.isEmpty(city)) {
            city = App.getApp().getCurCity().getCity();
        }


    }

    /**
     * Loads the districts for city and rank type. Every path (a pinyin match, no match, an empty
     * response, a missing pinyin or an error) calls getrankingtitle exactly once, after setting
     * cityAreaId.
     */
    private void getrankingcityarea(){
        Map<String, String> params = new HashMap<>();
        params.put("city", city);
        params.put("rank_type", "" + rankType);
        RetrofitManager.getInstance().create(NewhouseService.class).getrankingcityarea(params)
                .compose(TransformUtils.defaultSchedulers()).subscribe(new ExceptionObserver<BangDanCityArea>() {
                    protected void onError(ApiException apiException) {
                        tvAddress.setVisibility(View.VISIBLE);
                        // On failure the picker still appears, holding only the whole-city entry.
                        setDftCityArea();
                    }

                    public void onSubscribe(Disposable disposable) {
                        // Registers the subscription with the base activity.
                        addSubscription(disposable);
                    }

                    public void onNext(BangDanCityArea bangDanCityArea) {
                        boolean isFindCityArea = false;
                        tvAddress.setVisibility(View.VISIBLE);
                        // With no districts or no requested pinyin there is nothing to match, so
                        // the whole city is used.
                        if(bangDanCityArea==null||bangDanCityArea.getCity_area()==null||bangDanCityArea.getCity_area().isEmpty()||TextUtils.isEmpty(cityareaPinyin)){
                            setDftCityArea();
                            return;
                        }
                        List<BangDanCityArea.CityAreaBean> cityAreaList = bangDanCityArea.getCity_area();
                        if(cityAreaList==null||cityAreaList.isEmpty()){
                            setDftCityArea();
                            return;
                        }
                        // The first district whose pinyin equals cityareaPinyin is shown and
                        // loaded. The loop stops there, so a later duplicate pinyin is ignored.
                        for (BangDanCityArea.CityAreaBean bean:cityAreaList){
                            String pinyin = bean.getPinyin();
                            if (!cityareaPinyin.equals(pinyin)){
                                continue;
                            }else {
                                isFindCityArea = true;
                                tvAddress.setText(bean.getName());
                                cityAreaId = bean.getId();
                                getrankingtitle();
                                break;
                            }
                        }

                        // The list is rebuilt after the match, so setCityAreas can check the
                        // matched id.
                        setCityAreas(cityAreaList,isFindCityArea);
                        if(!isFindCityArea){
                            tvAddress.setText("全城");
                            cityAreaId = 999;
                            getrankingtitle();
                        }

                    }
                });

    }
    /**
     * Resets to the whole city: the picker holds only the whole-city entry, and rankings load with
     * cityarea_id 999.
     */
    private void setDftCityArea(){
        setCityAreas(null,false);
        tvAddress.setText("全城");
        cityAreaId = 999;
        getrankingtitle();
    }
    /**
     * Starts as the intent's rank type. Page selection overwrites it, so the next fetch after a
     * district change sends it and reopens the ranking the user was viewing.
     */
    int rankType;
    /**
     * Fetches ranking titles for city, district and rank type. An empty or null list leaves the
     * current pages untouched, and an error only shows a toast.
     */
    private void getrankingtitle() {
        Map<String, String> params = new HashMap<>();
        params.put("city", city);
        params.put("cityarea_id", "" + cityAreaId);
        params.put("rank_type", "" + rankType);
        RetrofitManager.getInstance().create(NewhouseService.class).getrankingtitle(params)
                .compose(TransformUtils.defaultSchedulers()).subscribe(new ExceptionObserver<List<RankType>>() {
                    protected void onError(ApiException apiException) {
                        Toast.makeText(NewhouseBangdanActivity.this, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    public void onNext(List<RankType> typeList) {
                        if(typeList==null||typeList.isEmpty()){
                            return;
                        }
                        // Every fragment held by the manager is removed before new pages are
                        // created. They are removed now, or the new adapter would take them back
                        // by tag; allowing state loss avoids an exception if the response lands
                        // after state is saved.
                        List<Fragment> fragments = getSupportFragmentManager().getFragments();
                        if(fragments!=null&&!fragments.isEmpty()){
                            for(Fragment fragment:fragments){
                                getSupportFragmentManager().beginTransaction().remove(fragment).commitNowAllowingStateLoss();
                            }
                        }
                        // The lists are cleared rather than replaced, so mViewPagerAdapter and the
                        // tab setup receive these same objects when they are refilled.
                        if(mFragmentList!=null)
                        mFragmentList.clear();
                        if(titleArray!=null){
                            titleArray.clear();
                        }else{
                            titleArray = new ArrayList<>();
                        }
                        if(descArray!=null){
                            descArray.clear();
                        }else{
                            descArray = new ArrayList<>();
                        }
                        if(rankArray!=null){
                            rankArray.clear();
                        }else{
                            rankArray = new ArrayList<>();
                        }
                        // One fragment per ranking. Each receives the pager and its own index, and
                        // index i lines up across all four lists.
                        for (int i = 0; i < typeList.size(); i++) {
                            RankType type = typeList.get(i);

                            titleArray.add(type.getName());
                            descArray.add(type.getRank_desc());
                            rankArray.add(type.getRank_type());
                            CmsBangdanFragment cmsBangdanFragment = CmsBangdanFragment.newInstance(type, cityAreaId, city);
                            cmsBangdanFragment.setViewPager(vpBangdan,i);
                            mFragmentList.add(cmsBangdanFragment);
                        }
                        // A new adapter is built on every successful fetch, over the refilled
                        // fragment and title lists.
                        mViewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager(), mFragmentList, titleArray);
                        vpBangdan.removeAllViews();
                        vpBangdan.setAdapter(mViewPagerAdapter);
                        // Keeps up to four pages on each side of the current one alive instead of
                        // destroying them as the user swipes.
                        vpBangdan.setOffscreenPageLimit(4);

                        // The header first shows page 0's description and a banner chosen by the
                        // first keyword found in its title. A title with none of the keywords
                        // leaves the previous banner in place.
                        tvBangDesc.setText(descArray.get(0));
                        if(titleArray.get(0).contains("人气")){
                            ivImgBang.setBackgroundResource(R.mipmap.img_renqibang);
                        }else if(titleArray.get(0).contains("热评")){
                            ivImgBang.setBackgroundResource(R.mipmap.img_repingbang);
                        }else if(titleArray.get(0).contains("关注")){
                            ivImgBang.setBackgroundResource(R.mipmap.img_guanzhubang);
                        }else if(titleArray.get(0).contains("热销")){
                            ivImgBang.setBackgroundResource(R.mipmap.img_rexiao);
                        }
                        // Page changes resize the pager for the new page, record the index, copy
                        // that page's rank type into rankType, and update the description and
                        // banner using the same keyword rule as above.
                        vpBangdan.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                            }

                            @Override
                            public void onPageSelected(int position) {
                                vpBangdan.resetHeight(position);
                                currentPos = position;
                                rankType = rankArray.get(currentPos);
                                tvBangDesc.setText(descArray.get(currentPos));
                                if(titleArray.get(position).contains("人气")){
                                    ivImgBang.setBackgroundResource(R.mipmap.img_renqibang);
                                }else if(titleArray.get(position).contains("热评")){
                                    ivImgBang.setBackgroundResource(R.mipmap.img_repingbang);
                                }else if(titleArray.get(position).contains("关注")){
                                    ivImgBang.setBackgroundResource(R.mipmap.img_guanzhubang);
                                }else if(titleArray.get(position).contains("热销")){
                                    ivImgBang.setBackgroundResource(R.mipmap.img_rexiao);
                                }
                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }
                        });
                        // The tabs are rebuilt after the adapter is set, so they take their titles
                        // from the refilled titleArray.
                        initMagicIndicator();
                        // Select the page matching the requested rank type
                        for(int i=0;i<rankArray.size();i++){
                            Integer integer = rankArray.get(i);
                            // The Integer is unboxed, so values are compared. For example, with
                            // rankArray [1, 3, 5] and rankType 3, page 1 is selected.
                            if (integer==rankType){
                                vpBangdan.setCurrentItem(i,true);
                                break;
                            }
                        }
                    }

                });
    }
    private int currentPos = 0;



    /**
     * On KitKat and later, sizes the filler view to the status bar height and starts it fully
     * transparent, so the scroll listener can fade it in.
     */
    private void initStatusBar() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            topTopView.setVisibility(View.GONE);
        } else {
            ViewGroup.LayoutParams layoutParams = topTopView.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.height = StatusBarTools.getStatusBarHeight(this);
            }
            topTopView.setLayoutParams(layoutParams);
            topTopView.getBackground().mutate().setAlpha(0);
        }
    }
    /**
     * Clears and refills both tab strips with the same colors and the same pager, so either strip
     * shows the selected page.
     */
    private void initMagicIndicator() {
        tbBangdantop.removeAllTabs();
        tbBangdan.removeAllTabs();
        tbBangdantop.setBackgroundColor(Color.parseColor("#1E2138"));
        tbBangdan.setBackgroundColor(Color.parseColor("#1E2138"));
        setTabLayout(tbBangdantop);
        setTabLayout(tbBangdan);
    }

    /**
     * Unselected tabs are grey at size 15; the selected tab is white and bold at size 20.
     */
    private void setTabLayout(TabLayout tabLayout){
        new TabLayoutUtil()
                .setViewPager(vpBangdan)
                .setSelTabBold(true)
                .setTabTitles(titleArray)
                .setTabLayout(tabLayout)
                .setTabColor(Color.parseColor("#A5A6AF"))
                .setTabSelColor(Color.parseColor("#ffffff"))
                .setTabSize(15)
                .setSelTabSize(20)
                .build();
    }

    @Override
    protected String getTitleString() {
        return "楼盘热榜";
    }

}
