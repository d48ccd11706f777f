/*
 * Wires the four views of an agent banner row into an AgentViewHolder and clears them again.
 * ButterKnife.bind in the holder's constructor reaches this constructor, which looks up each id in
 * the inflated row and fails when a view is missing or has the wrong type. unbind may run only
 * once, because a second call throws.
 */
package com.valmeza.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmeza.R;
import com.valmeza.adapter.HouseListRecyclerViewAdapter.AgentViewHolder;

public class HouseListRecyclerViewAdapter$AgentViewHolder_ViewBinding implements Unbinder {
  private AgentViewHolder target;

  @UiThread
  public HouseListRecyclerViewAdapter$AgentViewHolder_ViewBinding(AgentViewHolder target,
      View source) {
    this.target = target;

    target.agentName = Utils.findRequiredViewAsType(source, R.id.agent_name, "field 'agentName'", TextView.class);
    target.agentTitle = Utils.findRequiredViewAsType(source, R.id.agent_title, "field 'agentTitle'", TextView.class);
    target.agentBt = Utils.findRequiredViewAsType(source, R.id.agent_bt, "field 'agentBt'", TextView.class);
    // agentLl is an ImageView here; the adapter loads the banner image into it and makes it the
    // row's click target.
    target.agentLl = Utils.findRequiredViewAsType(source, R.id.agent_ll, "field 'agentLl'", ImageView.class);
  }

  @Override
  public void unbind() {
    AgentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.agentName = null;
    target.agentTitle = null;
    target.agentBt = null;
    target.agentLl = null;
  }
}
