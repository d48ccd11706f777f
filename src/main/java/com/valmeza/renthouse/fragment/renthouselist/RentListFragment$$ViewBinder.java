/*
 * Binds RentListFragment's own views after the parent binder has bound the inherited ones. It
 * assigns six fields from the root by resource id and attaches click handlers to three of them,
 * each of which calls target.onClick. unbind undoes this by calling the parent's unbind and then
 * nulling the same six fields. findRequiredView throws when an id is absent, so the layout the
 * fragment inflates must contain every id listed here.
 */
package com.valmeza.renthouse.fragment.renthouselist;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valmeza.R;
import com.valmeza.renthouse.fragment.renthousehome.RentHomeFragment$$ViewBinder;

public class RentListFragment$$ViewBinder<T extends RentListFragment> extends RentHomeFragment$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The parent binder runs first, so the inherited fields are already set before this
        // subclass adds its own.
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.iv_back_top, "field 'iv_back_top' and method 'onClick'");
        target.iv_back_top = finder.castView(view, R.id.iv_back_top, "field 'iv_back_top'");
        // DebouncingOnClickListener drops a second click that arrives before the previous one has
        // finished being handled, so a double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_subscribe_quick_entry, "field 'iv_subscribe_quick_entry' and method 'onClick'");
        target.iv_subscribe_quick_entry = finder.castView(view, R.id.iv_subscribe_quick_entry, "field 'iv_subscribe_quick_entry'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // iv_browse_history only gets a field and no listener, so its clicks never reach onClick.
        target.iv_browse_history = finder.castView(finder.findRequiredView(source, R.id.iv_browse_history, "field 'iv_browse_history'"), R.id.iv_browse_history, "field 'iv_browse_history'");
        view = finder.findRequiredView(source, R.id.sort_img, "field 'sort_img' and method 'onClick'");
        target.sort_img = finder.castView(view, R.id.sort_img, "field 'sort_img'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // nestedScrollView and refresh_house_list are also bound as fields only, with no click
        // routing.
        target.nestedScrollView = finder.castView(finder.findRequiredView(source, R.id.nestedScrollView, "field 'nestedScrollView'"), R.id.nestedScrollView, "field 'nestedScrollView'");
        target.refresh_house_list = finder.castView(finder.findRequiredView(source, R.id.refresh_house_list, "field 'refresh_house_list'"), R.id.refresh_house_list, "field 'refresh_house_list'");
    }

    @Override
    public void unbind(T target) {
        // The parent clears its inherited fields; the six below are cleared here so the fragment
        // keeps no view references after teardown.
        super.unbind(target);
        target.iv_back_top = null;
        target.iv_subscribe_quick_entry = null;
        target.iv_browse_history = null;
        target.sort_img = null;
        target.nestedScrollView = null;
        target.refresh_house_list = null;
    }
}
