/*
 * Binds the brand developer screen's view fields by id and clears them on unbind. The one-argument
 * constructor uses the window's decor view as the search root, and the two-argument constructor
 * looks up every field inside the given root. Each lookup is a required one, so a missing id or a
 * wrong view type fails at bind time instead of leaving a null field.
 */
package com.galtavo.newhouse.activity.pinpaifangqi;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.common.widget.MyRecyclerView;
import com.galtavo.newhouse.R;

public class PinpaiFangqiActivity_ViewBinding implements Unbinder {
  private PinpaiFangqiActivity target;

  @UiThread
  public PinpaiFangqiActivity_ViewBinding(PinpaiFangqiActivity target) {
    // The decor view holds the whole window, so the lookups reach views anywhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PinpaiFangqiActivity_ViewBinding(PinpaiFangqiActivity target, View source) {
    this.target = target;

    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    target.rvFangqi = Utils.findRequiredViewAsType(source, R.id.rv_fangqi, "field 'rvFangqi'", MyRecyclerView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    // topView and topBackgroud are only read as plain View, so they are looked up without a type
    // check.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.topBackgroud = Utils.findRequiredView(source, R.id.top_backgroud, "field 'topBackgroud'");
    target.titleImg = Utils.findRequiredViewAsType(source, R.id.title_img, "field 'titleImg'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PinpaiFangqiActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its reference before clearing the fields, so it no longer keeps the
    // activity alive.
    this.target = null;

    target.scrollview = null;
    target.rvFangqi = null;
    target.ivPic = null;
    target.topView = null;
    target.topBackgroud = null;
    target.titleImg = null;
    target.titleText = null;
  }
}
