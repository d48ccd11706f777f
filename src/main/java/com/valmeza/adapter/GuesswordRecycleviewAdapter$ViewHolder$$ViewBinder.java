/*
 * Connects GuesswordRecycleviewAdapter.ViewHolder's keyword text and count fields to the views
 * with ids guessword_text and tv_count. unbind sets both back to null. A missing or mistyped view
 * stops bind with an error naming the quoted field.
 */
package com.valmeza.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valmeza.R;

public class GuesswordRecycleviewAdapter$ViewHolder$$ViewBinder<T extends GuesswordRecycleviewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.guessword_text, "field 'guesswordText'");
    target.guesswordText = finder.castView(view, R.id.guessword_text, "field 'guesswordText'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tv_count'");
    target.tv_count = finder.castView(view, R.id.tv_count, "field 'tv_count'");
  }

  @Override
  public void unbind(T target) {
    target.guesswordText = null;
    target.tv_count = null;
  }
}
