/*
 * Drives a segmented voice-recording upload. createSession returns a session id, and that id ties
 * together the later calls. uploadSegment posts each audio chunk as multipart form data with its
 * index, and mergeSession asks the server to combine the chunks. mergeSession returns the
 * envelope's code and message inside MergeResult together with any missing indexes, so the caller
 * decides what a non-success code means. discardSession abandons a session.
 */
package com.valmeza.next.api;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valmeza.next.network.ApiClient;
import com.valmeza.next.network.ApiEnvelope;
import com.valmeza.next.network.ApiException;
import com.valmeza.next.network.ApiResponseParser;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class VoiceRecordApi {
    /**
     * Content type attached to every uploaded segment's file part.
     */
    private static final MediaType AUDIO_MP4 = MediaType.parse("audio/mp4");

    private final ApiClient apiClient;

    public VoiceRecordApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * biz_type is fixed, while device_id and extra are sent only when non-empty. Throws
     * ApiException when the response has no usable session_id.
     */
    public String createSession(String deviceId, String extra) throws IOException, ApiException {
        Map<String, Object> params = new HashMap<>();
        params.put("biz_type", "ai_report");
        if (!TextUtils.isEmpty(deviceId)) {
            params.put("device_id", deviceId);
        }
        if (!TextUtils.isEmpty(extra)) {
            params.put("extra", extra);
        }
        ApiEnvelope envelope = apiClient.postCrm("/crm/voice-record/session/create", params, true);
        JsonObject data = ApiResponseParser.requireObject(envelope);
        // Checks that the field exists and is not JSON null before calling getAsString; both cases
        // yield an empty id, which triggers the throw below.
        String sessionId = data.has("session_id") && !data.get("session_id").isJsonNull()
                ? data.get("session_id").getAsString() : "";
        if (TextUtils.isEmpty(sessionId)) {
            throw new ApiException("create session failed");
        }
        return sessionId;
    }

    /**
     * Returns true only when an envelope comes back with code 200; a returned envelope with any
     * other code gives false rather than an exception.
     */
    public boolean uploadSegment(String sessionId, int segmentIndex, File audioFile, long durationMs, String md5)
            throws IOException, ApiException {
        // The file part takes the local file's name. The index and duration travel as decimal
        // text, so index 3 with 4500 ms sends "3" and "4500".
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", audioFile.getName(), RequestBody.create(audioFile, AUDIO_MP4))
                .addFormDataPart("session_id", sessionId)
                .addFormDataPart("segment_index", String.valueOf(segmentIndex))
                .addFormDataPart("duration_ms", String.valueOf(durationMs));
        // The md5 part is optional and is omitted when the caller passes null or empty.
        if (!TextUtils.isEmpty(md5)) {
            builder.addFormDataPart("md5", md5);
        }
        ApiEnvelope envelope = apiClient.postCrmMultipart("/crm/voice-record/segment/upload", builder.build(), true);
        return envelope != null && envelope.getCode() == 200;
    }

    public MergeResult mergeSession(String sessionId, int totalSegments, long totalDurationMs)
            throws IOException, ApiException {
        Map<String, Object> params = new HashMap<>();
        params.put("session_id", sessionId);
        params.put("total_segments", totalSegments);
        params.put("total_duration_ms", totalDurationMs);

        // Posts with an explicit 60_000L value, the largest passed in these API classes.
        ApiEnvelope envelope = apiClient.postCrmAllowingBusinessError(
                "/crm/voice-record/session/merge",
                params,
                true,
                60_000L
        );
        JsonObject data = ApiResponseParser.optionalObject(envelope);
        // These are the values used when data is absent or a field is missing or null: empty url
        // and extra, "m4a" as the extension, zero duration and an empty missing list.
        String url = "";
        String extra = "";
        String fileExt = "m4a";
        long finalDurationMs = 0;
        List<Integer> missingIndexes = new ArrayList<>();
        if (data != null) {
            url = data.has("url") && !data.get("url").isJsonNull() ? data.get("url").getAsString() : "";
            finalDurationMs = data.has("duration_ms") && !data.get("duration_ms").isJsonNull()
                    ? data.get("duration_ms").getAsLong() : 0L;
            fileExt = data.has("file_ext") && !data.get("file_ext").isJsonNull() ? data.get("file_ext").getAsString() : fileExt;
            extra = data.has("extra") && !data.get("extra").isJsonNull() ? data.get("extra").getAsString() : extra;
            // missing_indexes is read only when it is a JSON array, and null elements are skipped,
            // so [2, null, 5] becomes [2, 5].
            JsonElement indexesElement = data.get("missing_indexes");
            if (indexesElement != null && indexesElement.isJsonArray()) {
                for (JsonElement item : indexesElement.getAsJsonArray()) {
                    if (item != null && !item.isJsonNull()) {
                        missingIndexes.add(item.getAsInt());
                    }
                }
            }
        }
        // Code and message come from the envelope even when data is null, so the caller can still
        // inspect a failed merge.
        return new MergeResult(envelope.getCode(), envelope.getMessage(), url, finalDurationMs, fileExt, extra, missingIndexes);
    }

    /**
     * The response is ignored; only an exception from postCrm signals a failure.
     */
    public void discardSession(String sessionId) throws IOException, ApiException {
        Map<String, Object> params = new HashMap<>();
        params.put("session_id", sessionId);
        apiClient.postCrm("/crm/voice-record/session/discard", params, true);
    }

    /**
     * Result of a merge, exposed through public final fields. missingIndexes is the list built in
     * mergeSession.
     */
    public static final class MergeResult {
        public final int code;
        public final String message;
        public final String url;
        public final long durationMs;
        public final String fileExt;
        public final String extra;
        public final List<Integer> missingIndexes;

        MergeResult(int code, String message, String url, long durationMs, String fileExt, String extra, List<Integer> missingIndexes) {
            this.code = code;
            this.message = message;
            this.url = url;
            this.durationMs = durationMs;
            this.fileExt = fileExt;
            this.extra = extra;
            this.missingIndexes = missingIndexes;
        }
    }
}
