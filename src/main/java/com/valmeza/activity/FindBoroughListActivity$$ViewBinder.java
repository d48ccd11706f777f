/*
 * Binds FindBoroughListActivity's search bar, drop-down menu, search button and loading view, and
 * sends clicks on the search button and the back view to the activity's onClick. The BaseActivity
 * binder fills the inherited fields first. unbind clears the four fields this binder set.
 */
package com.valmeza.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valmeza.R;
import com.valmeza.widget.DropDownMenu;
import com.valmeza.widget.ImageViewLoading;

public class FindBoroughListActivity$$ViewBinder<T extends FindBoroughListActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.search_layout, "field 'search_layout'");
    // search_layout is declared as a plain View, so it is stored without a cast.
    target.search_layout = view;
    view = finder.findRequiredView(source, R.id.dropDownMenu, "field 'dropDownMenu'");
    target.dropDownMenu = finder.castView(view, R.id.dropDownMenu, "field 'dropDownMenu'");
    view = finder.findRequiredView(source, R.id.house_search, "field 'houseSearch' and method 'onClick'");
    target.houseSearch = finder.castView(view, R.id.house_search, "field 'houseSearch'");
    // The back view uses the same kind of debounced listener, so onClick has to branch on which
    // view was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.imageview_loading, "field 'mImageviewLoading'");
    target.mImageviewLoading = finder.castView(view, R.id.imageview_loading, "field 'mImageviewLoading'");
    // The back view has no field. It is looked up only to attach the listener, which is why unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.search_layout = null;
    target.dropDownMenu = null;
    target.houseSearch = null;
    target.mImageviewLoading = null;
  }
}
