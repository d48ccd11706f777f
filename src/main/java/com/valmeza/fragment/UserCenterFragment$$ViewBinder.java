/*
 * Connects the fragment's annotated view fields to the views of an inflated layout, and clears
 * them again. ButterKnife.bind in the fragment's onCreateView reaches bind, and ButterKnife.unbind
 * in onDestroyView reaches unbind. The fields are therefore set only between those two calls. Code
 * that touches them outside that window sees null.
 */
package com.valmeza.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.valmeza.R;

/**
 * The type bound T lets one binder serve the fragment and any subclass, since every field it
 * writes is declared on the fragment itself.
 */
public class UserCenterFragment$$ViewBinder<T extends UserCenterFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up by id in source, which is the fragment's root view. findRequiredView
   * fails when the id is absent. The quoted field description is only the text used in that
   * failure message. The lookup id and the field name can differ: tv_nickname fills userName, and
   * search_subscribe_layout fills rl_mytheme.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nestedScrollView, "field 'nestedScrollView'");
    // castView converts the found View to the field's declared type, here NestedScrollView, and
    // reports the same description if the cast does not fit.
    target.nestedScrollView = finder.castView(view, R.id.nestedScrollView, "field 'nestedScrollView'");
    view = finder.findRequiredView(source, R.id.tv_service_phone, "field 'tv_service_phone'");
    target.tv_service_phone = finder.castView(view, R.id.tv_service_phone, "field 'tv_service_phone'");
    view = finder.findRequiredView(source, R.id.tv_browse, "field 'tv_browse'");
    target.tv_browse = finder.castView(view, R.id.tv_browse, "field 'tv_browse'");
    view = finder.findRequiredView(source, R.id.iv_news_num, "field 'iv_news_num'");
    target.iv_news_num = finder.castView(view, R.id.iv_news_num, "field 'iv_news_num'");
    view = finder.findRequiredView(source, R.id.login_layout, "field 'login_layout'");
    // Fields declared as plain View need no cast, so the looked-up view is assigned directly.
    target.login_layout = view;
    view = finder.findRequiredView(source, R.id.un_login_text, "field 'un_login_text'");
    target.un_login_text = finder.castView(view, R.id.un_login_text, "field 'un_login_text'");
    view = finder.findRequiredView(source, R.id.user_header, "field 'userHeader'");
    target.userHeader = finder.castView(view, R.id.user_header, "field 'userHeader'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'userName'");
    target.userName = finder.castView(view, R.id.tv_nickname, "field 'userName'");
    view = finder.findRequiredView(source, R.id.user_phone, "field 'userPhone'");
    target.userPhone = finder.castView(view, R.id.user_phone, "field 'userPhone'");
    view = finder.findRequiredView(source, R.id.user_signature, "field 'userSignature'");
    target.userSignature = finder.castView(view, R.id.user_signature, "field 'userSignature'");
    view = finder.findRequiredView(source, R.id.user_collection, "field 'userCollection'");
    target.userCollection = finder.castView(view, R.id.user_collection, "field 'userCollection'");
    view = finder.findRequiredView(source, R.id.user_fragment_rl, "field 'user_fragment_rl'");
    target.user_fragment_rl = finder.castView(view, R.id.user_fragment_rl, "field 'user_fragment_rl'");
    view = finder.findRequiredView(source, R.id.user_app_setting, "field 'userAppSetting'");
    target.userAppSetting = view;
    view = finder.findRequiredView(source, R.id.search_subscribe_layout, "field 'rl_mytheme'");
    target.rl_mytheme = view;
    view = finder.findRequiredView(source, R.id.service_layout, "field 'service_layout'");
    target.service_layout = view;
    view = finder.findRequiredView(source, R.id.user_feedback, "field 'user_feedback'");
    target.user_feedback = view;
    view = finder.findRequiredView(source, R.id.rv_accumulation_fund, "field 'rv_accumulation_fund'");
    target.rv_accumulation_fund = finder.castView(view, R.id.rv_accumulation_fund, "field 'rv_accumulation_fund'");
  }

  /**
   * Nulls all 17 fields that bind set, so the fragment holds no views of a destroyed layout.
   */
  @Override public void unbind(T target) {
    target.nestedScrollView = null;
    target.tv_service_phone = null;
    target.tv_browse = null;
    target.iv_news_num = null;
    target.login_layout = null;
    target.un_login_text = null;
    target.userHeader = null;
    target.userName = null;
    target.userPhone = null;
    target.userSignature = null;
    target.userCollection = null;
    target.user_fragment_rl = null;
    target.userAppSetting = null;
    target.rl_mytheme = null;
    target.service_layout = null;
    target.user_feedback = null;
    target.rv_accumulation_fund = null;
  }
}
