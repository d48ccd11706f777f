/*
 * Connects six views of the complex-search layout to fields on the activity: the cancel label,
 * search box, bar container, tab strip, pager and root. bind runs the base binder first, then
 * finds, casts and assigns each view. unbind calls the base unbind and sets the same six fields
 * back to null, so the wiring must match between the two methods.
 */
package com.valmeza.activity;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valmeza.R;
import com.valmeza.widget.MySearchView;
import com.valmeza.widget.NoScrollViewPager;

public class ComplexSearchActivity$$ViewBinder<T extends com.valmeza.activity.ComplexSearchActivity> extends com.valmeza.activity.BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        // Each lookup has two checks: findRequiredView fails if the id is missing from source, and
        // castView fails if the found view is not of the field's declared type. Both error
        // messages quote the field name.
        target.searchCancel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.search_cancel, "field 'searchCancel'"), R.id.search_cancel, "field 'searchCancel'");
          target.searchView = (MySearchView) finder.castView((View) finder.findRequiredView(source, R.id.search_view, "field 'searchView'"), R.id.search_view, "field 'searchView'");
          target.searchLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.search_layout, "field 'searchLayout'"), R.id.search_layout, "field 'searchLayout'");
          target.complexSearchTabLayout = (TabLayout) finder.castView((View) finder.findRequiredView(source, R.id.complex_search_tab_layout, "field 'complexSearchTabLayout'"), R.id.complex_search_tab_layout, "field 'complexSearchTabLayout'");
          target.complexSearchViewpager = (NoScrollViewPager) finder.castView((View) finder.findRequiredView(source, R.id.complex_search_viewpager, "field 'complexSearchViewpager'"), R.id.complex_search_viewpager, "field 'complexSearchViewpager'");
          target.activityComplexSearch = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.activity_complex_search, "field 'activityComplexSearch'"), R.id.activity_complex_search, "field 'activityComplexSearch'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Clearing the fields after the base unbind lets the activity drop its view references
        // once the layout is torn down. Any later access from the activity sees null.
        target.searchCancel = null;
    target.searchView = null;
    target.searchLayout = null;
    target.complexSearchTabLayout = null;
    target.complexSearchViewpager = null;
    target.activityComplexSearch = null;
    }
}
