/*
 * Butter Knife binding for AddComplexActivity: finds the layout's views under a root view, assigns
 * them to the activity's fields and routes clicks on back, search and add to onViewClicked. It
 * keeps the clicked views so that unbind can remove their listeners. unbind clears every bound
 * field and listener, and it may run only once.
 */
package com.galtavo.newhouse.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.galtavo.newhouse.R;

public class AddComplexActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind; a second unbind uses that to fail.
     */
    private AddComplexActivity target;

    /**
     * Kept only so unbind can detach the click listener.
     */
    private View tvAddClickView;
    private View houseSearchClickView;
    private View backClickView;

    public AddComplexActivity_ViewBinding(AddComplexActivity target) {
        // Searches the window's decor view, so the activity's layout must be set before this
        // binding is created.
        this(target, target.getWindow().getDecorView());
    }

    public AddComplexActivity_ViewBinding(final AddComplexActivity target, View source) {
        this.target = target;

        // Each required lookup fails with an exception naming the field if the id is missing or
        // has the wrong type.
        target.mRvSearch = Utils.findRequiredViewAsType(source, R.id.rvSearch, "field 'mRvSearch'", RecyclerView.class);
        target.llSearchLayout = Utils.findRequiredViewAsType(source, R.id.llSearchLayout, "field 'llSearchLayout'", LinearLayout.class);
        target.tbComplex = Utils.findRequiredViewAsType(source, R.id.tb_complex, "field 'tbComplex'", TabLayout.class);
        target.mTabViewDivider = Utils.findRequiredView(source, R.id.tabViewDivider, "field 'mTabViewDivider'");
        // One lookup serves both the tvAdd field and its click binding.
        View view = Utils.findRequiredView(source, R.id.tvAdd, "field 'tvAdd' and method 'onViewClicked'");
        target.tvAdd = Utils.castView(view, R.id.tvAdd, "field 'tvAdd'", TextView.class);
        tvAddClickView = view;
        // The debouncing listener suppresses rapid repeat clicks before passing the view to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.house_search, "field 'house_search' and method 'onViewClicked'");
        target.house_search = Utils.castView(view, R.id.house_search, "field 'house_search'", TextView.class);
        houseSearchClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
        // back is bound only as a click target; the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddComplexActivity target = this.target;
        // Unbinding twice throws rather than silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields are nulled, so any later call reaches the check above.
        this.target = null;

        target.mRvSearch = null;
        target.llSearchLayout = null;
        target.tbComplex = null;
        target.mTabViewDivider = null;
        target.tvAdd = null;
        target.house_search = null;
        target.mViewPager = null;

        // Removing the listeners stops the views from keeping a reference to the activity after
        // unbind.
        tvAddClickView.setOnClickListener(null);
        tvAddClickView = null;
        houseSearchClickView.setOnClickListener(null);
        houseSearchClickView = null;
        backClickView.setOnClickListener(null);
        backClickView = null;
    }
}
