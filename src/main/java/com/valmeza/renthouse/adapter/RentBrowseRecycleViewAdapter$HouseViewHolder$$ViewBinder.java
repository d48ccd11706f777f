/*
 * Fills each view field of a HouseViewHolder from its row layout and clears them again. bind takes
 * the source view the holder was built from and looks up every id with findRequiredView. Where the
 * field needs a specific type, castView converts the found view to that type before it is written
 * into the holder. unbind sets the same fields back to null. Both methods must list the same
 * fields, so a field added to the holder needs a lookup in bind and a matching null in unbind.
 */
package com.valmeza.renthouse.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valmeza.R;

public class RentBrowseRecycleViewAdapter$HouseViewHolder$$ViewBinder<T extends RentBrowseRecycleViewAdapter.HouseViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup is required, so an id missing from the inflated layout fails here instead of
     * leaving a null field; the quoted text names the field in ButterKnife's error. Each line
     * writes one independent field, so their order does not matter.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        target.tv_dis = finder.castView((View) finder.findRequiredView(source, R.id.tv_dis, "field 'tv_dis'"), R.id.tv_dis, "field 'tv_dis'");
        target.tv_history_price = finder.castView((View) finder.findRequiredView(source, R.id.tv_history_price, "field 'tv_history_price'"), R.id.tv_history_price, "field 'tv_history_price'");
        // single_root is declared as a plain View, so the found view is stored without a castView
        // step.
        target.single_root = (View) finder.findRequiredView(source, R.id.single_root, "field 'single_root'");
        target.iv_video = finder.castView((View) finder.findRequiredView(source, R.id.iv_video, "field 'iv_video'"), R.id.iv_video, "field 'iv_video'");
        target.hourseTitle = finder.castView((View) finder.findRequiredView(source, R.id.hourse_item_title, "field 'hourseTitle'"), R.id.hourse_item_title, "field 'hourseTitle'");
        target.tvArea = finder.castView((View) finder.findRequiredView(source, R.id.tv_area, "field 'tvArea'"), R.id.tv_area, "field 'tvArea'");
        target.tvRoomHall = finder.castView((View) finder.findRequiredView(source, R.id.tv_room_hall, "field 'tvRoomHall'"), R.id.tv_room_hall, "field 'tvRoomHall'");
        // ll_room_hall is cast to ViewGroup because that is the field's declared type; the adapter
        // shows or hides this group as a whole.
        target.ll_room_hall = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.ll_room_hall, "field 'll_room_hall'"), R.id.ll_room_hall, "field 'll_room_hall'");
        target.tvBorough = finder.castView((View) finder.findRequiredView(source, R.id.tv_borough, "field 'tvBorough'"), R.id.tv_borough, "field 'tvBorough'");
        target.hourse_item_agency_des = finder.castView((View) finder.findRequiredView(source, R.id.hourse_item_agency_des, "field 'hourse_item_agency_des'"), R.id.hourse_item_agency_des, "field 'hourse_item_agency_des'");
        target.hoursePrice = finder.castView((View) finder.findRequiredView(source, R.id.hourse_item_price, "field 'hoursePrice'"), R.id.hourse_item_price, "field 'hoursePrice'");
        target.hourseTrade = finder.castView((View) finder.findRequiredView(source, R.id.hourse_item_trade, "field 'hourseTrade'"), R.id.hourse_item_trade, "field 'hourseTrade'");
        target.hourseTradeLayout = finder.castView((View) finder.findRequiredView(source, R.id.hourse_item_trade_layout, "field 'hourseTradeLayout'"), R.id.hourse_item_trade_layout, "field 'hourseTradeLayout'");
        // hourseImg, hourseStatusImg and iv_icon_certified are the image targets the adapter loads
        // pictures into.
        target.hourseImg = finder.castView((View) finder.findRequiredView(source, R.id.hourse_item_img, "field 'hourseImg'"), R.id.hourse_item_img, "field 'hourseImg'");
        target.hourseStatusImg = finder.castView((View) finder.findRequiredView(source, R.id.hourse_item_status_img, "field 'hourseStatusImg'"), R.id.hourse_item_status_img, "field 'hourseStatusImg'");
        target.iv_icon_certified = finder.castView((View) finder.findRequiredView(source, R.id.iv_icon_certified, "field 'iv_icon_certified'"), R.id.iv_icon_certified, "field 'iv_icon_certified'");
        target.hourseMinPrice = finder.castView((View) finder.findRequiredView(source, R.id.hourse_item_min_price, "field 'hourseMinPrice'"), R.id.hourse_item_min_price, "field 'hourseMinPrice'");
        target.hourseItemIsFanzhu = finder.castView((View) finder.findRequiredView(source, R.id.hourse_item_is_fangzhu, "field 'hourseItemIsFanzhu'"), R.id.hourse_item_is_fangzhu, "field 'hourseItemIsFanzhu'");
        target.featureLinearLayout = finder.castView((View) finder.findRequiredView(source, R.id.hourse_item_features_layout, "field 'featureLinearLayout'"), R.id.hourse_item_features_layout, "field 'featureLinearLayout'");
        target.tv_avg = finder.castView((View) finder.findRequiredView(source, R.id.tv_avg, "field 'tv_avg'"), R.id.tv_avg, "field 'tv_avg'");
        target.agengcy_layout = finder.castView((View) finder.findRequiredView(source, R.id.agengcy_layout, "field 'agengcy_layout'"), R.id.agengcy_layout, "field 'agengcy_layout'");
    }

    /**
     * Drops the holder's reference to each view assigned in bind, so the holder no longer keeps
     * the row layout reachable after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.tv_dis = null;
        target.tv_history_price = null;
        target.single_root = null;
        target.iv_video = null;
        target.hourseTitle = null;
        target.tvArea = null;
        target.tvRoomHall = null;
        target.ll_room_hall = null;
        target.tvBorough = null;
        target.hourse_item_agency_des = null;
        target.hoursePrice = null;
        target.hourseTrade = null;
        target.hourseTradeLayout = null;
        target.hourseImg = null;
        target.hourseStatusImg = null;
        target.iv_icon_certified = null;
        target.hourseMinPrice = null;
        target.hourseItemIsFanzhu = null;
        target.featureLinearLayout = null;
        target.tv_avg = null;
        target.agengcy_layout = null;
    }
}
