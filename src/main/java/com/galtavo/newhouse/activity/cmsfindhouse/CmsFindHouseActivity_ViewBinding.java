/*
 * Connects the find-house form screen's view fields to the views in its layout, and routes five
 * clickable views to the activity's single onClick handler. The constructor looks up each required
 * view by id and casts it to the field's type. Where a view is clickable, it installs a debouncing
 * click listener and keeps that view in a field of its own. unbind later clears the activity's
 * fields and removes those listeners, so it must run after construction and only once.
 */
package com.galtavo.newhouse.activity.cmsfindhouse;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaygoo.widget.RangeSeekBar;
import com.galtavo.newhouse.R;

public class CmsFindHouseActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private CmsFindHouseActivity target;

  /**
   * Clickable views are kept here, apart from the activity's fields, because two of them (reset
   * and find) have no activity field and unbind still needs each one to remove its listener.
   */
  private View rlMorewhereView;

  private View tvHouseTypeNewhouseView;

  private View tvHouseTypeSecondhouseView;

  private View tvResetView;

  private View tvFindhouseView;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set or
   * the required lookups fail.
   */
  public CmsFindHouseActivity_ViewBinding(CmsFindHouseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CmsFindHouseActivity_ViewBinding(final CmsFindHouseActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field when the id is not
    // in the layout, and the typed form also fails when the view is of another class.
    target.rangeSb = Utils.findRequiredViewAsType(source, R.id.range_sb, "field 'rangeSb'", RangeSeekBar.class);
    target.tvRangemoney = Utils.findRequiredViewAsType(source, R.id.tv_rangemoney, "field 'tvRangemoney'", TextView.class);
    target.rvWhereHouse = Utils.findRequiredViewAsType(source, R.id.rv_where_house, "field 'rvWhereHouse'", RecyclerView.class);
    target.tvMorewhere = Utils.findRequiredViewAsType(source, R.id.tv_morewhere, "field 'tvMorewhere'", TextView.class);
    target.rvRoomShuxin = Utils.findRequiredViewAsType(source, R.id.rv_room_shuxin, "field 'rvRoomShuxin'", RecyclerView.class);
    target.rvXinyi = Utils.findRequiredViewAsType(source, R.id.rv_xinyi, "field 'rvXinyi'", RecyclerView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    // The description names both the field and the handler, so a missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.rl_morewhere, "field 'rlMorewhere' and method 'onClick'");
    target.rlMorewhere = Utils.castView(view, R.id.rl_morewhere, "field 'rlMorewhere'", RelativeLayout.class);
    rlMorewhereView = view;
    // The debouncing listener drops repeat taps that arrive before it re-enables itself, so a
    // quick double tap reaches onClick once; since all five views share onClick, the activity must
    // tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.topBackgroud = Utils.findRequiredView(source, R.id.top_backgroud, "field 'topBackgroud'");
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.llXinyi = Utils.findRequiredViewAsType(source, R.id.ll_xinyi, "field 'llXinyi'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_house_type_newhouse, "field 'tvHouseTypeNewhouse' and method 'onClick'");
    target.tvHouseTypeNewhouse = Utils.castView(view, R.id.tv_house_type_newhouse, "field 'tvHouseTypeNewhouse'", TextView.class);
    tvHouseTypeNewhouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_house_type_secondhouse, "field 'tvHouseTypeSecondhouse' and method 'onClick'");
    target.tvHouseTypeSecondhouse = Utils.castView(view, R.id.tv_house_type_secondhouse, "field 'tvHouseTypeSecondhouse'", TextView.class);
    tvHouseTypeSecondhouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llHouseType = Utils.findRequiredViewAsType(source, R.id.ll_house_type, "field 'llHouseType'", LinearLayout.class);
    target.evPhone = Utils.findRequiredViewAsType(source, R.id.ev_phone, "field 'evPhone'", EditText.class);
    // Reset and find are bound only for clicks; the activity keeps no field for either of them.
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onClick'");
    tvResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_findhouse, "method 'onClick'");
    tvFindhouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CmsFindHouseActivity target = this.target;
    // Guards against a second call, made after target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references into the view tree after teardown.
    target.rangeSb = null;
    target.tvRangemoney = null;
    target.rvWhereHouse = null;
    target.tvMorewhere = null;
    target.rvRoomShuxin = null;
    target.rvXinyi = null;
    target.scrollview = null;
    target.rlMorewhere = null;
    target.titleText = null;
    target.topBackgroud = null;
    target.topView = null;
    target.ivArrow = null;
    target.llXinyi = null;
    target.tvHouseTypeNewhouse = null;
    target.tvHouseTypeSecondhouse = null;
    target.llHouseType = null;
    target.evPhone = null;

    // Removing the listeners matters because each anonymous listener captures the final target, so
    // a view that outlives the binding would otherwise keep the activity reachable.
    rlMorewhereView.setOnClickListener(null);
    rlMorewhereView = null;
    tvHouseTypeNewhouseView.setOnClickListener(null);
    tvHouseTypeNewhouseView = null;
    tvHouseTypeSecondhouseView.setOnClickListener(null);
    tvHouseTypeSecondhouseView = null;
    tvResetView.setOnClickListener(null);
    tvResetView = null;
    tvFindhouseView.setOnClickListener(null);
    tvFindhouseView = null;
  }
}
