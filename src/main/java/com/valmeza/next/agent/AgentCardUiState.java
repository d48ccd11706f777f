/*
 * Immutable snapshot of what an agent card shows: a loading message, an error message, or a loaded
 * skill with its tab, expand flags, chat messages, typing flag, suggested-question flag and
 * thinking steps. The three static factories each build one status and blank the fields that
 * status does not use. The with* methods copy every field into a new instance, replacing only the
 * named ones, so the caller must keep and render the returned object while the receiver stays
 * unchanged. The status is fixed by the factory, because no with* method alters it.
 */
package com.valmeza.next.agent;

import com.valmeza.next.model.ChatMessage;
import com.valmeza.next.model.PublicSkill;
import com.valmeza.next.model.ThinkingStep;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AgentCardUiState {

    /**
     * Selects which part of the state the card renders; only the fields set by the matching
     * factory carry content.
     */
    public enum Status {
        LOADING,
        ERROR,
        SUCCESS
    }

    private final Status status;
    private final String loadingMessage;
    private final String errorMessage;
    private final PublicSkill skill;
    private final int activeTabIndex;
    private final boolean knowledgeExpanded;
    private final boolean descriptionExpanded;
    /**
     * Always non-null, because the constructor turns null into an empty list and otherwise copies
     * the caller's list so later changes to that list do not reach this state.
     */
    private final List<ChatMessage> messages;
    private final boolean typing;
    private final boolean showSuggestedQuestions;
    /**
     * Always non-null for the same reason as messages.
     */
    private final List<ThinkingStep> thinkingSteps;

    private AgentCardUiState(Status status,
                             String loadingMessage,
                             String errorMessage,
                             PublicSkill skill,
                             int activeTabIndex,
                             boolean knowledgeExpanded,
                             boolean descriptionExpanded,
                             List<ChatMessage> messages,
                             boolean typing,
                             boolean showSuggestedQuestions,
                             List<ThinkingStep> thinkingSteps) {
        this.status = status;
        this.loadingMessage = loadingMessage;
        this.errorMessage = errorMessage;
        this.skill = skill;
        this.activeTabIndex = activeTabIndex;
        this.knowledgeExpanded = knowledgeExpanded;
        this.descriptionExpanded = descriptionExpanded;
        // Copying here means success and withMessages can be given a list that the caller goes on
        // mutating; a null list becomes an empty one, so getMessages never returns null.
        this.messages = messages == null ? new ArrayList<ChatMessage>() : new ArrayList<>(messages);
        this.typing = typing;
        this.showSuggestedQuestions = showSuggestedQuestions;
        this.thinkingSteps = thinkingSteps == null ? new ArrayList<ThinkingStep>() : new ArrayList<>(thinkingSteps);
    }

    /**
     * The error message is "" and the skill is null, so renderers can test strings for emptiness
     * and need not test for null.
     */
    public static AgentCardUiState loading(String message) {
        return new AgentCardUiState(
                Status.LOADING,
                message,
                "",
                null,
                0,
                false,
                false,
                Collections.<ChatMessage>emptyList(),
                false,
                false,
                Collections.<ThinkingStep>emptyList()
        );
    }

    /**
     * Mirror of loading: only the error message is set, with tab 0 and empty lists.
     */
    public static AgentCardUiState error(String message) {
        return new AgentCardUiState(
                Status.ERROR,
                "",
                message,
                null,
                0,
                false,
                false,
                Collections.<ChatMessage>emptyList(),
                false,
                false,
                Collections.<ThinkingStep>emptyList()
        );
    }

    /**
     * Thinking steps always start empty here; they are only filled later through withThinkingSteps
     * on the returned instance.
     */
    public static AgentCardUiState success(PublicSkill skill,
                                           int activeTabIndex,
                                           boolean knowledgeExpanded,
                                           boolean descriptionExpanded,
                                           List<ChatMessage> messages,
                                           boolean typing,
                                           boolean showSuggestedQuestions) {
        return new AgentCardUiState(
                Status.SUCCESS,
                "",
                "",
                skill,
                activeTabIndex,
                knowledgeExpanded,
                descriptionExpanded,
                messages,
                typing,
                showSuggestedQuestions,
                Collections.<ThinkingStep>emptyList()
        );
    }

    /**
     * Switching tabs also collapses the knowledge section by forcing knowledgeExpanded to false,
     * so a card that was expanded on one tab opens collapsed on the next; the description flag is
     * kept.
     */
    public AgentCardUiState withTab(int activeTabIndex) {
        return new AgentCardUiState(
                status,
                loadingMessage,
                errorMessage,
                skill,
                activeTabIndex,
                false,
                descriptionExpanded,
                messages,
                typing,
                showSuggestedQuestions,
                thinkingSteps
        );
    }

    public AgentCardUiState withKnowledgeExpanded(boolean knowledgeExpanded) {
        return new AgentCardUiState(
                status,
                loadingMessage,
                errorMessage,
                skill,
                activeTabIndex,
                knowledgeExpanded,
                descriptionExpanded,
                messages,
                typing,
                showSuggestedQuestions,
                thinkingSteps
        );
    }

    public AgentCardUiState withDescriptionExpanded(boolean descriptionExpanded) {
        return new AgentCardUiState(
                status,
                loadingMessage,
                errorMessage,
                skill,
                activeTabIndex,
                knowledgeExpanded,
                descriptionExpanded,
                messages,
                typing,
                showSuggestedQuestions,
                thinkingSteps
        );
    }

    /**
     * Messages, typing and the suggested-questions flag are replaced together so they stay
     * consistent in one snapshot; the new list is copied by the constructor.
     */
    public AgentCardUiState withMessages(List<ChatMessage> messages, boolean typing, boolean showSuggestedQuestions) {
        return new AgentCardUiState(
                status,
                loadingMessage,
                errorMessage,
                skill,
                activeTabIndex,
                knowledgeExpanded,
                descriptionExpanded,
                messages,
                typing,
                showSuggestedQuestions,
                thinkingSteps
        );
    }

    /**
     * Replaces only the skill and leaves the status as it is, so calling this on a LOADING or
     * ERROR state does not make it SUCCESS.
     */
    public AgentCardUiState withSkill(PublicSkill skill) {
        return new AgentCardUiState(
                status,
                loadingMessage,
                errorMessage,
                skill,
                activeTabIndex,
                knowledgeExpanded,
                descriptionExpanded,
                messages,
                typing,
                showSuggestedQuestions,
                thinkingSteps
        );
    }

    /**
     * Keeps the current status, skill and messages; the given list is copied, and null becomes
     * empty.
     */
    public AgentCardUiState withThinkingSteps(List<ThinkingStep> thinkingSteps) {
        return new AgentCardUiState(
                status,
                loadingMessage,
                errorMessage,
                skill,
                activeTabIndex,
                knowledgeExpanded,
                descriptionExpanded,
                messages,
                typing,
                showSuggestedQuestions,
                thinkingSteps
        );
    }

    public Status getStatus() {
        return status;
    }

    public String getLoadingMessage() {
        return loadingMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public PublicSkill getSkill() {
        return skill;
    }

    public int getActiveTabIndex() {
        return activeTabIndex;
    }

    public boolean isKnowledgeExpanded() {
        return knowledgeExpanded;
    }

    public boolean isDescriptionExpanded() {
        return descriptionExpanded;
    }

    /**
     * Returns the list held by this state, not another copy.
     */
    public List<ChatMessage> getMessages() {
        return messages;
    }

    public boolean isTyping() {
        return typing;
    }

    public boolean isShowSuggestedQuestions() {
        return showSuggestedQuestions;
    }

    public List<ThinkingStep> getThinkingSteps() {
        return thinkingSteps;
    }
}
