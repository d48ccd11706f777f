/*
 * Fills the eight view fields of a ComplexViewHolder from its item view and clears them again.
 * ButterKnife.bind in the holder's constructor finds this class by name and calls bind. Each field
 * is looked up by resource id with findRequiredView and then cast to the field's declared type
 * with castView. The quoted field description is what appears in the error if either step fails.
 */
package com.valmeza.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valmeza.R;

public class CmsNewOpenComplexListAdapter$ComplexViewHolder$$ViewBinder<T extends CmsNewOpenComplexListAdapter.ComplexViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // One scratch variable is reused for every lookup. A layout missing any of these ids makes
        // bind throw before the later fields are set.
        View view;
        view = finder.findRequiredView(source, R.id.iv, "field 'mIv'");
        target.mIv = finder.castView(view, R.id.iv, "field 'mIv'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.tv_city_cicle, "field 'mTvCityCicle'");
        target.mTvCityCicle = finder.castView(view, R.id.tv_city_cicle, "field 'mTvCityCicle'");
        view = finder.findRequiredView(source, R.id.tv_detail, "field 'mTvDetail'");
        target.mTvDetail = finder.castView(view, R.id.tv_detail, "field 'mTvDetail'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
        target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
        target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
        view = finder.findRequiredView(source, R.id.tv_building, "field 'mTvBuilding'");
        target.mTvBuilding = finder.castView(view, R.id.tv_building, "field 'mTvBuilding'");
        view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
        target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    }

    @Override
    public void unbind(T target) {
        // Only the holder's references are nulled; the views themselves are left as they were.
        target.mIv = null;
        target.mTvTitle = null;
        target.mTvCityCicle = null;
        target.mTvDetail = null;
        target.mTvPrice = null;
        target.mTvTime = null;
        target.mTvBuilding = null;
        target.mTvAddress = null;
    }
}
