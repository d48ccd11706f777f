/*
 * Fills an AgentViewHolder's four fields from views found by id in its inflated item view, and
 * sets them back to null on unbind. bind runs when the holder's constructor calls
 * ButterKnife.bind, with the item view as source.
 */
package com.valmeza.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valmeza.R;

public class HouseListRecycleviewAdapter$AgentViewHolder$$ViewBinder<T extends HouseListRecycleviewAdapter.AgentViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws if the id is absent from the layout, and castView fails if the view
    // is not of the field's declared type; agentLl, for example, must be an ImageView.
    target.agentName = finder.castView((View) finder.findRequiredView(source, R.id.agent_name, "field 'agentName'"), R.id.agent_name, "field 'agentName'");
    target.agentTitle = finder.castView((View) finder.findRequiredView(source, R.id.agent_title, "field 'agentTitle'"), R.id.agent_title, "field 'agentTitle'");
    target.agentBt = finder.castView((View) finder.findRequiredView(source, R.id.agent_bt, "field 'agentBt'"), R.id.agent_bt, "field 'agentBt'");
    target.agentLl = finder.castView((View) finder.findRequiredView(source, R.id.agent_ll, "field 'agentLl'"), R.id.agent_ll, "field 'agentLl'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the holder's references to the item's views.
    target.agentName = null;
    target.agentTitle = null;
    target.agentBt = null;
    target.agentLl = null;
  }
}
