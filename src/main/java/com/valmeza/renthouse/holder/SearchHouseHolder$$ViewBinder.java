/*
 * Attaches the six views of a search-result row to SearchHouseHolder in bind, and clears each
 * reference in unbind. The holder can only be filled between those two calls.
 */
package com.valmeza.renthouse.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.valmeza.R;

public class SearchHouseHolder$$ViewBinder<T extends SearchHouseHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is looked up in source by id and cast to its field's type. A missing id fails with
    // the quoted field name, and a view of the wrong type fails in castView.
    view = finder.findRequiredView(source, R.id.hourse_item_img, "field 'mHourseItemImg'");
    target.mHourseItemImg = finder.castView(view, R.id.hourse_item_img, "field 'mHourseItemImg'");
    view = finder.findRequiredView(source, R.id.hourse_item_title, "field 'mHourseItemTitle'");
    target.mHourseItemTitle = finder.castView(view, R.id.hourse_item_title, "field 'mHourseItemTitle'");
    view = finder.findRequiredView(source, R.id.tv_area, "field 'mTvArea'");
    target.mTvArea = finder.castView(view, R.id.tv_area, "field 'mTvArea'");
    // The agency line is the one view here that RoomListholder$$ViewBinder does not bind.
    view = finder.findRequiredView(source, R.id.tv_hourse_item_agency_des, "field 'mTvHourseItemAgencyDes'");
    target.mTvHourseItemAgencyDes = finder.castView(view, R.id.tv_hourse_item_agency_des, "field 'mTvHourseItemAgencyDes'");
    view = finder.findRequiredView(source, R.id.tv_hourse_item_price, "field 'mTvHourseItemPrice'");
    target.mTvHourseItemPrice = finder.castView(view, R.id.tv_hourse_item_price, "field 'mTvHourseItemPrice'");
    view = finder.findRequiredView(source, R.id.ll_features, "field 'll_features'");
    target.ll_features = finder.castView(view, R.id.ll_features, "field 'll_features'");
  }

  @Override
  public void unbind(T target) {
    target.mHourseItemImg = null;
    target.mHourseItemTitle = null;
    target.mTvArea = null;
    target.mTvHourseItemAgencyDes = null;
    target.mTvHourseItemPrice = null;
    target.ll_features = null;
  }
}
