/*
 * Binds and releases the five view fields of AllSearchActivity. Construction looks each view up by
 * id in a source view and assigns the matching field, failing if a required view is absent or of
 * another type. unbind nulls the fields and rejects a second call.
 */
package com.zhuge.common.activity.search.allsearch;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.common.R;
import com.zhuge.common.widget.MySearchView;

public class AllSearchActivity_ViewBinding implements Unbinder {
  private AllSearchActivity target;

  public AllSearchActivity_ViewBinding(AllSearchActivity target) {
    // Searches the whole window by using its decor view as the source.
    this(target, target.getWindow().getDecorView());
  }

  public AllSearchActivity_ViewBinding(AllSearchActivity target, View source) {
    this.target = target;

    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", MySearchView.class);
    target.tvSearchView = Utils.findRequiredViewAsType(source, R.id.tv_search_view, "field 'tvSearchView'", TextView.class);
    target.allSearchGuessWordListView = Utils.findRequiredViewAsType(source, R.id.all_search_guess_word_list, "field 'allSearchGuessWordListView'", ListView.class);
    target.searchCancle = Utils.findRequiredViewAsType(source, R.id.search_cancle, "field 'searchCancle'", TextView.class);
    target.returnAllSearch = Utils.findRequiredViewAsType(source, R.id.tv_return_all_search, "field 'returnAllSearch'", TextView.class);
  }

  @Override
  public void unbind() {
    AllSearchActivity target = this.target;
    // A second unbind finds target already null and throws, so bindings can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.tvSearchView = null;
    target.allSearchGuessWordListView = null;
    target.searchCancle = null;
    target.returnAllSearch = null;
  }
}
