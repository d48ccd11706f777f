/*
 * Connects a NewHouseAdviseAdapter.MyViewHolder to its row layout. bind looks up each of the
 * twelve required views by id, casts it to the type of the matching holder field and stores it
 * there. unbind sets all twelve fields back to null, so the holder no longer references the row's
 * views.
 */
package com.valmeza.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valmeza.R;

public class NewHouseAdviseAdapter$MyViewHolder$$ViewBinder<T extends NewHouseAdviseAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each quoted description names the target field and appears in the error raised when the
    // layout lacks that id.
    view = finder.findRequiredView(source, R.id.img_medium_logo, "field 'mImgMediumLogo'");
    target.mImgMediumLogo = finder.castView(view, R.id.img_medium_logo, "field 'mImgMediumLogo'");
    view = finder.findRequiredView(source, R.id.tv_medium_name, "field 'mTvMediumName'");
    target.mTvMediumName = finder.castView(view, R.id.tv_medium_name, "field 'mTvMediumName'");
    view = finder.findRequiredView(source, R.id.tv_descri, "field 'mTvDescri'");
    target.mTvDescri = finder.castView(view, R.id.tv_descri, "field 'mTvDescri'");
    // The phone view and the single_root view bound here are the two that NewHouseAdviseAdapter
    // gives click listeners and position tags.
    view = finder.findRequiredView(source, R.id.phone, "field 'mPhone'");
    target.mPhone = finder.castView(view, R.id.phone, "field 'mPhone'");
    view = finder.findRequiredView(source, R.id.hourse_item_img, "field 'mHourseItemImg'");
    target.mHourseItemImg = finder.castView(view, R.id.hourse_item_img, "field 'mHourseItemImg'");
    view = finder.findRequiredView(source, R.id.hourse_item_title, "field 'mHourseItemTitle'");
    target.mHourseItemTitle = finder.castView(view, R.id.hourse_item_title, "field 'mHourseItemTitle'");
    view = finder.findRequiredView(source, R.id.tv_area, "field 'mTvArea'");
    target.mTvArea = finder.castView(view, R.id.tv_area, "field 'mTvArea'");
    view = finder.findRequiredView(source, R.id.hourse_item_price, "field 'mHourseItemPrice'");
    target.mHourseItemPrice = finder.castView(view, R.id.hourse_item_price, "field 'mHourseItemPrice'");
    view = finder.findRequiredView(source, R.id.tv_feature, "field 'mTvFeature'");
    target.mTvFeature = finder.castView(view, R.id.tv_feature, "field 'mTvFeature'");
    // single_root is cast to RelativeLayout, so a view of another type under that id fails at this
    // cast.
    view = finder.findRequiredView(source, R.id.single_root, "field 'mSingleRoot'");
    target.mSingleRoot = finder.castView(view, R.id.single_root, "field 'mSingleRoot'");
    view = finder.findRequiredView(source, R.id.tv_dis, "field 'mTvDis'");
    target.mTvDis = finder.castView(view, R.id.tv_dis, "field 'mTvDis'");
    // mView is declared as a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.single_root_triangle, "field 'mView'");
    target.mView = view;
  }

  /**
   * Must clear the same fields that bind sets; a field set in bind but not cleared here stays
   * referenced after unbinding.
   */
  @Override public void unbind(T target) {
    target.mImgMediumLogo = null;
    target.mTvMediumName = null;
    target.mTvDescri = null;
    target.mPhone = null;
    target.mHourseItemImg = null;
    target.mHourseItemTitle = null;
    target.mTvArea = null;
    target.mHourseItemPrice = null;
    target.mTvFeature = null;
    target.mSingleRoot = null;
    target.mTvDis = null;
    target.mView = null;
  }
}
