/*
 * Binds four views of the collection fragment by id: the loading image, the "see listings" text,
 * the RecyclerView and the empty-state container. The text view also gets a click listener that
 * forwards to the fragment's onClick. ll_empty is stored as a plain View, with no cast. unbind
 * nulls all four fields but leaves the click listener set on the view.
 */
package com.valmeza.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valmeza.R;
import com.valmeza.widget.ImageViewLoading;

public class CollectionFragment$$ViewBinder<T extends CollectionFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.imageview_loading = finder.castView((View) finder.findRequiredView
                (source, R.id.imageview_loading, "field 'imageview_loading'"), R.id.imageview_loading, "field 'imageview_loading'");
        // One lookup serves both the field and the click listener. The description names both, for
        // the error raised when the id is missing.
        View view = finder.findRequiredView(source, R.id.tv_see_to, "field 'tv_see_to' and method 'onClick'");
        target.tv_see_to = finder.castView(view, R.id.tv_see_to, "field 'tv_see_to'");
        // DebouncingOnClickListener drops a second click that arrives too soon after the first.
        // target is final so the listener can call it later.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rv = finder.castView((View) finder.findRequiredView(source, R.id.recycleview, "field 'rv'"), R.id.recycleview, "field 'rv'");
        // Stored without castView because the field type is View itself.
        target.ll_empty = finder.findRequiredView(source, R.id.ll_empty, "field 'll_empty'");
    }

    @Override
    public void unbind(T target) {
        target.imageview_loading = null;
        target.tv_see_to = null;
        target.rv = null;
        target.ll_empty = null;
    }
}
