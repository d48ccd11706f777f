/*
 * Binds the multi-image house card's eight fields to views found by id in its item view, and nulls
 * all eight on unbind. Any missing id, or a view whose type differs from its field, makes bind
 * throw while the holder is built.
 */
package com.valmeza.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valmeza.R;

public class HouseListRecycleviewAdapter$MyMultiViewHolder$$ViewBinder<T extends HouseListRecycleviewAdapter.MyMultiViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // tv_dis, tv_area and hourse_item_status_img share ids with the single-image house card; the
    // lookups stay separate because each one searches only this holder's own item view.
    target.tv_dis = finder.castView((View) finder.findRequiredView(source, R.id.tv_dis, "field 'tv_dis'"), R.id.tv_dis, "field 'tv_dis'");
    // The cast succeeds only if the layout declares this view as a MyHorizonScrollView, the type
    // of the field that receives the image list.
    target.horizontalscrollview = finder.castView((View) finder.findRequiredView(source, R.id.horizontalscrollview, "field 'horizontalscrollview'"), R.id.horizontalscrollview, "field 'horizontalscrollview'");
    target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvArea = finder.castView((View) finder.findRequiredView(source, R.id.tv_area, "field 'tvArea'"), R.id.tv_area, "field 'tvArea'");
    // The id is spelled tv_agengcy and the field tvAgengcy; the layout must use that exact id.
    target.tvAgengcy = finder.castView((View) finder.findRequiredView(source, R.id.tv_agengcy, "field 'tvAgengcy'"), R.id.tv_agengcy, "field 'tvAgengcy'");
    target.tv_price_desc = finder.castView((View) finder.findRequiredView(source, R.id.tv_price_desc, "field 'tv_price_desc'"), R.id.tv_price_desc, "field 'tv_price_desc'");
    // fullNetRoot is stored as a plain View without a cast; the adapter uses it as the click and
    // tag target for the whole card.
    target.fullNetRoot = finder.findRequiredView(source, R.id.full_net_root, "field 'fullNetRoot'");
    target.hourse_item_status_img = finder.castView((View) finder.findRequiredView(source, R.id.hourse_item_status_img, "field 'hourse_item_status_img'"), R.id.hourse_item_status_img, "field 'hourse_item_status_img'");
  }

  @Override
  public void unbind(T target) {
    target.tv_dis = null;
    target.horizontalscrollview = null;
    target.tvTitle = null;
    target.tvArea = null;
    target.tvAgengcy = null;
    target.tv_price_desc = null;
    target.fullNetRoot = null;
    target.hourse_item_status_img = null;
  }
}
