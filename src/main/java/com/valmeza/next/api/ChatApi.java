/*
 * Reads chat history from the AI backend through postAi. getExpertDialogueRecords asks for one
 * page of records newest-first and reverses them into oldest-first order. It then converts each
 * record into a ChatMessage through toHistoryMessage and readSenderRole.
 * getExpertDialogueRecordGroups returns the group rows as raw JSON objects. Both methods throw
 * ApiException for a non-positive id before any network call.
 */
package com.valmeza.next.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valmeza.next.model.ChatMessage;
import com.valmeza.next.model.DialogueRecordPage;
import com.valmeza.next.network.ApiClient;
import com.valmeza.next.network.ApiException;
import com.valmeza.next.network.ApiResponseParser;
import com.valmeza.next.util.ChatTimeUtils;
import com.valmeza.next.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 聊天接口
 */
public class ChatApi {

    private final ApiClient apiClient;

    public ChatApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    public DialogueRecordPage getExpertDialogueRecords(
            long userId, long skillOwnerId, int page, int size)
            throws IOException, ApiException {
        if (userId <= 0 || skillOwnerId <= 0) {
            throw new ApiException("聊天记录查询参数不完整");
        }

        // Out-of-range paging is replaced rather than rejected: page 0 with size -5 is sent as
        // page 1, size 10.
        int actualPage = page <= 0 ? 1 : page;
        int actualSize = size <= 0 ? 10 : size;

        Map<String, Object> body = new HashMap<>();
        body.put("user_id", userId);
        body.put("skill_owner_id", skillOwnerId);
        body.put("page", actualPage);
        body.put("size", actualSize);
        body.put("order", "desc");

        JsonObject object = ApiResponseParser.requireObject(
                apiClient.postAi("/chat/expert/dialogue/record", body, false));
        // 接口按倒序返回，翻转为时间正序
        List<JsonObject> records = new ArrayList<>(ApiResponseParser.parseList(object));
        // The reversal acts on the fresh copy made above, not on the list parseList handed back.
        Collections.reverse(records);

        DialogueRecordPage result = new DialogueRecordPage();
        // page falls back to the requested actualPage; pages and total fall back to 0 when the
        // server omits them.
        result.setPage(JsonReader.readInt(object, "page", actualPage));
        result.setPages(JsonReader.readInt(object, "pages", 0));
        result.setTotal(JsonReader.readInt(object, "total", 0));

        List<ChatMessage> messages = new ArrayList<>();
        for (JsonObject item : records) {
            messages.add(toHistoryMessage(item));
        }
        result.setList(messages);
        return result;
    }

    public List<JsonObject> getExpertDialogueRecordGroups(long userId, int page, int size)
            throws IOException, ApiException {
        if (userId <= 0) {
            throw new ApiException("聊天记录查询参数不完整");
        }

        int actualPage = page <= 0 ? 1 : page;
        // Same paging defaults as the record query: non-positive page becomes 1 and non-positive
        // size becomes 10.
        int actualSize = size <= 0 ? 10 : size;

        Map<String, Object> body = new HashMap<>();
        body.put("user_id", userId);
        body.put("page", actualPage);
        body.put("size", actualSize);

        JsonObject object = ApiResponseParser.requireObject(
                apiClient.postAi("/chat/expert/dialogue/record/group", body, false));
        // Rows are copied into a new mutable list and returned unmapped, so callers read the group
        // fields themselves.
        return new ArrayList<>(ApiResponseParser.parseList(object));
    }

    /**
     * The message id is "record-" plus the record id. The id is read first as a string and, if
     * that is empty, as a long, so numeric ids also work. If neither gives a positive value, the
     * id is just "record-". created_at is passed through ChatTimeUtils for display.
     */
    private ChatMessage toHistoryMessage(JsonObject item) {
        String idText = JsonReader.readString(item, "id");
        if (idText.isEmpty()) {
            long idNumber = JsonReader.readLong(item, "id", 0L);
            idText = idNumber > 0 ? String.valueOf(idNumber) : "";
        }
        int senderRole = readSenderRole(item);
        // Only sender_role 1 becomes "user"; every other value, including the 0 used for missing
        // or bad roles, becomes "assistant".
        String role = senderRole == 1 ? "user" : "assistant";
        ChatMessage message = new ChatMessage(
                "record-" + idText,
                role,
                JsonReader.readString(item, "content"),
                false,
                false
        );
        message.setCreatedAt(ChatTimeUtils.formatChatTime(JsonReader.readString(item, "created_at")));
        return message;
    }

    /**
     * Accepts sender_role as a JSON number or as a numeric string; " 1 " is trimmed and parsed to
     * 1. A missing key, JSON null, or any value that fails to parse yields 0.
     */
    private int readSenderRole(JsonObject object) {
        if (object == null || !object.has("sender_role") || object.get("sender_role").isJsonNull()) {
            return 0;
        }
        JsonElement element = object.get("sender_role");
        try {
            if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isNumber()) {
                return element.getAsInt();
            }
            return Integer.parseInt(element.getAsString().trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
