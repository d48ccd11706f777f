/*
 * Connects HouseDetailTitleInfoFragment's annotated fields to views in the inflated layout and
 * later undoes it. The constructor looks up each id with findRequiredView or
 * findRequiredViewAsType, which fail with the given field description if a view is missing or has
 * the wrong type. The pay-mode, room and check rows get DebouncingOnClickListener instances that
 * forward to target.onViewClicked. Those three views are kept in fields so unbind can detach their
 * listeners. unbind nulls the target and every bound field, and calling it twice throws
 * IllegalStateException.
 */
package com.zhuge.renthouse.fragment.renthousedetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhuge.renthouse.R;

public class HouseDetailTitleInfoFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value marks the bindings as already cleared.
   */
  private HouseDetailTitleInfoFragment target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View llPayModeView;

  private View llRoomView;

  private View rlCheckView;

  public HouseDetailTitleInfoFragment_ViewBinding(final HouseDetailTitleInfoFragment target,
      View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method and is used in the error if the id
    // is absent.
    view = Utils.findRequiredView(source, R.id.ll_pay_mode, "field 'll_pay_mode' and method 'onViewClicked'");
    // castView checks the found view is a LinearLayout before assigning it to the field.
    target.ll_pay_mode = Utils.castView(view, R.id.ll_pay_mode, "field 'll_pay_mode'", LinearLayout.class);
    llPayModeView = view;
    // The debouncing listener filters rapid repeated clicks before doClick forwards to the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_house_info = Utils.findRequiredViewAsType(source, R.id.tv_house_info, "field 'tv_house_info'", TextView.class);
    // view_line and view_room are plain View fields, so they need no cast.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.mTvHouseSourceTitle = Utils.findRequiredViewAsType(source, R.id.tv_house_source_title, "field 'mTvHouseSourceTitle'", TextView.class);
    target.mTvCreatedTime = Utils.findRequiredViewAsType(source, R.id.tv_created_time, "field 'mTvCreatedTime'", TextView.class);
    target.mTvReadCount = Utils.findRequiredViewAsType(source, R.id.tv_read_count, "field 'mTvReadCount'", TextView.class);
    target.mLlLookInfo = Utils.findRequiredViewAsType(source, R.id.ll_look_info, "field 'mLlLookInfo'", LinearLayout.class);
    target.mTvHouseMinPrice = Utils.findRequiredViewAsType(source, R.id.tv_house_min_price, "field 'mTvHouseMinPrice'", TextView.class);
    target.mTvRoomHall = Utils.findRequiredViewAsType(source, R.id.tv_room_hall, "field 'mTvRoomHall'", TextView.class);
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'mTvArea'", TextView.class);
    target.mLlMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'mLlMoney'", LinearLayout.class);
    target.mTvHouseRentprice = Utils.findRequiredViewAsType(source, R.id.tv_house_rentprice, "field 'mTvHouseRentprice'", TextView.class);
    target.mLlScatterMoney = Utils.findRequiredViewAsType(source, R.id.ll_scatter_money, "field 'mLlScatterMoney'", LinearLayout.class);
    target.mRecycleviewFeature = Utils.findRequiredViewAsType(source, R.id.recycleview_feature, "field 'mRecycleviewFeature'", RecyclerView.class);
    target.mTvReleaseTime = Utils.findRequiredViewAsType(source, R.id.tv_release_time, "field 'mTvReleaseTime'", TextView.class);
    target.mTvLookThrough = Utils.findRequiredViewAsType(source, R.id.tv_look_through, "field 'mTvLookThrough'", TextView.class);
    target.mLlScatterLook = Utils.findRequiredViewAsType(source, R.id.ll_scatter_look, "field 'mLlScatterLook'", LinearLayout.class);
    // Same pattern as the pay-mode row: find, cast, keep the view and forward debounced clicks.
    view = Utils.findRequiredView(source, R.id.ll_room, "field 'll_room' and method 'onViewClicked'");
    target.ll_room = Utils.castView(view, R.id.ll_room, "field 'll_room'", LinearLayout.class);
    llRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.view_room = Utils.findRequiredView(source, R.id.view_room, "field 'view_room'");
    target.tvRoom = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tvRoom'", TextView.class);
    target.tvRoomCount = Utils.findRequiredViewAsType(source, R.id.tv_room_count, "field 'tvRoomCount'", TextView.class);
    target.tvYouhui = Utils.findRequiredViewAsType(source, R.id.tv_youhui, "field 'tvYouhui'", TextView.class);
    target.rlYouhui = Utils.findRequiredViewAsType(source, R.id.rl_youhui, "field 'rlYouhui'", RelativeLayout.class);
    // The check row follows the same pattern, with RelativeLayout as the cast type.
    view = Utils.findRequiredView(source, R.id.rl_check, "field 'rlCheck' and method 'onViewClicked'");
    target.rlCheck = Utils.castView(view, R.id.rl_check, "field 'rlCheck'", RelativeLayout.class);
    rlCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvCheckno = Utils.findRequiredViewAsType(source, R.id.tv_checkno, "field 'tvCheckno'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local so the field can be cleared first, which makes any later call
    // throw.
    HouseDetailTitleInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the fragment holds no views once its view is destroyed.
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
    target.tvYouhui = null;
    target.rlYouhui = null;
    target.rlCheck = null;
    target.tvCheckno = null;

    // Removes each listener because the anonymous listeners capture the target, and the kept views
    // are then released.
    llPayModeView.setOnClickListener(null);
    llPayModeView = null;
    llRoomView.setOnClickListener(null);
    llRoomView = null;
    rlCheckView.setOnClickListener(null);
    rlCheckView = null;
  }
}
