/*
 * Links a TimeMachineRecyclerHolder to its row views. The constructor finds eight views by id
 * under the given source view and stores them in the holder's fields, and unbind nulls them again.
 * The binding keeps a reference to the holder until unbind, which works once.
 */
package com.zhuge.secondhouse.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.secondhouse.R;

public class TimeMachineRecyclerHolder_ViewBinding implements Unbinder {
  private TimeMachineRecyclerHolder target;

  @UiThread
  public TimeMachineRecyclerHolder_ViewBinding(TimeMachineRecyclerHolder target, View source) {
    this.target = target;

    // A required lookup throws an IllegalStateException if the id is absent, or, for typed
    // lookups, if the view has another class; the quoted text only feeds that message.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // viewVertical and viewNode are taken as plain View, so no class check is made for them.
    target.viewVertical = Utils.findRequiredView(source, R.id.view_vertical, "field 'viewVertical'");
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.llSeeAllContent = Utils.findRequiredViewAsType(source, R.id.ll_see_all_content, "field 'llSeeAllContent'", LinearLayout.class);
    target.tvSeeAllText = Utils.findRequiredViewAsType(source, R.id.tv_see_all_text, "field 'tvSeeAllText'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.viewNode = Utils.findRequiredView(source, R.id.view_node, "field 'viewNode'");
    target.ivNew = Utils.findRequiredViewAsType(source, R.id.iv_new, "field 'ivNew'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeMachineRecyclerHolder target = this.target;
    // target doubles as the bound flag: it is cleared before the fields, so a repeated unbind
    // fails fast instead of clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.viewVertical = null;
    target.tvDesc = null;
    target.llSeeAllContent = null;
    target.tvSeeAllText = null;
    target.ivArrow = null;
    target.viewNode = null;
    target.ivNew = null;
  }
}
