/*
 * Binds SecondHouseListActivity to its layout with ButterKnife. The constructor looks up each
 * required view under a root view, stores it in the activity's fields, and gives six views a
 * debounced click listener that forwards to the activity's single onClick(View). unbind reverses
 * this by nulling the activity fields and detaching the listeners. It may run only once per
 * binding, and the activity fields hold views only between construction and unbind.
 */
package com.zhuge.secondhouse.activity.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhuge.common.widget.ImageViewCycle;
import com.zhuge.common.widget.dropdownmenu.DropDownMenu;
import com.zhuge.secondhouse.R;

public class SecondHouseListActivity_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can clear the activity's fields; unbind sets it to null, which is how a
     * second unbind is detected.
     */
    private SecondHouseListActivity target;

    /**
     * The clickable views are held here, apart from the activity fields, because three of them
     * (browse history, back, map search) have no field on the activity, yet unbind still has to
     * remove their listeners.
     */
    private View viewSortImg;
    private View viewIvBackTop;
    private View viewHouseSearch;
    private View viewIvBrowseHistory;
    private View viewBack;
    private View viewTvMapSearch;

    public SecondHouseListActivity_ViewBinding(SecondHouseListActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set; otherwise the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    public SecondHouseListActivity_ViewBinding(final SecondHouseListActivity target, View source) {
        this.target = target;

        // The findRequired calls throw IllegalStateException naming the quoted field when an id is
        // missing from the layout or has the wrong view type, so a layout change that drops or
        // retypes one of these ids fails here instead of leaving a null field.
        target.llFloating = Utils.findRequiredViewAsType(source, R.id.llFloating, "field 'llFloating'", LinearLayout.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.spaceBlank = Utils.findRequiredViewAsType(source, R.id.space_blank, "field 'spaceBlank'", Space.class);
        target.rvModule = Utils.findRequiredViewAsType(source, R.id.rv_module, "field 'rvModule'", RecyclerView.class);
        target.mImageCycleView = Utils.findRequiredViewAsType(source, R.id.icv_topView, "field 'mImageCycleView'", ImageViewCycle.class);
        target.viewDropdownMenuTop = Utils.findRequiredView(source, R.id.view_dropdownmenu_top, "field 'viewDropdownMenuTop'");
        target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
        target.locationView = Utils.findRequiredView(source, R.id.location_view, "field 'locationView'");
        target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
        target.dropDownMenuMedium = Utils.findRequiredViewAsType(source, R.id.dropDownMenu_medium, "field 'dropDownMenuMedium'", DropDownMenu.class);
        // A view that is both a field and a click target is looked up once, cast into the field,
        // kept for unbind and then given its listener.
        View view = Utils.findRequiredView(source, R.id.sort_img, "field 'sortImg' and method 'onClick'");
        target.sortImg = Utils.castView(view, R.id.sort_img, "field 'sortImg'", ImageView.class);
        viewSortImg = view;
        // DebouncingOnClickListener drops further clicks until the current one has been
        // dispatched, so a fast double tap reaches onClick once; all six listeners share the
        // activity's onClick, which receives the tapped view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back_top, "field 'ivBackTop' and method 'onClick'");
        target.ivBackTop = Utils.castView(view, R.id.iv_back_top, "field 'ivBackTop'", ImageView.class);
        viewIvBackTop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
        view = Utils.findRequiredView(source, R.id.house_search, "field 'houseSearch' and method 'onClick'");
        target.houseSearch = Utils.castView(view, R.id.house_search, "field 'houseSearch'", TextView.class);
        viewHouseSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
        target.ivRedpoint = Utils.findRequiredViewAsType(source, R.id.iv_redpoint, "field 'ivRedpoint'", ImageView.class);
        // This view, like back and map search below, is only a click target, so it is found but
        // never cast or stored on the activity.
        view = Utils.findRequiredView(source, R.id.iv_browse_history, "method 'onClick'");
        viewIvBrowseHistory = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvMapSearch, "method 'onClick'");
        viewTvMapSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        SecondHouseListActivity target = this.target;
        // A second unbind fails fast instead of doing nothing, because the first call clears
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llFloating = null;
        target.smartRefreshLayout = null;
        target.spaceBlank = null;
        target.rvModule = null;
        target.mImageCycleView = null;
        target.viewDropdownMenuTop = null;
        target.mNestedScrollView = null;
        target.locationView = null;
        target.dropDownMenu = null;
        target.dropDownMenuMedium = null;
        target.sortImg = null;
        target.ivBackTop = null;
        target.root = null;
        target.houseSearch = null;
        target.llEmpty = null;
        target.ivRedpoint = null;

        // Removing the listeners stops the views from referencing the anonymous classes that hold
        // the activity; then the local references are dropped.
        viewSortImg.setOnClickListener(null);
        viewSortImg = null;
        viewIvBackTop.setOnClickListener(null);
        viewIvBackTop = null;
        viewHouseSearch.setOnClickListener(null);
        viewHouseSearch = null;
        viewIvBrowseHistory.setOnClickListener(null);
        viewIvBrowseHistory = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewTvMapSearch.setOnClickListener(null);
        viewTvMapSearch = null;
    }
}
