/*
 * Connects a HouseDetailTitleInfoFragment to its inflated layout. bind looks up each id in the
 * source view, casts the view to the declared field type and stores it on the target, then
 * attaches click handlers to the pay-mode and room rows. unbind nulls every field that bind
 * filled, so it belongs after a bind on the same target. The fragment reaches both through
 * ButterKnife.bind and ButterKnife.unbind rather than calling them directly.
 */
package com.valmeza.renthouse.fragment.renthousedetail;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valmeza.R;

/**
 * T is bounded by the fragment type so every field assignment and the onViewClicked calls compile
 * against it.
 */
public class HouseDetailTitleInfoFragment$$ViewBinder<T extends com.valmeza.renthouse.fragment.renthousedetail.HouseDetailTitleInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws when the id is absent from the layout, and the description names
    // both the field and the click method so the message points at what needed the view; the one
    // looked-up view is reused for the cast and the listener.
    View payModeView = finder.findRequiredView(source, R.id.ll_pay_mode, "field 'll_pay_mode' and method 'onViewClicked'");
    target.ll_pay_mode = finder.castView(payModeView, R.id.ll_pay_mode, "field 'll_pay_mode'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so fast repeat taps do not open the pay-mode screen twice; each accepted click goes
    // to onViewClicked, which branches on the view id.
    payModeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    // castView checks the view against the field's type and fails with the description if they
    // differ, for example if tv_house_info were not a TextView.
    target.tv_house_info = finder.castView((View) finder.findRequiredView(source, R.id.tv_house_info, "field 'tv_house_info'"), R.id.tv_house_info, "field 'tv_house_info'");
    // No castView here because the field is a plain View, which any looked-up view already is.
    target.view_line = finder.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.mTvHouseSourceTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_house_source_title, "field 'mTvHouseSourceTitle'"), R.id.tv_house_source_title, "field 'mTvHouseSourceTitle'");
    target.mTvCreatedTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_created_time, "field 'mTvCreatedTime'"), R.id.tv_created_time, "field 'mTvCreatedTime'");
    target.mTvReadCount = finder.castView((View) finder.findRequiredView(source, R.id.tv_read_count, "field 'mTvReadCount'"), R.id.tv_read_count, "field 'mTvReadCount'");
    target.mLlLookInfo = finder.castView((View) finder.findRequiredView(source, R.id.ll_look_info, "field 'mLlLookInfo'"), R.id.ll_look_info, "field 'mLlLookInfo'");
    target.mTvHouseMinPrice = finder.castView((View) finder.findRequiredView(source, R.id.tv_house_min_price, "field 'mTvHouseMinPrice'"), R.id.tv_house_min_price, "field 'mTvHouseMinPrice'");
    target.mTvRoomHall = finder.castView((View) finder.findRequiredView(source, R.id.tv_room_hall, "field 'mTvRoomHall'"), R.id.tv_room_hall, "field 'mTvRoomHall'");
    target.mTvArea = finder.castView((View) finder.findRequiredView(source, R.id.tv_area, "field 'mTvArea'"), R.id.tv_area, "field 'mTvArea'");
    target.mLlMoney = finder.castView((View) finder.findRequiredView(source, R.id.ll_money, "field 'mLlMoney'"), R.id.ll_money, "field 'mLlMoney'");
    target.mTvHouseRentprice = finder.castView((View) finder.findRequiredView(source, R.id.tv_house_rentprice, "field 'mTvHouseRentprice'"), R.id.tv_house_rentprice, "field 'mTvHouseRentprice'");
    target.mLlScatterMoney = finder.castView((View) finder.findRequiredView(source, R.id.ll_scatter_money, "field 'mLlScatterMoney'"), R.id.ll_scatter_money, "field 'mLlScatterMoney'");
    target.mRecycleviewFeature = finder.castView((View) finder.findRequiredView(source, R.id.recycleview_feature, "field 'mRecycleviewFeature'"), R.id.recycleview_feature, "field 'mRecycleviewFeature'");
    target.mTvReleaseTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_release_time, "field 'mTvReleaseTime'"), R.id.tv_release_time, "field 'mTvReleaseTime'");
    target.mTvLookThrough = finder.castView((View) finder.findRequiredView(source, R.id.tv_look_through, "field 'mTvLookThrough'"), R.id.tv_look_through, "field 'mTvLookThrough'");
    target.mLlScatterLook = finder.castView((View) finder.findRequiredView(source, R.id.ll_scatter_look, "field 'mLlScatterLook'"), R.id.ll_scatter_look, "field 'mLlScatterLook'");
    // The room row repeats the pay-mode pattern of look-up, cast and debounced listener, and feeds
    // the same onViewClicked.
    View roomView = finder.findRequiredView(source, R.id.ll_room, "field 'll_room' and method 'onViewClicked'");
    target.ll_room = finder.castView(roomView, R.id.ll_room, "field 'll_room'");
    roomView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    target.view_room = finder.findRequiredView(source, R.id.view_room, "field 'view_room'");
    target.tvRoom = finder.castView((View) finder.findRequiredView(source, R.id.tv_room, "field 'tvRoom'"), R.id.tv_room, "field 'tvRoom'");
    target.tvRoomCount = finder.castView((View) finder.findRequiredView(source, R.id.tv_room_count, "field 'tvRoomCount'"), R.id.tv_room_count, "field 'tvRoomCount'");
  }

  /**
   * Clears the references only; the listeners set in bind stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.ll_pay_mode = null;
    target.tv_house_info = null;
    target.view_line = null;
    target.mTvHouseSourceTitle = null;
    target.mTvCreatedTime = null;
    target.mTvReadCount = null;
    target.mLlLookInfo = null;
    target.mTvHouseMinPrice = null;
    target.mTvRoomHall = null;
    target.mTvArea = null;
    target.mLlMoney = null;
    target.mTvHouseRentprice = null;
    target.mLlScatterMoney = null;
    target.mRecycleviewFeature = null;
    target.mTvReleaseTime = null;
    target.mTvLookThrough = null;
    target.mLlScatterLook = null;
    target.ll_room = null;
    target.view_room = null;
    target.tvRoom = null;
    target.tvRoomCount = null;
  }
}
