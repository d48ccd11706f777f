/*
 * Wires a HeaderViewHolder's image and three text views to the views with matching ids in the
 * header layout, and nulls them on unbind. Lookups run in field order, so the first missing or
 * mistyped id throws and leaves the remaining fields unset.
 */
package com.valmeza.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valmeza.R;

public class CmsNewOpenComplexListAdapter$HeaderViewHolder$$ViewBinder<T extends CmsNewOpenComplexListAdapter.HeaderViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv, "field 'mIv'");
        target.mIv = finder.castView(view, R.id.iv, "field 'mIv'");
        view = finder.findRequiredView(source, R.id.tv_month, "field 'mTvMonth'");
        target.mTvMonth = finder.castView(view, R.id.tv_month, "field 'mTvMonth'");
        // The description text repeats the field's exact spelling, mTvdescribe with a lowercase d,
        // so errors point at that field.
        view = finder.findRequiredView(source, R.id.tv_describe, "field 'mTvdescribe'");
        target.mTvdescribe = finder.castView(view, R.id.tv_describe, "field 'mTvdescribe'");
        view = finder.findRequiredView(source, R.id.tv_introduce, "field 'mTvIntroduce'");
        target.mTvIntroduce = finder.castView(view, R.id.tv_introduce, "field 'mTvIntroduce'");
    }

    @Override
    public void unbind(T target) {
        target.mIv = null;
        target.mTvMonth = null;
        target.mTvdescribe = null;
        target.mTvIntroduce = null;
    }
}
