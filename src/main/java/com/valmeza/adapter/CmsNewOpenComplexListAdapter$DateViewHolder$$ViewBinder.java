/*
 * Binds the single date text view of a DateViewHolder by id on construction and nulls it on
 * unbind; a layout lacking R.id.tv_date makes findRequiredView throw, naming 'mTvDate' in the
 * message.
 */
package com.valmeza.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valmeza.R;

public class CmsNewOpenComplexListAdapter$DateViewHolder$$ViewBinder<T extends CmsNewOpenComplexListAdapter.DateViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
        target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
    }

    @Override
    public void unbind(T target) {
        target.mTvDate = null;
    }
}
