/*
 * Binds the fragment's RecyclerView field to the view with id recycle_view_show_list in the
 * inflated layout; findRequiredViewAsType fails if that view is absent or of another type. unbind
 * clears both the field and the target reference, and a second unbind throws
 * IllegalStateException.
 */
package com.galtavo.newhouse.fragment.sellcontrollist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavo.newhouse.R;

public class SellControlListFragment_ViewBinding implements Unbinder {
  private SellControlListFragment target;

  public SellControlListFragment_ViewBinding(SellControlListFragment target, View source) {
    this.target = target;

    target.recycleViewShowList = Utils.findRequiredViewAsType(source, R.id.recycle_view_show_list, "field 'recycleViewShowList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SellControlListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleViewShowList = null;
  }
}
