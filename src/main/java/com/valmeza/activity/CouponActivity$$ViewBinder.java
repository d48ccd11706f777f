/*
 * Binds the coupon list view and its empty-state image after the base binder's bindings. unbind
 * nulls both fields after the base unbind.
 */
package com.valmeza.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.valmeza.R;

public class CouponActivity$$ViewBinder <T extends CouponActivity> extends BaseActivity$$ViewBinder<T> {

    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);

    // Both ids are required, so a layout missing either one fails the bind.
    View view = finder.findRequiredView(source, R.id.coupon_list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.coupon_list_view, "field 'listView'");
     view = finder.findRequiredView(source, R.id.empty_view, "field 'imageView'");
        target.imageView = finder.castView(view, R.id.empty_view, "field 'imageView'");
}

@Override public void unbind(T target) {
        super.unbind(target);

        // Clears the view references held by the activity.
        target.listView = null;
        target.imageView = null;
       
        }
}
