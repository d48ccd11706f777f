/*
 * Binds one skill card in the drawer, the largest of these layouts. The inflate overloads load
 * item_drawer_skill and end in bind. bind looks up fifteen children: image views, layouts, a
 * horizontal scroll view, the custom ExpertTagsView and several TextViews. It passes all of them
 * with the root to the private constructor. The lookups run one by one in a fixed order, and the
 * first missing id ends binding with a NullPointerException, so every public field of an instance
 * is non-null.
 */
package com.valmeza.next.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmeza.next.R;
import com.valmeza.next.widget.ExpertTagsView;

/** 抽屉内技能卡片布局，自动生成 ViewBinding 绑定类。 */
public final class ItemDrawerSkillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBadgeLeft;

  @NonNull
  public final ImageView ivBadgeRight;

  @NonNull
  public final LinearLayout layoutGradeBadge;

  @NonNull
  public final LinearLayout layoutPerfTags;

  @NonNull
  public final FrameLayout layoutSkillAvatar;

  /**
   * Typed as the app's ExpertTagsView, so the view with id layout_tags must be of that class, or
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ExpertTagsView layoutTags;

  /**
   * Stored beside layoutPerfTags as separate fields, so callers can reach both views directly
   * without walking the hierarchy.
   */
  @NonNull
  public final HorizontalScrollView scrollPerfTags;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvBadge;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPerformance;

  @NonNull
  public final TextView tvUsage;

  @NonNull
  public final TextView tvVerified;

  /**
   * The constructor is private and takes sixteen views in a fixed order. Only bind calls it, and
   * bind passes them in the same order as the field list, after checking each for null.
   */
  private ItemDrawerSkillBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivBadgeLeft, @NonNull ImageView ivBadgeRight,
      @NonNull LinearLayout layoutGradeBadge, @NonNull LinearLayout layoutPerfTags,
      @NonNull FrameLayout layoutSkillAvatar, @NonNull ExpertTagsView layoutTags,
      @NonNull HorizontalScrollView scrollPerfTags, @NonNull TextView tvAuthor,
      @NonNull TextView tvBadge, @NonNull TextView tvDesc, @NonNull TextView tvName,
      @NonNull TextView tvPerformance, @NonNull TextView tvUsage, @NonNull TextView tvVerified) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivBadgeLeft = ivBadgeLeft;
    this.ivBadgeRight = ivBadgeRight;
    this.layoutGradeBadge = layoutGradeBadge;
    this.layoutPerfTags = layoutPerfTags;
    this.layoutSkillAvatar = layoutSkillAvatar;
    this.layoutTags = layoutTags;
    this.scrollPerfTags = scrollPerfTags;
    this.tvAuthor = tvAuthor;
    this.tvBadge = tvBadge;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvPerformance = tvPerformance;
    this.tvUsage = tvUsage;
    this.tvVerified = tvVerified;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrawerSkillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrawerSkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root's layout params come from it; the root is attached by
    // the addView below, never by the inflater.
    View root = inflater.inflate(R.layout.item_drawer_skill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrawerSkillBinding bind(@NonNull View rootView) {
    // id is reassigned before each of the fifteen lookups. After a break, it names the first view
    // not found; e.g. if iv_badge_right and tv_usage are both absent, only iv_badge_right is
    // reported, because the lookups stop there.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_badge_left;
      ImageView ivBadgeLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivBadgeLeft == null) {
        break missingId;
      }

      id = R.id.iv_badge_right;
      ImageView ivBadgeRight = ViewBindings.findChildViewById(rootView, id);
      if (ivBadgeRight == null) {
        break missingId;
      }

      id = R.id.layout_grade_badge;
      LinearLayout layoutGradeBadge = ViewBindings.findChildViewById(rootView, id);
      if (layoutGradeBadge == null) {
        break missingId;
      }

      id = R.id.layout_perf_tags;
      LinearLayout layoutPerfTags = ViewBindings.findChildViewById(rootView, id);
      if (layoutPerfTags == null) {
        break missingId;
      }

      id = R.id.layout_skill_avatar;
      FrameLayout layoutSkillAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutSkillAvatar == null) {
        break missingId;
      }

      // findChildViewById infers its return type from the variable, so this lookup yields an
      // ExpertTagsView. A view of another class at this id throws ClassCastException instead of
      // breaking to the missing-id path.
      id = R.id.layout_tags;
      ExpertTagsView layoutTags = ViewBindings.findChildViewById(rootView, id);
      if (layoutTags == null) {
        break missingId;
      }

      id = R.id.scroll_perf_tags;
      HorizontalScrollView scrollPerfTags = ViewBindings.findChildViewById(rootView, id);
      if (scrollPerfTags == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_badge;
      TextView tvBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_performance;
      TextView tvPerformance = ViewBindings.findChildViewById(rootView, id);
      if (tvPerformance == null) {
        break missingId;
      }

      id = R.id.tv_usage;
      TextView tvUsage = ViewBindings.findChildViewById(rootView, id);
      if (tvUsage == null) {
        break missingId;
      }

      id = R.id.tv_verified;
      TextView tvVerified = ViewBindings.findChildViewById(rootView, id);
      if (tvVerified == null) {
        break missingId;
      }

      // Reached only after all fifteen checks pass. The root must be a LinearLayout for the cast
      // to succeed.
      return new ItemDrawerSkillBinding((LinearLayout) rootView, ivAvatar, ivBadgeLeft,
          ivBadgeRight, layoutGradeBadge, layoutPerfTags, layoutSkillAvatar, layoutTags,
          scrollPerfTags, tvAuthor, tvBadge, tvDesc, tvName, tvPerformance, tvUsage, tvVerified);
    }
    // getResourceName turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
