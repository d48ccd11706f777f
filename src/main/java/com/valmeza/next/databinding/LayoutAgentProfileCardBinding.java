/*
 * Holds typed references to the views of the agent profile card layout so callers avoid repeated
 * id lookups. Callers get an instance from inflate, which builds the view tree and hands it to
 * bind, or by calling bind directly on an existing tree. bind resolves each required child by id
 * in a fixed order and calls the private constructor only when every child is found. A nested
 * included panel is exposed as its own binding object rather than as a plain view. All fields are
 * final and set once, so an instance always reflects the tree it was bound to.
 */
package com.valmeza.next.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmeza.next.R;
import com.valmeza.next.widget.ExpertTagsView;
import com.valmeza.next.widget.ProfileContactBar;

public final class LayoutAgentProfileCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionsOverlay;

  @NonNull
  public final LinearLayout btnWechatFriend;

  @NonNull
  public final ImageButton btnWechatQr;

  @NonNull
  public final CardView cardProfile;

  @NonNull
  public final ExpertTagsView expertTagsView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final FrameLayout layoutAvatarRing;

  /**
   * Unlike the other fields this is a binding, not a view: the included panel's root is found by
   * id and then bound, so its inner views are reached through this object's own fields.
   */
  @NonNull
  public final LayoutFrameworkPanelBinding layoutFrameworkPanel;

  @NonNull
  public final LinearLayout layoutProfileTabs;

  @NonNull
  public final ProfileContactBar profileContactBar;

  @NonNull
  public final RecyclerView rvKnowledge;

  @NonNull
  public final LinearLayout tabKnowledge;

  @NonNull
  public final LinearLayout titleOverlay;

  @NonNull
  public final TextView tvAiBadge;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvExpandDesc;

  @NonNull
  public final TextView tvExpertName;

  @NonNull
  public final TextView tvKnowledgeMore;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null before it is stored.
   */
  private LayoutAgentProfileCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionsOverlay, @NonNull LinearLayout btnWechatFriend,
      @NonNull ImageButton btnWechatQr, @NonNull CardView cardProfile,
      @NonNull ExpertTagsView expertTagsView, @NonNull ImageView ivAvatar,
      @NonNull FrameLayout layoutAvatarRing,
      @NonNull LayoutFrameworkPanelBinding layoutFrameworkPanel,
      @NonNull LinearLayout layoutProfileTabs, @NonNull ProfileContactBar profileContactBar,
      @NonNull RecyclerView rvKnowledge, @NonNull LinearLayout tabKnowledge,
      @NonNull LinearLayout titleOverlay, @NonNull TextView tvAiBadge,
      @NonNull TextView tvDescription, @NonNull TextView tvExpandDesc,
      @NonNull TextView tvExpertName, @NonNull TextView tvKnowledgeMore) {
    this.rootView = rootView;
    this.actionsOverlay = actionsOverlay;
    this.btnWechatFriend = btnWechatFriend;
    this.btnWechatQr = btnWechatQr;
    this.cardProfile = cardProfile;
    this.expertTagsView = expertTagsView;
    this.ivAvatar = ivAvatar;
    this.layoutAvatarRing = layoutAvatarRing;
    this.layoutFrameworkPanel = layoutFrameworkPanel;
    this.layoutProfileTabs = layoutProfileTabs;
    this.profileContactBar = profileContactBar;
    this.rvKnowledge = rvKnowledge;
    this.tabKnowledge = tabKnowledge;
    this.titleOverlay = titleOverlay;
    this.tvAiBadge = tvAiBadge;
    this.tvDescription = tvDescription;
    this.tvExpandDesc = tvExpandDesc;
    this.tvExpertName = tvExpertName;
    this.tvKnowledgeMore = tvKnowledgeMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAgentProfileCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_ attributes on the root are not turned into
    // LayoutParams; use the three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAgentProfileCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater even when attachToParent is true, because with true
    // LayoutInflater would return the parent instead of the inflated root, and bind needs the
    // root. A non-null parent is still used to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.layout_agent_profile_card, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAgentProfileCardBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named below.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path; a successful run
    // returns from inside the block, so the code after it runs only when a view is missing.
    missingId: {
      // Lookups run in this order and stop at the first null, so when several views are missing
      // only the first one is reported, for example actions_overlay before card_profile.
      id = R.id.actions_overlay;
      // findChildViewById searches the views beneath rootView and yields null when none has this
      // id.
      LinearLayout actionsOverlay = ViewBindings.findChildViewById(rootView, id);
      if (actionsOverlay == null) {
        break missingId;
      }

      id = R.id.btn_wechat_friend;
      LinearLayout btnWechatFriend = ViewBindings.findChildViewById(rootView, id);
      if (btnWechatFriend == null) {
        break missingId;
      }

      id = R.id.btn_wechat_qr;
      ImageButton btnWechatQr = ViewBindings.findChildViewById(rootView, id);
      if (btnWechatQr == null) {
        break missingId;
      }

      id = R.id.card_profile;
      CardView cardProfile = ViewBindings.findChildViewById(rootView, id);
      if (cardProfile == null) {
        break missingId;
      }

      id = R.id.expert_tags_view;
      ExpertTagsView expertTagsView = ViewBindings.findChildViewById(rootView, id);
      if (expertTagsView == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.layout_avatar_ring;
      FrameLayout layoutAvatarRing = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvatarRing == null) {
        break missingId;
      }

      id = R.id.layout_framework_panel;
      // The included panel is fetched as a plain View, and it must exist before it can be wrapped
      // in its own binding.
      View layoutFrameworkPanel = ViewBindings.findChildViewById(rootView, id);
      if (layoutFrameworkPanel == null) {
        break missingId;
      }
      // The include is wrapped as soon as its root is found, so the constructor receives the
      // panel's binding rather than its root View.
      LayoutFrameworkPanelBinding binding_layoutFrameworkPanel = LayoutFrameworkPanelBinding.bind(layoutFrameworkPanel);

      id = R.id.layout_profile_tabs;
      LinearLayout layoutProfileTabs = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileTabs == null) {
        break missingId;
      }

      id = R.id.profile_contact_bar;
      ProfileContactBar profileContactBar = ViewBindings.findChildViewById(rootView, id);
      if (profileContactBar == null) {
        break missingId;
      }

      id = R.id.rv_knowledge;
      RecyclerView rvKnowledge = ViewBindings.findChildViewById(rootView, id);
      if (rvKnowledge == null) {
        break missingId;
      }

      id = R.id.tab_knowledge;
      LinearLayout tabKnowledge = ViewBindings.findChildViewById(rootView, id);
      if (tabKnowledge == null) {
        break missingId;
      }

      id = R.id.title_overlay;
      LinearLayout titleOverlay = ViewBindings.findChildViewById(rootView, id);
      if (titleOverlay == null) {
        break missingId;
      }

      id = R.id.tv_ai_badge;
      TextView tvAiBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvAiBadge == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_expand_desc;
      TextView tvExpandDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandDesc == null) {
        break missingId;
      }

      id = R.id.tv_expert_name;
      TextView tvExpertName = ViewBindings.findChildViewById(rootView, id);
      if (tvExpertName == null) {
        break missingId;
      }

      id = R.id.tv_knowledge_more;
      TextView tvKnowledgeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvKnowledgeMore == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; binding a tree with a different
      // root type throws ClassCastException here.
      return new LayoutAgentProfileCardBinding((ConstraintLayout) rootView, actionsOverlay,
          btnWechatFriend, btnWechatQr, cardProfile, expertTagsView, ivAvatar, layoutAvatarRing,
          binding_layoutFrameworkPanel, layoutProfileTabs, profileContactBar, rvKnowledge,
          tabKnowledge, titleOverlay, tvAiBadge, tvDescription, tvExpandDesc, tvExpertName,
          tvKnowledgeMore);
    }
    // Reached only through a break, so id is the resource id of the first view that was not found;
    // getResourceName turns it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers see the same exception type whichever view is
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
