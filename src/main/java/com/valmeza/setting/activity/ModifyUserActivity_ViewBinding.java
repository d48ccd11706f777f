/*
 * Connects ModifyUserActivity to its layout. The constructor looks up the five profile views by id
 * and stores them in the activity's fields, failing on any view that is missing or of the wrong
 * type. It also gives the three rows click listeners that call the activity's onClick. unbind
 * reverses this.
 */
package com.valmeza.setting.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhuge.common.widget.CircleImageView;
import com.valmeza.R;

public class ModifyUserActivity_ViewBinding implements Unbinder {
  private ModifyUserActivity target;

  private View view2131295452;

  private View view2131295409;

  private View view2131295427;

  public ModifyUserActivity_ViewBinding(ModifyUserActivity target) {
    // This form binds against the activity's decor view, so each id is looked up across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyUserActivity_ViewBinding(final ModifyUserActivity target, View source) {
    this.target = target;

    View view;
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    target.userHeader = Utils.findRequiredViewAsType(source, R.id.user_header, "field 'userHeader'", CircleImageView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'tvPhone'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickName'", TextView.class);
    target.tvInviter = Utils.findRequiredViewAsType(source, R.id.tvInviter, "field 'tvInviter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_nickname, "method 'onClick'");
    view2131295452 = view;
    // Each row forwards to onClick through a debouncing listener, which drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.header_item, "method 'onClick'");
    view2131295409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gender_linear, "method 'onClick'");
    view2131295427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyUserActivity target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGender = null;
    target.userHeader = null;
    target.tvPhone = null;
    target.tvNickName = null;
    target.tvInviter = null;

    // Listeners are cleared so the views stop referring to the activity after unbinding.
    view2131295452.setOnClickListener(null);
    view2131295452 = null;
    view2131295409.setOnClickListener(null);
    view2131295409 = null;
    view2131295427.setOnClickListener(null);
    view2131295427 = null;
  }
}
