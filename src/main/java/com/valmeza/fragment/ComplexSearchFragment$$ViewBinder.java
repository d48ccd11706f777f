/*
 * Binds the fifteen view fields of ComplexSearchFragment from its layout and clears them in
 * unbind. Each field is looked up by resource id through the finder. Most are cast to the field's
 * declared type, while related_layout, related_house_layout and upper_layout are stored as plain
 * View without a cast. The clear-history view is the only one that also gets a click listener,
 * which forwards to the fragment's onViewClicked.
 */
package com.valmeza.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valmeza.R;

public class ComplexSearchFragment$$ViewBinder<T extends ComplexSearchFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.related_layout, "field 'related_layout'");
        target.related_layout = view;
        view = finder.findRequiredView(source, R.id.tv_findmore_zgsay, "field 'tv_findmore_zgsay'");
        target.tv_findmore_zgsay = finder.castView(view, R.id.tv_findmore_zgsay, "field 'tv_findmore_zgsay'");
        view = finder.findRequiredView(source, R.id.rv_zgsay, "field 'rv_zgsay'");
        target.rv_zgsay = finder.castView(view, R.id.rv_zgsay, "field 'rv_zgsay'");
        view = finder.findRequiredView(source, R.id.tv_findmore_house, "field 'tv_findmore_house'");
        target.tv_findmore_house = finder.castView(view, R.id.tv_findmore_house, "field 'tv_findmore_house'");
        view = finder.findRequiredView(source, R.id.rv_house, "field 'rv_house'");
        target.rv_house = finder.castView(view, R.id.rv_house, "field 'rv_house'");
        view = finder.findRequiredView(source, R.id.related_house_layout, "field 'related_house_layout'");
        target.related_house_layout = view;
        // The field upper_layout is bound to the related_zgsay_layout id, so the field name and
        // the id differ; the description string names the field, as it appears in error messages.
        view = finder.findRequiredView(source, R.id.related_zgsay_layout, "field 'upper_layout'");
        target.upper_layout = view;
        // One lookup serves both the field binding and the click binding, which is why the
        // description names the field and the method.
        view = finder.findRequiredView(source, R.id.clear_history, "field 'clearHistory' and method 'onViewClicked'");
        target.clearHistory = finder.castView(view, R.id.clear_history, "field 'clearHistory'");
        // ButterKnife's DebouncingOnClickListener ignores repeat clicks arriving in quick
        // succession, so onViewClicked runs once per tap. The listener uses target, which is why
        // bind declares it final.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.history_recycler_view, "field 'historyRecyclerView'");
        target.historyRecyclerView = finder.castView(view, R.id.history_recycler_view, "field 'historyRecyclerView'");
        view = finder.findRequiredView(source, R.id.search_history_layout, "field 'searchHistoryLayout'");
        target.searchHistoryLayout = finder.castView(view, R.id.search_history_layout, "field 'searchHistoryLayout'");
        view = finder.findRequiredView(source, R.id.search_subscribe_recycler_view, "field 'searchSubscribeRecyclerView'");
        target.searchSubscribeRecyclerView = finder.castView(view, R.id.search_subscribe_recycler_view, "field 'searchSubscribeRecyclerView'");
        view = finder.findRequiredView(source, R.id.search_subscribe_layout, "field 'searchSubscribeLayout'");
        target.searchSubscribeLayout = finder.castView(view, R.id.search_subscribe_layout, "field 'searchSubscribeLayout'");
        view = finder.findRequiredView(source, R.id.others_recycler_view, "field 'othersRecyclerView'");
        target.othersRecyclerView = finder.castView(view, R.id.others_recycler_view, "field 'othersRecyclerView'");
        view = finder.findRequiredView(source, R.id.others_search_layout, "field 'othersSearchLayout'");
        target.othersSearchLayout = finder.castView(view, R.id.others_search_layout, "field 'othersSearchLayout'");
        view = finder.findRequiredView(source, R.id.search_temp_layout, "field 'searchTempLayout'");
        target.searchTempLayout = finder.castView(view, R.id.search_temp_layout, "field 'searchTempLayout'");
    }

    @Override
    public void unbind(T target) {
        // Nulls each of the fifteen fields that bind assigns; add a line here whenever a field is
        // added to bind.
        target.related_layout = null;
        target.tv_findmore_zgsay = null;
        target.rv_zgsay = null;
        target.tv_findmore_house = null;
        target.rv_house = null;
        target.related_house_layout = null;
        target.upper_layout = null;
        target.clearHistory = null;
        target.historyRecyclerView = null;
        target.searchHistoryLayout = null;
        target.searchSubscribeRecyclerView = null;
        target.searchSubscribeLayout = null;
        target.othersRecyclerView = null;
        target.othersSearchLayout = null;
        target.searchTempLayout = null;
    }
}
