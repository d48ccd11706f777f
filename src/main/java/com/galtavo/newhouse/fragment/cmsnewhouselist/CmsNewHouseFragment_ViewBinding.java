/*
 * Connects the list fragment's views to its fields and routes taps on the back-to-top and sort
 * images to the fragment's onClick. The constructor does every lookup at once against the given
 * root view. unbind reverses those lookups and may run only once per binding.
 */
package com.galtavo.newhouse.fragment.cmsnewhouselist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhuge.common.widget.ImageViewLoading;
import com.galtavo.newhouse.R;

public class CmsNewHouseFragment_ViewBinding implements Unbinder {
    private CmsNewHouseFragment target;

    /**
     * Held apart from the target's fields so unbind can still detach the click listener after
     * those fields are nulled.
     */
    private View viewIvBackTop;

    private View viewSortImg;

    /**
     * Each required lookup throws if the id is absent from source, so the layout must contain
     * every id listed here.
     */
    public CmsNewHouseFragment_ViewBinding(final CmsNewHouseFragment target, View source) {
        this.target = target;

        target.refreshHouseList = Utils.findRequiredViewAsType(source, R.id.refresh_house_list, "field 'refreshHouseList'", SmartRefreshLayout.class);
        target.llFloating = Utils.findRequiredViewAsType(source, R.id.llFloating, "field 'llFloating'", LinearLayout.class);
        target.rvHouselist = Utils.findRequiredViewAsType(source, R.id.rv_houselist, "field 'rvHouselist'", RecyclerView.class);
        target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
        target.imageviewLoading = Utils.findRequiredViewAsType(source, R.id.imageview_loading, "field 'imageviewLoading'", ImageViewLoading.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back_top, "field 'ivBackTop' and method 'onClick'");
        target.ivBackTop = Utils.castView(view, R.id.iv_back_top, "field 'ivBackTop'", ImageView.class);
        viewIvBackTop = view;
        // The debouncing listener drops further taps until its posted reset has run, so a quick
        // double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.maskView = Utils.findRequiredView(source, R.id.maskView, "field 'maskView'");
        view = Utils.findRequiredView(source, R.id.sort_img, "field 'sortImg' and method 'onClick'");
        target.sortImg = Utils.castView(view, R.id.sort_img, "field 'sortImg'", ImageView.class);
        viewSortImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        CmsNewHouseFragment target = this.target;
        // Clearing target before the fields means a second unbind hits this check instead of
        // touching a detached fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshHouseList = null;
        target.llFloating = null;
        target.rvHouselist = null;
        target.root = null;
        target.imageviewLoading = null;
        target.ivBackTop = null;
        target.maskView = null;
        target.sortImg = null;

        // Removing the listeners stops the views from holding a reference to the fragment.
        viewIvBackTop.setOnClickListener(null);
        viewIvBackTop = null;
        viewSortImg.setOnClickListener(null);
        viewSortImg = null;
    }
}
