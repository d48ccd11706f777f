// Stand-in for the AI-agent client's voice-record API (com.valmeza.next, crm host), which can't be had here: a
// recording session per logged-in user, its numbered audio segments, the merge (which names the segments still
// missing) and the discard, all kept for the run.
package com.valmeza.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static com.valmeza.stubserver.StubData.str;

/**
 * Registers four routes that share the run's in-memory lists next_voice_session and
 * next_voice_segment. Create needs a user found by device_id with any leading 12_ stripped.
 * Upload, merge and discard answer 404 unless the session is still recording, so each of them
 * fails once a merge or discard has ended it. Re-uploading a segment index replaces the earlier
 * upload, and merge answers 422 when total_segments is missing or not positive.
 */
class NextVoiceRoutes {

    static void register(StubApiServer s) {
        StubData d = s.data;
        s.route(req -> {
            if (NextRoutes.user(d, req.get("device_id").replaceFirst("^12_", "")) == null) {
                return new StubApiServer.Failure("401", "请先登录");
            }
            JsonObject session = new JsonObject();
            session.addProperty("session_id", "VR" + d.newId());
            session.addProperty("device_id", req.get("device_id"));
            session.addProperty("biz_type", req.get("biz_type"));
            session.addProperty("extra", req.get("extra"));
            session.addProperty("status", "recording");
            d.written("next_voice_session").add(session);
            return session;
        }, "/crm/voice-record/session/create");
        s.route(req -> {
            JsonObject session = session(d, req.get("session_id"));
            if (session == null || !"recording".equals(str(session, "status"))) {
                return new StubApiServer.Failure("404", "录音会话不存在或已结束");
            }
            JsonObject segment = new JsonObject();
            for (String key : new String[]{"session_id", "segment_index", "duration_ms", "md5", "file"}) {
                segment.addProperty(key, req.get(key));
            }
            d.written("next_voice_segment").removeIf(o -> str(o, "session_id").equals(req.get("session_id"))
                    && str(o, "segment_index").equals(req.get("segment_index")));
            d.written("next_voice_segment").add(segment);
            return segment;
        }, "/crm/voice-record/segment/upload");
        // Merged when segments 1..total_segments are all in: the file's address and the segments' duration.
        s.route(req -> {
            JsonObject session = session(d, req.get("session_id"));
            if (session == null || !"recording".equals(str(session, "status"))) {
                return new StubApiServer.Failure("404", "录音会话不存在或已结束");
            }
            JsonArray missing = new JsonArray();
            long duration = 0;
            for (int i = 1; i <= req.getInt("total_segments", 0); i++) {
                JsonObject segment = null;
                for (JsonObject o : d.written("next_voice_segment")) {
                    if (str(o, "session_id").equals(req.get("session_id")) && str(o, "segment_index").equals("" + i)) {
                        segment = o;
                    }
                }
                if (segment == null) {
                    missing.add(i);
                } else {
                    duration += (long) StubData.num(segment, "duration_ms");
                }
            }
            if (missing.size() > 0 || req.getInt("total_segments", 0) <= 0) {
                JsonObject data = new JsonObject();
                data.add("missing_indexes", missing);
                return new StubApiServer.Raw(200, StubApiServer.envelope("422", "录音分片不完整", data));
            }
            session.addProperty("status", "merged");
            session.addProperty("url", s.url() + "/voice-record/" + str(session, "session_id") + ".m4a");
            session.addProperty("duration_ms", duration);
            session.addProperty("file_ext", "m4a");
            return session;
        }, "/crm/voice-record/session/merge");
        s.route(req -> {
            JsonObject session = session(d, req.get("session_id"));
            if (session == null || !"recording".equals(str(session, "status"))) {
                return new StubApiServer.Failure("404", "录音会话不存在或已结束");
            }
            session.addProperty("status", "discarded");
            d.written("next_voice_segment").removeIf(o -> str(o, "session_id").equals(req.get("session_id")));
            return session;
        }, "/crm/voice-record/session/discard");
    }

    private static JsonObject session(StubData d, String id) {
        for (JsonObject session : d.written("next_voice_session")) {
            if (str(session, "session_id").equals(id)) {
                return session;
            }
        }
        return null;
    }
}
