/*
 * Binds the nine views of a car-tour row holder. bind looks each one up by id in source, casts it
 * to the field's type and stores it on the holder. unbind nulls the same nine fields. The holder's
 * constructor reaches bind through ButterKnife.bind, so every id listed here must exist in the
 * item layout.
 */
package com.valmeza.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valmeza.R;

public class CondoTourByCarAdapter$CondoTourByCarHolder$$ViewBinder<T extends CondoTourByCarAdapter.CondoTourByCarHolder> implements ButterKnife.ViewBinder<T> {
	/**
	 * findRequiredView throws when the id is absent from source, and castView throws when the view
	 * is not of the field's type. The quoted field name goes into that error message, so each pair
	 * must keep its id and name in step.
	 */
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.ll_complex_car, "field 'll_complex_car'");
		target.ll_complex_car = finder.castView(view, R.id.ll_complex_car, "field 'll_complex_car'");
		view = finder.findRequiredView(source, R.id.iv_complex, "field 'iv_complex'");
		target.iv_complex = finder.castView(view, R.id.iv_complex, "field 'iv_complex'");
		view = finder.findRequiredView(source, R.id.tv_complex_name, "field 'tv_complex_name'");
		target.tv_complex_name = finder.castView(view, R.id.tv_complex_name, "field 'tv_complex_name'");
		view = finder.findRequiredView(source, R.id.tv_last_date, "field 'tv_last_date'");
		target.tv_last_date = finder.castView(view, R.id.tv_last_date, "field 'tv_last_date'");
		view = finder.findRequiredView(source, R.id.tv_see_detail_complex, "field 'tv_see_detail_complex'");
		target.tv_see_detail_complex = finder.castView(view, R.id.tv_see_detail_complex, "field 'tv_see_detail_complex'");
		view = finder.findRequiredView(source, R.id.tv_complex_price, "field 'tv_complex_price'");
		target.tv_complex_price = finder.castView(view, R.id.tv_complex_price, "field 'tv_complex_price'");
		view = finder.findRequiredView(source, R.id.tv_complex_state, "field 'tv_complex_state'");
		target.tv_complex_state = finder.castView(view, R.id.tv_complex_state, "field 'tv_complex_state'");
		view = finder.findRequiredView(source, R.id.tv_call, "field 'tv_call'");
		target.tv_call = finder.castView(view, R.id.tv_call, "field 'tv_call'");
		view = finder.findRequiredView(source, R.id.tv_apply_free, "field 'tv_apply_free'");
		target.tv_apply_free = finder.castView(view, R.id.tv_apply_free, "field 'tv_apply_free'");
	}

	/**
	 * Clears every field set in bind so the holder no longer holds views; any field added to bind
	 * needs a matching line here.
	 */
	@Override public void unbind(T target) {
		target.ll_complex_car = null;
		target.iv_complex = null;
		target.tv_complex_name = null;
		target.tv_last_date = null;
		target.tv_see_detail_complex = null;
		target.tv_complex_price = null;
		target.tv_complex_state = null;
		target.tv_call = null;
		target.tv_apply_free = null;
	}
}
