/*
 * Fills the five view fields of VideoMySearchActivity by looking up their ids under a root view,
 * and each lookup fails if the view is missing or of another type. unbind nulls those fields and
 * drops the target, so a second unbind throws.
 */
package com.zhuge.common.activity.videosearch;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.common.R;
import com.zhuge.common.widget.MySearchView;

public class VideoMySearchActivity_ViewBinding implements Unbinder {
  private VideoMySearchActivity target;

  public VideoMySearchActivity_ViewBinding(VideoMySearchActivity target) {
    // With no root given, lookups start from the window's decor view, so the layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public VideoMySearchActivity_ViewBinding(VideoMySearchActivity target, View source) {
    this.target = target;

    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", MySearchView.class);
    target.tvSearchView = Utils.findRequiredViewAsType(source, R.id.tv_search_view, "field 'tvSearchView'", TextView.class);
    target.allSearchGuessWordListView = Utils.findRequiredViewAsType(source, R.id.all_search_guess_word_list, "field 'allSearchGuessWordListView'", ListView.class);
    target.searchCancle = Utils.findRequiredViewAsType(source, R.id.search_cancle, "field 'searchCancle'", TextView.class);
    target.returnAllSearch = Utils.findRequiredViewAsType(source, R.id.tv_return_all_search, "field 'returnAllSearch'", TextView.class);
  }

  @Override public void unbind() {
    VideoMySearchActivity target = this.target;
    // The target is cleared below, so this check is what makes a repeated unbind fail instead of
    // silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.tvSearchView = null;
    target.allSearchGuessWordListView = null;
    target.searchCancle = null;
    target.returnAllSearch = null;
  }
}
