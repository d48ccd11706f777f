/*
 * Binds the views shared by the new-house detail screens onto a CmsComplexBaseActivity, after
 * BaseActivity's binder has run. Four views are required and get debounced click listeners that
 * forward to target.onClick. Three of those are also stored in fields, while the share button is
 * only listened to. The other five views are optional, so a layout that omits one leaves its field
 * null. unbind nulls all eight fields it set.
 */
package com.valmeza.cms.newhouse.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valmeza.R;
import com.valmeza.activity.BaseActivity$$ViewBinder;

public class CmsComplexBaseActivity$$ViewBinder<T extends CmsComplexBaseActivity> extends BaseActivity$$ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // findOptionalView gives null when the id is absent, and castView passes that null
        // through, so tv_bottom_tel can remain null.
        target.tv_bottom_tel = finder.castView((View) finder.findOptionalView(source, R.id.tv_bottom_tel, null), R.id.tv_bottom_tel, "field 'tv_bottom_tel'");
        // A single lookup serves both the click listener and the field. The description names the
        // method, since the listener is why the view is required.
        view = (View) finder.findRequiredView(source, R.id.iv_collection, "method 'onClick'");
        target.iv_collection = finder.castView(view, R.id.iv_collection, "field 'iv_collection'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.layout_consultant = (View) finder.findOptionalView(source, R.id.layout_consultant, null);
        // layout_patform is stored as a plain View, so it needs no cast.
        view = (View) finder.findRequiredView(source, R.id.layout_patform, "method 'onClick'");
        target.layout_patform = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.imgMediumLogo = finder.castView((View) finder.findOptionalView(source, R.id.img_medium_logo, null), R.id.img_medium_logo, "field 'imgMediumLogo'");
        target.tvMediumName = finder.castView((View) finder.findOptionalView(source, R.id.tv_medium_name, null), R.id.tv_medium_name, "field 'tvMediumName'");
        target.tvHourseSourcePrice = finder.castView((View) finder.findOptionalView(source, R.id.tv_hourse_source_price, null), R.id.tv_hourse_source_price, "field 'tvHourseSourcePrice'");
        view = (View) finder.findRequiredView(source, R.id.phone, "method 'onClick'");
        target.phone = finder.castView(view, R.id.phone, "field 'phone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        // iv_share gets only a click listener and no field.
        view = (View) finder.findRequiredView(source, R.id.iv_share, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        target.tv_bottom_tel = null;
        target.iv_collection = null;
        target.layout_consultant = null;
        target.layout_patform = null;
        target.imgMediumLogo = null;
        target.tvMediumName = null;
        target.tvHourseSourcePrice = null;
        target.phone = null;
    }
}
