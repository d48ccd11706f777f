/*
 * Looks up the album row's image, status and description views by id, casts each to its field's
 * type and stores it on the holder, throwing with the quoted field name if one is missing; unbind
 * nulls all three.
 */
package com.valmeza.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valmeza.R;

public class DetailAnalyAlbumAdapter$ViewHolder$$ViewBinder<T extends DetailAnalyAlbumAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
		target.iv = finder.castView(view, R.id.iv, "field 'iv'");
		view = finder.findRequiredView(source, R.id.tv_dis, "field 'tv_dis'");
		target.tv_dis = finder.castView(view, R.id.tv_dis, "field 'tv_dis'");
		view = finder.findRequiredView(source, R.id.tv_des, "field 'tvDes'");
		target.tvDes = finder.castView(view, R.id.tv_des, "field 'tvDes'");
	}

	@Override public void unbind(T target) {
		target.iv = null;
		target.tv_dis = null;
		target.tvDes = null;
	}
}
