/*
 * Binds the bubble screen's five required image views into the activity's fields, after the base
 * binder has done its own bindings. unbind clears the same five fields after the base unbind.
 */
package com.valmeza.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.valmeza.R;

public class BubbleActivity$$ViewBinder <T extends BubbleActivity> extends BaseActivity$$ViewBinder<T> {

    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);

        // findRequiredView fails when the id is absent from the layout. The quoted text names the
        // field in that error.
        View view = finder.findRequiredView(source, R.id.iv_position, "field 'positionImg'");
        target.positionImg = finder.castView(view, R.id.iv_position, "field 'positionImg'");
        view = finder.findRequiredView(source, R.id.iv_price, "field 'priceImg'");
        target.priceImg = finder.castView(view, R.id.iv_price, "field 'priceImg'");
        view = finder.findRequiredView(source, R.id.iv_promote, "field 'promoteImg'");
        target.promoteImg = finder.castView(view, R.id.iv_promote, "field 'promoteImg'");
        view = finder.findRequiredView(source, R.id.iv_size, "field 'sizeImg'");
        target.sizeImg = finder.castView(view, R.id.iv_size, "field 'sizeImg'");
        view = finder.findRequiredView(source, R.id.iv_school, "field 'schoolImg'");
        target.schoolImg = finder.castView(view, R.id.iv_school, "field 'schoolImg'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        // Clearing the fields drops the activity's references to the views once unbound.
        target.positionImg = null;
        target.priceImg = null;
        target.promoteImg = null;
        target.sizeImg = null;
        target.schoolImg = null;
    }
}
