/*
 * Binds BoroughCompleActivity's dropDownMenu field after the base binding, and nulls it after the
 * base unbind so the activity stops holding the view.
 */
package com.valmeza.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.valmeza.R;
import com.valmeza.widget.DropDownMenu;

public class BoroughCompleActivity$$ViewBinder<T extends BoroughCompleActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.dropDownMenu, "field 'dropDownMenu'");
        // castView infers the DropDownMenu type from the field, and it throws if the view with
        // this id has a different class.
        target.dropDownMenu = finder.castView(view, R.id.dropDownMenu, "field 'dropDownMenu'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.dropDownMenu = null;
    }
}
