/*
 * Binds NewHouseListActivity's search bar, drop-down menu and search text, and routes clicks on
 * the search text and on the back button to the activity's onClick. The clicked views are kept in
 * fields so that unbind can detach their listeners, dropping the references those listeners hold
 * to the activity. Unlike the other bindings in this document, it implements Unbinder directly and
 * has no base binding to chain to.
 */
package com.galtavo.newhouse.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhuge.common.widget.DropDownMenu;
import com.galtavo.newhouse.R;

public class NewHouseListActivity_ViewBinding implements Unbinder {
    private NewHouseListActivity target;

    private View houseSearchView;

    private View backView;

    @UiThread
    public NewHouseListActivity_ViewBinding(NewHouseListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewHouseListActivity_ViewBinding(final NewHouseListActivity target, View source) {
        this.target = target;

        target.search_layout = Utils.findRequiredView(source, R.id.search_layout, "field 'search_layout'");
        target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
        View view;
        // One lookup serves both the houseSearch field and its click handler; castView then checks
        // that the found view is a TextView.
        view = Utils.findRequiredView(source, R.id.house_search, "field 'houseSearch' and method 'onClick'");
        target.houseSearch = Utils.castView(view, R.id.house_search, "field 'houseSearch'", TextView.class);
        houseSearchView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // reaches onClick once. Both views share the same onClick, which must tell them apart by
        // the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The back view is bound only for its click and is never stored on the activity.
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewHouseListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.search_layout = null;
        target.dropDownMenu = null;
        target.houseSearch = null;

        // Listeners are removed before the view references are dropped, because each listener
        // captures the activity as target.
        houseSearchView.setOnClickListener(null);
        houseSearchView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
