/*
 * Wires the sixteen views of a HouseViewHolder from an inflated house row into its fields, so
 * SearchSubAdapter.bindHouse can fill them without further lookups. bind resolves each id with
 * findRequiredView, which requires the view to be present in the source, and castView checks the
 * view against the field's declared type. unbind sets the same sixteen fields back to null. The
 * fields and ids here mirror the @Bind annotations on HouseViewHolder, so a change to one side has
 * to be made on the other.
 */
package com.valmeza.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valmeza.R;

public class SearchSubAdapter$HouseViewHolder$$ViewBinder<T extends SearchSubAdapter.HouseViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup passes the id twice and the field description twice: once to find the view
        // and once to name it if the cast to TextView fails.
        target.tv_dis = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_dis, "field 'tv_dis'"), R.id.tv_dis, "field 'tv_dis'");
        target.tv_history_price = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_history_price, "field 'tv_history_price'"), R.id.tv_history_price, "field 'tv_history_price'");
        // single_root is kept as a plain View with no cast. The adapter registers its click
        // listener on it and stores the row's TagItem there.
        target.single_root = (View) finder.findRequiredView(source, R.id.single_root, "field 'single_root'");
        target.iv_video = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_video, "field 'iv_video'"), R.id.iv_video, "field 'iv_video'");
        // Some field names differ from their ids (hourseTitle reads hourse_item_title), so an id
        // rename has to be carried into both this line and the matching @Bind annotation.
        target.hourseTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.hourse_item_title, "field 'hourseTitle'"), R.id.hourse_item_title, "field 'hourseTitle'");
        target.tvArea = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_area, "field 'tvArea'"), R.id.tv_area, "field 'tvArea'");
        target.tvRoomHall = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_room_hall, "field 'tvRoomHall'"), R.id.tv_room_hall, "field 'tvRoomHall'");
        target.tvBorough = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_borough, "field 'tvBorough'"), R.id.tv_borough, "field 'tvBorough'");
        target.hoursePrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.hourse_item_price, "field 'hoursePrice'"), R.id.hourse_item_price, "field 'hoursePrice'");
        target.hourseImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.hourse_item_img, "field 'hourseImg'"), R.id.hourse_item_img, "field 'hourseImg'");
        target.hourseStatusImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.hourse_item_status_img, "field 'hourseStatusImg'"), R.id.hourse_item_status_img, "field 'hourseStatusImg'");
        target.iv_icon_certified = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_icon_certified, "field 'iv_icon_certified'"), R.id.iv_icon_certified, "field 'iv_icon_certified'");
        target.hourseItemIsFanzhu = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.hourse_item_is_fangzhu, "field 'hourseItemIsFanzhu'"), R.id.hourse_item_is_fangzhu, "field 'hourseItemIsFanzhu'");
        target.tv_avg = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_avg, "field 'tv_avg'"), R.id.tv_avg, "field 'tv_avg'");
        // agengcy_layout is bound as a TextView. bindHouse writes the joined agency names into it
        // and toggles its visibility.
        target.agengcy_layout = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.agengcy_layout, "field 'agengcy_layout'"), R.id.agengcy_layout, "field 'agengcy_layout'");
        target.hourse_item_agency_des = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.hourse_item_agency_des, "field 'hourse_item_agency_des'"), R.id.hourse_item_agency_des, "field 'hourse_item_agency_des'");
    }

    @Override
    public void unbind(T target) {
        // Clears every field in the same order bind assigned them, so the holder keeps no view
        // references after unbinding.
        target.tv_dis = null;
        target.tv_history_price = null;
        target.single_root = null;
        target.iv_video = null;
        target.hourseTitle = null;
        target.tvArea = null;
        target.tvRoomHall = null;
        target.tvBorough = null;
        target.hoursePrice = null;
        target.hourseImg = null;
        target.hourseStatusImg = null;
        target.iv_icon_certified = null;
        target.hourseItemIsFanzhu = null;
        target.tv_avg = null;
        target.agengcy_layout = null;
        target.hourse_item_agency_des = null;
    }
}
