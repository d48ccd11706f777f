/*
 * Binds the map screen's views and click handlers onto a CmsBaiduMapActivity, on top of what the
 * CmsComplexBaseActivity binder already binds. bind calls the parent first, so the shared fields
 * and listeners exist before the map-specific ones. It then looks up five required views by
 * resource id and stores them in the target's fields. It also attaches debounced click listeners
 * to eight more views, and each of them forwards to the single target.onClick. unbind nulls those
 * five fields after the parent's unbind.
 */
package com.valmeza.cms.newhouse;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valmeza.R;
import com.valmeza.cms.newhouse.activity.CmsComplexBaseActivity$$ViewBinder;

public class CmsBaiduMapActivity$$ViewBinder<T extends CmsBaiduMapActivity> extends CmsComplexBaseActivity$$ViewBinder<T> {

    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The parent's required views (iv_collection, layout_patform, phone, iv_share) are looked
        // up here too, so a map layout must contain them as well.
        super.bind(finder, target, source);

        View view;
        // findRequiredView throws if the id is absent from the source, and the quoted description
        // names the field in the error. root is kept as a plain View, so no cast is applied.
        target.root = (View) finder.findRequiredView(source, R.id.root, "field 'root'");
        // castView casts to the field's declared type, which is inferred from the assignment. A
        // view of the wrong type fails here during bind instead of at first use.
        target.radiogroup = finder.castView((View) finder.findRequiredView(source, R.id.radiogroup, "field 'radiogroup'"), R.id.radiogroup, "field 'radiogroup'");
        target.rg_top = finder.castView((View) finder.findRequiredView(source, R.id.rg_top, "field 'rg_top'"), R.id.rg_top, "field 'rg_top'");
        target.rb_drive = finder.castView((View) finder.findRequiredView(source, R.id.rb_drive, "field 'rb_drive'"), R.id.rb_drive, "field 'rb_drive'");
        target.rb_transit = finder.castView((View) finder.findRequiredView(source, R.id.rb_transit, "field 'rb_transit'"), R.id.rb_transit, "field 'rb_transit'");
        // The view local is reused for each click-only target, and the description names the
        // method because these views are not stored in fields. All eight listeners pass the
        // clicked view to the same onClick, so any difference in handling has to come from v's id.
        view = (View) finder.findRequiredView(source, R.id.jiaoyu, "method 'onClick'");
        // DebouncingOnClickListener ignores further clicks until the current one has been posted,
        // so a quick double tap runs doClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.yiyuan, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ditie, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.gongjiao, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.yinhang, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.xiuxian, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.gouwu, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.jianshen, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        // Only the fields are cleared; the click listeners set in bind stay attached to their
        // views.
        target.root = null;
        target.radiogroup = null;
        target.rg_top = null;
        target.rb_drive = null;
        target.rb_transit = null;
    }
}
