/*
 * Finds the thirteen views of the new-home search row in source, assigns them to a
 * SearchSubAdapter.NewViewHolder, and releases them on unbind. ButterKnife.bind in the holder's
 * constructor runs this constructor. Every lookup is required, so a missing id, or a view of
 * another class, stops holder creation with an exception that names the field. mSearchSubItemLl
 * receives the adapter as its click listener in onCreateViewHolder.
 */
package com.zhuge.common.activity.search.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.common.R;

public class SearchSubAdapter$NewViewHolder_ViewBinding implements Unbinder {
  private SearchSubAdapter.NewViewHolder target;

  public SearchSubAdapter$NewViewHolder_ViewBinding(SearchSubAdapter.NewViewHolder target,
      View source) {
    this.target = target;

    // Views come from source, which is the holder's item view, so each id must exist inside the
    // search_sub_new_item layout.
    target.mIvActive = Utils.findRequiredViewAsType(source, R.id.iv_active, "field 'mIvActive'", ImageView.class);
    target.mTvActiveComplexName = Utils.findRequiredViewAsType(source, R.id.tv_active_complex_name, "field 'mTvActiveComplexName'", TextView.class);
    target.mTvComplexState = Utils.findRequiredViewAsType(source, R.id.tv_complex_state, "field 'mTvComplexState'", TextView.class);
    target.mTvActiveComplexAddress = Utils.findRequiredViewAsType(source, R.id.tv_active_complex_address, "field 'mTvActiveComplexAddress'", TextView.class);
    target.mTvActiveComplexPrice = Utils.findRequiredViewAsType(source, R.id.tv_active_complex_price, "field 'mTvActiveComplexPrice'", TextView.class);
    target.mTvActiveTag = Utils.findRequiredViewAsType(source, R.id.tv_active_tag, "field 'mTvActiveTag'", TextView.class);
    target.mSearchSubNoticeName = Utils.findRequiredViewAsType(source, R.id.search_sub_notice_name, "field 'mSearchSubNoticeName'", TextView.class);
    target.mSearchSubNoticeTime = Utils.findRequiredViewAsType(source, R.id.search_sub_notice_time, "field 'mSearchSubNoticeTime'", TextView.class);
    target.mSearchSubNoticeContent = Utils.findRequiredViewAsType(source, R.id.search_sub_notice_content, "field 'mSearchSubNoticeContent'", TextView.class);
    target.mSearchSubNoticeName2 = Utils.findRequiredViewAsType(source, R.id.search_sub_notice_name2, "field 'mSearchSubNoticeName2'", TextView.class);
    target.mSearchSubNoticeContent2 = Utils.findRequiredViewAsType(source, R.id.search_sub_notice_content2, "field 'mSearchSubNoticeContent2'", TextView.class);
    // The two LinearLayout fields must be LinearLayouts in the layout, not just any ViewGroup, or
    // the typed lookup fails.
    target.mSearchSubNoticeLl = Utils.findRequiredViewAsType(source, R.id.search_sub_notice_ll, "field 'mSearchSubNoticeLl'", LinearLayout.class);
    // mSearchSubItemLl is the view that gets the adapter's click listener.
    target.mSearchSubItemLl = Utils.findRequiredViewAsType(source, R.id.search_sub_item_ll, "field 'mSearchSubItemLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchSubAdapter.NewViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind fails at once, rather than nulling
    // the fields of a holder that was already released.
    this.target = null;

    target.mIvActive = null;
    target.mTvActiveComplexName = null;
    target.mTvComplexState = null;
    target.mTvActiveComplexAddress = null;
    target.mTvActiveComplexPrice = null;
    target.mTvActiveTag = null;
    target.mSearchSubNoticeName = null;
    target.mSearchSubNoticeTime = null;
    target.mSearchSubNoticeContent = null;
    target.mSearchSubNoticeName2 = null;
    target.mSearchSubNoticeContent2 = null;
    target.mSearchSubNoticeLl = null;
    target.mSearchSubItemLl = null;
  }
}
