/*
 * Shows a paged list of rental units for one store, taken from the "data" extra. A
 * SmartRefreshLayout drives refresh and load-more. loadData sets mPage, resetting it on refresh
 * and incrementing it on load-more. requestData turns mPage into a 1-based pageStart and asks the
 * search API for ten entries of that store in the city. setAdapter then creates, replaces or
 * appends to the RoomListAdapter. Tapping a row opens the rent house detail page with that unit's
 * id, city, trade area, thumbnail and business type.
 */
package com.zhuge.renthouse.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhuge.common.app.App;
import com.zhuge.common.base.BaseActivity;
import com.zhuge.common.entity.HouseDetailInfoEntity;
import com.zhuge.common.entity.HouseListEntity;
import com.zhuge.common.model.Hourse;
import com.zhuge.common.utils.PxAndDp;
import com.zhuge.common.widget.DividerItemDecoration;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.zhuge.renthouse.R;
import com.zhuge.renthouse.R2;
import com.zhuge.renthouse.activity.renthousedetail.RentHouseDetailPageActivity;
import com.zhuge.renthouse.adapter.RoomListAdapter;
import com.zhuge.renthouse.api.RentHouseDetailPageApi;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RoomListActivity extends BaseActivity {

  @BindView(R2.id.rv_room)
  RecyclerView mRvRoom;
  @BindView(R2.id.refresh_layout)
  SmartRefreshLayout mRefreshLayout;
  private RoomListAdapter mRoomListAdapter;
  private HouseDetailInfoEntity mEntity;
  private String mCity;
  private List<Hourse> mHourseList;
  @BindView(R2.id.tv_room_count)
  TextView mTvRoomCount;
  /**
   * Zero-based page index; page n starts at item n*10+1.
   */
  private int mPage = 0;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_room_list;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The extras are read before super.onCreate, so mEntity and mCity are already set if the base
    // class calls getTitleString or other overrides during it.
    Intent intent = getIntent();
    mEntity = (HouseDetailInfoEntity) intent.getSerializableExtra("data");
    mCity = intent.getStringExtra("city");
    super.onCreate(savedInstanceState);
    initRefreshLayout();
    mTvRoomCount.setText("共" + mEntity.getUnit_count() + "个在租房型");
  }

  @Override
  protected String getTitleString() {
    return mEntity.getStore_name();
  }

  /**
   * A null or empty list leaves the view untouched. The first non-empty result builds the adapter,
   * divider and layout manager. Later results replace the data when mPage is 0 or append it on
   * further pages.
   */
  public void setAdapter(HouseListEntity.DataEntity dataEntities) {
    List<Hourse> hourses = dataEntities.getList();
    if (hourses != null && !hourses.isEmpty()) {
      if (mRoomListAdapter == null) {
        mHourseList = hourses;
        mRoomListAdapter = new RoomListAdapter(hourses, this);
        DividerItemDecoration divider = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, getResources().getColor(R.color.grid_divider), PxAndDp.dip2px(this, 0.5f));
        mRvRoom.addItemDecoration(divider);
        mRvRoom.setLayoutManager(new LinearLayoutManager(this));
        mRvRoom.setAdapter(mRoomListAdapter);
      } else {
        if (mPage == 0) {
          mRoomListAdapter.setDatas(hourses);
          // The early return skips setting the click listener again; the existing adapter already
          // got it when it was created.
          return;
        } else {
          int start = mRoomListAdapter.getItemCount();
          mRoomListAdapter.addData(hourses);
          // Notifies the appended rows, starting at the count held before they were added.
          mRoomListAdapter.notifyItemRangeChanged(start, hourses.size());
          mHourseList = hourses;
        }

      }
      if (mRoomListAdapter != null) {
        // The listener is set again after each appended page, and the lambda reads mCity when the
        // row is tapped.
        mRoomListAdapter.setOnItemClickListener((view, o, i) -> {
          Hourse hourse = ((Hourse) o);
          Bundle bundle = new Bundle();
          bundle.putString("houseId", hourse.getId());
          bundle.putString("city", mCity);
          bundle.putString("tradeArea", hourse.getTrade_area());
          bundle.putString("thumb", hourse.getHouse_thumb());
          bundle.putString("type", hourse.business_type);
          RentHouseDetailPageActivity.startActivity(this, bundle);
        });
      }
    }
  }

  private void requestData() {
    Map<String, String> paramMap = new HashMap<>();
    // Example: mPage 2 gives pageStart 21 with pageLimit 10.
    paramMap.put("pageStart", String.valueOf(mPage * 10 + 1));
    paramMap.put("pageLimit", String.valueOf(10));
    if (TextUtils.isEmpty(mCity)) {
      paramMap.put("city", App.getApp().getCurCity().getCity());
    } else {
      paramMap.put("city", mCity);
    }
    // Both houseType and business_type are sent as the fixed value 2.
    paramMap.put("houseType", String.valueOf(2));
    paramMap.put("business_type", String.valueOf(2));
    String store_name = mEntity.getStore_name();
    // The store-name filter is added only when the name is non-empty; otherwise the search covers
    // the whole city.
    if (!TextUtils.isEmpty(store_name)) {
      paramMap.put("filter[store_name][content]", store_name);
    }
    RentHouseDetailPageApi.getInstance()
        .searchRentList(paramMap)
        .subscribe(new ExceptionObserver<HouseListEntity.DataEntity>() {
          @Override
          public void onSubscribe(Disposable d) {
            // Hands the Disposable to addSubscription from BaseActivity.
            addSubscription(d);
          }

          @Override
          public void onNext(HouseListEntity.DataEntity dataEntity) {
            // The indicator is stopped as successful before the data is applied.
            stopRefresh(true);
            setAdapter(dataEntity);
          }

          @Override
          protected void onError(ApiException e) {
            // Ends the indicator, and a failed load-more steps mPage back to the last loaded page.
            if (mPage > 0) {
              mPage--;
            }
            stopRefresh(false);
          }
        });

  }

  private void initRefreshLayout() {
    mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        loadData(true);
      }

      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        loadData(false);
      }
    });
    // autoRefresh fires onRefresh, so the first page loads as soon as the listener is in place.
    mRefreshLayout.autoRefresh();
  }

  private void loadData(boolean hasHeader) {
    if (hasHeader) {
      mPage = 0;
    } else {
      mPage++;
    }
    requestData();
  }

  /**
   * Ends whichever indicator is active, passing status as its success flag.
   */
  public void stopRefresh(boolean status) {
    if (mRefreshLayout.isRefreshing()) {
      mRefreshLayout.finishRefresh(status);
    }
    if (mRefreshLayout.isLoading()) {
      mRefreshLayout.finishLoadMore(status);
    }
  }
}
