/*
 * Looks up the four views of an AgentViewHolder inside its item view, stores them in the holder's
 * fields, and clears those fields again on unbind. Each lookup throws, naming the field, if the id
 * is missing or the view has another type. So the layout must hold agent_name, agent_title and
 * agent_bt as TextViews and agent_ll as an ImageView. unbind works once; a second call throws.
 */
package com.zhuge.secondhouse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.secondhouse.R;

public class HouseListRecyclerViewAdapter$AgentViewHolder_ViewBinding implements Unbinder {
  private HouseListRecyclerViewAdapter.AgentViewHolder target;

  public HouseListRecyclerViewAdapter$AgentViewHolder_ViewBinding(
      HouseListRecyclerViewAdapter.AgentViewHolder target, View source) {
    this.target = target;

    target.agentName = Utils.findRequiredViewAsType(source, R.id.agent_name, "field 'agentName'", TextView.class);
    target.agentTitle = Utils.findRequiredViewAsType(source, R.id.agent_title, "field 'agentTitle'", TextView.class);
    target.agentBt = Utils.findRequiredViewAsType(source, R.id.agent_bt, "field 'agentBt'", TextView.class);
    target.agentLl = Utils.findRequiredViewAsType(source, R.id.agent_ll, "field 'agentLl'", ImageView.class);
  }

  @Override
  public void unbind() {
    HouseListRecyclerViewAdapter.AgentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.agentName = null;
    target.agentTitle = null;
    target.agentBt = null;
    target.agentLl = null;
  }
}
