/*
 * Connects GuessLikeAdapter.GuessLikeHolder's image, name, status and price fields to the views
 * with matching ids in a row, and clears them again. bind finds each required view through the
 * ButterKnife finder and casts it to the field's type. A missing id or wrong view type makes the
 * finder fail with a message naming the quoted field. unbind nulls all four fields.
 */
package com.valmeza.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valmeza.R;

public class GuessLikeAdapter$GuessLikeHolder$$ViewBinder<T extends GuessLikeAdapter.GuessLikeHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_guess_like, "field 'mIvGuessLike'");
    target.mIvGuessLike = finder.castView(view, R.id.iv_guess_like, "field 'mIvGuessLike'");
    view = finder.findRequiredView(source, R.id.tv_guess_like_name, "field 'mTvGuessLikeName'");
    target.mTvGuessLikeName = finder.castView(view, R.id.tv_guess_like_name, "field 'mTvGuessLikeName'");
    view = finder.findRequiredView(source, R.id.tv_dis, "field 'tv_dis'");
    target.tv_dis = finder.castView(view, R.id.tv_dis, "field 'tv_dis'");
    view = finder.findRequiredView(source, R.id.tv_gusee_like_price, "field 'mTvGuseeLikePrice'");
    target.mTvGuseeLikePrice = finder.castView(view, R.id.tv_gusee_like_price, "field 'mTvGuseeLikePrice'");
  }

  @Override
  public void unbind(T target) {
    // Once cleared, the fields stay null until the next bind.
    target.mIvGuessLike = null;
    target.mTvGuessLikeName = null;
    target.tv_dis = null;
    target.mTvGuseeLikePrice = null;
  }
}
