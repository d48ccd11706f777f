/*
 * Binds a list, a text view and a title container into HousePriceTrendActivity after the parent
 * binder, and clears them on unbind. No listeners are set.
 */
package com.valmeza.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valmeza.R;

public class HousePriceTrendActivity$$ViewBinder<T extends HousePriceTrendActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.house_price_trend_listView, "field 'mHousePriceTrendListView'");
    target.mHousePriceTrendListView = finder.castView(view, R.id.house_price_trend_listView, "field 'mHousePriceTrendListView'");
    // mTextView is filled from top_house_search and mLinearLayout from title_layout. castView
    // checks each view against the field's declared type.
    view = finder.findRequiredView(source, R.id.top_house_search, "field 'mTextView'");
    target.mTextView = finder.castView(view, R.id.top_house_search, "field 'mTextView'");
    view = finder.findRequiredView(source, R.id.title_layout, "field 'mLinearLayout'");
    target.mLinearLayout = finder.castView(view, R.id.title_layout, "field 'mLinearLayout'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mHousePriceTrendListView = null;
    target.mTextView = null;
    target.mLinearLayout = null;
  }
}
