/*
 * Binds four views of a TestActivity, token, jpushId, groupId and user_id, after the base binder.
 * It attaches no listeners, and unbind nulls all four after the parent unbind.
 */
package com.valmeza.activity;

import butterknife.ButterKnife;

import com.valmeza.R;

public class TestActivity$$ViewBinder<T extends TestActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    super.bind(finder, target, source);

    // Each lookup is required and cast, so a missing id or a view of a different class makes
    // binding fail.
    target.token = finder.castView(finder.findRequiredView(source, R.id.token, "field 'token'"), R.id.token, "field 'token'");
    target.jpushId = finder.castView(finder.findRequiredView(source, R.id.jpush_id, "field 'jpushId'"), R.id.jpush_id, "field 'jpushId'");
    target.groupId = finder.castView(finder.findRequiredView(source, R.id.group_id, "field 'groupId'"), R.id.group_id, "field 'groupId'");
    target.user_id = finder.castView(finder.findRequiredView(source, R.id.user_id, "field 'user_id'"), R.id.user_id, "field 'user_id'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.token = null;
    target.jpushId = null;
    target.groupId = null;
    target.user_id = null;
  }
}
