/*
 * Binds the favourites list view and its empty-state image after the base binder's bindings.
 * unbind nulls both fields after the base unbind.
 */
package com.valmeza.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.valmeza.R;

public class CollectionsActivity$$ViewBinder <T extends CollectionsActivity> extends BaseActivity$$ViewBinder<T> {

    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);

    // Both views are required, so a missing id fails the whole bind.
    View view = finder.findRequiredView(source, R.id.collections_list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.collections_list_view, "field 'listView'");
     view = finder.findRequiredView(source, R.id.empty_view, "field 'imageView'");
        target.imageView = finder.castView(view, R.id.empty_view, "field 'imageView'");
}

@Override public void unbind(T target) {
        super.unbind(target);

        // Drops the activity's view references after unbinding.
        target.listView = null;
        target.imageView = null;
       
        }
}
