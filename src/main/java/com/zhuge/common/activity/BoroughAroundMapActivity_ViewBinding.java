/*
 * Binds the views of BoroughAroundMapActivity to its fields by id, including the Baidu MapView.
 * Seven RadioButtons serve as both fields and click sources: each is looked up once, cast for the
 * field, and given a debounced listener that forwards to the activity's onClick. unbind clears
 * every field and listener, and refuses a second call.
 */
package com.zhuge.common.activity;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.zhuge.common.R;

public class BoroughAroundMapActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as released.
   */
  private BoroughAroundMapActivity target;

  /**
   * These seven references mirror the RadioButton fields but are kept on the binding itself, so
   * unbind can still detach listeners after the activity fields are cleared.
   */
  private View xiaoquClick;

  private View gongjiaoClick;

  private View ditieClick;

  private View canyinClick;

  private View yiliaoClick;

  private View gouwuClick;

  private View jiaoyuClick;

  public BoroughAroundMapActivity_ViewBinding(BoroughAroundMapActivity target) {
    // Uses the whole window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public BoroughAroundMapActivity_ViewBinding(final BoroughAroundMapActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if the id is absent or the view is not of the stated
    // type, so the layout must provide all of them.
    target.rlPoi = Utils.findRequiredViewAsType(source, R.id.rl_poi, "field 'rlPoi'", RelativeLayout.class);
    target.ivPoi = Utils.findRequiredViewAsType(source, R.id.iv_poi, "field 'ivPoi'", ImageView.class);
    target.tvPoi = Utils.findRequiredViewAsType(source, R.id.tv_poi, "field 'tvPoi'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    // viewLine and root are bound as plain View, so no type check applies to them.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", HorizontalScrollView.class);
    // Here the MapView is bound straight into the field, whereas BaiduMapActivity looks its map up
    // by hand in onCreate.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.baidumap_detail, "field 'mMapView'", MapView.class);
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    // The view is fetched once. castView checks it is a RadioButton for the field, and the same
    // reference is stored for listener removal. The quoted text names both the field and the
    // method in any error.
    view = Utils.findRequiredView(source, R.id.xiaoqu, "field 'xiaoqu' and method 'onClick'");
    target.xiaoqu = Utils.castView(view, R.id.xiaoqu, "field 'xiaoqu'", RadioButton.class);
    xiaoquClick = view;
    // The debounced listener ignores repeated taps until it re-enables itself on a later
    // main-thread pass. It passes the tapped view itself, so the activity's onClick can switch on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.gongjiao, "field 'gongjiao' and method 'onClick'");
    target.gongjiao = Utils.castView(view, R.id.gongjiao, "field 'gongjiao'", RadioButton.class);
    gongjiaoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ditie, "field 'ditie' and method 'onClick'");
    target.ditie = Utils.castView(view, R.id.ditie, "field 'ditie'", RadioButton.class);
    ditieClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.canyin, "field 'canyin' and method 'onClick'");
    target.canyin = Utils.castView(view, R.id.canyin, "field 'canyin'", RadioButton.class);
    canyinClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.yiliao, "field 'yiliao' and method 'onClick'");
    target.yiliao = Utils.castView(view, R.id.yiliao, "field 'yiliao'", RadioButton.class);
    yiliaoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.gouwu, "field 'gouwu' and method 'onClick'");
    target.gouwu = Utils.castView(view, R.id.gouwu, "field 'gouwu'", RadioButton.class);
    gouwuClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiaoyu, "field 'jiaoyu' and method 'onClick'");
    target.jiaoyu = Utils.castView(view, R.id.jiaoyu, "field 'jiaoyu'", RadioButton.class);
    jiaoyuClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BoroughAroundMapActivity target = this.target;
    // Guards against double release; target is nulled before the fields so the guard trips on any
    // later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that still runs sees these view fields, including mMapView, as
    // null.
    target.rlPoi = null;
    target.ivPoi = null;
    target.tvPoi = null;
    target.tvDistance = null;
    target.viewLine = null;
    target.scrollView = null;
    target.mMapView = null;
    target.root = null;
    target.xiaoqu = null;
    target.gongjiao = null;
    target.ditie = null;
    target.canyin = null;
    target.yiliao = null;
    target.gouwu = null;
    target.jiaoyu = null;

    // Removing each listener drops the anonymous listener's captured reference to the activity.
    xiaoquClick.setOnClickListener(null);
    xiaoquClick = null;
    gongjiaoClick.setOnClickListener(null);
    gongjiaoClick = null;
    ditieClick.setOnClickListener(null);
    ditieClick = null;
    canyinClick.setOnClickListener(null);
    canyinClick = null;
    yiliaoClick.setOnClickListener(null);
    yiliaoClick = null;
    gouwuClick.setOnClickListener(null);
    gouwuClick = null;
    jiaoyuClick.setOnClickListener(null);
    jiaoyuClick = null;
  }
}
