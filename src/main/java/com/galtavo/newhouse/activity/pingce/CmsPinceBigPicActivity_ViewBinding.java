/*
 * Connects CmsPinceBigPicActivity to its layout for ButterKnife. It assigns the view fields and
 * routes four clickable views to the activity's single onClick method. Each of those views is kept
 * so unbind can detach its listener. unbind nulls the fields and listeners and may run only once.
 */
package com.galtavo.newhouse.activity.pingce;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtavo.newhouse.R;

public class CmsPinceBigPicActivity_ViewBinding implements Unbinder {
  private CmsPinceBigPicActivity target;

  private View viewIvGuwen;

  private View viewTvGuwenname;

  private View viewTvOnlineZixun;

  private View viewTvCallshoulou;

  public CmsPinceBigPicActivity_ViewBinding(CmsPinceBigPicActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CmsPinceBigPicActivity_ViewBinding(final CmsPinceBigPicActivity target, View source) {
    this.target = target;

    View view;
    target.tvCurrent = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'tvCurrent'", TextView.class);
    target.tvAllnum = Utils.findRequiredViewAsType(source, R.id.tv_allnum, "field 'tvAllnum'", TextView.class);
    // This view is needed both as a field and as a click source, so it is found once, cast for the
    // field and then given a listener.
    view = Utils.findRequiredView(source, R.id.iv_guwen, "field 'ivGuwen' and method 'onClick'");
    target.ivGuwen = Utils.castView(view, R.id.iv_guwen, "field 'ivGuwen'", ImageView.class);
    viewIvGuwen = view;
    // The debouncing listener forwards to onClick, which tells the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_guwenname, "field 'tvGuwenname' and method 'onClick'");
    target.tvGuwenname = Utils.castView(view, R.id.tv_guwenname, "field 'tvGuwenname'", TextView.class);
    viewTvGuwenname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The status-bar placeholder gets no click listener, so only its field is set.
    target.topTop = Utils.findRequiredView(source, R.id.top_top, "field 'topTop'");
    view = Utils.findRequiredView(source, R.id.tv_online_zixun, "method 'onClick'");
    viewTvOnlineZixun = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_callshoulou, "method 'onClick'");
    viewTvCallshoulou = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CmsPinceBigPicActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCurrent = null;
    target.tvAllnum = null;
    target.ivGuwen = null;
    target.tvGuwenname = null;
    target.topTop = null;

    // The listeners are removed through the stored view references, because the activity fields
    // have already been nulled.
    viewIvGuwen.setOnClickListener(null);
    viewIvGuwen = null;
    viewTvGuwenname.setOnClickListener(null);
    viewTvGuwenname = null;
    viewTvOnlineZixun.setOnClickListener(null);
    viewTvOnlineZixun = null;
    viewTvCallshoulou.setOnClickListener(null);
    viewTvCallshoulou = null;
  }
}
