/*
 * Binds BoroughListActivity's title TextView and DropDownMenu after the base binding, and nulls
 * both after the base unbind.
 */
package com.valmeza.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valmeza.R;
import com.valmeza.widget.DropDownMenu;

public class BoroughListActivity$$ViewBinder<T extends BoroughListActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
        // castView checks that title_text is a TextView. A layout view of another class throws an
        // exception naming title_text.
        target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
        view = finder.findRequiredView(source, R.id.dropDownMenu, "field 'dropDownMenu'");
        // dropDownMenu is looked up by the same id used in BoroughCompleActivity's binder, so each
        // layout must have its own view with that id.
        target.dropDownMenu = finder.castView(view, R.id.dropDownMenu, "field 'dropDownMenu'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.title_text = null;
        target.dropDownMenu = null;
    }
}
