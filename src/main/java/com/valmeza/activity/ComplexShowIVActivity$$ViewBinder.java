/*
 * Binds the image-viewer screen's album and title containers and its page-number label to the
 * activity, and wires the return icon to the activity's onClick. The icon is looked up only to
 * attach the listener and is not kept in a field. For that reason unbind clears just the three
 * stored fields after the parent binder's unbind.
 */
package com.valmeza.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valmeza.R;

public class ComplexShowIVActivity$$ViewBinder<T extends com.valmeza.activity.ComplexShowIVActivity> extends com.valmeza.activity.ShowImageViewActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        target.album_layout = (View) finder.findRequiredView(source, R.id.album_layout, "field 'album_layout'");
          target.title_layout = (View) finder.findRequiredView(source, R.id.title_layout, "field 'title_layout'");
          target.tv_pageNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_pageNum, "field 'tv_pageNum'"), R.id.tv_pageNum, "field 'tv_pageNum'");
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_return, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
              @Override public void doClick(
                  View clickedView
              ) {
                target.onClick(clickedView);
              }
            });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.album_layout = null;
    target.title_layout = null;
    target.tv_pageNum = null;
    }
}
