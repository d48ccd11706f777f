/*
 * Binds the four views of SearchActivity's layout to its fields after the base binder has run, and
 * clears them again on unbind.
 */
package com.valmeza.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valmeza.R;
import com.valmeza.widget.MySearchView;

public class SearchActivity$$ViewBinder<T extends SearchActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Parent binding runs first so inherited fields are set before these; findRequiredView fails
    // with a message naming the field if an id is absent, and castView converts each view to the
    // field's declared type.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.search_type, "field 'searchType'");
    target.searchType = finder.castView(view, R.id.search_type, "field 'searchType'");
    view = finder.findRequiredView(source, R.id.search_cancle, "field 'searchCancle'");
    target.searchCancle = finder.castView(view, R.id.search_cancle, "field 'searchCancle'");
    view = finder.findRequiredView(source, R.id.search_view, "field 'searchView'");
    target.searchView = finder.castView(view, R.id.search_view, "field 'searchView'");
    view = finder.findRequiredView(source, R.id.guessword_list_view, "field 'guesswordListView'");
    target.guesswordListView = finder.castView(view, R.id.guessword_list_view, "field 'guesswordListView'");
  }

  @Override public void unbind(T target) {
    // Nulls each bound field so the activity no longer references the views after unbind.
    super.unbind(target);

    target.searchType = null;
    target.searchCancle = null;
    target.searchView = null;
    target.guesswordListView = null;
  }
}
