/*
 * Shows the results of a find-house search for new homes, second-hand homes or both, and pages
 * through each list by asking the presenter for ten rows at a time. onCreate builds the tabs, the
 * chosen-tag grid and both lists, then uses houseType to pick which lists to show and fetch. The
 * presenter answers through findHouseResult, findSecondHouseResult or findHouseResultError, which
 * fill or extend the matching adapter. Each list has its own page counter, page or secondPage: its
 * loader sets the counter before every request, and its result callback reads it to tell a first
 * page from a later one.
 */
package com.galtavo.newhouse.activity.cmsfindhouse;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.base.BaseMVPActivity;
import com.zhuge.common.utils.PxAndDp;
import com.zhuge.common.utils.statusbar.StatusBarTools;
import com.zhuge.common.widget.DividerItemDecoration;
import com.zhuge.common.widget.ImageViewLoading;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.adapter.CmsFindResultAdapter;
import com.galtavo.newhouse.adapter.CmsFindResultTagAdapter;
import com.galtavo.newhouse.adapter.CmsFindSecondhandAdapter;
import com.galtavo.newhouse.entity.findhouse.NewHouseFindHouseResultEntity;
import com.galtavo.newhouse.entity.findhouse.SecondHouseFindResultEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CmsFindHouseResultActivity extends BaseMVPActivity<CmsFindHouseResultPresenter>
    implements CmsFindHouseResultContract.View {
  @BindView(5905)
  RecyclerView rvFindlist;
  private CmsFindResultAdapter cmsFindResultAdapter;
  @BindView(5944)
  RecyclerView selectTabRv;
  /**
   * 二手房列表展示
   */
  @BindView(5943)
  RecyclerView rvSecondhandHouse;
  /**
   * Search filters sent along with every request for both lists.
   */
  @Autowired
  HashMap<String, String> findMap;
  private CmsFindSecondhandAdapter cmsFindSecondhandAdapter;
  private View mAdapterHeaderView;
  /**
   * Page last requested for the new-home list, counted from 1; loadData sets it, and
   * findHouseResult and findHouseResultError read it.
   */
  private int page;
  /**
   * Same as page, but for the second-hand list.
   */
  private int secondPage;
  @BindView(6217)
  TextView titleText;
  @Autowired
  String city;
  @Autowired
  String phone;
  /**
   * 首次需要选择的tab
   */
  @Autowired
  ArrayList<String> tabs;
  @BindView(4586)
  ImageViewLoading imageviewLoading;
  @Autowired
  String houseType="";//0,新房二手房都展示. 1.仅仅新房 2.仅仅二手房
  /**
   * 二手房和新房展示的tab
   */
  @BindView(6219)
  TabLayout tlHouseType;
  @BindView(6695)
  TextView tvTabTitle;
  @BindView(6709)
  TextView tvToSelectTab;
  @Override
  protected int getLayoutId() {
    return R.layout.activity_findhouse_result;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    StatusBarTools.with(this).init();
    // The loading indicator stays up until the first result or error callback hides it.
    imageviewLoading.setVisibility(View.VISIBLE);
    setHouseTypeTab();
    setTabRecycleView();
    setRecyclerView();
    setSecondHandRecycleView();
    // Any value other than "0", "1" or "2", including the default empty string, falls to the last
    // branch and shows only new homes.
    if (houseType.equals("0")){
      tlHouseType.setVisibility(View.VISIBLE);
      rvFindlist.setVisibility(View.VISIBLE);
      rvSecondhandHouse.setVisibility(View.GONE);
      // Both lists are fetched up front, so switching tabs shows data that is already loaded; new
      // homes are shown first, matching the first tab.
      loadData(true);
      loadSecondData(true);
    }else if (houseType.equals("1")){
      Log.e("fadsfsafa","111");
      tlHouseType.setVisibility(View.GONE);
      rvFindlist.setVisibility(View.VISIBLE);
      rvSecondhandHouse.setVisibility(View.GONE);
      loadData(true);
    }else if (houseType.equals("2")){
      Log.e("fadsfsafa","222");
      tlHouseType.setVisibility(View.GONE);
      tlHouseType.setVisibility(View.GONE);
      rvFindlist.setVisibility(View.GONE);
      rvSecondhandHouse.setVisibility(View.VISIBLE);
      loadSecondData(true);
    }else {
      tlHouseType.setVisibility(View.GONE);
      rvFindlist.setVisibility(View.VISIBLE);
      rvSecondhandHouse.setVisibility(View.GONE);
      loadData(true);
    }
  }
/**
 * 设置tab显示
 * */
  private void setHouseTypeTab() {
    // Tab position 0 is new homes and 1 is second-hand, and the listener below relies on this
    // order.
    tlHouseType.addTab(tlHouseType.newTab().setText("新房"));
    tlHouseType.addTab(tlHouseType.newTab().setText("二手房"));
    tlHouseType.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        // Only visibility changes here; both adapters keep their rows and their page counters.
        if (tab.getPosition()==0){
          rvFindlist.setVisibility(View.VISIBLE);
          rvSecondhandHouse.setVisibility(View.GONE);
        }else {
          rvFindlist.setVisibility(View.GONE);
          rvSecondhandHouse.setVisibility(View.VISIBLE);
        }
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {

      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {

      }
    });
  }

  private void setTabRecycleView() {
    // With no tags, the title is made INVISIBLE, so it still takes up its space, while the grid is
    // removed from the layout entirely.
    if (tabs == null || tabs.size() == 0) {
      tvTabTitle.setVisibility(View.INVISIBLE);
      selectTabRv.setVisibility(View.GONE);
      return;
    }
    // Three columns with vertical scrolling turned off, so the tag grid never scrolls on its own.
    selectTabRv.setLayoutManager(new GridLayoutManager(getContext(), 3) {
      @Override
      public boolean canScrollVertically() {
        return false;
      }
    });

    for (Map.Entry<String, String> entry : findMap.entrySet()) {
    }
    selectTabRv.setAdapter(new CmsFindResultTagAdapter(tabs));
  }


  @Override
  public CmsFindHouseResultPresenter getPresenter() {
    // Returns a new presenter on every call.
    return new CmsFindHouseResultPresenter();
  }

  @Override
  public void findHouseResult(NewHouseFindHouseResultEntity entity) {
    imageviewLoading.setVisibility(View.GONE);
    // A non-empty answer replaces the rows when it is page 1; for a later page it ends the
    // load-more spinner and appends the rows.
    if (entity != null
        && entity.getData() != null
        && entity.getData().getList().size() > 0) {
      if (page == 1) {
        cmsFindResultAdapter.setNewData(entity.getData().getList());
      } else {
        cmsFindResultAdapter.loadMoreComplete();
        cmsFindResultAdapter.addData(entity.getData().getList());
      }
      // Load-more stays on only after a full page: 10 rows allow another request, while 7 rows
      // mean this was the last page.
      cmsFindResultAdapter.setEnableLoadMore(entity.getData().getList().size() == 10);
    } else {
      //getData为空
      if (page != 1) {
        // An empty later page marks the end of the list, while an empty first page clears the rows
        // so the empty view appears.
        cmsFindResultAdapter.loadMoreEnd();
      } else {
        cmsFindResultAdapter.setNewData(null);
      }
    }
    // When a header view is set, its iv_panta image is hidden for as long as the adapter holds no
    // rows.
    if (mAdapterHeaderView!=null){
      mAdapterHeaderView.findViewById(R.id.iv_panta)
              .setVisibility(cmsFindResultAdapter.getData().size() <= 0 ? View.INVISIBLE : View.VISIBLE);
    }
  }

  @Override
  public void findSecondHouseResult(SecondHouseFindResultEntity data) {
    Log.e("fafsdf---","fasdf");
    imageviewLoading.setVisibility(View.GONE);
    // The list is taken only when both the response and its data exist; otherwise it is null.
    List<SecondHouseFindResultEntity.DataBean.ListBean> list =
            data != null && data.getData() != null ? data.getData().getList() : null;
    if (data != null
            && data.getData() != null
            && list.size() > 0) {
      if (secondPage == 1) {
        cmsFindSecondhandAdapter.setNewData(list);
      } else {
        cmsFindSecondhandAdapter.loadMoreComplete();
        cmsFindSecondhandAdapter.addData(list);
      }
      // Same rule as the new-home list: exactly 10 rows keeps load-more on.
      cmsFindSecondhandAdapter.setEnableLoadMore(list.size() == 10);
    } else {
      //getData为空
      if (secondPage != 1) {
        cmsFindSecondhandAdapter.loadMoreEnd();
      } else {
        cmsFindSecondhandAdapter.setNewData(null);
      }
    }
    if (mAdapterHeaderView!=null){
      mAdapterHeaderView.findViewById(R.id.iv_panta)
              .setVisibility(cmsFindSecondhandAdapter.getData().size() <= 0 ? View.INVISIBLE : View.VISIBLE);
    }
  }

  @Override
  public void findHouseResultError() {
    imageviewLoading.setVisibility(View.GONE);
    // If a later page fails, the counter steps back, for example from 3 to 2, so the retry offered
    // by loadMoreFail calls loadData(false) and requests page 3 again. A failed first page only
    // hides the loader.
    if (page != 1) {
      if (cmsFindResultAdapter != null) {
        page--;
        cmsFindResultAdapter.loadMoreFail();
      }
    }
  }


  @OnClick(R.id.tv_to_select_tab)
  public void onViewClicked(View view) {
    // Closes the results screen, which returns to the screen that opened it.
    if (view.getId() == R.id.tv_to_select_tab) {
      finish();
    }
  }

  private void loadData(boolean isLoadMore) {
    // true restarts at page 1 for a first load; false moves to the next page, for example from 1
    // to 2.
    if (isLoadMore) {
      page = 1;
    } else {
      ++page;
    }
    // Page number and page size go to the presenter as strings, and the size 10 must match the
    // full-page check in the result callbacks.
    mPresenter.findHouse(city, String.valueOf(page), String.valueOf(10),
            findMap,phone);
  }

  /**
   * Mirrors loadData for the second-hand list, using secondPage as its counter.
   */
  private void loadSecondData(boolean isLoadMore) {
    if (isLoadMore) {
      secondPage = 1;
    } else {
      ++secondPage;
    }
    mPresenter.findSecondHouse(city, String.valueOf(secondPage), String.valueOf(10),
            findMap,phone);
  }


  private void setRecyclerView() {
    cmsFindResultAdapter = new CmsFindResultAdapter(new ArrayList<>());
    cmsFindResultAdapter.setCity(city);
    // Lets a header stay visible together with the empty view.
    cmsFindResultAdapter.setHeaderAndEmpty(true);
    rvFindlist.setLayoutManager(new LinearLayoutManager(getContext()));
    // Scrolling to the end of this list requests its next page.
    cmsFindResultAdapter.setOnLoadMoreListener(() -> {
      loadData(false);
    }, rvFindlist);
    View emptyView = View.inflate(getContext(), R.layout.layout_empty_findhouseresult, null);
    TextView tvReturn = emptyView.findViewById(R.id.tv_return);
    // The empty view's return button goes back first, then reports the click to the analytics
    // helper.
    tvReturn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        onBackPressed();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

      }
    });
    cmsFindResultAdapter.setEmptyView(emptyView);

    rvFindlist.setAdapter(cmsFindResultAdapter);
  }

  private void setSecondHandRecycleView() {
    View emptyView = View.inflate(getContext(), R.layout.layout_empty_findhouseresult, null);

    rvSecondhandHouse.setLayoutManager(new LinearLayoutManager(getContext()));
    // Starts with no rows; they arrive through findSecondHouseResult.
    cmsFindSecondhandAdapter = new CmsFindSecondhandAdapter(null);
    cmsFindSecondhandAdapter.setOnLoadMoreListener(() -> {
      loadSecondData(false);
    }, rvSecondhandHouse);
    cmsFindSecondhandAdapter.setEmptyView(emptyView);
    rvSecondhandHouse.addItemDecoration(new DividerItemDecoration(this,
            1, getResources().getColor(R.color.color_efefef), PxAndDp.dip2px(this, 1.0F)));
    rvSecondhandHouse.setAdapter(cmsFindSecondhandAdapter);
    // Tapping the child view with id in_id opens the detail route, passing that row's house_id as
    // houseId; position indexes the adapter's data.
    cmsFindSecondhandAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Log.e("fasdfasf----",position+"");
        if (view.getId()==R.id.in_id){
          Log.e("fasdfasf----","    "+cmsFindSecondhandAdapter.getData().get(position).getHouse_id());
          ARouter.getInstance().build("/second/secondhoustdetai")
                  .withString("houseId",cmsFindSecondhandAdapter.getData().get(position).getHouse_id())
                  .navigation();
        }

      }
    });

    // Same go-back-then-track behaviour as the new-home list's empty view.
    TextView tvReturn = emptyView.findViewById(R.id.tv_return);
    tvReturn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        onBackPressed();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

      }
    });
  }

  @Override
  protected String getTitleString() {
    // Screen title, meaning "help me find a home".
    return "帮我找房";
  }
}
