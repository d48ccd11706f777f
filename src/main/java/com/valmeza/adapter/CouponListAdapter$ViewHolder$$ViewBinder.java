/*
 * Looks up the coupon row's title, description and image views by id in source, casts each to its
 * field's type and stores it on the holder; unbind nulls the same three fields. A missing id or a
 * wrong view type makes bind throw an error that names the quoted field.
 */
package com.valmeza.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valmeza.R;

public class CouponListAdapter$ViewHolder$$ViewBinder<T extends CouponListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.coupon_item_title, "field 'couponTitle'");
		target.couponTitle = finder.castView(view, R.id.coupon_item_title, "field 'couponTitle'");
		view = finder.findRequiredView(source, R.id.coupon_item_desc, "field 'couponDesc'");
		target.couponDesc = finder.castView(view, R.id.coupon_item_desc, "field 'couponDesc'");
		view = finder.findRequiredView(source, R.id.coupon_item_img, "field 'couponImg'");
		target.couponImg = finder.castView(view, R.id.coupon_item_img, "field 'couponImg'");
	}

	@Override public void unbind(T target) {
		target.couponTitle = null;
		target.couponDesc = null;
		target.couponImg = null;
	}
}
