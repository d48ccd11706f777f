/*
 * Connects a MapGuessWordAdapter.ViewHolder to the views of one inflated suggestion row and later
 * releases them. The constructor looks up each of the nine child views by id inside the row and
 * stores it in the matching holder field. unbind clears those same fields again and works only
 * once per binding.
 */
package com.galtavo.mapsearch.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavo.mapsearch.R;

public class MapGuessWordAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, which is how a repeated unbind call is
   * detected and rejected.
   */
  private MapGuessWordAdapter.ViewHolder target;

  public MapGuessWordAdapter$ViewHolder_ViewBinding(MapGuessWordAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row or the view is not of the
    // requested type. The quoted field name is used in that error message.
    target.guesswordText = Utils.findRequiredViewAsType(source, R.id.guessword_text, "field 'guesswordText'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.extName = Utils.findRequiredViewAsType(source, R.id.ext_name, "field 'extName'", TextView.class);
    target.rlSearchkey = Utils.findRequiredViewAsType(source, R.id.rl_searchkey, "field 'rlSearchkey'", RelativeLayout.class);
    target.rlGesswordText = Utils.findRequiredViewAsType(source, R.id.rl_gessword_text, "field 'rlGesswordText'", RelativeLayout.class);
    target.tvSearchkey = Utils.findRequiredViewAsType(source, R.id.tv_searchkey, "field 'tvSearchkey'", TextView.class);
    target.tvBieming = Utils.findRequiredViewAsType(source, R.id.tv_bieming, "field 'tvBieming'", TextView.class);
    target.tvHousetype = Utils.findRequiredViewAsType(source, R.id.tv_housetype, "field 'tvHousetype'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    MapGuessWordAdapter.ViewHolder target = this.target;
    // Reading and clearing target before touching the fields means a second unbind fails at once
    // instead of clearing an already released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guesswordText = null;
    target.tvCount = null;
    target.extName = null;
    target.rlSearchkey = null;
    target.rlGesswordText = null;
    target.tvSearchkey = null;
    target.tvBieming = null;
    target.tvHousetype = null;
    target.tvPrice = null;
  }
}
