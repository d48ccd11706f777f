/*
 * Connects CmsPingceActivity to its layout for ButterKnife. It assigns the list and red-dot fields
 * and sends clicks on the message and share views to onClick. Both views are kept so unbind can
 * remove their listeners.
 */
package com.galtavo.newhouse.activity.pingce;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtavo.newhouse.R;

public class CmsPingceActivity_ViewBinding implements Unbinder {
  private CmsPingceActivity target;

  private View viewRlMsg;

  private View viewIvShare;

  public CmsPingceActivity_ViewBinding(CmsPingceActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CmsPingceActivity_ViewBinding(final CmsPingceActivity target, View source) {
    this.target = target;

    View view;
    target.rvPingce = Utils.findRequiredViewAsType(source, R.id.rv_pingce, "field 'rvPingce'", RecyclerView.class);
    target.ivRedpoint = Utils.findRequiredViewAsType(source, R.id.iv_redpoint, "field 'ivRedpoint'", ImageView.class);
    // This view is found only for its click and is not stored in the activity.
    view = Utils.findRequiredView(source, R.id.rl_msg, "method 'onClick'");
    viewRlMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CmsPingceActivity target = this.target;
    // Clearing target first makes any second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPingce = null;
    target.ivRedpoint = null;

    viewRlMsg.setOnClickListener(null);
    viewRlMsg = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
  }
}
