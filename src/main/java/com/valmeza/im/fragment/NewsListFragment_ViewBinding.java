/*
 * Connects NewsListFragment's status bar spacer field to its view when bound, and sets it back to
 * null on unbind.
 */
package com.valmeza.im.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmeza.R;

public class NewsListFragment_ViewBinding implements Unbinder {
    private NewsListFragment target;

    public NewsListFragment_ViewBinding(NewsListFragment target, View source) {
        this.target = target;

        // findRequiredView fails with an exception that names this field if the layout has no
        // view_statusbar.
        target.view_statusbar = Utils.findRequiredView(source, R.id.view_statusbar, "field 'view_statusbar'");
    }

    @Override
    public void unbind() {
        NewsListFragment target = this.target;
        // Unbinding a second time throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view_statusbar = null;
    }
}
