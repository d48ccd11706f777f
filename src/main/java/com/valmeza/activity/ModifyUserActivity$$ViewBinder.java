/*
 * Binds ModifyUserActivity's profile views. The gender, header, phone, nickname and WeChat
 * authorise views are stored in fields, and the last two also forward clicks to the activity's
 * onClick through debounced listeners. unbind calls the base unbind and then clears all five
 * fields, so the activity must not touch them afterwards.
 */
package com.valmeza.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valmeza.R;

public class ModifyUserActivity$$ViewBinder<T extends com.valmeza.activity.ModifyUserActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    target.tv_gender = finder.castView(finder.findRequiredView(source, R.id.tv_gender, "field 'tv_gender'"), R.id.tv_gender, "field 'tv_gender'");
    target.userHeader = finder.castView(finder.findRequiredView(source, R.id.user_header, "field 'userHeader'"), R.id.user_header, "field 'userHeader'");
    // The field tv_phone is bound from the id user_phone, so the field and id names differ here.
    target.tv_phone = finder.castView(finder.findRequiredView(source, R.id.user_phone, "field 'tv_phone'"), R.id.user_phone, "field 'tv_phone'");
    // Reusing view lets one lookup both fill the field and receive the listener. The description
    // names both uses for the error message if the id is missing.
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tv_nick_name' and method 'onClick'");
    target.tv_nick_name = finder.castView(view, R.id.tv_nickname, "field 'tv_nick_name'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_weChat_authorise, "field 'tv_weChat_authorise' and method 'onClick'");
    target.tv_weChat_authorise = finder.castView(view, R.id.tv_weChat_authorise, "field 'tv_weChat_authorise'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.tv_gender = null;
    target.userHeader = null;
    target.tv_phone = null;
    target.tv_nick_name = null;
    target.tv_weChat_authorise = null;
  }
}
