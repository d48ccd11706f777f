/*
 * Holds one snapshot of a paged chat-history list for the UI: the messages, the current page, the
 * page count, whether more pages remain, and whether a refresh or a load-more is running. All
 * fields are final, so callers change state by building a new object.
 */
package com.valmeza.next.agent;

import com.valmeza.next.model.ChatMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HistoryUiState {

    private final List<ChatMessage> messages;
    private final int page;
    private final int pages;
    private final boolean hasMore;
    private final boolean refreshing;
    private final boolean loadingMore;

    public HistoryUiState(List<ChatMessage> messages, int page, int pages, boolean hasMore, boolean refreshing, boolean loadingMore) {
        // A null list becomes empty and any other list is copied, so later changes to the caller's
        // list do not reach this state.
        this.messages = messages == null ? new ArrayList<>() : new ArrayList<>(messages);
        this.page = page;
        this.pages = pages;
        this.hasMore = hasMore;
        this.refreshing = refreshing;
        this.loadingMore = loadingMore;
    }

    /**
     * Starting state: no messages, page 0 of 0, hasMore true, and both loading flags off.
     */
    public static HistoryUiState empty() {
        return new HistoryUiState(
                Collections.<ChatMessage>emptyList(),
                0,
                0,
                true,
                false,
                false
        );
    }

    /**
     * Returns a new state with only this flag changed; every other field, including the message
     * list, is carried over.
     */
    public HistoryUiState withRefreshing(boolean refreshing) {
        return new HistoryUiState(messages, page, pages, hasMore, refreshing, loadingMore);
    }

    public HistoryUiState withLoadingMore(boolean loadingMore) {
        return new HistoryUiState(messages, page, pages, hasMore, refreshing, loadingMore);
    }

    public List<ChatMessage> getMessages() {
        return messages;
    }

    public int getPage() {
        return page;
    }

    public int getPages() {
        return pages;
    }

    public boolean hasMore() {
        return hasMore;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }
}
