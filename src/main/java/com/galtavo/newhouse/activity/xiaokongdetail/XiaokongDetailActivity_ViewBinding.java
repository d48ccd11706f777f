/*
 * Connects XiaokongDetailActivity to its layout: the constructor looks up six views by id into the
 * activity's fields, then finds eight more views and gives each a click listener that forwards to
 * target.onClick, keeping its own reference to each of those eight. unbind undoes both steps and
 * can succeed only once per instance.
 */
package com.galtavo.newhouse.activity.xiaokongdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtavo.newhouse.R;
import com.galtavo.newhouse.widget.MyGrideView;

public class XiaokongDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private XiaokongDetailActivity target;

  /**
   * Each of these eight view fields is kept only so unbind can remove the listener it was given.
   */
  private View rlMsgView;

  private View ivShareView;

  private View tvYaohaoResultView;

  private View tvYaohaoBenqiView;

  private View ivRuleView;

  private View ivGoufangView;

  private View ivDaikuanView;

  private View ivYijiaView;

  /**
   * Uses the window's decor view as the search root, so the layout must already be set on the
   * activity or the required lookups below throw.
   */
  public XiaokongDetailActivity_ViewBinding(XiaokongDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public XiaokongDetailActivity_ViewBinding(final XiaokongDetailActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent under source; the quoted text names the field
    // or method in that error.
    target.mygrid = Utils.findRequiredViewAsType(source, R.id.mygrid, "field 'mygrid'", MyGrideView.class);
    target.viewGridline = Utils.findRequiredView(source, R.id.view_gridline, "field 'viewGridline'");
    target.rvXiaokongInfo = Utils.findRequiredViewAsType(source, R.id.rv_xiaokong_info, "field 'rvXiaokongInfo'", RecyclerView.class);
    target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tvHistory'", TextView.class);
    target.rvHistoryInfo = Utils.findRequiredViewAsType(source, R.id.rv_history_info, "field 'rvHistoryInfo'", RecyclerView.class);
    target.ivRedpoint = Utils.findRequiredViewAsType(source, R.id.iv_redpoint, "field 'ivRedpoint'", ImageView.class);
    // The local view is reused for each clickable view: found, stored in its field, then given its
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_msg, "method 'onClick'");
    rlMsgView = view;
    // The debouncing base class drops clicks that arrive before a just-handled click has been
    // reset, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yaohao_result, "method 'onClick'");
    tvYaohaoResultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yaohao_benqi, "method 'onClick'");
    tvYaohaoBenqiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rule, "method 'onClick'");
    ivRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_goufang, "method 'onClick'");
    ivGoufangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_daikuan, "method 'onClick'");
    ivDaikuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_yijia, "method 'onClick'");
    ivYijiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    XiaokongDetailActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mygrid = null;
    target.viewGridline = null;
    target.rvXiaokongInfo = null;
    target.tvHistory = null;
    target.rvHistoryInfo = null;
    target.ivRedpoint = null;

    // Each anonymous listener holds the captured activity, so removing it stops the views from
    // keeping the activity reachable.
    rlMsgView.setOnClickListener(null);
    rlMsgView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    tvYaohaoResultView.setOnClickListener(null);
    tvYaohaoResultView = null;
    tvYaohaoBenqiView.setOnClickListener(null);
    tvYaohaoBenqiView = null;
    ivRuleView.setOnClickListener(null);
    ivRuleView = null;
    ivGoufangView.setOnClickListener(null);
    ivGoufangView = null;
    ivDaikuanView.setOnClickListener(null);
    ivDaikuanView = null;
    ivYijiaView.setOnClickListener(null);
    ivYijiaView = null;
  }
}
