package com.valmeza.next.model;

import java.util.UUID;

/**
 * One chat bubble. role is "user" or "assistant"; content grows while streaming. Null text
 * becomes an empty string.
 */
public class ChatMessage {
    private final String id;
    private final String role;
    private String content;
    private boolean streaming;
    private boolean openingMessage;
    private String createdAt = "";

    /** New local message with a fresh unique id. */
    public ChatMessage(String role, String content) {
        this(UUID.randomUUID().toString(), role, content, false, false);
    }

    public ChatMessage(String id, String role, String content, boolean streaming, boolean openingMessage) {
        this.id = id == null ? "" : id;
        this.role = role == null ? "" : role;
        this.content = content == null ? "" : content;
        this.streaming = streaming;
        this.openingMessage = openingMessage;
    }

    /** Same id and fields, so a copy can be changed without touching the original. */
    public ChatMessage copy() {
        ChatMessage copy = new ChatMessage(id, role, content, streaming, openingMessage);
        copy.createdAt = createdAt;
        return copy;
    }

    public String getId() { return id; }
    public String getRole() { return role; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content == null ? "" : content; }
    public void appendContent(String chunk) { if (chunk != null) content = content + chunk; }
    public boolean isStreaming() { return streaming; }
    public void setStreaming(boolean streaming) { this.streaming = streaming; }
    public boolean isOpeningMessage() { return openingMessage; }
    public void setOpeningMessage(boolean openingMessage) { this.openingMessage = openingMessage; }
    public String getCreatedAt() { return createdAt; }
    public void setCreatedAt(String createdAt) { this.createdAt = createdAt == null ? "" : createdAt; }
}
