/*
 * Binds ChatFragment's refresh layout and message list by id, requiring both views and casting
 * each one to its field type. unbind sets both fields back to null, so they must not be used after
 * the fragment's onDestroyView.
 */
package com.valmeza.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valmeza.R;

public class ChatFragment$$ViewBinder<T extends ChatFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refresh_chat, "field 'refresh_chat'");
    target.refresh_chat = finder.castView(view, R.id.refresh_chat, "field 'refresh_chat'");
    view = finder.findRequiredView(source, R.id.chat_list_view, "field 'lv_listview_charFragment'");
    target.lv_listview_charFragment = finder.castView(view, R.id.chat_list_view, "field 'lv_listview_charFragment'");
  }

  @Override public void unbind(T target) {
    target.refresh_chat = null;
    target.lv_listview_charFragment = null;
  }
}
