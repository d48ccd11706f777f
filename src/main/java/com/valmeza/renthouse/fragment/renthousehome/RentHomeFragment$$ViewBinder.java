/*
 * Binds the views of a RentHomeFragment after its layout is inflated and releases them afterwards.
 * bind looks up each required view by id in the source, casts it to the field's declared type and
 * stores it on the target. unbind nulls those same fields so the fragment stops holding the views.
 */
package com.valmeza.renthouse.fragment.renthousehome;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valmeza.R;
import com.valmeza.widget.ImageViewLoading;

public class RentHomeFragment$$ViewBinder<T extends RentHomeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when the id is absent, and the string argument names the field in that
   * failure's message. castView then checks the found view against the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.root = (View) finder.findRequiredView(source, R.id.root, "field 'root'");
    target.tv_one_key = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_one_key, "field 'tv_one_key'"), R.id.tv_one_key, "field 'tv_one_key'");
    target.imageview_loading = (ImageViewLoading) finder.castView((View) finder.findRequiredView(source, R.id.imageview_loading, "field 'imageview_loading'"), R.id.imageview_loading, "field 'imageview_loading'");
    target.sortBottomLayout = (View) finder.findRequiredView(source, R.id.botton_view, "field 'sortBottomLayout'");
    target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycle_view, "field 'recyclerView'"), R.id.recycle_view, "field 'recyclerView'");
    target.rv_houselist = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_houselist, "field 'rv_houselist'"), R.id.rv_houselist, "field 'rv_houselist'");
    target.emptyLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'"), R.id.empty_layout, "field 'emptyLayout'");
    // The subscribe button is kept in a local so one instance receives both the field assignment
    // and the click listener.
    view = (View) finder.findRequiredView(source, R.id.house_subscribe, "field 'house_subscribe' and method 'onClick'");
    target.house_subscribe = (ImageView) finder.castView(view, R.id.house_subscribe, "field 'house_subscribe'");
    // The debouncing listener forwards to target.onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.filter_tag_layout = (View) finder.findRequiredView(source, R.id.filter_tag_layout, "field 'filter_tag_layout'");
  }

  /**
   * Nulls exactly the fields set in bind; a field added there but not here keeps its view
   * referenced after unbinding.
   */
  @Override public void unbind(T target) {
    target.root = null;
    target.tv_one_key = null;
    target.imageview_loading = null;
    target.sortBottomLayout = null;
    target.recyclerView = null;
    target.rv_houselist = null;
    target.emptyLayout = null;
    target.house_subscribe = null;
    target.filter_tag_layout = null;
  }
}
