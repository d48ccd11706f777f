/*
 * Binds the agent card screen's layout to typed fields. inflate builds the view tree and passes it
 * to bind, which finds each required child by id and wraps the four included sub-layouts in their
 * own binding objects. It then hands everything to the private constructor. A missing child stops
 * bind at the first gap with a NullPointerException naming that id, so a returned binding holds
 * every view. The root must be a DrawerLayout, and it is also exposed as the public drawerLayout
 * field.
 */
package com.valmeza.next.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmeza.next.R;
import com.valmeza.next.widget.ChatContextStrip;
import com.valmeza.next.widget.DirectionAwareSwipeRefreshLayout;
import com.valmeza.next.widget.VoiceWaveformView;

public final class ActivityAgentCardBinding implements ViewBinding {
  /**
   * The DrawerLayout at the top of the layout; bind casts the same rootView for this field and for
   * drawerLayout, so both hold one object.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ImageButton btnDrawer;

  @NonNull
  public final ImageView btnKeyboard;

  @NonNull
  public final ImageView btnSend;

  @NonNull
  public final ImageButton btnShare;

  @NonNull
  public final ImageView btnVoice;

  @NonNull
  public final ChatContextStrip chatContextStrip;

  @NonNull
  public final LinearLayout chipSuggestions;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final FrameLayout drawerContainer;

  /**
   * Not looked up by id: bind fills it by casting the root view itself, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final LinearLayout layoutBottom;

  /**
   * An included layout exposed as its own binding; its child views are reached through this
   * object's fields, not through fields of this class.
   */
  @NonNull
  public final LayoutAgentErrorBinding layoutError;

  @NonNull
  public final LinearLayout layoutHistorySection;

  @NonNull
  public final FrameLayout layoutInputCapsule;

  @NonNull
  public final LayoutAgentLoadingBinding layoutLoading;

  @NonNull
  public final LayoutAgentProfileCardBinding layoutProfileCard;

  @NonNull
  public final LinearLayout layoutTextMode;

  @NonNull
  public final LayoutThinkingLoaderBinding layoutThinkingLoader;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final LinearLayout layoutVoiceMode;

  @NonNull
  public final FrameLayout layoutVoiceOverlay;

  @NonNull
  public final RecyclerView rvHistoryMessages;

  @NonNull
  public final RecyclerView rvMessages;

  @NonNull
  public final RecyclerView rvOpeningMessage;

  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final DirectionAwareSwipeRefreshLayout swipeHistory;

  @NonNull
  public final TextView tvAiDisclaimer;

  @NonNull
  public final TextView tvHoldSpeak;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVoiceHint;

  @NonNull
  public final VoiceWaveformView voiceWaveform;

  /**
   * bind is the only caller, and it calls this only after every lookup succeeded, so no argument
   * is null; each view is just stored in its field.
   */
  private ActivityAgentCardBinding(@NonNull DrawerLayout rootView, @NonNull ImageButton btnDrawer,
      @NonNull ImageView btnKeyboard, @NonNull ImageView btnSend, @NonNull ImageButton btnShare,
      @NonNull ImageView btnVoice, @NonNull ChatContextStrip chatContextStrip,
      @NonNull LinearLayout chipSuggestions, @NonNull FrameLayout contentContainer,
      @NonNull FrameLayout drawerContainer, @NonNull DrawerLayout drawerLayout,
      @NonNull EditText etMessage, @NonNull LinearLayout layoutBottom,
      @NonNull LayoutAgentErrorBinding layoutError, @NonNull LinearLayout layoutHistorySection,
      @NonNull FrameLayout layoutInputCapsule, @NonNull LayoutAgentLoadingBinding layoutLoading,
      @NonNull LayoutAgentProfileCardBinding layoutProfileCard,
      @NonNull LinearLayout layoutTextMode,
      @NonNull LayoutThinkingLoaderBinding layoutThinkingLoader,
      @NonNull LinearLayout layoutToolbar, @NonNull LinearLayout layoutVoiceMode,
      @NonNull FrameLayout layoutVoiceOverlay, @NonNull RecyclerView rvHistoryMessages,
      @NonNull RecyclerView rvMessages, @NonNull RecyclerView rvOpeningMessage,
      @NonNull NestedScrollView scrollContent, @NonNull DirectionAwareSwipeRefreshLayout swipeHistory,
      @NonNull TextView tvAiDisclaimer, @NonNull TextView tvHoldSpeak, @NonNull TextView tvTitle,
      @NonNull TextView tvVoiceHint, @NonNull VoiceWaveformView voiceWaveform) {
    this.rootView = rootView;
    this.btnDrawer = btnDrawer;
    this.btnKeyboard = btnKeyboard;
    this.btnSend = btnSend;
    this.btnShare = btnShare;
    this.btnVoice = btnVoice;
    this.chatContextStrip = chatContextStrip;
    this.chipSuggestions = chipSuggestions;
    this.contentContainer = contentContainer;
    this.drawerContainer = drawerContainer;
    this.drawerLayout = drawerLayout;
    this.etMessage = etMessage;
    this.layoutBottom = layoutBottom;
    this.layoutError = layoutError;
    this.layoutHistorySection = layoutHistorySection;
    this.layoutInputCapsule = layoutInputCapsule;
    this.layoutLoading = layoutLoading;
    this.layoutProfileCard = layoutProfileCard;
    this.layoutTextMode = layoutTextMode;
    this.layoutThinkingLoader = layoutThinkingLoader;
    this.layoutToolbar = layoutToolbar;
    this.layoutVoiceMode = layoutVoiceMode;
    this.layoutVoiceOverlay = layoutVoiceOverlay;
    this.rvHistoryMessages = rvHistoryMessages;
    this.rvMessages = rvMessages;
    this.rvOpeningMessage = rvOpeningMessage;
    this.scrollContent = scrollContent;
    this.swipeHistory = swipeHistory;
    this.tvAiDisclaimer = tvAiDisclaimer;
    this.tvHoldSpeak = tvHoldSpeak;
    this.tvTitle = tvTitle;
    this.tvVoiceHint = tvVoiceHint;
    this.voiceWaveform = voiceWaveform;
  }

  /**
   * Narrows ViewBinding's View return type to DrawerLayout, so callers can use drawer methods on
   * the root without a cast.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgentCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing; the caller places getRoot() wherever it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false so LayoutInflater returns the layout's own root rather than the
    // parent, which bind needs. A given parent still supplies layout params, and attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.activity_agent_card, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgentCardBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id to report it below.
    int id;
    // Checks run in the order written, so if et_message and tv_title are both absent, only
    // et_message is reported; only when all pass does the return inside the block run.
    missingId: {
      id = R.id.btn_drawer;
      // findChildViewById searches only the descendants of rootView. A view found under this id
      // that is not an ImageButton fails the assignment with ClassCastException rather than the
      // missing-view error.
      ImageButton btnDrawer = ViewBindings.findChildViewById(rootView, id);
      if (btnDrawer == null) {
        break missingId;
      }

      id = R.id.btn_keyboard;
      ImageView btnKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (btnKeyboard == null) {
        break missingId;
      }

      id = R.id.btn_send;
      ImageView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ImageButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btn_voice;
      ImageView btnVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnVoice == null) {
        break missingId;
      }

      id = R.id.chat_context_strip;
      ChatContextStrip chatContextStrip = ViewBindings.findChildViewById(rootView, id);
      if (chatContextStrip == null) {
        break missingId;
      }

      id = R.id.chip_suggestions;
      LinearLayout chipSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (chipSuggestions == null) {
        break missingId;
      }

      id = R.id.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.drawer_container;
      FrameLayout drawerContainer = ViewBindings.findChildViewById(rootView, id);
      if (drawerContainer == null) {
        break missingId;
      }

      // The root cannot be found by findChildViewById, which looks only below it, so the drawer is
      // taken by casting rootView. A root of any other type throws ClassCastException here.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.et_message;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_error;
      View layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own children. It may throw its own
      // NullPointerException naming one of them before the remaining lookups here run.
      LayoutAgentErrorBinding binding_layoutError = LayoutAgentErrorBinding.bind(layoutError);

      id = R.id.layout_history_section;
      LinearLayout layoutHistorySection = ViewBindings.findChildViewById(rootView, id);
      if (layoutHistorySection == null) {
        break missingId;
      }

      id = R.id.layout_input_capsule;
      FrameLayout layoutInputCapsule = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputCapsule == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      View layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }
      // Same pattern as layoutError: a plain View is found first, and only then wrapped, so a
      // missing include is reported by its include id.
      LayoutAgentLoadingBinding binding_layoutLoading = LayoutAgentLoadingBinding.bind(layoutLoading);

      id = R.id.layout_profile_card;
      View layoutProfileCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileCard == null) {
        break missingId;
      }
      LayoutAgentProfileCardBinding binding_layoutProfileCard = LayoutAgentProfileCardBinding.bind(layoutProfileCard);

      id = R.id.layout_text_mode;
      LinearLayout layoutTextMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextMode == null) {
        break missingId;
      }

      id = R.id.layout_thinking_loader;
      View layoutThinkingLoader = ViewBindings.findChildViewById(rootView, id);
      if (layoutThinkingLoader == null) {
        break missingId;
      }
      LayoutThinkingLoaderBinding binding_layoutThinkingLoader = LayoutThinkingLoaderBinding.bind(layoutThinkingLoader);

      id = R.id.layout_toolbar;
      LinearLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.layout_voice_mode;
      LinearLayout layoutVoiceMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutVoiceMode == null) {
        break missingId;
      }

      id = R.id.layout_voice_overlay;
      FrameLayout layoutVoiceOverlay = ViewBindings.findChildViewById(rootView, id);
      if (layoutVoiceOverlay == null) {
        break missingId;
      }

      id = R.id.rv_history_messages;
      RecyclerView rvHistoryMessages = ViewBindings.findChildViewById(rootView, id);
      if (rvHistoryMessages == null) {
        break missingId;
      }

      id = R.id.rv_messages;
      RecyclerView rvMessages = ViewBindings.findChildViewById(rootView, id);
      if (rvMessages == null) {
        break missingId;
      }

      id = R.id.rv_opening_message;
      RecyclerView rvOpeningMessage = ViewBindings.findChildViewById(rootView, id);
      if (rvOpeningMessage == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.swipe_history;
      DirectionAwareSwipeRefreshLayout swipeHistory = ViewBindings.findChildViewById(rootView, id);
      if (swipeHistory == null) {
        break missingId;
      }

      id = R.id.tv_ai_disclaimer;
      TextView tvAiDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvAiDisclaimer == null) {
        break missingId;
      }

      id = R.id.tv_hold_speak;
      TextView tvHoldSpeak = ViewBindings.findChildViewById(rootView, id);
      if (tvHoldSpeak == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_voice_hint;
      TextView tvVoiceHint = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceHint == null) {
        break missingId;
      }

      id = R.id.voice_waveform;
      // The last check; reaching the return below means every required view was found.
      VoiceWaveformView voiceWaveform = ViewBindings.findChildViewById(rootView, id);
      if (voiceWaveform == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order exactly. Many parameters share
      // a type, such as the several LinearLayout and TextView ones, so a swap would still compile
      // but bind the wrong views.
      return new ActivityAgentCardBinding((DrawerLayout) rootView, btnDrawer, btnKeyboard, btnSend,
          btnShare, btnVoice, chatContextStrip, chipSuggestions, contentContainer, drawerContainer,
          drawerLayout, etMessage, layoutBottom, binding_layoutError, layoutHistorySection,
          layoutInputCapsule, binding_layoutLoading, binding_layoutProfileCard, layoutTextMode,
          binding_layoutThinkingLoader, layoutToolbar, layoutVoiceMode, layoutVoiceOverlay,
          rvHistoryMessages, rvMessages, rvOpeningMessage, scrollContent, swipeHistory,
          tvAiDisclaimer, tvHoldSpeak, tvTitle, tvVoiceHint, voiceWaveform);
    }
    // Reached only by a break, with id still set to the view that was not found. getResourceName
    // turns that int into a readable name ending in id/ and the entry, e.g. id/et_message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
