/*
 * Binds PhotoActivity's layout views to its fields and routes clicks on five of them to its
 * onClick, then undoes all of it in unbind. The constructor does every lookup once. unbind may run
 * only once afterwards, because a second call throws.
 */
package com.valmeza.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhuge.common.widget.CircleImageView;
import com.valmeza.R;

public class PhotoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also serves as the marker that bindings were already cleared.
   */
  private PhotoActivity target;

  /**
   * Kept only so unbind can detach the click listeners. The same View objects also sit in the
   * target's typed fields, which unbind clears separately.
   */
  private View llBrokerView;
  private View ivBackView;
  private View ivWxView;
  private View ivPhView;
  private View ivImView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs.
   */
  public PhotoActivity_ViewBinding(PhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhotoActivity_ViewBinding(final PhotoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field name when the id is absent or the view has
    // the wrong type. A layout change that drops one of these ids therefore fails at binding time.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.item_theme_img, "field 'viewPager'", ViewPager.class);
    target.civHeard = Utils.findRequiredViewAsType(source, R.id.civ_heard, "field 'civHeard'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    // Clickable views are looked up untyped first, so one View can be cast for the field, kept for
    // unbind and given a listener. The debouncing listener passes the clicked view on to onClick.
    view = Utils.findRequiredView(source, R.id.ll_broker, "field 'llBroker' and method 'onClick'");
    target.llBroker = Utils.castView(view, R.id.ll_broker, "field 'llBroker'", LinearLayout.class);
    llBrokerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_wx, "field 'ivWx' and method 'onClick'");
    target.ivWx = Utils.castView(view, R.id.iv_wx, "field 'ivWx'", ImageView.class);
    ivWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ph, "field 'ivPh' and method 'onClick'");
    target.ivPh = Utils.castView(view, R.id.iv_ph, "field 'ivPh'", ImageView.class);
    ivPhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_im, "field 'ivIm' and method 'onClick'");
    target.ivIm = Utils.castView(view, R.id.iv_im, "field 'ivIm'", ImageView.class);
    ivImView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PhotoActivity target = this.target;
    // Clearing target before the fields means a repeated call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.civHeard = null;
    target.tvName = null;
    target.tvCompanyName = null;
    target.llBroker = null;
    target.ivBack = null;
    target.tvPosition = null;
    target.ivWx = null;
    target.ivPh = null;
    target.ivIm = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    llBrokerView.setOnClickListener(null);
    llBrokerView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivWxView.setOnClickListener(null);
    ivWxView = null;
    ivPhView.setOnClickListener(null);
    ivPhView = null;
    ivImView.setOnClickListener(null);
    ivImView = null;
  }
}
