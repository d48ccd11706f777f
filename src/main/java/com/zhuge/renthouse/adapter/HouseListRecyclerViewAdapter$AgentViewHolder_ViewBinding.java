/*
 * Looks up the four child views of an agent banner row inside the given root view and stores them
 * on the holder. unbind releases them by nulling the same fields, and it may be called only once.
 */
package com.zhuge.renthouse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.renthouse.R;

public class HouseListRecyclerViewAdapter$AgentViewHolder_ViewBinding implements Unbinder {
  private HouseListRecyclerViewAdapter.AgentViewHolder target;

  public HouseListRecyclerViewAdapter$AgentViewHolder_ViewBinding(HouseListRecyclerViewAdapter.AgentViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, using the quoted field description in its message, when the id is
    // missing or the view has another type. A layout must therefore supply all four ids before the
    // holder can be built.
    target.agentName = Utils.findRequiredViewAsType(source, R.id.agent_name, "field 'agentName'", TextView.class);
    target.agentTitle = Utils.findRequiredViewAsType(source, R.id.agent_title, "field 'agentTitle'", TextView.class);
    target.agentBt = Utils.findRequiredViewAsType(source, R.id.agent_bt, "field 'agentBt'", TextView.class);
    target.agentLl = Utils.findRequiredViewAsType(source, R.id.agent_ll, "field 'agentLl'", ImageView.class);
  }

  @Override
  public void unbind() {
    HouseListRecyclerViewAdapter.AgentViewHolder target = this.target;
    // A second unbind call throws here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.agentName = null;
    target.agentTitle = null;
    target.agentBt = null;
    target.agentLl = null;
  }
}
