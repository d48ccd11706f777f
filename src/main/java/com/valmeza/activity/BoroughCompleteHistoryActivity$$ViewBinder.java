/*
 * Wires BoroughCompleteHistoryActivity's loading image, refresh layout, list and empty view to the
 * views found by id, after the base class's own fields are bound. unbind reverses this: the base
 * fields are released first, then these four references are set to null.
 */
package com.valmeza.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valmeza.R;
import com.valmeza.widget.ImageViewLoading;

public class BoroughCompleteHistoryActivity$$ViewBinder<T extends BoroughCompleteHistoryActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.imageview_loading, "field 'imageview_loading'");
        target.imageview_loading = finder.castView(view, R.id.imageview_loading, "field 'imageview_loading'");
        view = finder.findRequiredView(source, R.id.refresh_borough_history, "field 'refresh_borough_history'");
        target.refresh_borough_history = finder.castView(view, R.id.refresh_borough_history, "field 'refresh_borough_history'");
        // The field is named lv while the id is lv_borough_compelete_history, so the quoted "field
        // 'lv'" is what appears in the error if the view is missing or has the wrong type.
        view = finder.findRequiredView(source, R.id.lv_borough_compelete_history, "field 'lv'");
        target.lv = finder.castView(view, R.id.lv_borough_compelete_history, "field 'lv'");
        view = finder.findRequiredView(source, R.id.empty_layout, "field 'empty_layout'");
        // Assigned directly because empty_layout is typed as View and needs no cast.
        target.empty_layout = view;
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.imageview_loading = null;
        target.refresh_borough_history = null;
        target.lv = null;
        target.empty_layout = null;
    }
}
