/*
 * Binds the views of BrowseNewHouseFragment's layout into its @BindView fields and sends clicks on
 * tv_see_to to the fragment's onClick. The constructor must finish before onCreateView uses the
 * views, and unbind reverses every step; calling unbind a second time throws.
 */
package com.valmeza.setting.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhuge.common.widget.ImageViewLoading;
import com.valmeza.R;

public class BrowseNewHouseFragment_ViewBinding implements Unbinder {
    private BrowseNewHouseFragment target;

    /**
     * Kept so unbind can detach the click listener after the fragment's fields have been set to
     * null.
     */
    private View view7f090ce1;

    @UiThread
    public BrowseNewHouseFragment_ViewBinding(final BrowseNewHouseFragment target, View source) {
        this.target = target;

        View view;
        target.refresh_browse_house = Utils.findRequiredViewAsType(source, R.id.refresh_browse_house, "field 'refresh_browse_house'", SmartRefreshLayout.class);
        target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
        // Looked up as a plain View first because it is both stored in tv_see_to and given the
        // click listener; the description string is what ButterKnife reports if the layout lacks
        // the id.
        view = Utils.findRequiredView(source, R.id.tv_see_to, "field 'tv_see_to' and method 'onClick'");
        target.tv_see_to = Utils.castView(view, R.id.tv_see_to, "field 'tv_see_to'", TextView.class);
        view7f090ce1 = view;
        // A debouncing listener drops a repeat click that arrives before the pending one has been
        // handled, so one tap opens one list screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ll_Empty_layout = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_Empty_layout'", LinearLayout.class);
        target.imageviewLoading = Utils.findRequiredViewAsType(source, R.id.imageview_loading, "field 'imageviewLoading'", ImageViewLoading.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BrowseNewHouseFragment target = this.target;
        // target doubles as the bound flag, so a second call fails loudly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refresh_browse_house = null;
        target.recycleview = null;
        target.tv_see_to = null;
        target.ll_Empty_layout = null;
        target.imageviewLoading = null;

        // Detaching the listener drops the view's reference to this binding and, through it, to
        // the fragment.
        view7f090ce1.setOnClickListener(null);
        view7f090ce1 = null;
    }
}
