/*
 * Binds the rental home screen's views onto its activity and wires five tappable views to the
 * activity's single onClick handler. bind calls the base binder first, then looks up each view by
 * layout id and assigns it to a package-visible field. unbind runs the base unbind and then nulls
 * the same fields. The screen's scroll listener reads several of these fields, so bind has to run
 * before that listener is used.
 */
package com.valmeza.renthouse.activity.renthousehome;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valmeza.R;
import com.valmeza.activity.BaseActivity$$ViewBinder;

public class RentHomeActivity$$ViewBinder<T extends RentHomeActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs first so the fields declared on the base activity are set before
        // this class's fields; unbind keeps the same order.
        super.bind(finder, target, source);

        // Each lookup fails with the quoted description if the layout lacks the id, so every id
        // bound here must exist in the inflated layout; castView then narrows the view to the
        // field's declared type.
        target.rv_module = finder.castView((View) finder.findRequiredView(source, R.id.rv_module, "field 'rv_module'"), R.id.rv_module, "field 'rv_module'");
        target.space_blank = finder.castView((View) finder.findRequiredView(source, R.id.space_blank, "field 'space_blank'"), R.id.space_blank, "field 'space_blank'");
        // This view and location_view are stored as plain View with no cast; the scroll listener
        // reads their screen positions.
        target.view_dropdownmenu_top = (View) finder.findRequiredView(source, R.id.view_dropdownmenu_top, "field 'view_dropdownmenu_top'");
        // The field name differs from its layout id: refresh_house_list is bound to the
        // swipeRefreshLayout id.
        target.refresh_house_list = finder.castView((View) finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'refresh_house_list'"), R.id.swipeRefreshLayout, "field 'refresh_house_list'");
        target.mNestedScrollView = finder.castView((View) finder.findRequiredView(source, R.id.nestedScrollView, "field 'mNestedScrollView'"), R.id.nestedScrollView, "field 'mNestedScrollView'");
        target.location_view = (View) finder.findRequiredView(source, R.id.location_view, "field 'location_view'");
        target.dropDownMenu = finder.castView((View) finder.findRequiredView(source, R.id.dropDownMenu, "field 'dropDownMenu'"), R.id.dropDownMenu, "field 'dropDownMenu'");
        target.dropDownMenu_medium = finder.castView((View) finder.findRequiredView(source, R.id.dropDownMenu_medium, "field 'dropDownMenu_medium'"), R.id.dropDownMenu_medium, "field 'dropDownMenu_medium'");
        target.header_background_layout_viewpager = finder.castView((View) finder.findRequiredView(source, R.id.header_background_layout_viewpager, "field 'header_background_layout_viewpager'"), R.id.header_background_layout_viewpager, "field 'header_background_layout_viewpager'");
        // One reusable local holds each clickable view so its listener can be attached after any
        // field assignment.
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_back_top, "field 'iv_back_top' and method 'onClick'");
        target.iv_back_top = finder.castView(view, R.id.iv_back_top, "field 'iv_back_top'");
        // Every clickable view here routes to the same target.onClick, so that method must tell
        // the five sources apart by the clicked view; the debouncing wrapper drops rapid repeat
        // clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // This view and the next three get only a click listener and are never stored on the
        // target, so unbind has nothing of theirs to clear.
        view = (View) finder.findRequiredView(source, R.id.iv_subscribe_quick_entry, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.sort_img, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.house_search, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Only the fields assigned in bind are cleared, which releases the view references held by
        // the activity.
        target.rv_module = null;
        target.space_blank = null;
        target.view_dropdownmenu_top = null;
        target.refresh_house_list = null;
        target.mNestedScrollView = null;
        target.location_view = null;
        target.dropDownMenu = null;
        target.dropDownMenu_medium = null;
        target.header_background_layout_viewpager = null;
        target.iv_back_top = null;
    }
}
