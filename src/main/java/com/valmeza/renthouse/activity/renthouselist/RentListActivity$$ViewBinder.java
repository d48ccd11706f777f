/*
 * Binds the rental list screen's views onto its activity after the base binder, and wires the
 * search field and the back button to the activity's single onClick handler. unbind clears the
 * three stored fields after the base fields.
 */
package com.valmeza.renthouse.activity.renthouselist;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valmeza.R;
import com.valmeza.activity.BaseActivity$$ViewBinder;

public class RentListActivity$$ViewBinder<T extends RentListActivity> extends com.valmeza.activity.BaseActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        target.dropDownMenu = finder.castView((View) finder.findRequiredView(source, R.id.dropDownMenu, "field 'dropDownMenu'"), R.id.dropDownMenu, "field 'dropDownMenu'");
        // search_layout is kept as a plain View without a cast.
        target.search_layout = (View) finder.findRequiredView(source, R.id.search_layout, "field 'search_layout'");
        // One lookup both stores house_search as houseSearch and attaches its listener; the
        // description names the field and the method so a missing id reports both.
        view = (View) finder.findRequiredView(source, R.id.house_search, "field 'houseSearch' and method 'onClick'");
        target.houseSearch = finder.castView(view, R.id.house_search, "field 'houseSearch'");
        // The debouncing wrapper drops rapid repeat clicks, and both clickable views share
        // target.onClick, which must tell them apart by the view passed in.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    View v
            ) {
                target.onClick(v);
            }
        });
        // The back view gets only a listener and no field, so unbind has nothing to clear for it.
        view = (View) finder.findRequiredView(source, R.id.back, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    View v
            ) {
                target.onClick(v);
            }
        });
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        target.dropDownMenu = null;
        target.search_layout = null;
        target.houseSearch = null;
    }
}
