/*
 * Binds TablePlaqueActivity. The picture view is stored in imageView and, like the delete view,
 * gets a DebouncingOnClickListener that forwards to target.onClick. Only imageView is kept as a
 * field, so unbind clears just that one.
 */
package com.valmeza.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valmeza.R;

public class TablePlaqueActivity$$ViewBinder<T extends TablePlaqueActivity> extends BaseActivity$$ViewBinder<T> {
    /**
     * target is final so the anonymous listeners below can capture it.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.table_plaque_img, "field 'imageView' and method 'onClick'");
        target.imageView = finder.castView(view, R.id.table_plaque_img, "field 'imageView'");
        // DebouncingOnClickListener ignores a click that follows another within the same short
        // window, so a quick double tap runs onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.table_plaque_delete, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        target.imageView = null;
    }
}
