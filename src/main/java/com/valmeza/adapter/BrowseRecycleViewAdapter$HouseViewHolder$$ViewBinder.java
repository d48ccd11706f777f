/*
 * Connects each @Bind field of HouseViewHolder to its view in source, and sets all of them back to
 * null on unbind. bind looks up each id with findRequiredView. For every field except single_root,
 * it then passes the view through castView to get the field's declared type. The quoted text names
 * the field in any failure message. These pairs must match the @Bind fields in HouseViewHolder and
 * the unbind list, so adding or removing a field means editing both methods.
 */
package com.valmeza.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valmeza.R;

public class BrowseRecycleViewAdapter$HouseViewHolder$$ViewBinder<T extends BrowseRecycleViewAdapter.HouseViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Every id is required. A row layout that lacks any one of these 20 ids makes bind fail,
     * rather than leaving that field null.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_dis, "field 'tv_dis'");
        target.tv_dis = (TextView) finder.castView(view, R.id.tv_dis, "field 'tv_dis'");
        view = finder.findRequiredView(source, R.id.tv_history_price, "field 'tv_history_price'");
        target.tv_history_price = (TextView) finder.castView(view, R.id.tv_history_price, "field 'tv_history_price'");
        // single_root is declared as a plain View, so the found view is assigned directly with no
        // castView step.
        view = finder.findRequiredView(source, R.id.single_root, "field 'single_root'");
        target.single_root = view;
        view = finder.findRequiredView(source, R.id.iv_video, "field 'iv_video'");
        target.iv_video = (ImageView) finder.castView(view, R.id.iv_video, "field 'iv_video'");
        view = finder.findRequiredView(source, R.id.hourse_item_title, "field 'hourseTitle'");
        target.hourseTitle = (TextView) finder.castView(view, R.id.hourse_item_title, "field 'hourseTitle'");
        view = finder.findRequiredView(source, R.id.tv_area, "field 'tvArea'");
        target.tvArea = (TextView) finder.castView(view, R.id.tv_area, "field 'tvArea'");
        view = finder.findRequiredView(source, R.id.tv_room_hall, "field 'tvRoomHall'");
        target.tvRoomHall = (TextView) finder.castView(view, R.id.tv_room_hall, "field 'tvRoomHall'");
        view = finder.findRequiredView(source, R.id.tv_borough, "field 'tvBorough'");
        target.tvBorough = (TextView) finder.castView(view, R.id.tv_borough, "field 'tvBorough'");
        view = finder.findRequiredView(source, R.id.hourse_item_agency_des, "field 'hourse_item_agency_des'");
        target.hourse_item_agency_des = (TextView) finder.castView(view, R.id.hourse_item_agency_des, "field 'hourse_item_agency_des'");
        view = finder.findRequiredView(source, R.id.hourse_item_price, "field 'hoursePrice'");
        target.hoursePrice = (TextView) finder.castView(view, R.id.hourse_item_price, "field 'hoursePrice'");
        view = finder.findRequiredView(source, R.id.hourse_item_trade, "field 'hourseTrade'");
        target.hourseTrade = (TextView) finder.castView(view, R.id.hourse_item_trade, "field 'hourseTrade'");
        // hourseTradeLayout is cast to LinearLayout, so a different container type under this id
        // fails here at the cast, not later in the adapter.
        view = finder.findRequiredView(source, R.id.hourse_item_trade_layout, "field 'hourseTradeLayout'");
        target.hourseTradeLayout = (LinearLayout) finder.castView(view, R.id.hourse_item_trade_layout, "field 'hourseTradeLayout'");
        view = finder.findRequiredView(source, R.id.hourse_item_img, "field 'hourseImg'");
        target.hourseImg = (ImageView) finder.castView(view, R.id.hourse_item_img, "field 'hourseImg'");
        view = finder.findRequiredView(source, R.id.hourse_item_status_img, "field 'hourseStatusImg'");
        target.hourseStatusImg = (ImageView) finder.castView(view, R.id.hourse_item_status_img, "field 'hourseStatusImg'");
        view = finder.findRequiredView(source, R.id.iv_icon_certified, "field 'iv_icon_certified'");
        target.iv_icon_certified = (ImageView) finder.castView(view, R.id.iv_icon_certified, "field 'iv_icon_certified'");
        view = finder.findRequiredView(source, R.id.hourse_item_min_price, "field 'hourseMinPrice'");
        target.hourseMinPrice = (TextView) finder.castView(view, R.id.hourse_item_min_price, "field 'hourseMinPrice'");
        // hourse_item_is_fangzhu fills hourseItemIsFanzhu, the label the adapter shows or hides
        // based on the housechange tag and the owner flag.
        view = finder.findRequiredView(source, R.id.hourse_item_is_fangzhu, "field 'hourseItemIsFanzhu'");
        target.hourseItemIsFanzhu = (TextView) finder.castView(view, R.id.hourse_item_is_fangzhu, "field 'hourseItemIsFanzhu'");
        view = finder.findRequiredView(source, R.id.hourse_item_features_layout, "field 'featureLinearLayout'");
        target.featureLinearLayout = (LinearLayout) finder.castView(view, R.id.hourse_item_features_layout, "field 'featureLinearLayout'");
        view = finder.findRequiredView(source, R.id.tv_avg, "field 'tv_avg'");
        target.tv_avg = (TextView) finder.castView(view, R.id.tv_avg, "field 'tv_avg'");
        // agengcy_layout is cast to TextView, and the adapter calls setText on it, so the view
        // under this id must be a TextView or a subclass.
        view = finder.findRequiredView(source, R.id.agengcy_layout, "field 'agengcy_layout'");
        target.agengcy_layout = (TextView) finder.castView(view, R.id.agengcy_layout, "field 'agengcy_layout'");
    }

    /**
     * Nulls the same 20 fields that bind set, which drops the holder's references to the row
     * views. A field added to bind needs a matching line here.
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
