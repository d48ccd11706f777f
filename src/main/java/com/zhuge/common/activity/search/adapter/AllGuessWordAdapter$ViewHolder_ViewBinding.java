/*
 * Connects an AllGuessWordAdapter.ViewHolder to a row view. The constructor looks up ten child
 * views by id in the given source view and stores them in the holder's fields. unbind later sets
 * those same fields back to null. One binding serves one holder, and unbind can succeed only once.
 */
package com.zhuge.common.activity.search.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.common.R;

public class AllGuessWordAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. unbind sets it to null, and that null marks the
   * binding as already cleared.
   */
  private AllGuessWordAdapter.ViewHolder target;

  public AllGuessWordAdapter$ViewHolder_ViewBinding(AllGuessWordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup must find a view of the stated type under source. A missing id or wrong type
    // fails, and the quoted field name appears in the error message.
    target.guesswordText = Utils.findRequiredViewAsType(source, R.id.guessword_text, "field 'guesswordText'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.extName = Utils.findRequiredViewAsType(source, R.id.ext_name, "field 'extName'", TextView.class);
    target.rlSearchkey = Utils.findRequiredViewAsType(source, R.id.rl_searchkey, "field 'rlSearchkey'", RelativeLayout.class);
    target.rlGesswordText = Utils.findRequiredViewAsType(source, R.id.rl_gessword_text, "field 'rlGesswordText'", RelativeLayout.class);
    target.tvSearchkey = Utils.findRequiredViewAsType(source, R.id.tv_searchkey, "field 'tvSearchkey'", TextView.class);
    target.tvBieming = Utils.findRequiredViewAsType(source, R.id.tv_bieming, "field 'tvBieming'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvHousetype = Utils.findRequiredViewAsType(source, R.id.tv_housetype, "field 'tvHousetype'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    AllGuessWordAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws instead of clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guesswordText = null;
    target.tvCount = null;
    target.extName = null;
    target.rlSearchkey = null;
    target.rlGesswordText = null;
    target.tvSearchkey = null;
    target.tvBieming = null;
    target.tvTag = null;
    target.tvHousetype = null;
    target.tvPrice = null;
  }
}
