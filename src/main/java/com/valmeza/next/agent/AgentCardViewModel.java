/*
 * Backs an expert-agent card screen: it picks which skill to show, loads its profile and knowledge
 * lists, runs a streamed chat over a WebSocket, and pages through past dialogue records. Network
 * work runs one task at a time on a single background executor and reports through LiveData with
 * postValue. Main-thread actions read the current state, copy it and replace it with setValue. The
 * streaming reply is tracked by the id of an assistant placeholder message. A timer on the main
 * handler advances the "thinking" steps until the first text chunk arrives. History loads are
 * tagged with the skill owner id so that results arriving after an expert switch are dropped.
 */
package com.valmeza.next.agent;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.valmeza.next.api.AuthApi;
import com.valmeza.next.api.ChatApi;
import com.valmeza.next.api.DictionaryApi;
import com.valmeza.next.api.SkillApi;
import com.valmeza.next.api.UserApi;
import com.valmeza.next.chat.ExpertChatWebSocket;
import com.valmeza.next.location.LocationHelper;
import com.valmeza.next.model.ChatMessage;
import com.valmeza.next.model.CityItem;
import com.valmeza.next.model.DialogueRecordPage;
import com.valmeza.next.model.KnowledgeListResult;
import com.valmeza.next.model.PublicSkill;
import com.valmeza.next.model.SkillListResult;
import com.valmeza.next.model.ThinkingStep;
import com.valmeza.next.network.ApiClient;
import com.valmeza.next.network.ApiException;
import com.valmeza.next.session.SessionManager;
import com.valmeza.next.util.CityNormalizer;
import com.valmeza.next.util.SkillMapper;
import com.valmeza.next.util.ThinkingMessages;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class AgentCardViewModel extends AndroidViewModel {
    private static final String TAG = "AgentCardViewModel";
    /**
     * Delay between thinking steps. With three templates, step 0 shows at send time, step 1 after
     * 5 s and step 2 after 10 s, and then the timer stops.
     */
    private static final long THINKING_STEP_INTERVAL_MS = 5000L;

    private final MutableLiveData<AgentCardUiState> uiState = new MutableLiveData<>();
    private final MutableLiveData<HistoryUiState> historyState = new MutableLiveData<>(HistoryUiState.empty());
    private final MutableLiveData<String> toastMessage = new MutableLiveData<>();
    private final MutableLiveData<Boolean> showLoginDialog = new MutableLiveData<>();
    private final SessionManager sessionManager;
    private final SkillApi skillApi;
    private final ChatApi chatApi;
    private final DictionaryApi dictionaryApi;
    private final UserApi userApi;
    private final AuthApi authApi;
    private final LocationHelper locationHelper;
    /**
     * With a single worker thread, home loads, expert switches, history pages and skill binding
     * run one at a time in submission order, so a switch queued behind a home load runs after it
     * finishes.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExpertChatWebSocket chatWebSocket;
    /**
     * Guards loadHome so that only one home load is in flight; it is cleared in that load's
     * finally block.
     */
    private final AtomicBoolean loading = new AtomicBoolean(false);

    /**
     * Question typed while not authorized; onLoginSuccess sends it once and then clears it.
     */
    private String pendingQuestion = "";
    /**
     * Set on the first sent message; after that a located city no longer replaces the expert the
     * user is chatting with.
     */
    private boolean userSentMessage;
    /**
     * When true, buildInitialMessages ignores the current conversation even for the same skill;
     * selectExpert clears it after each successful load.
     */
    private boolean resetConversationOnNextLoad;
    /**
     * True only when the shown skill came from the city lookup rather than an explicit id or the
     * user's own skill; reloadHomeForLocatedCity depends on it.
     */
    private boolean homeSkillFromCityFallback;
    /**
     * Blocks loadOlderHistory while a page request is pending, and after a successful one until
     * the view calls unlockHistoryTop.
     */
    private boolean historyTopLocked;
    /**
     * Owner of the displayed skill, or 0 while none is loaded. History requests capture it and
     * discard their results if it has changed.
     */
    private long activeSkillOwnerId;
    /**
     * Last requested skill id. It is stored even when a load is already running, so retry uses the
     * most recent request.
     */
    private long pendingSkillId;
    /**
     * Id of the assistant placeholder being streamed into, or empty when no reply is active;
     * transport messages are ignored while it is empty.
     */
    private String streamingAssistantMessageId = "";
    private List<String> thinkingMessageTemplates = Collections.emptyList();
    private int thinkingMessageIndex;
    private Runnable thinkingStepRunnable;

    public AgentCardViewModel(Application application) {
        super(application);
        sessionManager = SessionManager.getInstance(application);
        ApiClient apiClient = ApiClient.getInstance(sessionManager);
        skillApi = new SkillApi(apiClient);
        chatApi = new ChatApi(apiClient);
        dictionaryApi = new DictionaryApi(apiClient);
        userApi = new UserApi(apiClient);
        authApi = new AuthApi(apiClient);
        locationHelper = new LocationHelper(application);
        chatWebSocket = new ExpertChatWebSocket(apiClient.getHttpClient());
        chatWebSocket.setListener(new ExpertChatWebSocket.Listener() {
            @Override
            public void onConnected() {
            }

            @Override
            public void onDisconnected(String reason) {
            }

            @Override
            public void onMessage(String text, String status, String content) {
                // Every frame is routed through handleTransportMessage, which decides from the
                // status whether to append, replace or finish.
                handleTransportMessage(text, status, content);
            }

            @Override
            public void onFailure(String message) {
                toastMessage.postValue(message);
                // A transport failure closes any open reply so the typing state does not stay
                // stuck.
                finishStreamingWithError();
            }
        });
    }

    public LiveData<AgentCardUiState> getUiState() {
        return uiState;
    }

    public LiveData<HistoryUiState> getHistoryState() {
        return historyState;
    }

    public LiveData<String> getToastMessage() {
        return toastMessage;
    }

    public LiveData<Boolean> getShowLoginDialog() {
        return showLoginDialog;
    }

    public void loadHome(long preferredSkillId) {
        if (!sessionManager.isPrivacyAgreed()) {
            return;
        }
        pendingSkillId = preferredSkillId;
        // The id is stored before this check, so a call made during a running load still updates
        // what retry will use, but it does not start a second load.
        if (!loading.compareAndSet(false, true)) {
            return;
        }
        uiState.postValue(AgentCardUiState.loading("正在为你匹配 AI 专家"));
        executor.execute(() -> {
            try {
                // Order of preference: an explicit skill id, then the user's own skill when
                // authorized, then the first skill of the located or cached city.
                if (pendingSkillId > 0) {
                    homeSkillFromCityFallback = false;
                    selectExpert(pendingSkillId, true);
                    return;
                }

                PublicSkill mySkill = loadOwnSkillIfAuthorized();
                if (mySkill == null) {
                    PublicSkill cityFallback = loadCityFallbackSkill();
                    if (cityFallback == null) {
                        // The message of this ApiException reaches the error state through
                        // resolveErrorMessage; other exceptions show the generic text.
                        throw new ApiException("南京暂无智能体");
                    }
                    homeSkillFromCityFallback = true;
                    selectExpert(cityFallback.getResolvedId(), true);
                    return;
                }
                homeSkillFromCityFallback = false;
                selectExpert(mySkill.getResolvedId(), true);
            } catch (Exception error) {
                uiState.postValue(AgentCardUiState.error(resolveErrorMessage(error)));
            } finally {
                loading.set(false);
            }
        });
    }

    public void retry() {
        loadHome(pendingSkillId);
    }

    public void reloadHomeForLocatedCity() {
        if (!homeSkillFromCityFallback || userSentMessage) {
            return;
        }
        // Passing 0 skips the explicit-id branch, so the city lookup runs again with the newly
        // located city.
        loadHome(0L);
    }

    public void switchExpert(long skillId) {
        if (skillId <= 0) {
            return;
        }
        homeSkillFromCityFallback = false;
        // Forces a fresh conversation even if the new skill equals the current one. The history is
        // reset now so no old-owner page can be shown meanwhile.
        resetConversationOnNextLoad = true;
        resetHistoryState();
        pendingSkillId = skillId;
        executor.execute(() -> {
            try {
                // No loading state is posted, so the current card stays visible until the new
                // profile arrives; failures only show a toast.
                selectExpert(skillId, false);
            } catch (Exception error) {
                Log.e(TAG, "switchExpert failed, skillId=" + skillId, error);
                toastMessage.postValue("专家资料解析失败");
            }
        });
    }

    /**
     * Uses setValue, so this and the two toggles must be called on the main thread. Tapping the
     * active tab leaves the state unchanged and triggers no re-emission.
     */
    public void selectTab(int position) {
        AgentCardUiState current = uiState.getValue();
        if (current == null || current.getSkill() == null || current.getActiveTabIndex() == position) {
            return;
        }
        uiState.setValue(current.withTab(position));
    }

    public void toggleDescriptionExpanded() {
        AgentCardUiState current = uiState.getValue();
        if (current == null || current.getSkill() == null) {
            return;
        }
        uiState.setValue(current.withDescriptionExpanded(!current.isDescriptionExpanded()));
    }

    public void toggleKnowledgeListExpanded() {
        AgentCardUiState current = uiState.getValue();
        if (current == null || current.getSkill() == null) {
            return;
        }
        uiState.setValue(current.withKnowledgeExpanded(!current.isKnowledgeExpanded()));
    }

    public void refreshHistory() {
        HistoryUiState current = currentHistoryState();
        // Only one history request at a time. Without a login or a loaded owner, refresh does
        // nothing.
        if (current.isRefreshing() || current.isLoadingMore() || !canLoadHistory()) {
            return;
        }
        final long userId = sessionManager.getSession().getUserId();
        final long ownerId = activeSkillOwnerId;
        historyTopLocked = true;
        historyState.setValue(current.withRefreshing(true));
        executor.execute(() -> {
            // Page 1 with append false replaces the whole history list with the newest page.
            boolean success = loadHistoryPage(1, false, userId, ownerId);
            // On success loadHistoryPage has already posted the new state. If the owner changed,
            // the reset state must not be overwritten. Only a real failure needs the refreshing
            // flag cleared here.
            if (success || activeSkillOwnerId != ownerId) {
                return;
            }
            historyTopLocked = false;
            HistoryUiState latest = currentHistoryState();
            historyState.postValue(new HistoryUiState(
                    latest.getMessages(),
                    latest.getPage(),
                    latest.getPages(),
                    latest.hasMore(),
                    false,
                    latest.isLoadingMore()
            ));
        });
    }

    public void loadOlderHistory() {
        HistoryUiState current = currentHistoryState();
        if (historyTopLocked || current.isRefreshing() || current.isLoadingMore() || !current.hasMore()) {
            return;
        }
        int page = current.getPage();
        int pages = current.getPages();
        // Page 0 means nothing is loaded yet. Otherwise stop when the page count is unknown or the
        // last page is reached; for example page 5 of 5 returns here.
        if (page != 0 && (pages <= 0 || page >= pages)) {
            return;
        }
        // From page 0 the first load is page 1 and replaces the list; from page 2 of 5 it requests
        // page 3 and appends.
        int nextPage = page == 0 ? 1 : page + 1;
        if (pages > 0 && nextPage > pages || !canLoadHistory()) {
            return;
        }
        final long userId = sessionManager.getSession().getUserId();
        final long ownerId = activeSkillOwnerId;
        final int targetPage = nextPage;
        // Appending puts the older page before the messages already shown (see loadHistoryPage).
        final boolean append = page > 0;
        historyTopLocked = true;
        historyState.setValue(current.withLoadingMore(true));
        executor.execute(() -> {
            boolean success = loadHistoryPage(targetPage, append, userId, ownerId);
            if (success || activeSkillOwnerId != ownerId) {
                return;
            }
            historyTopLocked = false;
            HistoryUiState latest = currentHistoryState();
            historyState.postValue(new HistoryUiState(
                    latest.getMessages(),
                    latest.getPage(),
                    latest.getPages(),
                    latest.hasMore(),
                    latest.isRefreshing(),
                    false
            ));
        });
    }

    /**
     * Lets the view allow the next older-page load once it has handled the previous one, for
     * example after restoring the scroll position.
     */
    public void unlockHistoryTop() {
        historyTopLocked = false;
    }

    /**
     * Refuses while a reply is streaming, because a second send would take over the placeholder
     * being filled.
     */
    public void retryAssistantMessage(String messageId, boolean historyMode) {
        AgentCardUiState current = uiState.getValue();
        if (current != null && current.isTyping()) {
            toastMessage.setValue("正在生成回答，请稍后重试");
            return;
        }
        // History mode searches the loaded records; otherwise it searches the live conversation,
        // or an empty list when no state exists.
        List<ChatMessage> source = historyMode ? currentHistoryState().getMessages() : current == null ? new ArrayList<>() : current.getMessages();
        // If the id is not found, index stays -1, the backward loop does not run, and the "not
        // found" toast is shown.
        int index = -1;
        for (int i = 0; i < source.size(); i++) {
            if (TextUtils.equals(source.get(i).getId(), messageId)) {
                index = i;
                break;
            }
        }
        // Resend the closest user question before the given assistant message
        for (int i = index - 1; i >= 0; i--) {
            // Example: for [user A, assistant X, user B, assistant Y], retrying Y resends B and
            // retrying X resends A. Blank user messages are skipped.
            ChatMessage candidate = source.get(i);
            if ("user".equals(candidate.getRole()) && !TextUtils.isEmpty(candidate.getContent().trim())) {
                requestSendMessage(candidate.getContent().trim());
                return;
            }
        }
        toastMessage.setValue("未找到可重试的问题");
    }

    public void requestSendMessage(String question) {
        String trimmed = question == null ? "" : question.trim();
        if (TextUtils.isEmpty(trimmed)) {
            return;
        }
        AgentCardUiState current = uiState.getValue();
        if (current != null && current.isTyping()) {
            toastMessage.setValue("正在生成回答，请稍后发送");
            return;
        }
        if (!sessionManager.isAuthorized()) {
            // Only the latest question is kept; a second unauthorized send replaces the first.
            pendingQuestion = trimmed;
            showLoginDialog.setValue(true);
            return;
        }
        sendAuthorizedMessage(trimmed);
    }

    public void requestKnowledgeQuestion(String title, String content) {
        // Joins the parts with a full-width colon: title "A" and content "B" give "A：B". If both
        // are empty the result is empty and requestSendMessage ignores it.
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(title)) {
            builder.append(title.trim());
        }
        if (!TextUtils.isEmpty(content)) {
            if (builder.length() > 0) {
                builder.append("：");
            }
            builder.append(content.trim());
        }
        requestSendMessage(builder.toString());
    }

    public void onLoginSuccess() {
        toastMessage.setValue("登录成功");
        AgentCardUiState current = uiState.getValue();
        if (current != null && current.getSkill() != null) {
            final PublicSkill skillToBind = current.getSkill();
            // Binding makes a network call, so it runs on the executor; it captures the skill
            // shown at login time.
            executor.execute(() -> bindCurrentSkill(skillToBind));
        }
        connectWebSocketIfNeeded();
        final String question = pendingQuestion;
        pendingQuestion = "";
        if (!TextUtils.isEmpty(question)) {
            // Posting defers the send until after this call returns, so it runs once the login
            // handling and the connect request have finished.
            mainHandler.post(() -> sendAuthorizedMessage(question));
        }
    }

    public void clearLoginDialogRequest() {
        showLoginDialog.setValue(false);
    }

    public void onWechatClicked() {
        AgentCardUiState current = uiState.getValue();
        if (current == null || current.getSkill() == null) {
            return;
        }
        PublicSkill skill = current.getSkill();
        // The sanitized URL is only used to check that a code exists. Observers of the toast
        // stream receive the fixed marker value, not the URL.
        String qrUrl = SkillMapper.sanitizeWechatQrCode(skill.getWechatQrCode(), skill.getAvatar());
        if (TextUtils.isEmpty(qrUrl)) {
            toastMessage.setValue("暂未配置微信二维码");
            return;
        }
        toastMessage.setValue("SHOW_WECHAT_QR");
    }

    public void onLifecycleStart() {
        if (sessionManager.isAuthorized()) {
            connectWebSocketIfNeeded();
        }
    }

    public void onLifecycleStop() {
        // The socket is closed whenever the screen stops and reopened by onLifecycleStart for
        // authorized users.
        chatWebSocket.disconnect();
    }

    private void sendAuthorizedMessage(String question) {
        AgentCardUiState current = uiState.getValue();
        if (current == null || current.getSkill() == null) {
            return;
        }
        PublicSkill skill = current.getSkill();
        // Each failed check shows its own toast and no message is added.
        if (!validateSendContext(skill)) {
            return;
        }

        // From here on, reloadHomeForLocatedCity will not replace the current expert.
        userSentMessage = true;
        // Works on copies so the previous state object is left unchanged.
        List<ChatMessage> nextMessages = copyMessages(current.getMessages());
        nextMessages.add(new ChatMessage("user", question));
        ChatMessage assistantPlaceholder = new ChatMessage("assistant", "");
        assistantPlaceholder.setStreaming(true);
        // The placeholder id lets handleTransportMessage and finishStreamingWithError find this
        // message among copies of the list.
        streamingAssistantMessageId = assistantPlaceholder.getId();
        nextMessages.add(assistantPlaceholder);
        List<ThinkingStep> initialSteps = startThinkingMessages(skill);
        // The second argument marks the state as typing, which blocks further sends and retries
        // until the reply ends.
        uiState.setValue(current.withMessages(nextMessages, true, shouldShowSuggestions(skill)).withThinkingSteps(initialSteps));
        chatWebSocket.setSending(true);
        // A connect request does not wait for the connection to open. If sendPayload cannot
        // deliver the frame, it returns false and the reply closes with an error.
        if (!chatWebSocket.isConnected()) {
            connectWebSocketIfNeeded();
        }

        boolean sent = chatWebSocket.sendPayload(buildChatPayload(skill, question));
        if (!sent) {
            toastMessage.setValue("回复失败，请重试");
            finishStreamingWithError();
        }
    }

    private boolean validateSendContext(PublicSkill skill) {
        if (!sessionManager.isLoggedIn()) {
            toastMessage.setValue("登录身份不完整");
            return false;
        }
        if (TextUtils.isEmpty(sessionManager.getSession().getPhone())) {
            toastMessage.setValue("授权手机号不完整");
            return false;
        }
        if (skill.getResolvedId() <= 0 || skill.getOwnerId() <= 0) {
            toastMessage.setValue("智能体信息不完整");
            return false;
        }
        if (TextUtils.isEmpty(sessionManager.getBearerToken())) {
            toastMessage.setValue("登录信息不完整");
            return false;
        }
        return true;
    }

    private JsonObject buildChatPayload(PublicSkill skill, String question) {
        JsonObject payload = new JsonObject();
        // Session values and skill identifiers go into every frame; the fixed channel, app and
        // mode values are sent as given.
        payload.addProperty("company_id", skill.getCompanyId());
        payload.addProperty("name", sessionManager.getSession().getUserName());
        payload.addProperty("customer_mobile", sessionManager.getSession().getPhone());
        payload.addProperty("send_by", "");
        payload.addProperty("bot_id", skill.getBotId());
        payload.addProperty("chat_room_name", sessionManager.getOpenId());
        payload.addProperty("question", question);
        payload.addProperty("channel", 12);
        JsonObject boroughInfo = new JsonObject();
        // The skill's own city wins; the cached city is used only when the skill has none.
        boroughInfo.addProperty("city", resolveCityName(skill));
        payload.add("borough_info", boroughInfo);
        payload.addProperty("app", 1);
        payload.addProperty("mode", "expert_skill");
        payload.addProperty("skill_id", skill.getResolvedId());
        payload.addProperty("user_id", sessionManager.getSession().getUserId());
        payload.addProperty("skill_owner_id", skill.getOwnerId());
        payload.addProperty("token", sessionManager.getBearerToken());
        return payload;
    }

    private String resolveCityName(PublicSkill skill) {
        if (!TextUtils.isEmpty(skill.getCityName())) {
            return skill.getCityName();
        }
        return sessionManager.getCachedCityName();
    }

    /**
     * Runs on the main thread, where the socket posts every callback, so each message builds on the
     * state the one before it set. "done" only ends the stream, "complete" and "error" may replace
     * the whole text, and any other status appends a chunk.
     */
    private void handleTransportMessage(String text, String status, String content) {
        AgentCardUiState current = uiState.getValue();
        // Frames that arrive when no reply is open, for example after "done", are dropped.
        if (current == null || TextUtils.isEmpty(streamingAssistantMessageId)) {
            return;
        }
        // The lookup runs on copies, so changing the assistant copy does not alter the list held
        // by the current state.
        List<ChatMessage> messages = copyMessages(current.getMessages());
        ChatMessage assistant = findMessage(messages, streamingAssistantMessageId);
        if (assistant == null) {
            return;
        }

        // "done" only closes the reply; the content built so far is kept as it is.
        if ("done".equalsIgnoreCase(status)) {
            assistant.setStreaming(false);
            uiState.setValue(clearThinkingSteps(current.withMessages(messages, false, shouldShowSuggestions(current.getSkill()))));
            chatWebSocket.setSending(false);
            streamingAssistantMessageId = "";
            return;
        }
        if ("complete".equalsIgnoreCase(status) || "error".equalsIgnoreCase(status)) {
            // An empty final payload keeps the text built from earlier chunks instead of blanking
            // it.
            if (!TextUtils.isEmpty(content)) {
                assistant.setContent(content);
            }
            assistant.setStreaming(false);
            if ("error".equalsIgnoreCase(status)) {
                toastMessage.postValue("回复失败，请稍后重试");
            }
            uiState.setValue(clearThinkingSteps(current.withMessages(messages, false, shouldShowSuggestions(current.getSkill()))));
            chatWebSocket.setSending(false);
            streamingAssistantMessageId = "";
            return;
        }

        // Other statuses append their text as a chunk. The first non-empty chunk also clears the
        // thinking steps and stops their timer, so the answer replaces the progress display.
        if (!TextUtils.isEmpty(text)) {
            assistant.appendContent(text);
            uiState.setValue(clearThinkingSteps(current.withMessages(messages, true, shouldShowSuggestions(current.getSkill()))));
        }
    }

    /**
     * Cancels any earlier timer before loading new templates, so two timers never run at once.
     */
    private List<ThinkingStep> startThinkingMessages(PublicSkill skill) {
        resetThinkingTimer();
        thinkingMessageTemplates = ThinkingMessages.getMessages(skill);
        thinkingMessageIndex = 0;
        List<ThinkingStep> steps = ThinkingMessages.buildSteps(thinkingMessageTemplates, 0);
        scheduleNextThinkingStep();
        return steps;
    }

    private void scheduleNextThinkingStep() {
        if (thinkingStepRunnable != null) {
            mainHandler.removeCallbacks(thinkingStepRunnable);
        }
        // With no templates, or at the last one, nothing is scheduled; a single template shows
        // only step 0.
        if (thinkingMessageTemplates.isEmpty() || thinkingMessageIndex >= thinkingMessageTemplates.size() - 1) {
            return;
        }
        thinkingStepRunnable = new Runnable() {
            @Override
            public void run() {
                AgentCardUiState current = uiState.getValue();
                // Stops advancing once the reply is no longer typing, even if the runnable was
                // already queued.
                if (current == null || !current.isTyping()) {
                    return;
                }
                if (thinkingMessageIndex >= thinkingMessageTemplates.size() - 1) {
                    return;
                }
                thinkingMessageIndex++;
                List<ThinkingStep> steps = ThinkingMessages.buildSteps(thinkingMessageTemplates, thinkingMessageIndex);
                uiState.setValue(current.withThinkingSteps(steps));
                scheduleNextThinkingStep();
            }
        };
        mainHandler.postDelayed(thinkingStepRunnable, THINKING_STEP_INTERVAL_MS);
    }

    private void resetThinkingTimer() {
        if (thinkingStepRunnable != null) {
            mainHandler.removeCallbacks(thinkingStepRunnable);
            thinkingStepRunnable = null;
        }
    }

    private List<ThinkingStep> clearThinkingSteps() {
        resetThinkingTimer();
        thinkingMessageTemplates = Collections.emptyList();
        thinkingMessageIndex = 0;
        return Collections.emptyList();
    }

    /**
     * Stops the timer and resets the template state as well as emptying the steps in the returned
     * state.
     */
    private AgentCardUiState clearThinkingSteps(AgentCardUiState current) {
        clearThinkingSteps();
        return current.withThinkingSteps(Collections.emptyList());
    }

    private void finishStreamingWithError() {
        AgentCardUiState current = uiState.getValue();
        if (current == null) {
            return;
        }
        List<ChatMessage> messages = copyMessages(current.getMessages());
        ChatMessage assistant = findMessage(messages, streamingAssistantMessageId);
        // A partly streamed answer keeps its text; only an empty placeholder gets the failure
        // text.
        if (assistant != null && TextUtils.isEmpty(assistant.getContent())) {
            assistant.setContent("回复失败，请稍后重试");
        }
        if (assistant != null) {
            assistant.setStreaming(false);
        }
        // postValue lets this run off the main thread as well; the tracked id is cleared right
        // away, so later frames are ignored.
        uiState.postValue(clearThinkingSteps(current.withMessages(messages, false, shouldShowSuggestions(current.getSkill()))));
        chatWebSocket.setSending(false);
        streamingAssistantMessageId = "";
    }

    private void connectWebSocketIfNeeded() {
        if (!sessionManager.isAuthorized()) {
            return;
        }
        chatWebSocket.connect(sessionManager.getOpenId());
    }

    private void bindCurrentSkill(PublicSkill skill) {
        // A skill without a resolved id cannot be bound, so no request is made.
        if (skill.getResolvedId() <= 0) {
            return;
        }
        try {
            authApi.bindSkill(skill.getResolvedId(), sessionManager.getSession().getPhone(), skill.getChannelCode());
        } catch (Exception ignored) {
            // Binding failures are ignored
        }
    }

    private PublicSkill loadOwnSkillIfAuthorized() {
        if (!sessionManager.isAuthorized()) {
            return null;
        }
        try {
            return userApi.getMySkillInfo();
        } catch (Exception ignored) {
            return null;
        }
    }

    private PublicSkill loadCityFallbackSkill() throws Exception {
        // The cached city is the starting point; it is kept when location is not allowed, fails or
        // times out.
        String cityName = sessionManager.getCachedCityName();
        if (sessionManager.isPrivacyAgreed()) {
            AtomicBoolean locationDone = new AtomicBoolean(false);
            // The callback writes into one-element arrays because a lambda can only capture
            // effectively final locals.
            Double[] latitude = new Double[1];
            Double[] longitude = new Double[1];
            CountDownLatch latch = new CountDownLatch(1);
            locationHelper.requestLocation((lat, lng) -> {
                latitude[0] = lat;
                longitude[0] = lng;
                // Counts as located only when both coordinates are present; the latch is released
                // either way.
                locationDone.set(lat != null && lng != null);
                latch.countDown();
            });
            // Blocks the executor thread for at most 8.5 s; the return value is ignored, and a
            // timeout leaves locationDone false.
            latch.await(8500L, TimeUnit.MILLISECONDS);
            if (locationDone.get()) {
                try {
                    String locatedCity = dictionaryApi.getCityByLocation(latitude[0], longitude[0]);
                    if (!TextUtils.isEmpty(locatedCity)) {
                        cityName = locatedCity;
                    }
                } catch (Exception ignored) {
                    // Keep cached city name when locating service fails.
                }
            }
        }
        List<CityItem> cityList = dictionaryApi.getCityList();
        // A default city must exist in the dictionary; without it the lookup fails with an
        // ApiException.
        CityItem defaultCity = CityNormalizer.findDefaultCity(cityList);
        if (defaultCity == null) {
            throw new ApiException("未找到南京城市字典");
        }
        CityItem targetCity = CityNormalizer.findCityByName(cityList, cityName);
        if (targetCity == null) {
            targetCity = defaultCity;
        }

        // The chosen city is cached even if it turns out to have no skill; it is then replaced by
        // the default below.
        sessionManager.saveCachedCityName(targetCity.getName());
        PublicSkill skill = loadFirstSkillByCity(targetCity);
        if (skill != null) {
            return skill;
        }

        // Falls back to the default city only when it differs from the one just tried, so the same
        // city is not queried twice.
        if (targetCity.getResolvedId() != defaultCity.getResolvedId()) {
            sessionManager.saveCachedCityName(defaultCity.getName());
            return loadFirstSkillByCity(defaultCity);
        }
        return null;
    }

    private PublicSkill loadFirstSkillByCity(CityItem city) throws Exception {
        SkillListResult result = skillApi.getPublicSkillList(city.getResolvedId(), 1, 1);
        // Returns the first skill in the result list, or null when the list is empty.
        return result.getList().isEmpty() ? null : result.getList().get(0);
    }

    private void selectExpert(long skillId, boolean showLoading) throws Exception {
        if (showLoading) {
            uiState.postValue(AgentCardUiState.loading("正在加载 AI 专家资料"));
        }
        PublicSkill skill = skillApi.getPublicSkillInfo(skillId);
        // Each knowledge list falls back to an empty result on failure, so only a failure of the
        // profile request aborts the load.
        KnowledgeListResult personal = loadPersonalKnowledgeSafely(skillId);
        KnowledgeListResult company = loadCompanyKnowledgeSafely(skillId);

        skill.setPersonalKnowledge(personal.getList());
        skill.setPersonalKnowledgeTotal(personal.getTotal());
        skill.setCompanyKnowledge(company.getList());
        skill.setCompanyKnowledgeTotal(company.getTotal());
        // Runs after the knowledge lists are attached, so the profile tabs reflect their contents.
        SkillMapper.rebuildProfileTabs(skill);

        // Clears the owner id first, so pending history results for the previous owner are
        // discarded before the new owner id is set.
        resetHistoryState();
        activeSkillOwnerId = skill.getOwnerId();
        List<ChatMessage> openingMessages = buildInitialMessages(skill);
        boolean showSuggestions = shouldShowSuggestions(skill);
        uiState.postValue(AgentCardUiState.success(skill, 0, false, false, openingMessages, false, showSuggestions));
        // Cleared only after a successful load; if the load throws, the next load still starts a
        // fresh conversation.
        resetConversationOnNextLoad = false;
        if (sessionManager.isAuthorized()) {
            connectWebSocketIfNeeded();
        }
    }

    private List<ChatMessage> buildInitialMessages(PublicSkill skill) {
        List<ChatMessage> messages = new ArrayList<>();
        // Keeps the visible conversation when the same skill is loaded again, for example on a
        // retry, unless a reset was requested.
        if (!resetConversationOnNextLoad && uiState.getValue() != null) {
            AgentCardUiState current = uiState.getValue();
            if (current.getSkill() != null
                    && TextUtils.equals(current.getSkill().getId(), skill.getId())
                    && !current.getMessages().isEmpty()) {
                return copyMessages(current.getMessages());
            }
        }
        // Without a greeting the conversation starts empty.
        if (!TextUtils.isEmpty(skill.getGreeting())) {
            ChatMessage opening = new ChatMessage("assistant", skill.getGreeting());
            opening.setOpeningMessage(true);
            messages.add(opening);
        }
        return messages;
    }

    private boolean shouldShowSuggestions(PublicSkill skill) {
        return skill != null && skill.getQuestions() != null && !skill.getQuestions().isEmpty();
    }

    private List<ChatMessage> copyMessages(List<ChatMessage> source) {
        List<ChatMessage> copy = new ArrayList<>();
        if (source == null) {
            return copy;
        }
        for (ChatMessage item : source) {
            // Each item is copied through its copy method before edits, so the old state's
            // messages are not changed.
            copy.add(item.copy());
        }
        return copy;
    }

    private ChatMessage findMessage(List<ChatMessage> messages, String messageId) {
        for (ChatMessage item : messages) {
            if (TextUtils.equals(item.getId(), messageId)) {
                return item;
            }
        }
        return null;
    }

    private boolean canLoadHistory() {
        return sessionManager.isLoggedIn() && activeSkillOwnerId > 0;
    }

    private HistoryUiState currentHistoryState() {
        HistoryUiState state = historyState.getValue();
        return state == null ? HistoryUiState.empty() : state;
    }

    private void resetHistoryState() {
        historyTopLocked = false;
        activeSkillOwnerId = 0;
        historyState.postValue(HistoryUiState.empty());
    }

    private boolean loadHistoryPage(int page, boolean append, long userId, long ownerId) {
        try {
            DialogueRecordPage recordPage = chatApi.getExpertDialogueRecords(userId, ownerId, page, 10);
            // If the expert changed during the request, the page is discarded and the call still
            // counts as success, so the caller does not touch the new history.
            if (activeSkillOwnerId != ownerId) {
                return true;
            }
            List<ChatMessage> records = copyMessages(recordPage.getList());
            List<ChatMessage> merged = new ArrayList<>();
            // New records go first. When appending, older pages end up above the ones already
            // shown, and during dedupe a new copy wins over an existing one with the same id.
            if (append) {
                merged.addAll(records);
                merged.addAll(currentHistoryState().getMessages());
            } else {
                merged.addAll(records);
            }
            List<ChatMessage> deduped = dedupeHistoryMessages(merged);
            // For example, page 1 of 3 gives true and page 3 of 3 gives false. An empty result
            // always gives false, which stops further paging.
            boolean hasMore = !deduped.isEmpty() && recordPage.getPages() > recordPage.getPage();
            historyState.postValue(new HistoryUiState(
                    deduped,
                    recordPage.getPage(),
                    recordPage.getPages(),
                    hasMore,
                    false,
                    false
            ));
            return true;
        } catch (Exception error) {
            // The toast shows the server message for an ApiException with text, otherwise the
            // generic request-failed text.
            Log.w(TAG, "getExpertDialogueRecords failed", error);
            String message = resolveErrorMessage(error);
            toastMessage.postValue(TextUtils.isEmpty(message) ? "获取聊天记录失败" : message);
            return false;
        }
    }

    private List<ChatMessage> dedupeHistoryMessages(List<ChatMessage> source) {
        List<ChatMessage> deduped = new ArrayList<>();
        Set<String> ids = new LinkedHashSet<>();
        for (ChatMessage message : source) {
            // Drops nulls and messages without an id, and keeps only the first message for each
            // id.
            if (message == null || TextUtils.isEmpty(message.getId()) || !ids.add(message.getId())) {
                continue;
            }
            deduped.add(message);
        }
        return deduped;
    }

    private KnowledgeListResult loadPersonalKnowledgeSafely(long skillId) {
        try {
            return skillApi.getPersonalKnowledgeList(skillId);
        } catch (Exception ignored) {
            return new KnowledgeListResult();
        }
    }

    private KnowledgeListResult loadCompanyKnowledgeSafely(long skillId) {
        try {
            return skillApi.getCompanyKnowledgeList(skillId);
        } catch (Exception ignored) {
            return new KnowledgeListResult();
        }
    }

    private String resolveErrorMessage(Exception error) {
        // Only ApiException messages are shown to the user; any other exception shows the generic
        // text.
        return error instanceof ApiException && !TextUtils.isEmpty(error.getMessage())
                ? error.getMessage()
                : "请求失败";
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        resetThinkingTimer();
        // Stops the thinking timer and the socket before the executor, so no main-thread updates
        // arrive after clearing. shutdownNow interrupts a running task, for example one waiting on
        // the location latch.
        chatWebSocket.disconnect();
        executor.shutdownNow();
    }
}
