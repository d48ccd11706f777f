/*
 * Binds the detail screen's description text, the description and licence layouts, the licence,
 * feature, basic-info, borough and sale-info recycler views, and the feature layout. This happens
 * after the ComplexBaseActivity binder has bound the shared bottom bar. It then attaches listeners
 * to iv_collection, phone, iv_share and layout_patform, all forwarding to onClick. The parent
 * binder already wired these same ids, so each view keeps the listener set last here. unbind
 * clears only the fields this class added.
 */
package com.valmeza.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valmeza.R;

public class ComplexDetailActivity$$ViewBinder<T extends ComplexDetailActivity> extends ComplexBaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_des, "field 'tv_des'");
    target.tv_des = finder.castView(view, R.id.tv_des, "field 'tv_des'");
    // des_layout and license_layout are plain View fields, so they are stored straight from
    // findRequiredView.
    target.des_layout = finder.findRequiredView(source, R.id.des_layout, "field 'des_layout'");
    target.license_layout = finder.findRequiredView(source, R.id.license_layout, "field 'license_layout'");
    view = finder.findRequiredView(source, R.id.rv_license, "field 'rv_license'");
    target.rv_license = finder.castView(view, R.id.rv_license, "field 'rv_license'");
    view = finder.findRequiredView(source, R.id.rv_feature, "field 'rvFeature'");
    target.rvFeature = finder.castView(view, R.id.rv_feature, "field 'rvFeature'");
    view = finder.findRequiredView(source, R.id.rv_basic_info, "field 'rv_basic_info'");
    target.rv_basic_info = finder.castView(view, R.id.rv_basic_info, "field 'rv_basic_info'");
    view = finder.findRequiredView(source, R.id.rv_borough_info, "field 'rv_borough_info'");
    target.rv_borough_info = finder.castView(view, R.id.rv_borough_info, "field 'rv_borough_info'");
    view = finder.findRequiredView(source, R.id.rv_sale_info, "field 'rv_sale_info'");
    target.rv_sale_info = finder.castView(view, R.id.rv_sale_info, "field 'rv_sale_info'");
    view = finder.findRequiredView(source, R.id.fearture_layout, "field 'feartureLayout'");
    target.feartureLayout = finder.castView(view, R.id.fearture_layout, "field 'feartureLayout'");
    // setOnClickListener replaces the listener the parent binder set, so a click still reaches
    // onClick only once.
    view = finder.findRequiredView(source, R.id.iv_collection, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.phone, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_patform, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    // Inherited fields such as iv_collection and phone were already cleared by super.unbind above.
    target.tv_des = null;
    target.des_layout = null;
    target.license_layout = null;
    target.rv_license = null;
    target.rvFeature = null;
    target.rv_basic_info = null;
    target.rv_borough_info = null;
    target.rv_sale_info = null;
    target.feartureLayout = null;
  }
}
