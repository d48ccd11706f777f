/*
 * Connects BoroughExpertReadMoreActivity's rvExpertread field to its view and clears it again. A
 * binding is created once per activity and may be unbound only once.
 */
package com.zhuge.secondhouse.borough.activity.boroughexpertreadmore;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.secondhouse.R;

public class BoroughExpertReadMoreActivity_ViewBinding implements Unbinder {
  private BoroughExpertReadMoreActivity target;

  @UiThread
  public BoroughExpertReadMoreActivity_ViewBinding(BoroughExpertReadMoreActivity target) {
    // Searches the activity's whole window decor view for the bound id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BoroughExpertReadMoreActivity_ViewBinding(BoroughExpertReadMoreActivity target,
      View source) {
    this.target = target;

    // Throws if no view has this id or it is not a RecyclerView; the quoted field name is used in
    // that error message.
    target.rvExpertread = Utils.findRequiredViewAsType(source, R.id.rv_expertread, "field 'rvExpertread'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoroughExpertReadMoreActivity target = this.target;
    // A second unbind throws. The target is cleared first so this object no longer holds the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvExpertread = null;
  }
}
