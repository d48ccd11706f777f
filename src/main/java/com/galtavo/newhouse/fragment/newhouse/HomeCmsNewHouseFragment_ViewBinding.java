/*
 * Connects the fragment's annotated fields to views found in the inflated layout. It routes clicks
 * on the search box, back button and map-search label to the fragment's onClick. Each lookup
 * requires the view to be present, and the three clickable views are kept so unbind can detach
 * their listeners. unbind clears the fragment's fields and listeners, and a second call throws.
 */
package com.galtavo.newhouse.fragment.newhouse;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhuge.common.widget.dropdownmenu.CmsDropDownMenu;
import com.galtavo.newhouse.R;

/**
 * desc: 首页 里新房ViewBinding
 */
public class HomeCmsNewHouseFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which is how a repeated call is detected.
     */
    private HomeCmsNewHouseFragment target;

    private View viewBack;
    private View viewHouseSearch;
    private View viewMapSearch;

    public HomeCmsNewHouseFragment_ViewBinding(final HomeCmsNewHouseFragment target, View source) {
        this.target = target;

        target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", CmsDropDownMenu.class);
        target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", RelativeLayout.class);
        // The search box is both a bound field and a click source, so it is looked up once and
        // then cast to TextView.
        View houseSearchView = Utils.findRequiredView(source, R.id.house_search, "field 'tvHouseSearch' and method 'onClick'");
        target.tvHouseSearch = Utils.castView(houseSearchView, R.id.house_search, "field 'tvHouseSearch'", TextView.class);
        viewHouseSearch = houseSearchView;
        // The debouncing listener drops clicks that follow too closely before forwarding to
        // onClick.
        houseSearchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        View clickView = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        viewBack = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        clickView = Utils.findRequiredView(source, R.id.tvMapSearch, "method 'onClick'");
        viewMapSearch = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target into a local and clears the field first, so the null check rejects any
        // later call.
        HomeCmsNewHouseFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dropDownMenu = null;
        target.searchLayout = null;
        target.tvHouseSearch = null;
        target.ivDelete = null;
        // Detaches each kept listener before dropping the reference, so the views no longer call
        // into the fragment.
        viewHouseSearch.setOnClickListener(null);
        viewHouseSearch = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewMapSearch.setOnClickListener(null);
        viewMapSearch = null;
    }
}
