/*
 * Binds the condo tour screen's tab strip and view pager to the activity's fields after the base
 * binder, and clears both in unbind. Both lookups are required, so a layout without either id
 * fails during bind with the field named in the message.
 */
package com.valmeza.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.valmeza.R;

public class CondoTourActivity$$ViewBinder<T extends com.valmeza.activity.CondoTourActivity> extends com.valmeza.activity.BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        target.tab_condo_tour = (TabLayout) finder.castView((View) finder.findRequiredView(source, R.id.tab_condo_tour, "field 'tab_condo_tour'"), R.id.tab_condo_tour, "field 'tab_condo_tour'");
          target.vp_condo_tour = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.vp_condo_tour, "field 'vp_condo_tour'"), R.id.vp_condo_tour, "field 'vp_condo_tour'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.tab_condo_tour = null;
    target.vp_condo_tour = null;
    }
}
