/*
 * Binds the search screen's views into fields of a SearchActivity and clears them again.
 * Construction looks up each view by id under the given root view and assigns it to the matching
 * field. Unbind nulls every field and may run only once per binding, so the activity keeps no
 * views after teardown.
 */
package com.zhuge.common.activity.search.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.common.R;
import com.zhuge.common.widget.MySearchView;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Uses the window's decor view as the root, so the content view must already be set before this
   * runs.
   */
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // Required lookups throw when the id is missing from the layout or the view has another type,
    // and the message names the field.
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", MySearchView.class);
    target.rvOtherSearch = Utils.findRequiredViewAsType(source, R.id.others_recycler_view, "field 'rvOtherSearch'", RecyclerView.class);
    target.rvSubscribe = Utils.findRequiredViewAsType(source, R.id.search_subscribe_recycler_view, "field 'rvSubscribe'", RecyclerView.class);
    target.othersSearchLayout = Utils.findRequiredView(source, R.id.others_search_layout, "field 'othersSearchLayout'");
    target.searchSubscribeLayout = Utils.findRequiredView(source, R.id.search_subscribe_layout, "field 'searchSubscribeLayout'");
    // The cancel button is optional: a layout without this id leaves the field null instead of
    // failing.
    target.searchCancel = Utils.findOptionalViewAsType(source, R.id.search_cancle, "field 'searchCancel'", TextView.class);
    target.tvOtherSee = Utils.findRequiredViewAsType(source, R.id.tv_other_See, "field 'tvOtherSee'", TextView.class);
    target.guessWordListView = Utils.findRequiredViewAsType(source, R.id.guessword_list_view, "field 'guessWordListView'", ListView.class);
    target.lvNewhouseAd = Utils.findRequiredViewAsType(source, R.id.lvNewhouseAd, "field 'lvNewhouseAd'", ListView.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind fails here because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.rvOtherSearch = null;
    target.rvSubscribe = null;
    target.othersSearchLayout = null;
    target.searchSubscribeLayout = null;
    target.searchCancel = null;
    target.tvOtherSee = null;
    target.guessWordListView = null;
    target.lvNewhouseAd = null;
  }
}
