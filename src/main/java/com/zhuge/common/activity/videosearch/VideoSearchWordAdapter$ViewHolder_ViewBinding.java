/*
 * Fills the view fields of a VideoSearchWordAdapter.ViewHolder from an inflated suggestion row and
 * clears them again. The constructor looks up each view by id in the source row and assigns it to
 * the holder field of the same name. unbind nulls those same fields and refuses a second call. The
 * holder's constructor calls ButterKnife.bind and reads tvCount straight afterwards, so it depends
 * on these fields being filled at that point.
 */
package com.zhuge.common.activity.videosearch;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.common.R;

public class VideoSearchWordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VideoSearchWordAdapter.ViewHolder target;

  public VideoSearchWordAdapter$ViewHolder_ViewBinding(VideoSearchWordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from the row or the view is not of the
    // given class, and the quoted field name identifies the field in that error.
    target.guesswordText = Utils.findRequiredViewAsType(source, R.id.guessword_text, "field 'guesswordText'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.extName = Utils.findRequiredViewAsType(source, R.id.ext_name, "field 'extName'", TextView.class);
    target.rlSearchkey = Utils.findRequiredViewAsType(source, R.id.rl_searchkey, "field 'rlSearchkey'", RelativeLayout.class);
    target.rlGesswordText = Utils.findRequiredViewAsType(source, R.id.rl_gessword_text, "field 'rlGesswordText'", RelativeLayout.class);
    target.tvSearchkey = Utils.findRequiredViewAsType(source, R.id.tv_searchkey, "field 'tvSearchkey'", TextView.class);
    target.tvBieming = Utils.findRequiredViewAsType(source, R.id.tv_bieming, "field 'tvBieming'", TextView.class);
    target.tvHousetype = Utils.findRequiredViewAsType(source, R.id.tv_housetype, "field 'tvHousetype'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ll_num = Utils.findRequiredViewAsType(source, R.id.ll_num, "field 'll_num'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VideoSearchWordAdapter.ViewHolder target = this.target;
    // A second unbind throws here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is dropped before the fields are nulled, so this binding no longer holds the holder
    // once unbind returns.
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
    target.ll_num = null;
  }
}
