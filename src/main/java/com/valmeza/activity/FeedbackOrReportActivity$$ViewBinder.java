/*
 * Fills FeedbackOrReportActivity's view fields from the layout and routes clicks on two of those
 * views to the activity's onClick. bind first lets the BaseActivity binder fill the inherited
 * fields, then finds each view by id and casts it to the type of its field. unbind calls the
 * parent and then clears the same six fields. bind must run before any of these fields is read,
 * and findRequiredView fails with the quoted description if an id is absent from the layout.
 */
package com.valmeza.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valmeza.R;
import com.valmeza.widget.ImageViewLoading;

public class FeedbackOrReportActivity$$ViewBinder<T extends FeedbackOrReportActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.imageview_loading, "field 'imageview_loading'");
    target.imageview_loading = finder.castView(view, R.id.imageview_loading, "field 'imageview_loading'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    // The one view found here both fills feedTitleImg and gets a listener, so this id is bound
    // twice over.
    view = finder.findRequiredView(source, R.id.feed_title_img, "field 'feedTitleImg' and method 'onClick'");
    target.feedTitleImg = finder.castView(view, R.id.feed_title_img, "field 'feedTitleImg'");
    // DebouncingOnClickListener drops a repeat click that arrives right after one it has just
    // passed on, so a quick double tap reaches onClick once. Both clickable views share that
    // onClick, which must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.feed_title_text, "field 'feedTitleText'");
    target.feedTitleText = finder.castView(view, R.id.feed_title_text, "field 'feedTitleText'");
    view = finder.findRequiredView(source, R.id.feed_title_right_textview, "field 'feedTitleRightTextview' and method 'onClick'");
    target.feedTitleRightTextview = finder.castView(view, R.id.feed_title_right_textview, "field 'feedTitleRightTextview'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.feed_back_content, "field 'feed_back_content'");
    target.feed_back_content = finder.castView(view, R.id.feed_back_content, "field 'feed_back_content'");
  }

  /**
   * Clears only the fields bind assigned. The click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.imageview_loading = null;
    target.listView = null;
    target.feedTitleImg = null;
    target.feedTitleText = null;
    target.feedTitleRightTextview = null;
    target.feed_back_content = null;
  }
}
