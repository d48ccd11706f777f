/*
 * Binds the medium-list screen's single broker list to the activity's rv_broker field after the
 * base binder, and nulls it in unbind. A layout without rv_broker fails during bind.
 */
package com.valmeza.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.valmeza.R;

public class DetailMediumListActivity$$ViewBinder<T extends com.valmeza.activity.DetailMediumListActivity> extends com.valmeza.activity.BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        target.rv_broker = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_broker, "field 'rv_broker'"), R.id.rv_broker, "field 'rv_broker'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.rv_broker = null;
    }
}
