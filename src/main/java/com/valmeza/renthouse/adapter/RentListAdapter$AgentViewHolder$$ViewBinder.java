/*
 * Connects the agent banner row's holder to its layout. bind looks up each of the four ids in
 * source and stores the view, cast to the field's type, in the holder; unbind clears the same four
 * fields. ButterKnife.bind in AgentViewHolder's constructor reaches this class.
 */
package com.valmeza.renthouse.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valmeza.R;

public class RentListAdapter$AgentViewHolder$$ViewBinder<T extends RentListAdapter.AgentViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so the
    // agent_banner layout must contain all four ids.
    view = finder.findRequiredView(source, R.id.agent_name, "field 'agentName'");
    target.agentName = finder.castView(view, R.id.agent_name, "field 'agentName'");
    view = finder.findRequiredView(source, R.id.agent_title, "field 'agentTitle'");
    target.agentTitle = finder.castView(view, R.id.agent_title, "field 'agentTitle'");
    view = finder.findRequiredView(source, R.id.agent_bt, "field 'agentBt'");
    target.agentBt = finder.castView(view, R.id.agent_bt, "field 'agentBt'");
    view = finder.findRequiredView(source, R.id.agent_ll, "field 'agentLl'");
    target.agentLl = finder.castView(view, R.id.agent_ll, "field 'agentLl'");
  }

  @Override
  public void unbind(T target) {
    target.agentName = null;
    target.agentTitle = null;
    target.agentBt = null;
    target.agentLl = null;
  }
}
