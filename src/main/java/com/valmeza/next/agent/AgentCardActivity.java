/*
 * Renders one expert card screen from AgentCardViewModel: LiveData observers pass each
 * AgentCardUiState to renderState, which shows the loading, error or success layout, and each
 * HistoryUiState to bindHistory. On success the header, tabs, description and knowledge or
 * framework list are rebound only when their inputs differ from the previous render, while
 * messages, the thinking loader and suggestion pills are rebound on every render. User input goes
 * back through viewModel.requestSendMessage from the text field, a hold-to-talk voice flow driven
 * by VoiceHoldController, and suggestion pills. A left drawer opens from a button or an edge
 * swipe, and system gesture exclusion rects are kept on the left edge while it is closed. Nothing
 * is loaded until SessionManager records privacy consent; onCreate shows the consent dialog first
 * when it is missing.
 */
package com.valmeza.next.agent;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.valmeza.next.R;
import com.valmeza.next.auth.LoginBottomSheetDialog;
import com.valmeza.next.chat.ChatMessageAdapter;
import com.valmeza.next.drawer.PortalDrawerFragment;
import com.valmeza.next.location.PermissionPurposeOverlay;
import com.valmeza.next.model.ChatMessage;
import com.valmeza.next.model.CommunicationFramework;
import com.valmeza.next.model.FrameworkItem;
import com.valmeza.next.model.KnowledgeItem;
import com.valmeza.next.model.PublicSkill;
import com.valmeza.next.model.SkillContact;
import com.valmeza.next.model.SkillLocation;
import com.valmeza.next.model.SkillQuestion;
import com.valmeza.next.model.ThinkingStep;
import com.valmeza.next.profile.ProfileActivity;
import com.valmeza.next.session.SessionManager;
import com.valmeza.next.util.H5UrlBuilder;
import com.valmeza.next.util.LaunchOptionsParser;
import com.valmeza.next.util.PurpleShadow;
import com.valmeza.next.util.ViewPressFeedback;
import com.valmeza.next.webview.CrmWebViewActivity;
import com.valmeza.next.webview.KnowledgeSkillsActivity;
import com.valmeza.next.wechat.WechatShareHelper;
import com.valmeza.next.widget.ChatContextStrip;
import com.valmeza.next.widget.ExpertTagsView;
import com.valmeza.next.widget.ProfileContactBar;
import com.valmeza.next.widget.VoiceWaveformView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Single-page AI card activity with history, knowledge, framework and streaming chat states.
 */
public class AgentCardActivity extends AppCompatActivity {

    /**
     * Compared with scrollY in raw pixels, not dp: once the content scrolls past this offset,
     * onScrollChange calls unlockHistoryTop on every further scroll event.
     */
    private static final int HISTORY_UNLOCK_SCROLL_PX = 40;
    /**
     * After older history is inserted above the chat, preserveHistoryScrollPosition leaves this
     * many dp of the new history peeking into view instead of scrolling fully past it.
     */
    private static final int HISTORY_REVEAL_DP = 48;
    /**
     * Delay between hint changes in the input field; the same delay is used for the first change
     * after onStart and for each rescheduled run.
     */
    private static final long PLACEHOLDER_ROTATION_MS = 3500L;
    private static final int REQUEST_RECORD_AUDIO = 1002;
    /**
     * Upward finger travel, measured from the press point in dp, at which a voice hold switches
     * into the release-to-cancel state.
     */
    private static final int VOICE_CANCEL_DP = 40;
    /**
     * Holds released sooner than this many milliseconds after the press are cancelled with a
     * too-short toast instead of waiting for a transcript.
     */
    private static final long VOICE_MIN_DURATION_MS = 600L;

    private AgentCardViewModel viewModel;

    private DrawerLayout drawerLayout;
    private PortalDrawerFragment drawerFragment;
    private SessionManager sessionManager;
    private View loadingLayout;
    private View errorLayout;
    private SwipeRefreshLayout swipeHistory;
    private NestedScrollView scrollContent;
    private ImageView avatarView;
    private TextView expertNameView;
    private TextView toolbarTitleView;
    private TextView descriptionView;
    private TextView expandDescView;
    private View wechatFriendView;
    private ImageButton wechatQrView;
    private ExpertTagsView expertTagsView;
    private ProfileContactBar profileContactBar;
    private TextView errorMessageView;
    private TextView loadingMessageView;
    private TextView retryView;
    private LinearLayout tabLayout;
    private View profileTabsLayout;
    private View historySection;
    private RecyclerView historyRecyclerView;
    private RecyclerView knowledgeRecyclerView;
    private TextView knowledgeMoreView;
    private KnowledgeListAdapter knowledgeAdapter;

    private ChatMessageAdapter openingAdapter;
    private ChatMessageAdapter messageAdapter;
    private RecyclerView openingRecyclerView;
    private RecyclerView messageRecyclerView;
    private ChatMessageAdapter historyAdapter;
    private View thinkingLoaderLayout;
    private LinearLayout thinkingStepsContainer;

    private LinearLayout suggestionGroup;
    private EditText messageInput;
    private ImageView voiceButton;
    private ImageView keyboardButton;
    private ImageView sendButton;
    private View textModeLayout;
    private View voiceModeLayout;
    private View holdSpeakView;
    private View bottomBar;
    private View voiceOverlay;
    private TextView voiceHintView;
    private TextView disclaimerView;
    private VoiceWaveformView voiceWaveformView;
    private VoiceHoldController voiceHoldController;
    /**
     * voiceInputMode gates onVoiceHoldDown; voiceHoldActive is true while the finger is down and
     * recording; voiceAwaitingResult is true only between a valid release and the controller's
     * onFinished, so transcripts from cancelled or too-short holds are dropped; voiceCancelPending
     * mirrors whether the finger is currently past the cancel threshold.
     */
    private boolean voiceInputMode;
    private boolean voiceHoldActive;
    private boolean voiceAwaitingResult;
    private boolean voiceCancelPending;
    /**
     * Stored as a raw screen Y because move events arrive from two different views (holdSpeakView
     * and voiceOverlay), and view-local coordinates would not be comparable between them.
     */
    private float voiceHoldStartY;
    private long voiceHoldStartedAt;
    private View shareButton;
    private TextView frameworkHeaderTitleView;
    private TextView frameworkHeaderSubView;
    private TextView frameworkBannerTitleView;
    private TextView frameworkBannerSubView;
    private View frameworkPanel;
    private RecyclerView frameworkRecyclerView;
    private TextView frameworkEmptyView;
    private FrameworkCardAdapter frameworkAdapter;
    /**
     * Set when the knowledge skills entry is tapped while logged out; onLoginSuccess consumes it
     * and opens that screen once the login completes.
     */
    private boolean pendingOpenKnowledgeSkills;
    private Dialog privacyDialog;
    private Dialog privacyExitDialog;

    /**
     * Local copy of the highlighted tab. A tap updates it and restyles before viewModel.selectTab
     * runs, so it can briefly lead the UI state; bindTabsIfNeeded reconciles it on the next
     * render.
     */
    private int selectedTabIndex;
    private String boundSkillId = "";
    private List<String> boundProfileTabs = new ArrayList<>();
    /**
     * Skill id and a copy of the tag list last handed to expertTagsView, so bindTagsIfNeeded can
     * skip resetting the marquee when neither has changed.
     */
    private String boundTagsSkillId = "";
    private List<String> boundTagsSnapshot = new ArrayList<>();
    private ChatContextStrip chatContextStrip;
    /**
     * Incremented on every bindDescription call; the posted overflow check captures its value and
     * exits if a newer bind happened before it ran.
     */
    private int descriptionBindGeneration;
    /**
     * Signature of the last rendered conversation; a differing signature is what makes a render
     * scroll the chat to the bottom.
     */
    private String lastConversationSignature = "";
    /**
     * True while the drawer is dragged or settling; restoreHistorySwipeEnabled keeps
     * pull-to-refresh disabled for that whole time.
     */
    private boolean drawerInteracting;
    /**
     * Captured in bindHistory before the new list is submitted and read later by the posted
     * preserveHistoryScrollPosition, which needs the pre-update height and scroll offset to
     * compute how far to shift.
     */
    private int historySectionHeightBeforeUpdate;
    private int scrollYBeforeHistoryUpdate;
    /**
     * Snapshot of the previous showSuccess render. The -1 start value makes the first render count
     * as a tab change; lastRenderedSkill is compared by reference, so a new PublicSkill instance
     * counts as changed even with the same id.
     */
    private int lastRenderedTabIndex = -1;
    private boolean lastRenderedKnowledgeExpanded;
    private boolean lastRenderedDescriptionExpanded;
    private PublicSkill lastRenderedSkill;

    /**
     * Posts to the main looper so the rotation runnable can touch messageInput directly.
     */
    private final Handler placeholderHandler = new Handler(Looper.getMainLooper());
    private final List<String> inputPlaceholders = new ArrayList<>();
    private int placeholderIndex;
    /**
     * Key of the skill the hint list was built for, in the form "id|trimmed name"; it is empty
     * when the list was built without a skill.
     */
    private String boundPlaceholderSkillKey = "";
    /**
     * Self-rescheduling hint rotation: each run advances the index modulo the list size and posts
     * itself again. With three hints, index 2 becomes (2 + 1) % 3 = 0. When fewer than two hints
     * exist it returns without rescheduling, which ends the loop until startPlaceholderRotation
     * runs again.
     */
    private final Runnable placeholderRotationRunnable = new Runnable() {
        @Override
        public void run() {
            if (inputPlaceholders.size() < 2) return;
            placeholderIndex = (placeholderIndex + 1) % inputPlaceholders.size();
            applyCurrentPlaceholder();
            placeholderHandler.postDelayed(this, PLACEHOLDER_ROTATION_MS);
        }
    };
    /**
     * Skill id read from the launching intent; it is held here and only passed to loadHome after
     * privacy consent exists.
     */
    private long launchSkillId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_card);

        sessionManager = SessionManager.getInstance(this);
        viewModel = new ViewModelProvider(this).get(AgentCardViewModel.class);
        launchSkillId = LaunchOptionsParser.parseSkillId(getIntent());

        // Order matters: bindViews fills every field the later steps use,
        // applyInputPlaceholders(null) needs messageInput for the default hints, and setupDrawer
        // attaches the drawer fragment before the consent branch below can call syncLocatedCity on
        // it.
        bindViews();
        applyTransparentStatusBar();
        applyInputPlaceholders(null);
        setupDrawer();
        setupListeners();
        observeViewModel();

        // Until consent is stored, the home load is deferred; the consent dialog's agree button
        // calls loadHomeAfterPrivacyAgreed instead.
        if (!sessionManager.isPrivacyAgreed()) {
            showPrivacyPolicyDialog();
        } else {
            loadHomeAfterPrivacyAgreed();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Hint rotation runs only while the activity is started; onStop removes the pending
        // runnable before the view model's stop hook.
        viewModel.onLifecycleStart();
        startPlaceholderRotation();
    }

    @Override
    protected void onStop() {
        stopPlaceholderRotation();
        viewModel.onLifecycleStop();
        super.onStop();
    }

    @Override
    protected void onPause() {
        // Any hold or pending transcript is abandoned when the screen loses focus; passing true
        // cancels silently without the cancelled toast.
        stopVoiceHold(true);
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Without consent, back opens the exit confirmation instead of leaving, so the user must
        // explicitly choose to close the app from that dialog.
        if (!sessionManager.isPrivacyAgreed()) {
            showPrivacyExitConfirm();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Tears down everything that outlives views: the rotation callback, the voice controller,
        // the permission overlay, the exclusion rects and both dialogs, which would otherwise
        // still be attached to a destroyed window.
        stopPlaceholderRotation();
        if (voiceHoldController != null) voiceHoldController.release();
        PermissionPurposeOverlay.dismiss();
        clearDrawerGestureExclusion();
        if (privacyDialog != null && privacyDialog.isShowing()) privacyDialog.dismiss();
        if (privacyExitDialog != null && privacyExitDialog.isShowing()) privacyExitDialog.dismiss();
        super.onDestroy();
    }

    private static final float EDGE_SWIPE_THRESHOLD_DP = 80f;
    private static final float SWIPE_DISTANCE_DP = 40f;

    private float edgeSwipeStartX;
    private float edgeSwipeStartY;
    private boolean edgeSwipeTracking;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Edge-swipe detection runs only while the drawer is closed and always forwards to super
        // unless it opens the drawer. A press within 80dp of the left edge starts tracking; a move
        // that is more vertical than horizontal stops it; horizontal travel beyond 40dp opens the
        // drawer and consumes that move. At density 3 that means a press at x up to 240px, then
        // more than 120px of rightward travel.
        if (drawerLayout != null && !drawerLayout.isDrawerOpen(GravityCompat.START)) {
            float edgeThresholdPx = EDGE_SWIPE_THRESHOLD_DP * getResources().getDisplayMetrics().density;
            float swipeDistancePx = SWIPE_DISTANCE_DP * getResources().getDisplayMetrics().density;

            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    edgeSwipeStartX = event.getX();
                    edgeSwipeStartY = event.getY();
                    edgeSwipeTracking = edgeSwipeStartX <= edgeThresholdPx;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (edgeSwipeTracking) {
                        float deltaX = event.getX() - edgeSwipeStartX;
                        float deltaY = event.getY() - edgeSwipeStartY;
                        if (Math.abs(deltaY) > Math.abs(deltaX)) {
                            edgeSwipeTracking = false;
                            break;
                        }
                        if (deltaX > swipeDistancePx) {
                            edgeSwipeTracking = false;
                            openDrawer();
                            return true;
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    edgeSwipeTracking = false;
                    break;
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(event);
    }

    private void applyTransparentStatusBar() {
        // Content is drawn behind a transparent status bar; true for light status bars switches
        // the icons to the dark variant so they stay visible on the light background.
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        if (drawerLayout != null) {
            drawerLayout.setStatusBarBackgroundColor(Color.TRANSPARENT);
        }
        WindowInsetsControllerCompat controller =
                WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        controller.setAppearanceLightStatusBars(true);
    }

    private void bindViews() {
        drawerLayout = findViewById(R.id.drawer_layout);
        loadingLayout = findViewById(R.id.layout_loading);
        errorLayout = findViewById(R.id.layout_error);
        swipeHistory = findViewById(R.id.swipe_history);
        scrollContent = findViewById(R.id.scroll_content);

        historySection = findViewById(R.id.layout_history_section);
        historyRecyclerView = findViewById(R.id.rv_history_messages);

        // Loading and error texts are looked up inside their own containers, so identical ids
        // elsewhere in the layout cannot be picked up instead.
        loadingMessageView = loadingLayout.findViewById(R.id.tv_loading_message);
        errorMessageView = errorLayout.findViewById(R.id.tv_error_message);
        retryView = errorLayout.findViewById(R.id.btn_retry);

        toolbarTitleView = findViewById(R.id.tv_title);
        shareButton = findViewById(R.id.btn_share);

        // All profile widgets are resolved under the profile card container rather than the whole
        // activity.
        View profileCard = findViewById(R.id.layout_profile_card);
        CardView cardProfile = profileCard.findViewById(R.id.card_profile);
        View layoutAvatarRing = profileCard.findViewById(R.id.layout_avatar_ring);
        View tvAiBadge = profileCard.findViewById(R.id.tv_ai_badge);
        avatarView = profileCard.findViewById(R.id.iv_avatar);
        expertNameView = profileCard.findViewById(R.id.tv_expert_name);
        descriptionView = profileCard.findViewById(R.id.tv_description);
        expandDescView = profileCard.findViewById(R.id.tv_expand_desc);
        wechatFriendView = profileCard.findViewById(R.id.btn_wechat_friend);
        wechatQrView = profileCard.findViewById(R.id.btn_wechat_qr);
        expertTagsView = profileCard.findViewById(R.id.expert_tags_view);
        profileContactBar = profileCard.findViewById(R.id.profile_contact_bar);
        tabLayout = profileCard.findViewById(R.id.tab_knowledge);
        profileTabsLayout = profileCard.findViewById(R.id.layout_profile_tabs);

        knowledgeRecyclerView = profileCard.findViewById(R.id.rv_knowledge);
        knowledgeMoreView = profileCard.findViewById(R.id.tv_knowledge_more);
        // Runs after the two social buttons are assigned because applyProfileShadows reads those
        // fields as well as the three views passed in.
        applyProfileShadows(cardProfile, layoutAvatarRing, tvAiBadge);
        ViewPressFeedback.bindScale(wechatFriendView, 0.96f, 0.78f);
        ViewPressFeedback.bindScale(wechatQrView, 0.96f, 0.78f);
        ViewPressFeedback.bindAlpha(expandDescView, 0.7f, 1f);
        ViewPressFeedback.bindAlpha(knowledgeMoreView, 0.7f, 0.42f);

        frameworkPanel = profileCard.findViewById(R.id.layout_framework_panel);
        frameworkHeaderTitleView = frameworkPanel.findViewById(R.id.tv_framework_header_title);
        frameworkHeaderSubView = frameworkPanel.findViewById(R.id.tv_framework_header_sub);
        frameworkBannerTitleView = frameworkPanel.findViewById(R.id.tv_framework_banner_title);
        frameworkBannerSubView = frameworkPanel.findViewById(R.id.tv_framework_banner_sub);
        frameworkRecyclerView = frameworkPanel.findViewById(R.id.rv_framework_cards);
        frameworkEmptyView = frameworkPanel.findViewById(R.id.tv_framework_empty);

        openingRecyclerView = findViewById(R.id.rv_opening_message);
        messageRecyclerView = findViewById(R.id.rv_messages);
        thinkingLoaderLayout = findViewById(R.id.layout_thinking_loader);
        thinkingStepsContainer = thinkingLoaderLayout.findViewById(R.id.layout_thinking_steps);
        suggestionGroup = findViewById(R.id.chip_suggestions);
        chatContextStrip = findViewById(R.id.chat_context_strip);
        messageInput = findViewById(R.id.et_message);
        sendButton = findViewById(R.id.btn_send);
        voiceButton = findViewById(R.id.btn_voice);
        keyboardButton = findViewById(R.id.btn_keyboard);
        textModeLayout = findViewById(R.id.layout_text_mode);
        voiceModeLayout = findViewById(R.id.layout_voice_mode);
        holdSpeakView = findViewById(R.id.tv_hold_speak);
        bottomBar = findViewById(R.id.layout_bottom);
        voiceOverlay = findViewById(R.id.layout_voice_overlay);
        voiceHintView = findViewById(R.id.tv_voice_hint);
        disclaimerView = findViewById(R.id.tv_ai_disclaimer);
        voiceWaveformView = findViewById(R.id.voice_waveform);
        // onFinished goes through handleVoiceFinished, which decides whether the transcript is
        // still wanted; the unavailable and error paths reset both hold flags so the next press is
        // accepted again.
        voiceHoldController = new VoiceHoldController(this, new VoiceHoldController.Callback() {
            @Override
            public void onRmsChanged(float rmsDb) {
                if (voiceWaveformView != null) voiceWaveformView.setRms(rmsDb);
            }

            @Override
            public void onFinished(String text) {
                handleVoiceFinished(text);
            }

            @Override
            public void onUnavailable() {
                hideVoiceRecordingUi();
                voiceHoldActive = false;
                voiceAwaitingResult = false;
                Toast.makeText(AgentCardActivity.this, R.string.voice_unavailable, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(String message) {
                hideVoiceRecordingUi();
                voiceHoldActive = false;
                voiceAwaitingResult = false;
                Toast.makeText(
                        AgentCardActivity.this,
                        TextUtils.isEmpty(message) ? getString(R.string.voice_unavailable) : message,
                        Toast.LENGTH_SHORT
                ).show();
            }
        });

        knowledgeAdapter = new KnowledgeListAdapter();
        knowledgeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Item animators are removed from the knowledge and framework lists, so rebinding on tab
        // or expand changes swaps rows without animation.
        knowledgeRecyclerView.setItemAnimator(null);
        knowledgeRecyclerView.setAdapter(knowledgeAdapter);

        frameworkAdapter = new FrameworkCardAdapter();
        frameworkRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        frameworkRecyclerView.setItemAnimator(null);
        frameworkRecyclerView.setAdapter(frameworkAdapter);

        // Listener for live chat bubbles: retry passes false, while the history list's listener
        // below passes true, so the view model can tell which list the retried message came from.
        // The opening list gets no listener.
        ChatMessageAdapter.ActionListener actionListener = new ChatMessageAdapter.ActionListener() {
            @Override
            public void onCopy(ChatMessage message) {
                copyAssistantMessage(message);
            }

            @Override
            public void onRetry(ChatMessage message) {
                viewModel.retryAssistantMessage(message.getId(), false);
            }
        };

        openingAdapter = new ChatMessageAdapter();
        openingRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        openingRecyclerView.setAdapter(openingAdapter);

        messageAdapter = new ChatMessageAdapter(actionListener);
        messageRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        messageRecyclerView.setAdapter(messageAdapter);

        historyAdapter = new ChatMessageAdapter(new ChatMessageAdapter.ActionListener() {
            @Override
            public void onCopy(ChatMessage message) {
                copyAssistantMessage(message);
            }

            @Override
            public void onRetry(ChatMessage message) {
                viewModel.retryAssistantMessage(message.getId(), true);
            }
        });
        historyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        historyRecyclerView.setAdapter(historyAdapter);

        findViewById(R.id.btn_drawer).setOnClickListener(v -> openDrawer());
        if (shareButton != null) {
            ViewPressFeedback.bindScale(shareButton, 0.96f, 0.85f);
            // The skill is read at tap time, so the share always uses the currently rendered
            // expert.
            shareButton.setOnClickListener(v -> WechatShareHelper.shareSkillCard(this, currentSkill()));
        }
    }

    private void setupDrawer() {
        // Drawer callbacks mostly close the drawer and delegate: selecting a skill switches the
        // expert in the view model, and opening profile or knowledge skills starts the new screen
        // first and then closes without animation.
        drawerFragment = new PortalDrawerFragment();
        drawerFragment.setCallback(new PortalDrawerFragment.Callback() {
            @Override
            public void onCloseDrawer() {
                closeDrawer(true);
            }

            @Override
            public void onCloseDrawer(boolean animated) {
                closeDrawer(animated);
            }

            @Override
            public void onSkillSelected(long skillId) {
                closeDrawer(true);
                viewModel.switchExpert(skillId);
            }

            @Override
            public void onRequireLogin() {
                closeDrawer(true);
                showLoginDialog();
            }

            @Override
            public void onOpenProfile() {
                startActivity(new Intent(AgentCardActivity.this, ProfileActivity.class));
                closeDrawer(false);
            }

            @Override
            public void onOpenKnowledgeSkills() {
                // Logged-out taps remember the request and show login; onLoginSuccess then opens
                // the knowledge skills screen.
                if (!sessionManager.isLoggedIn()) {
                    closeDrawer(true);
                    pendingOpenKnowledgeSkills = true;
                    showLoginDialog();
                    return;
                }
                KnowledgeSkillsActivity.start(AgentCardActivity.this);
                closeDrawer(false);
            }

            @Override
            public void onLocatedCityChanged() {
                viewModel.reloadHomeForLocatedCity();
            }
        });
        // Committed synchronously so drawerFragment is attached before onCreate continues and can
        // call syncLocatedCity or onDrawerOpened on it.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.drawer_container, drawerFragment)
                .commitNowAllowingStateLoss();
        // Opening clears the exclusion rect and refreshes drawer content; closing restores the
        // rect. Any non-idle state hides the keyboard and disables pull-to-refresh so the two
        // gestures do not compete, and returning to idle re-enables it through
        // restoreHistorySwipeEnabled.
        drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                if (drawerFragment != null) {
                    drawerFragment.onDrawerOpened();
                }
                clearDrawerGestureExclusion();
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                updateDrawerGestureExclusion();
            }

            @Override
            public void onDrawerStateChanged(int newStatus) {
                drawerInteracting = newStatus != DrawerLayout.STATE_IDLE;
                if (drawerInteracting) {
                    hideKeyboardForDrawer();
                    swipeHistory.setEnabled(false);
                } else {
                    restoreHistorySwipeEnabled();
                    updateDrawerGestureExclusion();
                }
            }
        });
        // The exclusion rect depends on the root height and the system gesture inset, so it is
        // recomputed whenever either insets or layout bounds change.
        ViewCompat.setOnApplyWindowInsetsListener(drawerLayout, (v, insets) -> {
            updateDrawerGestureExclusion();
            return insets;
        });
        drawerLayout.addOnLayoutChangeListener((v, left, top, right, bottom,
                                                oldLeft, oldTop, oldRight, oldBottom) ->
                updateDrawerGestureExclusion());
    }

    private void setupListeners() {
        retryView.setOnClickListener(v -> viewModel.retry());
        expandDescView.setOnClickListener(v -> viewModel.toggleDescriptionExpanded());
        wechatFriendView.setOnClickListener(v -> viewModel.onWechatClicked());
        wechatQrView.setOnClickListener(v -> viewModel.onWechatClicked());
        if (profileContactBar != null) {
            profileContactBar.setOnContactActionListener(this::handleContactAction);
        }
        if (chatContextStrip != null) {
            chatContextStrip.setListener(new ChatContextStrip.Listener() {
                @Override
                public void onSavePhoneContact() {
                    PublicSkill skill = currentSkill();
                    if (skill != null) savePhoneContact(skill);
                }

                @Override
                public void onOpenVideoAccount() {
                    handleContactAction(ProfileContactBar.Action.CHANNELS);
                }
            });
        }
        knowledgeMoreView.setOnClickListener(v -> viewModel.toggleKnowledgeListExpanded());
        sendButton.setOnClickListener(v -> submitMessage());
        voiceButton.setOnClickListener(v -> {
            // Voice input requires an authorized session; otherwise the login sheet is shown and
            // the input stays in text mode.
            if (sessionManager == null || !sessionManager.isAuthorized()) {
                showLoginDialog();
                return;
            }
            enterVoiceInputMode();
        });
        keyboardButton.setOnClickListener(v -> enterTextInputMode(true));
        // The hold button claims the whole touch stream by returning true for every action, and
        // asks its parents not to intercept so the scroll view or refresh layout cannot steal the
        // drag used for the cancel gesture. A system cancel stops the hold silently.
        holdSpeakView.setOnTouchListener((v, event) -> {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    onVoiceHoldDown(event);
                    return true;
                case MotionEvent.ACTION_MOVE:
                    onVoiceHoldMove(event);
                    return true;
                case MotionEvent.ACTION_UP:
                    onVoiceHoldUp();
                    return true;
                case MotionEvent.ACTION_CANCEL:
                    stopVoiceHold(true);
                    return true;
                default:
                    return true;
            }
        });
        // While a hold is active, moves and releases landing on the overlay are handled exactly
        // like those on the hold button; when no hold is active the overlay still consumes touches
        // so nothing behind it reacts.
        voiceOverlay.setOnTouchListener((v, event) -> {
            if (!voiceHoldActive) return true;
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    onVoiceHoldMove(event);
                    return true;
                case MotionEvent.ACTION_UP:
                    onVoiceHoldUp();
                    return true;
                case MotionEvent.ACTION_CANCEL:
                    stopVoiceHold(true);
                    return true;
                default:
                    return true;
            }
        });
        messageInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                submitMessage();
                return true;
            }
            return false;
        });

        swipeHistory.setColorSchemeColors(Color.parseColor("#5B6CFF"));
        swipeHistory.setProgressBackgroundColorSchemeColor(Color.parseColor("#EEF2FF"));
        // If the view model did not enter the refreshing state synchronously, the spinner is
        // stopped at once; otherwise bindHistory stops it when a non-refreshing history state
        // arrives.
        swipeHistory.setOnRefreshListener(() -> {
            viewModel.refreshHistory();
            HistoryUiState historyState = viewModel.getHistoryState().getValue();
            if (historyState == null || !historyState.isRefreshing()) {
                swipeHistory.setRefreshing(false);
            }
        });

        scrollContent.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Scrolling more than 40px down unlocks the history top; arriving back at exactly
                // 0 from a positive offset requests the next older page.
                if (scrollY > HISTORY_UNLOCK_SCROLL_PX) {
                    viewModel.unlockHistoryTop();
                }
                if (scrollY == 0 && oldScrollY > 0) {
                    viewModel.loadOlderHistory();
                }
            }
        });

        scrollContent.addOnLayoutChangeListener((v, left, top, right, bottom,
                                                 oldLeft, oldTop, oldRight, oldBottom) -> {
            // A shrinking viewport while the input is focused is treated as the keyboard
            // appearing; after layout the content is scrolled to the bottom of its first child so
            // the latest messages stay visible above the keyboard.
            boolean viewportShrank = (bottom - top) < (oldBottom - oldTop);
            if (viewportShrank && messageInput.hasFocus()) {
                scrollContent.post(() -> {
                    View child = scrollContent.getChildAt(0);
                    if (child != null) {
                        scrollContent.smoothScrollTo(0, child.getBottom());
                    }
                });
            }
        });
    }

    private void observeViewModel() {
        viewModel.getUiState().observe(this, uiState -> {
            if (uiState == null) return;
            renderState(uiState);
        });

        viewModel.getToastMessage().observe(this, toastEvent -> {
            if (TextUtils.isEmpty(toastEvent)) return;
            // This exact string arriving on the toast channel is a command, not a message: it
            // opens the QR dialog for the current skill and is never shown as a toast. With no
            // skill loaded it does nothing.
            if ("SHOW_WECHAT_QR".equals(toastEvent)) {
                AgentCardUiState state = viewModel.getUiState().getValue();
                if (state != null && state.getSkill() != null) {
                    PublicSkill skill = state.getSkill();
                    String name = skill.getDisplayName();
                    showFollowQr(
                            skill.getWechatQrCode(),
                            getString(R.string.wechat_qr_title, name),
                            getString(R.string.wechat_qr_tip, name),
                            getString(R.string.wechat_qr_missing)
                    );
                }
                return;
            }
            Toast.makeText(this, toastEvent, Toast.LENGTH_SHORT).show();
        });

        viewModel.getShowLoginDialog().observe(this, show -> {
            // The login request is a one-shot flag: it is cleared right after the sheet is shown
            // so re-observation after recreation does not show it again.
            if (Boolean.TRUE.equals(show)) {
                showLoginDialog();
                viewModel.clearLoginDialogRequest();
            }
        });

        viewModel.getHistoryState().observe(this, historyState -> {
            if (historyState == null) return;
            bindHistory(historyState);
        });
    }

    private void submitMessage() {
        // The raw text is sent without trimming; validation is left to requestSendMessage, and the
        // field is cleared whatever that call decides.
        String rawMessage = messageInput.getText().toString();
        viewModel.requestSendMessage(rawMessage);
        messageInput.setText("");
    }

    private void submitVoiceMessage(String transcript) {
        // Typed text and the transcript are joined with one space, so "book a" plus "meeting"
        // sends "book a meeting"; an empty field sends the transcript alone.
        String current = messageInput.getText().toString().trim();
        String merged = TextUtils.isEmpty(current) ? transcript : (current + " " + transcript);
        viewModel.requestSendMessage(merged);
        messageInput.setText("");
    }

    private void onVoiceHoldDown(MotionEvent event) {
        // Presses are ignored while a hold or transcript is already pending or when voice mode is
        // off. A missing microphone permission shows the purpose overlay and requests it; that
        // press never starts recording, and onRequestPermissionsResult dismisses the overlay.
        if (voiceHoldActive || voiceAwaitingResult || !voiceInputMode) return;
        if (!hasRecordAudioPermission()) {
            PermissionPurposeOverlay.show(
                    this,
                    R.string.permission_purpose_mic_title,
                    R.string.permission_purpose_mic_content
            );
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{Manifest.permission.RECORD_AUDIO},
                    REQUEST_RECORD_AUDIO
            );
            return;
        }
        if (voiceHoldController == null || !voiceHoldController.isAvailable()) {
            Toast.makeText(this, R.string.voice_unavailable, Toast.LENGTH_SHORT).show();
            return;
        }
        hideKeyboard();
        // State is set before showing the UI and starting the controller: awaitingResult is
        // cleared so any late onFinished from an earlier session is dropped, and the start time
        // feeds the minimum duration check in onVoiceHoldUp.
        voiceHoldActive = true;
        voiceCancelPending = false;
        voiceAwaitingResult = false;
        voiceHoldStartY = event.getRawY();
        voiceHoldStartedAt = System.currentTimeMillis();
        showVoiceRecordingUi(false);
        if (holdSpeakView != null) {
            holdSpeakView.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
        }
        voiceHoldController.start();
    }

    private void onVoiceHoldMove(MotionEvent event) {
        if (!voiceHoldActive) return;
        // Upward travel is start minus current raw Y. At density 2.75 the threshold is 110px; the
        // UI and haptic tick change only when the state crosses the threshold, not on every move.
        boolean cancel = (voiceHoldStartY - event.getRawY()) >= dpToPx(VOICE_CANCEL_DP);
        if (cancel != voiceCancelPending) {
            voiceCancelPending = cancel;
            showVoiceRecordingUi(cancel);
            if (cancel && holdSpeakView != null) {
                holdSpeakView.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
            }
        }
    }

    private void onVoiceHoldUp() {
        if (!voiceHoldActive) return;
        // Three outcomes on release: cancelled by drag, shorter than 600ms (a 450ms hold is
        // rejected), or valid. Only the valid path sets voiceAwaitingResult before stopAndDeliver,
        // which is what lets handleVoiceFinished submit the transcript.
        boolean cancel = voiceCancelPending;
        long duration = System.currentTimeMillis() - voiceHoldStartedAt;
        hideVoiceRecordingUi();
        voiceHoldActive = false;
        if (cancel) {
            voiceAwaitingResult = false;
            if (voiceHoldController != null) voiceHoldController.cancel();
            Toast.makeText(this, R.string.voice_cancelled, Toast.LENGTH_SHORT).show();
            return;
        }
        if (duration < VOICE_MIN_DURATION_MS) {
            voiceAwaitingResult = false;
            if (voiceHoldController != null) voiceHoldController.cancel();
            Toast.makeText(this, R.string.voice_too_short, Toast.LENGTH_SHORT).show();
            return;
        }
        voiceAwaitingResult = true;
        if (voiceHoldController != null) voiceHoldController.stopAndDeliver();
    }

    private void stopVoiceHold(boolean cancelRecognizer) {
        // The controller is cancelled whenever a hold or transcript was pending; the flag only
        // decides whether the cancelled toast is shown, which happens when it is false and
        // something was pending.
        boolean wasActive = voiceHoldActive || voiceAwaitingResult;
        voiceHoldActive = false;
        voiceAwaitingResult = false;
        voiceCancelPending = false;
        hideVoiceRecordingUi();
        if (wasActive && voiceHoldController != null) voiceHoldController.cancel();
        if (!cancelRecognizer && wasActive) {
            Toast.makeText(this, R.string.voice_cancelled, Toast.LENGTH_SHORT).show();
        }
    }

    private void handleVoiceFinished(String transcript) {
        hideVoiceRecordingUi();
        // The awaiting flag is read and cleared before anything else, so a result that arrives
        // after a cancel, a too-short hold or a pause is discarded, and a second onFinished for
        // the same hold cannot submit twice.
        boolean shouldDeliver = voiceAwaitingResult;
        voiceAwaitingResult = false;
        voiceHoldActive = false;
        if (!shouldDeliver) return;
        if (TextUtils.isEmpty(transcript)) {
            Toast.makeText(this, R.string.voice_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        submitVoiceMessage(transcript);
    }

    private void showVoiceRecordingUi(boolean canceling) {
        // The bottom input bar is hidden while recording; the canceling variant swaps in the
        // cancel background, the release-to-cancel hint and a red hint colour, and tells the
        // waveform to draw its cancel state.
        if (bottomBar != null) bottomBar.setVisibility(View.GONE);
        if (voiceOverlay != null) {
            voiceOverlay.setVisibility(View.VISIBLE);
            voiceOverlay.setBackgroundResource(canceling
                    ? R.drawable.bg_voice_canceling
                    : R.drawable.bg_voice_recording);
        }
        if (voiceHintView != null) {
            voiceHintView.setText(canceling
                    ? R.string.voice_hint_release_cancel
                    : R.string.voice_hint_release_send);
            voiceHintView.setTextColor(canceling ? 0xFFFF5A5A : 0xFFFFFFFF);
        }
        if (voiceWaveformView != null) {
            voiceWaveformView.setVisibility(View.VISIBLE);
            voiceWaveformView.setRecording(true);
            voiceWaveformView.setCanceling(canceling);
        }
    }

    private void hideVoiceRecordingUi() {
        if (voiceOverlay != null) {
            // Resets every recording visual to the non-cancel defaults, so the next
            // showVoiceRecordingUi starts from a known look even if it only sets part of it.
            voiceOverlay.setVisibility(View.GONE);
            voiceOverlay.setBackgroundResource(R.drawable.bg_voice_recording);
        }
        if (bottomBar != null) bottomBar.setVisibility(View.VISIBLE);
        if (voiceHintView != null) {
            voiceHintView.setText(R.string.voice_hint_release_send);
            voiceHintView.setTextColor(0xFFFFFFFF);
        }
        if (voiceWaveformView != null) voiceWaveformView.setRecording(false);
    }

    private void enterVoiceInputMode() {
        voiceInputMode = true;
        hideKeyboard();
        if (messageInput != null) messageInput.clearFocus();
        if (textModeLayout != null) textModeLayout.setVisibility(View.GONE);
        if (voiceModeLayout != null) voiceModeLayout.setVisibility(View.VISIBLE);
    }

    private void enterTextInputMode(boolean focusInput) {
        voiceInputMode = false;
        if (voiceModeLayout != null) voiceModeLayout.setVisibility(View.GONE);
        if (textModeLayout != null) textModeLayout.setVisibility(View.VISIBLE);
        if (focusInput && messageInput != null) {
            messageInput.requestFocus();
            // The soft keyboard request is posted so it runs after the focus and visibility
            // changes above have taken effect.
            messageInput.post(() -> {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) imm.showSoftInput(messageInput, InputMethodManager.SHOW_IMPLICIT);
            });
        }
    }

    private void hideKeyboard() {
        View focus = getCurrentFocus();
        // When nothing has focus, the input field's window token is used so hiding the keyboard
        // still reaches the right window.
        if (focus == null) focus = messageInput;
        if (focus == null) return;
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    private void hideKeyboardForDrawer() {
        hideKeyboard();
        if (messageInput != null) {
            messageInput.clearFocus();
        }
    }

    private boolean hasRecordAudioPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED;
    }

    private void showLoginDialog() {
        PublicSkill skill = currentSkill();
        // Falls back to a fixed display name literal and an empty avatar when no skill is loaded
        // or its fields are empty.
        LoginBottomSheetDialog dialog = LoginBottomSheetDialog.newInstance(
                skill != null && !TextUtils.isEmpty(skill.getDisplayName()) ? skill.getDisplayName() : "专家",
                skill != null && !TextUtils.isEmpty(skill.getAvatar()) ? skill.getAvatar() : ""
        );
        dialog.setLoginSuccessListener(new LoginBottomSheetDialog.LoginSuccessListener() {
            @Override
            public void onLoginSuccess() {
                // After login the drawer content is refreshed and the view model is told; a
                // knowledge skills request deferred by the logged-out path is opened exactly once.
                if (drawerFragment != null) drawerFragment.onDrawerOpened();
                viewModel.onLoginSuccess();
                if (pendingOpenKnowledgeSkills) {
                    pendingOpenKnowledgeSkills = false;
                    KnowledgeSkillsActivity.start(AgentCardActivity.this);
                }
            }
        });
        dialog.show(getSupportFragmentManager(), "login");
    }

    private void openDrawer() {
        hideKeyboardForDrawer();
        if (drawerFragment != null) {
            // The drawer fragment refreshes its content before the open animation starts, and the
            // keyboard is hidden first so it does not cover the drawer.
            drawerFragment.onDrawerOpened();
        }
        drawerLayout.openDrawer(GravityCompat.START);
    }

    private void closeDrawer(boolean animated) {
        drawerLayout.closeDrawer(GravityCompat.START, animated);
    }

    private static final int GESTURE_EXCLUSION_FALLBACK_DP = 20;
    private static final int GESTURE_EXCLUSION_MAX_DP = 200;

    /**
     * Keeps one vertical strip on the left edge excluded from system gestures while the drawer is
     * hidden, so the edge swipe in dispatchTouchEvent can reach the app. Width is the system
     * gesture left inset when positive, else 20dp; height is capped at 200dp and centred. At
     * density 3, height 2400 and no inset: width 60, height 600, top 900, rect (0, 900, 60, 1500).
     * A height of 0 before layout skips, and the layout listener retries.
     */
    private void updateDrawerGestureExclusion() {
        if (drawerLayout == null) return;
        if (drawerLayout.isDrawerVisible(GravityCompat.START)) {
            clearDrawerGestureExclusion();
            return;
        }
        int height = drawerLayout.getHeight();
        if (height <= 0) return;

        float density = getResources().getDisplayMetrics().density;
        int exclusionWidthPx = Math.round(GESTURE_EXCLUSION_FALLBACK_DP * density);
        int exclusionMaxPx = Math.round(GESTURE_EXCLUSION_MAX_DP * density);

        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(drawerLayout);
        if (insets != null) {
            int systemGestureLeft = insets.getInsets(WindowInsetsCompat.Type.systemGestures()).left;
            if (systemGestureLeft > 0) {
                exclusionWidthPx = systemGestureLeft;
            }
        }

        int exclusionHeight = Math.min(exclusionMaxPx, height);
        int top = Math.max(0, (height - exclusionHeight) / 2);
        Rect exclusionRect = new Rect(0, top, exclusionWidthPx, top + exclusionHeight);
        ViewCompat.setSystemGestureExclusionRects(
                drawerLayout,
                Collections.singletonList(exclusionRect)
        );
    }

    private void clearDrawerGestureExclusion() {
        if (drawerLayout != null) {
            ViewCompat.setSystemGestureExclusionRects(drawerLayout, Collections.emptyList());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to the screen unlocks drawer navigation and refreshes its content, and
        // restarts the tag marquee.
        if (drawerFragment != null) {
            drawerFragment.releaseNavigationLock();
            drawerFragment.onDrawerOpened();
        }
        if (expertTagsView != null) {
            expertTagsView.resumeMarquee();
        }
    }

    private void renderState(AgentCardUiState uiState) {
        // Only the three known statuses change the screen; any other status leaves the current
        // view untouched.
        switch (uiState.getStatus()) {
            case LOADING:
                showLoading(uiState.getLoadingMessage());
                break;
            case ERROR:
                showError(uiState.getErrorMessage());
                break;
            case SUCCESS:
                showSuccess(uiState);
                break;
            default:
                break;
        }
    }

    private void showLoading(String message) {
        loadingLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        swipeHistory.setVisibility(View.GONE);
        scrollContent.setVisibility(View.GONE);
        // Loading and error both hide the content, unbind the context strip and restore the
        // generic toolbar title; an empty error message falls back to the retry string.
        if (chatContextStrip != null) chatContextStrip.bind(null);
        loadingMessageView.setText(TextUtils.isEmpty(message) ? getString(R.string.loading_default) : message);
        resetToolbarTitle();
    }

    private void showError(String message) {
        loadingLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
        swipeHistory.setVisibility(View.GONE);
        scrollContent.setVisibility(View.GONE);
        if (chatContextStrip != null) chatContextStrip.bind(null);
        errorMessageView.setText(TextUtils.isEmpty(message) ? getString(R.string.retry) : message);
        resetToolbarTitle();
    }

    private void resetToolbarTitle() {
        if (toolbarTitleView != null) {
            toolbarTitleView.setText(R.string.agent_card_title);
        }
    }

    private void showSuccess(AgentCardUiState uiState) {
        PublicSkill skill = uiState.getSkill();
        // A success state without a skill is shown as an error instead of rendering an empty card.
        if (skill == null) {
            showError(getString(R.string.retry));
            return;
        }

        loadingLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        swipeHistory.setVisibility(View.VISIBLE);
        scrollContent.setVisibility(View.VISIBLE);

        // Reference inequality drives header rebinding, while skillIdChanged decides scrolling: a
        // new PublicSkill object with the same id refreshes the header but keeps the scroll
        // position and auto-follow behaviour.
        boolean skillChanged = lastRenderedSkill != skill;
        boolean skillIdChanged = lastRenderedSkill == null
                || !TextUtils.equals(lastRenderedSkill.getId(), skill.getId());
        boolean tabChanged = lastRenderedTabIndex != uiState.getActiveTabIndex();
        boolean knowledgeChanged = lastRenderedKnowledgeExpanded != uiState.isKnowledgeExpanded();
        boolean descriptionChanged = lastRenderedDescriptionExpanded != uiState.isDescriptionExpanded();

        // Header, placeholders, avatar, social buttons, tags, contact bar, tabs and context strip
        // depend only on the skill, so they are skipped when the same instance is rendered again.
        if (skillChanged) {
            expertNameView.setText(skill.getDisplayName());
            if (toolbarTitleView != null) {
                toolbarTitleView.setText(getString(R.string.agent_card_title_named, skill.getDisplayName()));
            }
            applyInputPlaceholders(skill);
            Glide.with(this)
                    .load(skill.getAvatar())
                    .placeholder(R.drawable.bg_avatar_circle)
                    .error(R.drawable.bg_avatar_circle)
                    .circleCrop()
                    .into(avatarView);

            bindWechatActions(skill);
            bindTagsIfNeeded(skill);
            if (profileContactBar != null) profileContactBar.bind(skill);
            bindTabsIfNeeded(skill, uiState.getActiveTabIndex());
            if (chatContextStrip != null) chatContextStrip.bind(skill);
        }

        if (skillChanged || descriptionChanged) {
            bindDescription(skill, uiState.isDescriptionExpanded());
        }

        if (skillChanged || tabChanged || knowledgeChanged) {
            bindKnowledgeList(skill, uiState);
        }

        // The signature is refreshed on every render, even when the skill itself changed.
        boolean conversationChanged = shouldFollowConversation(uiState);
        // A conversation change is followed to the bottom only when the expert id stayed the same;
        // switching experts instead jumps to the top below, after layout.
        boolean followConversation = !skillIdChanged && conversationChanged;
        bindMessages(uiState, followConversation);
        bindThinkingLoader(uiState, followConversation);
        bindSuggestions(skill, uiState);

        // The snapshot is written after all binds so each bind above compared against the previous
        // render's values.
        lastRenderedSkill = skill;
        lastRenderedTabIndex = uiState.getActiveTabIndex();
        lastRenderedKnowledgeExpanded = uiState.isKnowledgeExpanded();
        lastRenderedDescriptionExpanded = uiState.isDescriptionExpanded();

        if (skillIdChanged) {
            scrollContent.post(() -> scrollContent.scrollTo(0, 0));
        }
    }

    private void bindMessages(AgentCardUiState uiState, boolean scrollToBottom) {
        // Messages are split into the opening list and the chat list, keeping their order. Each
        // list's visibility comes from hasVisibleMessages rather than emptiness, and the typing
        // flag is passed only to the chat adapter.
        List<ChatMessage> messages = uiState.getMessages();
        List<ChatMessage> openingMessages = new ArrayList<>();
        List<ChatMessage> chatMessages = new ArrayList<>();
        if (messages != null) {
            for (ChatMessage message : messages) {
                if (message.isOpeningMessage()) {
                    openingMessages.add(message);
                } else {
                    chatMessages.add(message);
                }
            }
        }

        boolean showOpening = ChatMessageAdapter.hasVisibleMessages(openingMessages);
        boolean showMessages = ChatMessageAdapter.hasVisibleMessages(chatMessages);
        boolean showThinking = uiState.isTyping()
                && uiState.getThinkingSteps() != null
                && !uiState.getThinkingSteps().isEmpty();

        openingRecyclerView.setVisibility(showOpening ? View.VISIBLE : View.GONE);
        openingAdapter.submitList(openingMessages);
        openingRecyclerView.requestLayout();

        messageRecyclerView.setVisibility(showMessages ? View.VISIBLE : View.GONE);
        messageAdapter.submitList(chatMessages, uiState.isTyping());
        messageRecyclerView.requestLayout();

        // Scrolling is posted so it runs after the adapters apply the submitted lists; layouts are
        // requested again before scrollToChatBottom, which itself posts once more, to scroll to
        // the measured bottom.
        if (scrollToBottom && (showOpening || showMessages || showThinking)) {
            messageRecyclerView.post(() -> {
                openingRecyclerView.requestLayout();
                messageRecyclerView.requestLayout();
                View parent = (View) messageRecyclerView.getParent();
                if (parent != null) parent.requestLayout();
                scrollToChatBottom();
            });
        }
    }

    private void restoreHistorySwipeEnabled() {
        // Pull-to-refresh is allowed only when the drawer is idle and the history state reports
        // more pages; a null history state keeps it off.
        if (drawerInteracting) {
            swipeHistory.setEnabled(false);
            return;
        }
        HistoryUiState historyState = viewModel.getHistoryState().getValue();
        swipeHistory.setEnabled(historyState != null && historyState.hasMore());
    }

    private void bindHistory(HistoryUiState historyState) {
        // A hidden section counts as height 0, so the first page of history is treated entirely as
        // added height.
        historySectionHeightBeforeUpdate =
                historySection.getVisibility() == View.VISIBLE ? historySection.getHeight() : 0;
        scrollYBeforeHistoryUpdate = scrollContent.getScrollY();

        List<ChatMessage> messages = historyState.getMessages();
        boolean hasHistory = messages != null && !messages.isEmpty();
        historySection.setVisibility(hasHistory ? View.VISIBLE : View.GONE);
        historyAdapter.submitList(messages);
        restoreHistorySwipeEnabled();

        if (!historyState.isRefreshing()) {
            swipeHistory.setRefreshing(false);
        }

        // When history becomes empty, the view jumps to the top only if a visible section had just
        // been removed; otherwise the position is left alone.
        if (!hasHistory) {
            if (historySectionHeightBeforeUpdate > 0) {
                scrollContent.scrollTo(0, 0);
            }
            return;
        }

        // Posted so the section is measured with the new rows before the scroll correction is
        // computed.
        historySection.post(this::preserveHistoryScrollPosition);
    }

    private void preserveHistoryScrollPosition() {
        // Keeps the user's view anchored when rows are added above. Example: height 0 before and
        // 900 after, scrollY 0, density 2: peek is 96px and the target is 0 + 900 - 96 = 804. A
        // shrink or no change gives 0 added height and no scroll.
        int historyHeightAdded = Math.max(0, historySection.getHeight() - historySectionHeightBeforeUpdate);
        if (historyHeightAdded == 0) return;

        int peekHeightPx = Math.round(HISTORY_REVEAL_DP * getResources().getDisplayMetrics().density);
        int targetScrollY = Math.max(0, scrollYBeforeHistoryUpdate + historyHeightAdded - peekHeightPx);
        scrollContent.scrollTo(0, targetScrollY);
    }

    private void copyAssistantMessage(ChatMessage message) {
        // Content is trimmed before copying; a null message, null content or whitespace-only
        // content shows the copy-empty toast instead.
        String text = message == null ? "" : message.getContent();
        if (TextUtils.isEmpty(text == null ? "" : text.trim())) {
            Toast.makeText(this, R.string.copy_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        copyText(text.trim());
    }

    private void bindThinkingLoader(AgentCardUiState uiState, boolean scrollToBottom) {
        // Dot animations are cleared before the step views are removed, and the step list is
        // rebuilt from scratch on every render.
        stopThinkingDotAnimations();
        thinkingStepsContainer.removeAllViews();
        List<ThinkingStep> steps = uiState.getThinkingSteps();
        boolean shouldShow = uiState.isTyping() && steps != null && !steps.isEmpty();
        thinkingLoaderLayout.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
        if (!shouldShow) {
            return;
        }

        LayoutInflater inflater = LayoutInflater.from(this);
        for (ThinkingStep step : steps) {
            View stepView = inflater.inflate(R.layout.item_thinking_step, thinkingStepsContainer, false);
            TextView label = stepView.findViewById(R.id.tv_thinking_step);
            View dotsLayout = stepView.findViewById(R.id.layout_thinking_dots);
            label.setText(step.getText());
            // The active step gets the darker label colour and three bouncing dots; completed or
            // pending steps get the lighter colour and no dots.
            if (step.isActive()) {
                label.setTextColor(Color.parseColor("#666680"));
                dotsLayout.setVisibility(View.VISIBLE);
                startThinkingDotAnimations(stepView);
            } else {
                label.setTextColor(Color.parseColor("#9999AA"));
                dotsLayout.setVisibility(View.GONE);
            }
            thinkingStepsContainer.addView(stepView);
        }
        if (scrollToBottom) {
            scrollToChatBottom();
        }
    }

    private boolean shouldFollowConversation(AgentCardUiState uiState) {
        // Compares and then stores the signature, so it must run exactly once per render; a second
        // call in the same render would always report no change.
        String signature = buildConversationSignature(uiState);
        boolean shouldFollow = !TextUtils.equals(signature, lastConversationSignature);
        lastConversationSignature = signature;
        return shouldFollow;
    }

    private String buildConversationSignature(AgentCardUiState uiState) {
        // Format is typing flag, then id#content#streaming for each message, then text#active for
        // each step, separated by | and ;. A typing state with one finished message id 7 saying Hi
        // and no steps gives "1|7#Hi#0;|". Every streamed token changes the content and so
        // triggers a follow.
        StringBuilder builder = new StringBuilder();
        builder.append(uiState.isTyping() ? '1' : '0').append('|');
        List<ChatMessage> messages = uiState.getMessages();
        if (messages != null) {
            for (int i = 0; i < messages.size(); i++) {
                ChatMessage message = messages.get(i);
                builder.append(message.getId()).append('#')
                        .append(message.getContent()).append('#')
                        .append(message.isStreaming() ? '1' : '0').append(';');
            }
        }
        builder.append('|');
        List<ThinkingStep> steps = uiState.getThinkingSteps();
        if (steps != null) {
            for (int i = 0; i < steps.size(); i++) {
                ThinkingStep step = steps.get(i);
                builder.append(step.getText()).append('#')
                        .append(step.isActive() ? '1' : '0').append(';');
            }
        }
        return builder.toString();
    }

    private void startThinkingDotAnimations(View stepView) {
        // Each of the three dots gets its own animation instance with a 0, 160 or 320ms start
        // offset, which staggers the bounce.
        int[] delays = {0, 160, 320};
        View[] dots = {
                stepView.findViewById(R.id.dot1),
                stepView.findViewById(R.id.dot2),
                stepView.findViewById(R.id.dot3)
        };
        for (int i = 0; i < dots.length; i++) {
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.thinking_dot_bounce);
            animation.setStartOffset(delays[i]);
            dots[i].startAnimation(animation);
        }
    }

    private void stopThinkingDotAnimations() {
        for (int i = 0; i < thinkingStepsContainer.getChildCount(); i++) {
            View stepView = thinkingStepsContainer.getChildAt(i);
            stepView.findViewById(R.id.dot1).clearAnimation();
            stepView.findViewById(R.id.dot2).clearAnimation();
            stepView.findViewById(R.id.dot3).clearAnimation();
        }
    }

    private void scrollToChatBottom() {
        // Posted so the scroll to the bottom uses the layout produced by the list updates queued
        // before it.
        scrollContent.post(() -> scrollContent.fullScroll(NestedScrollView.FOCUS_DOWN));
    }

    private void applyInputPlaceholders(PublicSkill skill) {
        String skillName = skill != null && skill.getName() != null ? skill.getName().trim() : "";
        String cacheKey = skill == null ? "" : (skill.getId() + "|" + skillName);
        // The hint list is rebuilt only when the skill id or trimmed name changes, or when the
        // list is still empty.
        if (TextUtils.equals(boundPlaceholderSkillKey, cacheKey) && !inputPlaceholders.isEmpty()) {
            return;
        }
        boundPlaceholderSkillKey = cacheKey;
        inputPlaceholders.clear();

        String defaultPlaceholder = getString(R.string.input_placeholder);
        String[] baseHints = getResources().getStringArray(R.array.input_placeholders);
        for (String hint : baseHints) {
            // The entry equal to the default hint is replaced by a prompt that appends the trimmed
            // skill name to a fixed literal; the other array entries are kept as they are. Without
            // a name the array is used unchanged.
            if (!skillName.isEmpty() && defaultPlaceholder.equals(hint)) {
                inputPlaceholders.add("您有什么问题问" + skillName);
            } else {
                inputPlaceholders.add(hint);
            }
        }

        // The index restarts at 0 and the first hint is applied at once; an already scheduled
        // rotation keeps running over the new list.
        placeholderIndex = 0;
        applyCurrentPlaceholder();
    }

    private void applyCurrentPlaceholder() {
        if (messageInput == null || inputPlaceholders.isEmpty()) return;
        // Clamps a stale index back to 0, covering the case where the list shrank between rotation
        // ticks.
        if (placeholderIndex < 0 || placeholderIndex >= inputPlaceholders.size()) {
            placeholderIndex = 0;
        }
        messageInput.setHint(inputPlaceholders.get(placeholderIndex));
    }

    private void startPlaceholderRotation() {
        // Removing first prevents two copies of the runnable from being queued when onStart runs
        // again.
        stopPlaceholderRotation();
        if (inputPlaceholders.size() < 2) return;
        placeholderHandler.postDelayed(placeholderRotationRunnable, PLACEHOLDER_ROTATION_MS);
    }

    private void stopPlaceholderRotation() {
        placeholderHandler.removeCallbacks(placeholderRotationRunnable);
    }

    private void bindSuggestions(PublicSkill skill, AgentCardUiState uiState) {
        // Pills are rebuilt on every render and hidden when the state does not ask for suggestions
        // or the skill has no questions.
        suggestionGroup.removeAllViews();
        if (!uiState.isShowSuggestedQuestions() ||
                skill.getQuestions() == null || skill.getQuestions().isEmpty()) {
            suggestionGroup.setVisibility(View.GONE);
            return;
        }

        suggestionGroup.setVisibility(View.VISIBLE);
        float density = getResources().getDisplayMetrics().density;
        int spacingPx = Math.round(8 * density);
        int horizontalPaddingPx = Math.round(16 * density);
        int verticalPaddingPx = Math.round(9 * density);
        int itemCount = skill.getQuestions().size();

        for (int i = 0; i < itemCount; i++) {
            SkillQuestion q = skill.getQuestions().get(i);
            TextView suggestionView = new TextView(this);
            suggestionView.setText(q.getQuestion());
            suggestionView.setTextColor(Color.parseColor("#1A1A2E"));
            suggestionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
            suggestionView.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
            suggestionView.setLetterSpacing(0f);
            suggestionView.setIncludeFontPadding(false);
            suggestionView.setLineSpacing(0f, 1.6f);
            suggestionView.setPadding(horizontalPaddingPx, verticalPaddingPx, horizontalPaddingPx, verticalPaddingPx);
            suggestionView.setBackgroundResource(R.drawable.bg_suggestion_pill);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            // Every pill except the last gets an 8dp bottom margin, so there is no trailing gap
            // under the group.
            if (i < itemCount - 1) {
                params.bottomMargin = spacingPx;
            }
            suggestionView.setLayoutParams(params);
            ViewPressFeedback.bindScale(suggestionView, 0.98f, 0.88f);

            suggestionView.setOnClickListener(v -> {
                // A popup type of 1 opens the skill's QR dialog instead of sending the question
                // text as a message.
                if (q.getPopupType() == 1) {
                    String displayName = skill.getDisplayName();
                    showFollowQr(
                            skill.getWechatQrCode(),
                            getString(R.string.wechat_qr_title, displayName),
                            getString(R.string.wechat_qr_tip, displayName),
                            getString(R.string.wechat_qr_missing)
                    );
                } else {
                    viewModel.requestSendMessage(q.getQuestion());
                }
            });
            suggestionGroup.addView(suggestionView);
        }
    }

    private void handleContactAction(ProfileContactBar.Action action) {
        // The skill is read when the action fires, not when the bar was bound, and nothing happens
        // before a skill is loaded.
        PublicSkill skill = currentSkill();
        if (skill == null) return;

        switch (action) {
            case PHONE:
                showPhoneSheet(skill);
                break;
            case ADDRESS_BOOK:
                savePhoneContact(skill);
                break;
            case EMAIL:
                showEmailSheet(skill);
                break;
            case ADDRESS:
                showAddressSheet(skill);
                break;
            case WEBSITE:
                openWebsite(skill);
                break;
            // Each social action passes its own QR field, title, scan tip and missing-QR message
            // to the same showFollowQr dialog path.
            case WECHAT:
                showFollowQr(
                        skill.getWechatQrCode(),
                        getString(R.string.wechat_qr_title, skill.getDisplayName()),
                        getString(R.string.wechat_qr_tip, skill.getDisplayName()),
                        getString(R.string.wechat_qr_missing)
                );
                break;
            case CHANNELS:
                showFollowQr(
                        skill.getWechatChannelQrCode(),
                        getString(R.string.follow_channels, skill.getDisplayName()),
                        getString(R.string.scan_channels),
                        getString(R.string.no_channels_qr)
                );
                break;
            case DOUYIN:
                showFollowQr(
                        skill.getDouyinQrCode(),
                        getString(R.string.follow_douyin, skill.getDisplayName()),
                        getString(R.string.scan_douyin),
                        getString(R.string.no_douyin_qr)
                );
                break;
            case XIAOHONGSHU:
                showFollowQr(
                        skill.getXiaohongshuQrCode(),
                        getString(R.string.follow_xiaohongshu, skill.getDisplayName()),
                        getString(R.string.scan_xiaohongshu),
                        getString(R.string.no_xiaohongshu_qr)
                );
                break;
            case KUAISHOU:
                showFollowQr(
                        skill.getKuaishouQrCode(),
                        getString(R.string.follow_kuaishou, skill.getDisplayName()),
                        getString(R.string.scan_kuaishou),
                        getString(R.string.no_kuaishou_qr)
                );
                break;
            default:
                break;
        }
    }

    private PublicSkill currentSkill() {
        AgentCardUiState uiState = viewModel.getUiState().getValue();
        return uiState == null ? null : uiState.getSkill();
    }

    private void showFollowQr(String qrCodeBase64, String title, String tip, String missingMessage) {
        // An empty QR value shows the supplied missing message as a toast; otherwise the base64
        // value is passed unchanged to the follow dialog.
        if (TextUtils.isEmpty(qrCodeBase64)) {
            Toast.makeText(this, missingMessage, Toast.LENGTH_SHORT).show();
            return;
        }
        SocialFollowDialog.newInstance(title, tip, qrCodeBase64)
                .show(getSupportFragmentManager(), "social_follow");
    }

    private void showPhoneSheet(PublicSkill skill) {
        // The phone, email and address sheets each check their data first and show the matching
        // empty toast rather than opening an empty sheet.
        if (!skill.hasPhones()) {
            Toast.makeText(this, R.string.no_phone, Toast.LENGTH_SHORT).show();
            return;
        }
        showContactSheet(ContactListBottomSheet.phone(skill.getContacts()));
    }

    private void showEmailSheet(PublicSkill skill) {
        if (TextUtils.isEmpty(skill.getEmail())) {
            Toast.makeText(this, R.string.no_email, Toast.LENGTH_SHORT).show();
            return;
        }
        showContactSheet(ContactListBottomSheet.email(skill.getEmail()));
    }

    private void showAddressSheet(PublicSkill skill) {
        if (!skill.hasAddresses()) {
            Toast.makeText(this, R.string.no_address, Toast.LENGTH_SHORT).show();
            return;
        }
        showContactSheet(ContactListBottomSheet.address(skill.getLocations()));
    }

    private void showContactSheet(ContactListBottomSheet sheet) {
        // One listener serves every sheet type; save contacts reads the current skill at tap time.
        sheet.setListener(new ContactListBottomSheet.Listener() {
            @Override
            public void onCopyText(String value) {
                copyText(value);
            }

            @Override
            public void onCallPhone(String number) {
                dialPhone(number);
            }

            @Override
            public void onSendEmail(String email) {
                sendEmail(email);
            }

            @Override
            public void onNavigateAddress(SkillLocation location) {
                navigateAddress(location);
            }

            @Override
            public void onSaveContacts() {
                PublicSkill skill = currentSkill();
                if (skill != null) {
                    savePhoneContact(skill);
                }
            }
        });
        sheet.show(getSupportFragmentManager(), "contact_sheet");
    }

    private void savePhoneContact(PublicSkill skill) {
        // Builds a platform contact insert intent: the first number is stored as a mobile number,
        // the second and third as secondary and tertiary phones, and further numbers are ignored;
        // the email and the first location's address are added when present. Any failure to start
        // it shows a toast.
        List<SkillContact> contacts = skill.getContacts();
        if (contacts == null || contacts.isEmpty()) {
            Toast.makeText(this, R.string.no_phone, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_INSERT);
        intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
        intent.putExtra(ContactsContract.Intents.Insert.NAME, skill.getDisplayName());
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, contacts.get(0).getNumber());
        intent.putExtra(ContactsContract.Intents.Insert.PHONE_TYPE,
                ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);
        if (contacts.size() > 1) {
            intent.putExtra(ContactsContract.Intents.Insert.SECONDARY_PHONE, contacts.get(1).getNumber());
        }
        if (contacts.size() > 2) {
            intent.putExtra(ContactsContract.Intents.Insert.TERTIARY_PHONE, contacts.get(2).getNumber());
        }
        if (!TextUtils.isEmpty(skill.getEmail())) {
            intent.putExtra(ContactsContract.Intents.Insert.EMAIL, skill.getEmail());
        }
        if (skill.hasAddresses()) {
            intent.putExtra(ContactsContract.Intents.Insert.POSTAL, skill.getLocations().get(0).getAddress());
        }
        try {
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(this, R.string.cannot_save_contact, Toast.LENGTH_SHORT).show();
        }
    }

    private void dialPhone(String number) {
        // Spaces and hyphens are stripped, so "010-1234 5678" dials "01012345678". ACTION_DIAL
        // only opens the dialer, so no call permission is involved.
        String cleanNumber = number == null ? "" : number.replaceAll("[\\s-]", "");
        if (cleanNumber.isEmpty()) {
            Toast.makeText(this, R.string.no_phone, Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + cleanNumber)));
        } catch (Exception e) {
            Toast.makeText(this, R.string.no_phone, Toast.LENGTH_SHORT).show();
        }
    }

    private void sendEmail(String email) {
        if (TextUtils.isEmpty(email)) {
            Toast.makeText(this, R.string.no_email, Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // When no app handles the mailto intent, the address is copied to the clipboard
            // instead.
            startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email)));
        } catch (Exception e) {
            copyText(email);
        }
    }

    private void navigateAddress(SkillLocation location) {
        String address = location == null ? "" : location.getAddress();
        if (TextUtils.isEmpty(address)) {
            Toast.makeText(this, R.string.no_address, Toast.LENGTH_SHORT).show();
            return;
        }

        // With coordinates, a geo URI centred on and labelled with the point is opened: latitude
        // 31.2, longitude 121.5 and address "A B" give geo:31.2,121.5?q=31.2,121.5(A%20B). Without
        // coordinates the address is copied for the user to paste into a map app.
        if (location.hasCoordinates()) {
            Uri uri = Uri.parse(
                    "geo:" + location.getLatitude() + "," + location.getLongitude() +
                            "?q=" + location.getLatitude() + "," + location.getLongitude() +
                            "(" + Uri.encode(address) + ")"
            );
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (Exception e) {
                Toast.makeText(this, R.string.cannot_open_map, Toast.LENGTH_SHORT).show();
            }
            return;
        }

        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("address", address));
        }
        Toast.makeText(this, R.string.address_copied_for_map, Toast.LENGTH_SHORT).show();
    }

    private void openWebsite(PublicSkill skill) {
        String url = skill.getWebsiteUrl();
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(this, R.string.no_website, Toast.LENGTH_SHORT).show();
            return;
        }
        CrmWebViewActivity.start(this, url, getString(R.string.website_title, skill.getDisplayName()));
    }

    private void copyText(String text) {
        // Empty text is ignored, and the copied toast is shown only when the clipboard service is
        // available.
        if (TextUtils.isEmpty(text)) return;
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("contact", text));
            Toast.makeText(this, R.string.copied, Toast.LENGTH_SHORT).show();
        }
    }

    private void bindWechatActions(PublicSkill skill) {
        // Both social buttons share one visibility, decided by the raw QR field rather than the
        // value used by the QR dialog.
        boolean hasWechatQr = !TextUtils.isEmpty(skill.getWechatQrCodeRaw());
        int visibility = hasWechatQr ? View.VISIBLE : View.GONE;
        wechatFriendView.setVisibility(visibility);
        wechatQrView.setVisibility(visibility);
    }

    private void bindTagsIfNeeded(PublicSkill skill) {
        // Copies are compared and stored so later changes to the skill's list cannot alter the
        // snapshot. When skill and tags match but the view has no visible tags while tags exist,
        // they are set again.
        List<String> tags = skill.getTags() == null
                ? new ArrayList<>()
                : new ArrayList<>(skill.getTags());
        boolean sameSkill = TextUtils.equals(boundTagsSkillId, skill.getId());
        boolean sameTags = boundTagsSnapshot.equals(tags);
        if (sameSkill && sameTags) {
            if (!expertTagsView.hasVisibleTags() && !tags.isEmpty()) {
                expertTagsView.setTags(new ArrayList<>(tags));
            }
            return;
        }
        boundTagsSkillId = skill.getId();
        boundTagsSnapshot = tags;
        expertTagsView.setTags(new ArrayList<>(tags));
    }

    private void bindDescription(PublicSkill skill, boolean expanded) {
        // Each call takes a new generation number so a previously posted overflow check recognises
        // itself as stale and does nothing.
        final int bindGeneration = ++descriptionBindGeneration;
        descriptionView.setIncludeFontPadding(false);
        descriptionView.setLineSpacing(dpToPx(3), 1f);
        String full = skill.getDescFull();

        if (TextUtils.isEmpty(full)) {
            descriptionView.setText("");
            expandDescView.setVisibility(View.GONE);
            return;
        }

        descriptionView.setText(full);

        // Expanded text has no line limit and the toggle reads collapse; collapsed text is limited
        // to two lines with an end ellipsis and the toggle stays hidden until the posted overflow
        // check decides.
        if (expanded) {
            descriptionView.setMaxLines(Integer.MAX_VALUE);
            descriptionView.setEllipsize(null);
            expandDescView.setVisibility(View.VISIBLE);
            expandDescView.setText(R.string.collapse);
            return;
        }

        descriptionView.setMaxLines(2);
        descriptionView.setEllipsize(TextUtils.TruncateAt.END);
        expandDescView.setVisibility(View.GONE);

        // Runs after layout, when the TextView has a Layout to inspect. If the text fits in two
        // lines the limit is removed and the toggle stays hidden; otherwise the toggle is shown
        // with the load-more label.
        descriptionView.post(() -> {
            if (bindGeneration != descriptionBindGeneration) return;
            boolean hasOverflow = isDescriptionOverflowing(descriptionView);
            expandDescView.setVisibility(hasOverflow ? View.VISIBLE : View.GONE);
            if (hasOverflow) {
                expandDescView.setText(R.string.drawer_load_more);
            } else {
                descriptionView.setMaxLines(Integer.MAX_VALUE);
                descriptionView.setEllipsize(null);
            }
        });
    }

    private static boolean isDescriptionOverflowing(TextView textView) {
        // A missing layout or empty text counts as not overflowing. More than two lines, or an
        // ellipsis on the last laid-out line, counts as overflowing.
        Layout layout = textView.getLayout();
        if (layout == null || TextUtils.isEmpty(textView.getText())) {
            return false;
        }
        if (layout.getLineCount() > 2) {
            return true;
        }
        int lastLine = layout.getLineCount() - 1;
        return lastLine >= 0 && layout.getEllipsisCount(lastLine) > 0;
    }

    private void applyProfileShadows(CardView card, View avatarRing, View aiBadge) {
        float density = getResources().getDisplayMetrics().density;
        // Blur radii are converted from dp with the display density; the trailing true on the
        // avatar ring and badge selects a different PurpleShadow variant from the card and
        // buttons.
        if (card != null) PurpleShadow.apply(card, 4f * density, 0.10f);
        if (avatarRing != null) PurpleShadow.apply(avatarRing, 8f * density, 0.16f, true);
        if (aiBadge != null) PurpleShadow.apply(aiBadge, 3f * density, 0.28f, true);
        if (wechatFriendView != null) PurpleShadow.apply(wechatFriendView, 2f * density, 0.10f);
        if (wechatQrView != null) PurpleShadow.apply(wechatQrView, 2f * density, 0.10f);
    }

    private void bindTabsIfNeeded(PublicSkill skill, int activeTabIndex) {
        // The tab row is rebuilt when the skill id or any title differs from the current children;
        // otherwise only the selection is reconciled. With three tabs and active index 5,
        // targetIndex is min(5, 2) = 2.
        List<String> tabs = skill.getProfileTabs() == null
                ? new ArrayList<>()
                : skill.getProfileTabs();
        boolean needsRebuild = shouldRebuildTabs(skill.getId(), tabs);

        if (needsRebuild) {
            rebuildTabs(tabs, activeTabIndex);
            boundSkillId = skill.getId();
            boundProfileTabs = new ArrayList<>(tabs);
            return;
        }

        int safeTabCount = Math.max(tabLayout.getChildCount() - 1, 0);
        int targetIndex = Math.min(activeTabIndex, safeTabCount);
        if (selectedTabIndex == targetIndex) return;
        selectTabSilently(activeTabIndex);
    }

    private boolean shouldRebuildTabs(String expertId, List<String> tabs) {
        if (!TextUtils.equals(boundSkillId, expertId)) return true;
        // Titles are read back from the existing tab views, so the comparison reflects exactly
        // what is on screen.
        if (tabLayout.getChildCount() != tabs.size()) return true;
        for (int i = 0; i < tabs.size(); i++) {
            CharSequence title = tabTitleAt(i);
            if (title == null || !TextUtils.equals(title, tabs.get(i))) {
                return true;
            }
        }
        return false;
    }

    private CharSequence tabTitleAt(int index) {
        View child = tabLayout.getChildAt(index);
        if (child == null) return null;
        TextView label = child.findViewById(R.id.tv_tab_label);
        return label == null ? null : label.getText();
    }

    private void rebuildTabs(List<String> tabs, int activeTabIndex) {
        // An empty title list hides the whole tab row and resets the selection to 0.
        tabLayout.removeAllViews();
        if (tabs.isEmpty()) {
            profileTabsLayout.setVisibility(View.GONE);
            selectedTabIndex = 0;
            return;
        }
        profileTabsLayout.setVisibility(View.VISIBLE);
        for (int index = 0; index < tabs.size(); index++) {
            View tabView = createTabView(tabs.get(index));
            // Zero width with weight 1 gives every tab an equal share of the row.
            LinearLayout.LayoutParams tabParams = new LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    1f
            );
            tabView.setLayoutParams(tabParams);
            final int tabIndex = index;
            // Tapping the current tab does nothing; otherwise the local selection and styles
            // update immediately and the view model is told afterwards.
            tabView.setOnClickListener(v -> {
                if (selectedTabIndex == tabIndex) return;
                selectedTabIndex = tabIndex;
                refreshAllTabStyles();
                viewModel.selectTab(tabIndex);
            });
            tabLayout.addView(tabView);
        }
        selectTabSilently(activeTabIndex);
    }

    private View createTabView(String title) {
        LayoutInflater inflater = LayoutInflater.from(this);
        View tabView = inflater.inflate(R.layout.item_profile_tab, tabLayout, false);
        tabView.setBackgroundColor(Color.TRANSPARENT);
        // setForeground exists on View only from API 23, so older devices keep the layout's
        // foreground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            tabView.setForeground(null);
        }
        TextView label = tabView.findViewById(R.id.tv_tab_label);
        label.setText(title);
        applyTabLabelSize(label, title);
        return tabView;
    }

    private void selectTabSilently(int index) {
        // Updates styles only, without notifying the view model, and clamps the index to the last
        // tab.
        if (tabLayout.getChildCount() == 0) return;
        selectedTabIndex = Math.min(index, tabLayout.getChildCount() - 1);
        refreshAllTabStyles();
    }

    private void refreshAllTabStyles() {
        for (int index = 0; index < tabLayout.getChildCount(); index++) {
            View tabView = tabLayout.getChildAt(index);
            applyTabStyle(tabView, index == selectedTabIndex);
        }
    }

    private void applyTabStyle(View tabView, boolean selected) {
        if (tabView == null) return;
        TextView label = tabView.findViewById(R.id.tv_tab_label);
        View indicator = tabView.findViewById(R.id.view_tab_indicator);
        CharSequence text = label.getText();
        // Size is reapplied from the label text so the size rule holds after any restyle.
        applyTabLabelSize(label, text == null ? "" : text.toString());
        label.setTypeface(Typeface.DEFAULT, selected ? Typeface.BOLD : Typeface.NORMAL);
        label.setTextColor(selected
                ? ContextCompat.getColor(this, R.color.purple)
                : 0xFF9999AA);
        indicator.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
    }

    private void applyTabLabelSize(TextView label, String tabName) {
        // The tab whose title equals this literal, the same one that selects the framework panel
        // in bindKnowledgeList, is drawn at 13sp and every other tab at 14sp.
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                "沟通思维框架".equals(tabName) ? 13f : 14f);
    }

    private void bindKnowledgeList(PublicSkill skill, AgentCardUiState uiState) {
        List<String> tabs = skill.getProfileTabs();
        if (tabs == null || tabs.isEmpty()) {
            knowledgeRecyclerView.setVisibility(View.GONE);
            knowledgeMoreView.setVisibility(View.GONE);
            knowledgeAdapter.setShowLastDivider(false);
            hideFrameworkPanel();
            return;
        }

        // The active index is clamped to the last tab. The framework tab literal shows the
        // framework panel; the two knowledge tab literals pick the personal or company list; any
        // other title yields no rows and no toggle because totalCount stays 0.
        String activeTab = tabs.get(Math.min(uiState.getActiveTabIndex(), tabs.size() - 1));
        if ("沟通思维框架".equals(activeTab)) {
            knowledgeRecyclerView.setVisibility(View.GONE);
            knowledgeMoreView.setVisibility(View.GONE);
            knowledgeAdapter.setShowLastDivider(false);
            bindFrameworkPanel(skill.getCommunicationFramework());
            return;
        }

        hideFrameworkPanel();

        List<KnowledgeListAdapter.Row> rows = new ArrayList<>();
        int totalCount = 0;
        boolean isPersonal = "个人知识库".equals(activeTab);
        boolean isCompany = "企业知识库".equals(activeTab);

        // Collapsed lists show only the first item. A personal list of four items collapsed gives
        // one row plus a toggle; the toggle label shows the skill's content count, not the item
        // count.
        if (isPersonal) {
            totalCount = skill.getPersonalKnowledge().size();
            rows.addAll(toKnowledgeRows(sliceKnowledge(
                    skill.getPersonalKnowledge(),
                    uiState.isKnowledgeExpanded(),
                    1
            )));
        } else if (isCompany) {
            totalCount = skill.getCompanyKnowledge().size();
            rows.addAll(toKnowledgeRows(sliceKnowledge(
                    skill.getCompanyKnowledge(),
                    uiState.isKnowledgeExpanded(),
                    1
            )));
        }

        knowledgeRecyclerView.setVisibility(rows.isEmpty() ? View.GONE : View.VISIBLE);
        // The toggle and the last divider appear only when more than one item exists, so a single
        // item never gets an expand control.
        boolean needsToggle = totalCount > 1;
        knowledgeAdapter.setShowLastDivider(needsToggle);
        knowledgeAdapter.submitList(rows);

        if (!needsToggle) {
            knowledgeMoreView.setVisibility(View.GONE);
            return;
        }

        knowledgeMoreView.setVisibility(View.VISIBLE);
        if (uiState.isKnowledgeExpanded()) {
            knowledgeMoreView.setText(R.string.collapse);
        } else if (isPersonal) {
            knowledgeMoreView.setText(getString(R.string.knowledge_loaded_more, skill.getPersonalKnowledgeContentCount()));
        } else {
            knowledgeMoreView.setText(getString(R.string.knowledge_loaded_more, skill.getCompanyKnowledgeContentCount()));
        }
    }

    private void bindFrameworkPanel(CommunicationFramework framework) {
        frameworkPanel.setVisibility(View.VISIBLE);

        // Header and banner share the title, falling back to the framework title resource; the
        // banner subtitle uses the light colour variant.
        String headerTitle = framework == null || TextUtils.isEmpty(framework.getTitle())
                ? getString(R.string.framework_title)
                : framework.getTitle();
        String headerSub = framework == null ? "" : framework.getSubtitle();

        frameworkHeaderTitleView.setText(headerTitle);
        frameworkBannerTitleView.setText(headerTitle);
        bindFrameworkSubtitle(frameworkHeaderSubView, headerSub, false);
        bindFrameworkSubtitle(frameworkBannerSubView, headerSub, true);

        List<FrameworkItem> frameworkItems;
        if (framework == null) {
            frameworkItems = new ArrayList<>();
        } else {
            frameworkItems = framework.getItems();
        }
        // A null framework or null or empty item list shows the empty view, and the adapter
        // receives an empty list.
        boolean isEmpty = frameworkItems == null || frameworkItems.isEmpty();
        frameworkRecyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        frameworkEmptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        frameworkAdapter.submitList(isEmpty ? new ArrayList<>() : frameworkItems);
    }

    private void bindFrameworkSubtitle(TextView titleView, String subtitle, boolean whiteSubtitle) {
        // An empty subtitle hides the view and clears its text so no previous expert's subtitle
        // remains.
        if (TextUtils.isEmpty(subtitle)) {
            titleView.setVisibility(View.GONE);
            titleView.setText("");
            return;
        }
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(subtitle);
        titleView.setTextColor(whiteSubtitle ? 0xE0FFFFFF : 0xFF9999AA);
    }

    private void hideFrameworkPanel() {
        frameworkPanel.setVisibility(View.GONE);
    }

    private List<KnowledgeItem> sliceKnowledge(List<KnowledgeItem> source, boolean expanded, int visibleCount) {
        if (source == null) return new ArrayList<>();
        // Returns the source list or a subList view of it rather than a copy; three items
        // collapsed with visibleCount 1 give subList(0, 1).
        if (expanded || source.size() <= visibleCount) return source;
        return source.subList(0, visibleCount);
    }

    private List<KnowledgeListAdapter.Row> toKnowledgeRows(List<KnowledgeItem> items) {
        List<KnowledgeListAdapter.Row> rows = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            KnowledgeItem item = items.get(i);
            String rowId = item.getId();
            if (TextUtils.isEmpty(rowId)) {
                // Items without an id get a position-based id, so the third such item becomes
                // "knowledge-2".
                rowId = "knowledge-" + i;
            }
            rows.add(new KnowledgeListAdapter.Row(
                    rowId,
                    item.getTitle(),
                    item.getDesc(),
                    item.getIcon()
            ));
        }
        return rows;
    }

    private void loadHomeAfterPrivacyAgreed() {
        // Starts the home load with the launch skill id and syncs the drawer's located city; both
        // happen only after consent.
        viewModel.loadHome(launchSkillId);
        if (drawerFragment != null) {
            drawerFragment.syncLocatedCity();
        }
    }

    private void showPrivacyPolicyDialog() {
        // A showing dialog is reused rather than stacked. Back and outside taps are disabled, so
        // only the two buttons can close it.
        if (privacyDialog != null && privacyDialog.isShowing()) return;

        privacyDialog = new Dialog(this, R.style.Theme_ZhuGeAi_BottomDialog);
        privacyDialog.setContentView(R.layout.dialog_privacy_policy);
        privacyDialog.setCancelable(false);
        privacyDialog.setCanceledOnTouchOutside(false);

        Window window = privacyDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
        }

        TextView contentView = privacyDialog.findViewById(R.id.tv_privacy_content);
        // LinkMovementMethod is required for the ClickableSpan links to receive taps; the
        // transparent highlight hides the tap background.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        contentView.setHighlightColor(Color.TRANSPARENT);
        contentView.setText(buildPrivacyContent());

        privacyDialog.findViewById(R.id.btn_privacy_disagree).setOnClickListener(v ->
                showPrivacyExitConfirm()
        );
        privacyDialog.findViewById(R.id.btn_privacy_agree).setOnClickListener(v -> {
            // Consent is persisted before the home load so later launches skip the dialog.
            sessionManager.setPrivacyAgreed(true);
            if (privacyDialog != null) privacyDialog.dismiss();
            loadHomeAfterPrivacyAgreed();
        });

        privacyDialog.show();
    }

    private SpannableString buildPrivacyContent() {
        String fullText = getString(R.string.privacy_policy_content);
        SpannableString spannable = new SpannableString(fullText);
        // The service and privacy link texts are looked up inside the full policy text; each
        // becomes a link to its own agreement path.
        bindAgreementLink(spannable, fullText,
                getString(R.string.privacy_policy_service), "legal/service");
        bindAgreementLink(spannable, fullText,
                getString(R.string.privacy_policy_privacy), "legal/privacy");
        return spannable;
    }

    private void bindAgreementLink(SpannableString spannable, String fullText,
                                   String linkText, String pathSuffix) {
        // Only the first occurrence becomes a link; if the text is absent the content stays plain.
        int start = fullText.indexOf(linkText);
        if (start < 0) return;

        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Opens the agreement in the in-app web view; the page title is the link text with
                // the 《 and 》 brackets removed.
                Intent intent = new Intent(
                        AgentCardActivity.this,
                        CrmWebViewActivity.class
                );
                intent.putExtra(
                        "extra_url",
                        H5UrlBuilder.buildAgreementUrl(pathSuffix, "")
                );
                intent.putExtra(
                        "extra_title",
                        linkText.replace("《", "").replace("》", "")
                );
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint paint) {
                // Links use the primary colour without an underline.
                paint.setColor(ContextCompat.getColor(AgentCardActivity.this, R.color.primary));
                paint.setUnderlineText(false);
            }
        }, start, start + linkText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void showPrivacyExitConfirm() {
        // The consent dialog is dismissed first so the two dialogs are never shown at once.
        if (privacyDialog != null && privacyDialog.isShowing()) {
            privacyDialog.dismiss();
        }
        if (privacyExitDialog != null && privacyExitDialog.isShowing()) return;

        privacyExitDialog = new Dialog(this, R.style.Theme_ZhuGeAi_BottomDialog);
        privacyExitDialog.setContentView(R.layout.dialog_privacy_exit);
        privacyExitDialog.setCancelable(false);
        privacyExitDialog.setCanceledOnTouchOutside(false);

        Window window = privacyExitDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
        }

        // Closing finishes the activity without consent; confirming dismisses this dialog and
        // shows the consent dialog again.
        privacyExitDialog.findViewById(R.id.btn_privacy_exit_close).setOnClickListener(v -> {
            if (privacyExitDialog != null) privacyExitDialog.dismiss();
            finish();
        });
        privacyExitDialog.findViewById(R.id.btn_privacy_exit_confirm).setOnClickListener(v -> {
            if (privacyExitDialog != null) privacyExitDialog.dismiss();
            showPrivacyPolicyDialog();
        });

        privacyExitDialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_RECORD_AUDIO) {
            PermissionPurposeOverlay.dismiss();
            // A denial or empty result shows a toast. A grant does not start recording; the user
            // has to press the hold button again.
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, R.string.voice_permission_denied, Toast.LENGTH_SHORT).show();
            }
        }
    }

    private int dpToPx(int dp) {
        // Rounds dp times display density, so 40dp at density 2.75 gives 110px.
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }
}
