/*
 * Binds the city-selection activity's view fields to views found by id under a root view, and
 * routes clicks on three views to the activity's onClick through debounced listeners. The
 * constructor does all lookups and wiring at once, and unbind reverses it by nulling the fields
 * and detaching the listeners. unbind works once only: it clears target and throws on any later
 * call. The three clickable views are held in private fields solely so unbind can reach them
 * again.
 */
package com.valmeza.login.activity.selectcity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhuge.common.widget.MySearchView;
import com.zhuge.common.widget.SideBar;
import com.valmeza.R;

public class CitySelectActivity_ViewBinding implements Unbinder {
    private CitySelectActivity target;

    /**
     * Uses the window's decor view as the lookup root, so the activity's layout must already be
     * set when this runs.
     */
    public CitySelectActivity_ViewBinding(CitySelectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CitySelectActivity_ViewBinding(final CitySelectActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent or the view has the wrong type, and the
        // quoted text names the field in that error.
        target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", MySearchView.class);
        target.layoutSearch = Utils.findRequiredView(source, R.id.layout_search, "field 'layoutSearch'");
        target.layoutQuick = Utils.findRequiredView(source, R.id.layout_quick, "field 'layoutQuick'");
        target.lvSearch = Utils.findRequiredViewAsType(source, R.id.lv_search, "field 'lvSearch'", ListView.class);
        target.lvQuick = Utils.findRequiredViewAsType(source, R.id.lv_quick, "field 'lvQuick'", ListView.class);
        target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
        target.sideBar = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'sideBar'", SideBar.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.mNoCity = Utils.findRequiredViewAsType(source, R.id.no_city, "field 'mNoCity'", TextView.class);
        View view;
        // This view both fills a field and takes a click listener, so it is found once and then
        // cast instead of being looked up twice.
        view = Utils.findRequiredView(source, R.id.search_layout, "field 'mSearchLayout' and method 'onClick'");
        target.mSearchLayout = Utils.castView(view, R.id.search_layout, "field 'mSearchLayout'", TextView.class);
        viewSearchLayout = view;
        // The debouncing listener drops rapid repeat taps, so onClick runs once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The cancel and delete views have no activity field; only their click handling is bound.
        view = Utils.findRequiredView(source, R.id.search_cancle, "method 'onClick'");
        viewSearchCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.delete_words, "method 'onClick'");
        viewDeleteWords = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // Reading target into a local and nulling the field first makes a second unbind fail
        // loudly instead of silently.
        CitySelectActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchView = null;
        target.layoutSearch = null;
        target.layoutQuick = null;
        target.lvSearch = null;
        target.lvQuick = null;
        target.dialog = null;
        target.sideBar = null;
        target.ivClose = null;
        target.mNoCity = null;
        target.mSearchLayout = null;

        // Detaching the listeners matters because each anonymous listener captures the activity.
        viewSearchLayout.setOnClickListener(null);
        viewSearchLayout = null;
        viewSearchCancel.setOnClickListener(null);
        viewSearchCancel = null;
        viewDeleteWords.setOnClickListener(null);
        viewDeleteWords = null;

    }
    private View viewSearchLayout;
    private View viewSearchCancel;
    private View viewDeleteWords;
}
