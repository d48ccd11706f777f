/*
 * Holds typed references to the 27 required child views of the fragment_portal_drawer layout plus
 * its LinearLayout root. Either inflate overload inflates the layout and passes the root into
 * bind. bind resolves each child by ID in a fixed order and keeps the current ID in a local, so
 * the first miss can be named. Only when all are found does it call the private constructor. The
 * fields are public and final, so callers reach the views directly but can't replace them, and the
 * binding adds no listeners or other state of its own.
 */
package com.valmeza.next.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmeza.next.R;

public final class FragmentPortalDrawerBinding implements ViewBinding {
  /**
   * The drawer's top view, returned by getRoot; bind casts the view it is given to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout, not a button widget; the view under btn_city_filter must be a LinearLayout or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout btnCityFilter;

  @NonNull
  public final LinearLayout btnIndustryFilter;

  /**
   * An EditText, so callers can read and change the search text directly.
   */
  @NonNull
  public final EditText etSkillSearch;

  @NonNull
  public final ImageView ivMyAgentAvatar;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final LinearLayout layoutCreateExpert;

  @NonNull
  public final LinearLayout layoutDrawerHeader;

  @NonNull
  public final LinearLayout layoutHistoryGroups;

  @NonNull
  public final LinearLayout layoutHistorySection;

  @NonNull
  public final LinearLayout layoutMyAgent;

  /**
   * A FrameLayout, unlike most of the layout_ fields, which are LinearLayouts; the view in the
   * layout must match this class.
   */
  @NonNull
  public final FrameLayout layoutMyAgentIcon;

  @NonNull
  public final LinearLayout layoutQuickEntries;

  @NonNull
  public final LinearLayout layoutSkillSearch;

  @NonNull
  public final LinearLayout layoutUserCard;

  @NonNull
  public final FrameLayout layoutViewNotify;

  /**
   * Declared as RecyclerView, so the view under rv_drawer_skills must be a RecyclerView or a
   * subclass of it.
   */
  @NonNull
  public final RecyclerView rvDrawerSkills;

  @NonNull
  public final TextView tvCityValue;

  @NonNull
  public final TextView tvIndustryValue;

  @NonNull
  public final TextView tvLoadMore;

  @NonNull
  public final TextView tvMyAgentFallback;

  @NonNull
  public final TextView tvNotifyAction;

  @NonNull
  public final TextView tvNotifyClose;

  @NonNull
  public final TextView tvSkillSearchClear;

  @NonNull
  public final TextView tvSkillsStatus;

  @NonNull
  public final TextView tvUserAvatar;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUserName;

  /**
   * Takes the root and 27 children in the order bind passes them. Many arguments share a type, so
   * swapping two TextViews would still compile but point the fields at the wrong views.
   */
  private FragmentPortalDrawerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnCityFilter, @NonNull LinearLayout btnIndustryFilter,
      @NonNull EditText etSkillSearch, @NonNull ImageView ivMyAgentAvatar,
      @NonNull ImageView ivUserAvatar, @NonNull LinearLayout layoutCreateExpert,
      @NonNull LinearLayout layoutDrawerHeader, @NonNull LinearLayout layoutHistoryGroups,
      @NonNull LinearLayout layoutHistorySection, @NonNull LinearLayout layoutMyAgent,
      @NonNull FrameLayout layoutMyAgentIcon, @NonNull LinearLayout layoutQuickEntries,
      @NonNull LinearLayout layoutSkillSearch, @NonNull LinearLayout layoutUserCard,
      @NonNull FrameLayout layoutViewNotify, @NonNull RecyclerView rvDrawerSkills,
      @NonNull TextView tvCityValue, @NonNull TextView tvIndustryValue,
      @NonNull TextView tvLoadMore, @NonNull TextView tvMyAgentFallback,
      @NonNull TextView tvNotifyAction, @NonNull TextView tvNotifyClose,
      @NonNull TextView tvSkillSearchClear, @NonNull TextView tvSkillsStatus,
      @NonNull TextView tvUserAvatar, @NonNull TextView tvUserId, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnCityFilter = btnCityFilter;
    this.btnIndustryFilter = btnIndustryFilter;
    this.etSkillSearch = etSkillSearch;
    this.ivMyAgentAvatar = ivMyAgentAvatar;
    this.ivUserAvatar = ivUserAvatar;
    this.layoutCreateExpert = layoutCreateExpert;
    this.layoutDrawerHeader = layoutDrawerHeader;
    this.layoutHistoryGroups = layoutHistoryGroups;
    this.layoutHistorySection = layoutHistorySection;
    this.layoutMyAgent = layoutMyAgent;
    this.layoutMyAgentIcon = layoutMyAgentIcon;
    this.layoutQuickEntries = layoutQuickEntries;
    this.layoutSkillSearch = layoutSkillSearch;
    this.layoutUserCard = layoutUserCard;
    this.layoutViewNotify = layoutViewNotify;
    this.rvDrawerSkills = rvDrawerSkills;
    this.tvCityValue = tvCityValue;
    this.tvIndustryValue = tvIndustryValue;
    this.tvLoadMore = tvLoadMore;
    this.tvMyAgentFallback = tvMyAgentFallback;
    this.tvNotifyAction = tvNotifyAction;
    this.tvNotifyClose = tvNotifyClose;
    this.tvSkillSearchClear = tvSkillSearchClear;
    this.tvSkillsStatus = tvSkillsStatus;
    this.tvUserAvatar = tvUserAvatar;
    this.tvUserId = tvUserId;
    this.tvUserName = tvUserName;
  }

  /**
   * Returns the same root passed to bind; adding it to a container shows every child held in the
   * fields.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from the inflater until it is added to
   * a container.
   */
  @NonNull
  public static FragmentPortalDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false and adds the root by hand, so bind gets the drawer root and
   * not the parent. A non-null parent still lets the inflater build layout params. attachToParent
   * true needs a non-null parent, because addView is called on it.
   */
  @NonNull
  public static FragmentPortalDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_portal_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and end at the first null. For example, if tv_load_more and
   * tv_user_name are both absent, the error names only tv_load_more, since it is checked first.
   * Adding a required view means adding a lookup here, a constructor parameter and a field, in
   * matching positions.
   */
  @NonNull
  public static FragmentPortalDrawerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error below.
    int id;
    missingId: {
      id = R.id.btn_city_filter;
      // The class the lookup returns is inferred from the variable's declared type. A view of
      // another class is caught as a ClassCastException at this assignment, not by the null check.
      LinearLayout btnCityFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnCityFilter == null) {
        break missingId;
      }

      id = R.id.btn_industry_filter;
      LinearLayout btnIndustryFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnIndustryFilter == null) {
        break missingId;
      }

      id = R.id.et_skill_search;
      EditText etSkillSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSkillSearch == null) {
        break missingId;
      }

      id = R.id.iv_my_agent_avatar;
      ImageView ivMyAgentAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMyAgentAvatar == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      ImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.layout_create_expert;
      LinearLayout layoutCreateExpert = ViewBindings.findChildViewById(rootView, id);
      if (layoutCreateExpert == null) {
        break missingId;
      }

      id = R.id.layout_drawer_header;
      LinearLayout layoutDrawerHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutDrawerHeader == null) {
        break missingId;
      }

      id = R.id.layout_history_groups;
      LinearLayout layoutHistoryGroups = ViewBindings.findChildViewById(rootView, id);
      if (layoutHistoryGroups == null) {
        break missingId;
      }

      id = R.id.layout_history_section;
      LinearLayout layoutHistorySection = ViewBindings.findChildViewById(rootView, id);
      if (layoutHistorySection == null) {
        break missingId;
      }

      id = R.id.layout_my_agent;
      LinearLayout layoutMyAgent = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyAgent == null) {
        break missingId;
      }

      id = R.id.layout_my_agent_icon;
      FrameLayout layoutMyAgentIcon = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyAgentIcon == null) {
        break missingId;
      }

      id = R.id.layout_quick_entries;
      LinearLayout layoutQuickEntries = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuickEntries == null) {
        break missingId;
      }

      id = R.id.layout_skill_search;
      LinearLayout layoutSkillSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSkillSearch == null) {
        break missingId;
      }

      id = R.id.layout_user_card;
      LinearLayout layoutUserCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserCard == null) {
        break missingId;
      }

      id = R.id.layout_view_notify;
      FrameLayout layoutViewNotify = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewNotify == null) {
        break missingId;
      }

      id = R.id.rv_drawer_skills;
      // The binding only finds the RecyclerView; it sets no adapter or layout manager on it.
      RecyclerView rvDrawerSkills = ViewBindings.findChildViewById(rootView, id);
      if (rvDrawerSkills == null) {
        break missingId;
      }

      id = R.id.tv_city_value;
      TextView tvCityValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCityValue == null) {
        break missingId;
      }

      id = R.id.tv_industry_value;
      TextView tvIndustryValue = ViewBindings.findChildViewById(rootView, id);
      if (tvIndustryValue == null) {
        break missingId;
      }

      id = R.id.tv_load_more;
      TextView tvLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadMore == null) {
        break missingId;
      }

      id = R.id.tv_my_agent_fallback;
      TextView tvMyAgentFallback = ViewBindings.findChildViewById(rootView, id);
      if (tvMyAgentFallback == null) {
        break missingId;
      }

      id = R.id.tv_notify_action;
      TextView tvNotifyAction = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyAction == null) {
        break missingId;
      }

      id = R.id.tv_notify_close;
      TextView tvNotifyClose = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyClose == null) {
        break missingId;
      }

      id = R.id.tv_skill_search_clear;
      TextView tvSkillSearchClear = ViewBindings.findChildViewById(rootView, id);
      if (tvSkillSearchClear == null) {
        break missingId;
      }

      id = R.id.tv_skills_status;
      TextView tvSkillsStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSkillsStatus == null) {
        break missingId;
      }

      id = R.id.tv_user_avatar;
      TextView tvUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAvatar == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeeded; the cast needs the root to be a LinearLayout.
      return new FragmentPortalDrawerBinding((LinearLayout) rootView, btnCityFilter,
          btnIndustryFilter, etSkillSearch, ivMyAgentAvatar, ivUserAvatar, layoutCreateExpert,
          layoutDrawerHeader, layoutHistoryGroups, layoutHistorySection, layoutMyAgent,
          layoutMyAgentIcon, layoutQuickEntries, layoutSkillSearch, layoutUserCard,
          layoutViewNotify, rvDrawerSkills, tvCityValue, tvIndustryValue, tvLoadMore,
          tvMyAgentFallback, tvNotifyAction, tvNotifyClose, tvSkillSearchClear, tvSkillsStatus,
          tvUserAvatar, tvUserId, tvUserName);
    }
    // Reached only through a break, so id holds the ID of the first missing view; getResourceName
    // gives its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a caller never holds a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
