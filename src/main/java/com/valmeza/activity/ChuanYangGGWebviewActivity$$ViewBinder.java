/*
 * Connects ChuanYangGGWebviewActivity to its layout. bind stores nine views in the activity, among
 * them the web view, the loading image, the title text and the consult-broker text. Only
 * tv_consulte_broker also gets a click listener, which forwards to the activity's onClick. unbind
 * nulls every field it set.
 */
package com.valmeza.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valmeza.R;

public class ChuanYangGGWebviewActivity$$ViewBinder<T extends ChuanYangGGWebviewActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * The base binder runs first so the views declared in BaseActivity's binder are set before this
   * activity's own.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.imageview_loading, "field 'mImageViewLoading'");
    target.mImageViewLoading = finder.castView(view, R.id.imageview_loading, "field 'mImageViewLoading'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'");
    target.ll_bottom = finder.castView(view, R.id.ll_bottom, "field 'll_bottom'");
    view = finder.findRequiredView(source, R.id.title_texts, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title_texts, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.web_view, "field 'webView'");
    target.webView = finder.castView(view, R.id.web_view, "field 'webView'");
    view = finder.findRequiredView(source, R.id.container_layout, "field 'relativeLayout'");
    target.relativeLayout = finder.castView(view, R.id.container_layout, "field 'relativeLayout'");
    view = finder.findRequiredView(source, R.id.title_right_img, "field 'title_right_img'");
    target.title_right_img = finder.castView(view, R.id.title_right_img, "field 'title_right_img'");
    view = finder.findRequiredView(source, R.id.details_collection, "field 'details_collection'");
    target.details_collection = finder.castView(view, R.id.details_collection, "field 'details_collection'");
    // The consult-broker view is the only one here with a listener, so the activity's onClick
    // receives clicks from this view through the binder.
    view = finder.findRequiredView(source, R.id.tv_consulte_broker, "field 'tv_consulte_broker' and method 'onClick'");
    target.tv_consulte_broker = finder.castView(view, R.id.tv_consulte_broker, "field 'tv_consulte_broker'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View val) {
          target.onClick(val);
        }
      });
    view = finder.findRequiredView(source, R.id.title_layout, "field 'title_layout'");
    target.title_layout = finder.castView(view, R.id.title_layout, "field 'title_layout'");
  }

  /**
   * Every field assigned in bind is set back to null here, which drops the activity's references
   * to the views after the base class unbinds its own.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.mImageViewLoading = null;
    target.ll_bottom = null;
    target.mTitle = null;
    target.webView = null;
    target.relativeLayout = null;
    target.title_right_img = null;
    target.details_collection = null;
    target.tv_consulte_broker = null;
    target.title_layout = null;
  }
}
