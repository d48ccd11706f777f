/*
 * Binds ThemeActivity's views and its sort-button click after the base class has bound its own.
 * bind looks up each view by id, casts it and assigns it to the matching activity field. unbind
 * clears the same fields in the same set, so the two methods must be changed together whenever a
 * bound field is added or removed.
 */
package com.valmeza.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valmeza.R;
import com.valmeza.widget.ImageViewLoading;

public class ThemeActivity$$ViewBinder<T extends ThemeActivity> extends BaseActivity$$ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        // findRequiredView throws with the quoted description when the id is absent from the
        // layout, and castView throws the same way when the view is of the wrong type, so a layout
        // mismatch fails at bind time rather than later.
        view = finder.findRequiredView(source, R.id.imageview_loading, "field 'imageview_loading'");
        target.imageview_loading = finder.castView(view, R.id.imageview_loading, "field 'imageview_loading'");
        view = finder.findRequiredView(source, R.id.refresh_subcription, "field 'refresh_subcription'");
        target.refresh_subcription = finder.castView(view, R.id.refresh_subcription, "field 'refresh_subcription'");
        view = finder.findRequiredView(source, R.id.recycleview, "field 'recycleview'");
        target.recycleview = finder.castView(view, R.id.recycleview, "field 'recycleview'");
        view = finder.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'");
        target.emptyLayout = finder.castView(view, R.id.empty_layout, "field 'emptyLayout'");
        // sort_img is kept as a plain View, so no cast is needed; its clicks go through a
        // DebouncingOnClickListener, which drops a second click that arrives before the first has
        // been handled.
        view = finder.findRequiredView(source, R.id.sort_img, "field 'sort_img' and method 'onClick'");
        target.sort_img = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.botton_view, "field 'sortBottomLayout'");
        target.sortBottomLayout = view;
        view = finder.findRequiredView(source, R.id.house_container, "field 'houseContainer'");
        target.houseContainer = view;
    }

    @Override
    public void unbind(T target) {
        // The base fields are released first, then each field assigned in bind is set to null so
        // the activity holds no views after unbinding.
        super.unbind(target);
        target.imageview_loading = null;
        target.refresh_subcription = null;
        target.recycleview = null;
        target.emptyLayout = null;
        target.sort_img = null;
        target.sortBottomLayout = null;
        target.houseContainer = null;
    }
}
