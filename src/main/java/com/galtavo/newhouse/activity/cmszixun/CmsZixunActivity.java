/*
 * Shows a city's daily news screen: a header list filled by getZaowanbao, and below it a paged
 * list of past items filtered by week of the current year. onCreate builds the list and header,
 * then asks the presenter for the week list and the latest header data. The week result fills two
 * identical tab rows and loads the first history page. Tab selection and load-more both go through
 * loadPreData, which shares currentWeek, page and weekMap with the result callbacks. Scrolling
 * fades in a title bar and swaps an inline year-and-week row for a pinned copy at the top.
 */
package com.galtavo.newhouse.activity.cmszixun;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.zhuge.common.base.BaseMVPActivity;
import com.zhuge.common.utils.TabLayoutUtil;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.utils.ToastUtils;
import com.zhuge.common.utils.statusbar.StatusBarTools;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.R2;
import com.galtavo.newhouse.adapter.CmsZixunPreAdapter;
import com.galtavo.newhouse.adapter.ZaowanbaoAdapter;
import com.galtavo.newhouse.entity.zixun.NewsZaoWanBaoEntity;
import com.galtavo.newhouse.entity.zixun.ZaowanbaoEntity;
import com.galtavo.newhouse.entity.zixun.ZixunWeekEntity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class CmsZixunActivity extends BaseMVPActivity<CmsZixunPresenter> implements CmsZixunContract.View {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_cms_zixun;
    }

    @Override
    public CmsZixunPresenter getPresenter() {
        return new CmsZixunPresenter();
    }

    private CmsZixunPreAdapter cmsZixunPreAdapter;
    private ZaowanbaoAdapter zaowanbaoAdapter;
    ImageView ivTopimg;
    RecyclerView rvZaowanbao;
    RelativeLayout rlWangqi;
    RelativeLayout rlYear;
    TextView tvYear;
    TabLayout tbWeek;
    @BindView(R2.id.rl_year_top)
    RelativeLayout rlYearTop;
    @BindView(R2.id.tv_year_top)
    TextView tvYearTop;
    @BindView(R2.id.tb_weektop)
    TabLayout tbWeektop;
    @BindView(R2.id.rv_pre)
    RecyclerView rvPre;
    /**
     * Running sum of vertical scroll deltas since the list was last at its top; the scroll
     * listener clamps it to 255 and uses it as an alpha.
     */
    private int y;
    @BindView(R2.id.title_text)
    View titleText;
    @BindView(R2.id.top_view)
    View topView;
    @BindView(R2.id.top_backgroud)
    View topBackgroud;
    /**
     * Reused [x, y] screen-position buffers for the pinned year row and the inline header year
     * row; refreshLayout compares only index 1.
     */
    int[] toppreLocation = new int[2];
    int[] preLocation = new int[2];
    /**
     * Week whose history is shown; allWeek is the newest week, and tab position p maps to week
     * allWeek - p.
     */
    private int currentWeek;
    private int allWeek;
    /**
     * 1-based page of the history list; it is advanced before a load-more request and stepped back
     * if that request fails.
     */
    private int page = 1;

    /**
     * The ARouter injector copies the "city" extra here, and every presenter request sends it.
     */
    @Autowired(name = "city")
    String city;

    @Override
    protected String getTitleString() {
        return "每日资讯";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarTools.with(CmsZixunActivity.this).init();

        titleText.setVisibility(View.GONE);
        setScrollListener();

        // Must run before the post below, because it creates the adapter and, through initHeader,
        // assigns rlYear; it also starts the week request.
        getWeekData();
        // Deferred until after layout so both rows have real screen positions when they are first
        // compared.
        rlYear.post(() -> {
            rlYearTop.getLocationOnScreen(toppreLocation);
            rlYear.getLocationOnScreen(preLocation);
            refreshLayout();
        });

        mPresenter.getZaowanbao(city);
    }

    /**
     * Hides the pinned year row while the inline row is at or below it on screen, and shows it
     * once the inline row scrolls above, so only one appears to stick; INVISIBLE keeps the pinned
     * row's space.
     */
    private void refreshLayout() {
        if (preLocation[1] >= toppreLocation[1]) {
            rlYearTop.setVisibility(View.INVISIBLE);
        } else {
            rlYearTop.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getweekResult(ZixunWeekEntity entity) {
        // Integer.parseInt throws if the week is not a plain number; the current week becomes both
        // the selection and the first tab.
        currentWeek = Integer.parseInt(entity.getWeek());
        allWeek = Integer.parseInt(entity.getWeek());
        List<String> weeks = new ArrayList<>();
        // One tab per week_list entry, counting down: week "12" with three entries gives 第12周,
        // 第11周, 第10周.
        for (int i = 0; entity.getWeek_list() != null && i < entity.getWeek_list().size(); i++) {
            weeks.add("第" + (allWeek - i) + "周");
        }

        setTabIndictor(tbWeek, weeks);
        setTabIndictor(tbWeektop, weeks);

        List<ZixunWeekEntity.WeekList> weekListList = entity.getWeek_list();
        if (weekListList != null && weekListList.size() > 0) {
            for (ZixunWeekEntity.WeekList weekList : weekListList) {
                // Keyed by the entry's week string, so an entry is found only if it matches
                // String.valueOf of the tab's number, e.g. "12" and not "012".
                weekMap.put(weekList.getWeek(), weekList);
            }
        }
        // Loads page 1 only when the current week has a date window; otherwise the list stays
        // empty until a tab is chosen.
        if (weekMap.containsKey(String.valueOf(currentWeek))) {
            loadPreData(true);
        }
    }

    /**
     * Builds the header holding the report list, the year text and the inline week tabs, then
     * attaches it to the history adapter, so cmsZixunPreAdapter must already exist.
     */
    private void initHeader() {
        View headView = View.inflate(this, R.layout.layout_header_zaowanbao, null);
        ivTopimg = headView.findViewById(R.id.iv_topimg);
        rvZaowanbao = headView.findViewById(R.id.rv_zaowanbao);
        rvZaowanbao.setLayoutManager(new LinearLayoutManager(getContext()));
        zaowanbaoAdapter = new ZaowanbaoAdapter(new ArrayList<>());
        rvZaowanbao.setAdapter(zaowanbaoAdapter);
        rlWangqi = headView.findViewById(R.id.rl_wangqi);
        rlYear = headView.findViewById(R.id.rl_year);
        tvYear = headView.findViewById(R.id.tv_year);
        tbWeek = headView.findViewById(R.id.tb_week);
        cmsZixunPreAdapter.addHeaderView(headView, 0);
    }

    private void getWeekData() {
        cmsZixunPreAdapter = new CmsZixunPreAdapter(new ArrayList<>());
        // Keeps the header visible while the empty view shows, so the tabs stay usable when a week
        // has no history.
        cmsZixunPreAdapter.setHeaderAndEmpty(true);
        // Load-more asks for the next page of the same week.
        cmsZixunPreAdapter.setOnLoadMoreListener(() -> loadPreData(false), rvPre);
        cmsZixunPreAdapter.setEmptyView(View.inflate(this, R.layout.layout_empty_prezaowanbao, null));
        initHeader();
        rvPre.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });
        rvPre.setAdapter(cmsZixunPreAdapter);
        cmsZixunPreAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ZaowanbaoEntity zaowanbaoEntity = (ZaowanbaoEntity) adapter.getItem(position);
                // Tapping an item that has no URL does nothing.
                if (zaowanbaoEntity != null && !TextUtil.isEmpty(zaowanbaoEntity.getUrl())) {
                    ARouter.getInstance()
                            .build("/common/web_view")
                            .withString("app_url", zaowanbaoEntity.getUrl())
                            .navigation();
                }
            }
        });
        // The week tabs always cover the current calendar year; it is shown in both year labels
        // and sent with the week request.
        Calendar calendar = Calendar.getInstance();
        Date date = new Date();
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        tvYear.setText(String.valueOf(year));
        tvYearTop.setText(String.valueOf(year));
        mPresenter.getweek(city, String.valueOf(year));
    }

    /**
     * Page 1 replaces the list and enables load-more only when the page is full (10 items, the
     * limit loadPreData sends). Later pages are appended. An empty later page ends load-more, and
     * an empty or null first page clears the list so the empty view shows.
     */
    @Override
    public void getPreHistoryZixunResult(List<ZaowanbaoEntity> dataList) {
        if (dataList != null && dataList.size() > 0) {
            if (page == 1) {
                cmsZixunPreAdapter.setNewData(dataList);
                cmsZixunPreAdapter.setEnableLoadMore(dataList.size() == 10);
            } else {
                cmsZixunPreAdapter.loadMoreComplete();
                cmsZixunPreAdapter.addData(dataList);
            }
        } else {
            if (page != 1) {
                cmsZixunPreAdapter.loadMoreEnd();
            } else {
                cmsZixunPreAdapter.setNewData(null);
            }
        }
    }

    @Override
    public void getZaowanbaoResult(NewsZaoWanBaoEntity newsZaoWanBaoEntity) {
        if (newsZaoWanBaoEntity == null) {
            ToastUtils.show("暂无信息，稍后再试");
        } else {
            setZaoWanbaoData(newsZaoWanBaoEntity);
        }
    }

    /**
     * Only a failed later page is handled: page steps back so the next load-more retries the same
     * page, e.g. a failed page 3 leaves page at 2.
     */
    @Override
    public void getPreHistoryZixunError() {
        if (page != 1) {
            if (cmsZixunPreAdapter != null) {
                page--;
                cmsZixunPreAdapter.loadMoreFail();
            }
        }
    }

    /**
     * Maps a week number string to that week's start and end times; the week result fills it.
     */
    private Map<String, ZixunWeekEntity.WeekList> weekMap = new HashMap<>();

    /**
     * Requests one page of 10 items for currentWeek's window. Objects.requireNonNull throws if
     * weekMap has no entry for currentWeek, so every caller relies on that entry being present.
     */
    private void loadPreData(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        mPresenter.getPreHistoryZixun(city,
                Objects.requireNonNull(weekMap.get(String.valueOf(currentWeek))).getStart_time(),
                Objects.requireNonNull(weekMap.get(String.valueOf(currentWeek))).getEnd_time(),
                String.valueOf(page),
                String.valueOf(10));
    }

    /**
     * Gives a tab row the week titles and a listener. Both the header row and the pinned row get
     * one, and a tab picked in either sets currentWeek from its position and reloads page 1: tab 2
     * with allWeek 12 selects week 10.
     */
    private void setTabIndictor(TabLayout tableLayout, List<String> weeks) {
        TabLayoutUtil tabLayoutUtil = new TabLayoutUtil();
        tabLayoutUtil.setSelTabBold(true).setTabLayout(tableLayout).setTabTitles(weeks).setTabSelListener(new TabLayoutUtil.OnTabSelectListener() {
            @Override
            public void onSelectTab(TabLayout.Tab tab) {
                currentWeek = allWeek - tab.getPosition();
                page = 1;
                loadPreData(true);
            }

            @Override
            public void onUnSelectTab(TabLayout.Tab tab) {
            }
        }).build();
    }

    /**
     * Hides the report list when there is nothing to show, instead of leaving an empty area.
     */
    private void setZaoWanbaoData(NewsZaoWanBaoEntity newsZaoWanBaoEntity) {
        if (newsZaoWanBaoEntity.getList() != null && newsZaoWanBaoEntity.getList().size() > 0) {
            rvZaowanbao.setVisibility(View.VISIBLE);
            zaowanbaoAdapter.setNewData(newsZaoWanBaoEntity.getList());
        } else {
            rvZaowanbao.setVisibility(View.GONE);
        }
    }


    private void setScrollListener() {
        rvPre.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                y += dy;
                // Clamped to 255, the largest Drawable alpha.
                int newy = (y >= 255) ? 255 : y;

                // Below 40 pixels of scroll the title bar stays hidden; from 40 on it shows with
                // alpha equal to the clamped offset, so a y of 120 gives alpha 120.
                if (newy >= 40) {
                    titleText.setVisibility(View.VISIBLE);
                    topView.setVisibility(View.VISIBLE);
                    topBackgroud.setVisibility(View.VISIBLE);
                    // mutate() keeps the alpha change from reaching other drawables that share the
                    // same background state.
                    topView.getBackground().mutate().setAlpha(newy);
                    topBackgroud.getBackground().mutate().setAlpha(newy);
                } else {
                    titleText.setVisibility(View.GONE);
                    topView.setVisibility(View.INVISIBLE);
                    topBackgroud.setVisibility(View.INVISIBLE);
                }

                // At the top the bar is hidden and y is reset, so summed deltas cannot drift.
                if (!recyclerView.canScrollVertically(-1)) {
                    titleText.setVisibility(View.GONE);
                    topView.setVisibility(View.INVISIBLE);
                    topBackgroud.setVisibility(View.INVISIBLE);
                    y = 0;
                }

                // Re-reads both row positions after each scroll to decide which year row shows.
                rlYearTop.getLocationOnScreen(toppreLocation);
                rlYear.getLocationOnScreen(preLocation);
                refreshLayout();
            }
        });
    }
}
