/*
 * Keeps one OkHttp WebSocket open to the AI chat endpoint for a given open id and forwards
 * incoming frames to a Listener on the main thread. A payload sent before the socket opens is
 * kept, one at a time, and delivered from onOpen. Lost connections are retried three seconds
 * apart, up to five times in a row; a successful open resets the count. Shared fields are guarded
 * by synchronizing on this instance, because OkHttp callbacks arrive on its own threads while
 * reconnect timers and listener calls run on the main thread. Frames are delivered only while the
 * caller has set sending, and a loss during a send with nothing queued ends the reply as a failure
 * instead of reconnecting.
 */
package com.valmeza.next.chat;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valmeza.next.config.AppEnvironment;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

/**
 * AI 对话 WebSocket：连接 /zfb?openid=...
 */
public class ExpertChatWebSocket {

    /**
     * Consecutive reconnect attempts allowed before the failure is reported; each successful open
     * resets the count.
     */
    private static final int MAX_RECONNECT = 5;
    private static final long RECONNECT_DELAY_MS = 3000L;
    private static final long PING_INTERVAL_MS = 20_000L;

    private final OkHttpClient client;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();

    private WebSocket webSocket;
    private Listener listener;
    private boolean shouldReconnect;
    private int reconnectAttempts;
    private String openId = "";
    /**
     * Volatile because handleIncoming reads it on OkHttp's thread without taking the lock.
     */
    private volatile boolean sending;
    private volatile boolean opened;
    /**
     * Holds at most one payload; a later send before delivery replaces it.
     */
    private JsonObject pendingPayload;

    public ExpertChatWebSocket(OkHttpClient httpClient) {
        // Derived client: a 30-second connect timeout, no read timeout (0 disables it) so long
        // gaps between streamed chunks do not close the socket, and a 20-second ping to keep it
        // alive.
        this.client = httpClient.newBuilder()
                .connectTimeout(30_000, TimeUnit.MILLISECONDS)
                .readTimeout(0, TimeUnit.MILLISECONDS)
                .pingInterval(PING_INTERVAL_MS, TimeUnit.MILLISECONDS)
                .build();
    }

    public interface Listener {
        void onConnected();

        /**
         * 流式回复
         *
         * @param contentDelta 本次的 content
         * @param eventType    消息的 type
         * @param fullAnswer   answer，为空时取 content
         */
        void onMessage(String contentDelta, String eventType, String fullAnswer);

        void onDisconnected(String reason);

        void onFailure(String message);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setSending(boolean sending) {
        this.sending = sending;
    }

    public boolean isConnected() {
        return opened && webSocket != null;
    }

    /**
     * Calling again with the same id while a socket exists only re-enables reconnecting; a new id,
     * or no socket, resets the attempt count and opens a fresh socket. A null id becomes empty,
     * which openSocketLocked rejects.
     */
    public void connect(String openId) {
        String normalized = openId == null ? "" : openId;
        synchronized (this) {
            if (webSocket != null && TextUtils.equals(this.openId, normalized)) {
                shouldReconnect = true;
                return;
            }
            this.openId = normalized;
            shouldReconnect = true;
            reconnectAttempts = 0;
            openSocketLocked();
        }
    }

    public void disconnect() {
        synchronized (this) {
            // Clearing shouldReconnect and nulling webSocket makes callbacks from the closed
            // socket fail the identity check, so no reconnect follows.
            shouldReconnect = false;
            pendingPayload = null;
            opened = false;
            if (webSocket != null) {
                webSocket.close(1000, "client_close");
                webSocket = null;
            }
        }
    }

    /**
     * 发送对话载荷；未连接或发送失败时先排队，连上后自动补发。
     *
     * @return 是否已发出或已排队等待发出
     */
    public boolean sendPayload(JsonObject payload) {
        if (payload == null) {
            return false;
        }
        synchronized (this) {
            // While not open, the payload is queued and true is returned; onOpen sends it.
            if (!isConnected()) {
                pendingPayload = payload;
                return true;
            }
            boolean sent = webSocket.send(gson.toJson(payload));
            // A failed send leaves the payload queued for the next open, so the result is true
            // either way.
            if (!sent) {
                pendingPayload = payload;
            }
            return sent || pendingPayload != null;
        }
    }

    /**
     * Called with the lock held; the queue is cleared before sending and restored if OkHttp
     * refuses the message.
     */
    private void flushPendingPayload(WebSocket socket) {
        JsonObject queued = pendingPayload;
        if (queued == null || socket == null) {
            return;
        }
        pendingPayload = null;
        if (!socket.send(gson.toJson(queued))) {
            pendingPayload = queued;
        }
    }

    /**
     * Requires the lock to be held. An empty id reports a failure and opens nothing. Any current
     * socket is closed with reason "reconnect" before the new one replaces it.
     */
    private void openSocketLocked() {
        if (TextUtils.isEmpty(openId)) {
            notifyFailure("登录身份不完整");
            return;
        }
        opened = false;
        if (webSocket != null) {
            webSocket.close(1000, "reconnect");
            webSocket = null;
        }
        // The open id is appended to the query as given, without encoding.
        String url = AppEnvironment.getActive().getAiWebSocketBaseUrl() + "/zfb?openid=" + openId;
        Request request = new Request.Builder().url(url).build();
        webSocket = client.newWebSocket(request, new WebSocketListener() {
            @Override
            public void onOpen(WebSocket socket, Response response) {
                // Resets the retry count, marks the socket open and sends any queued payload
                // inside the same lock as sendPayload, so a payload cannot slip between the check
                // and the flush.
                synchronized (ExpertChatWebSocket.this) {
                    reconnectAttempts = 0;
                    opened = true;
                    flushPendingPayload(socket);
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onConnected();
                        }
                    }
                });
            }

            @Override
            public void onMessage(WebSocket socket, final String text) {
                handleIncoming(text);
            }

            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                handleIncoming(bytes.utf8());
            }

            @Override
            public void onClosing(WebSocket socket, int code, String reason) {
                // Echoes the server's close so the handshake completes and onClosed follows.
                socket.close(code, reason);
            }

            @Override
            public void onClosed(WebSocket socket, int code, String reason) {
                synchronized (ExpertChatWebSocket.this) {
                    // Ignores events from a socket that has already been replaced or closed
                    // locally.
                    if (socket != webSocket) {
                        return;
                    }
                    handleSocketLost("closed");
                }
            }

            @Override
            public void onFailure(WebSocket socket, Throwable throwable, Response response) {
                synchronized (ExpertChatWebSocket.this) {
                    if (socket != webSocket) {
                        return;
                    }
                    handleSocketLost(throwable == null ? "failure" : throwable.getMessage());
                }
            }
        });
    }

    private void handleIncoming(final String text) {
        // Frames arriving while no send is active, or empty frames, are dropped.
        if (!sending || TextUtils.isEmpty(text)) {
            return;
        }
        try {
            final String trimmed = text.trim();
            String contentDelta = trimmed;
            String eventType = "";
            String fullAnswer = trimmed;
            // A JSON object supplies type, the delta from "content", and the full answer from
            // "answer" or else "content"; for example {"type":"x","content":"Hi"} gives delta
            // "Hi", type "x" and full answer "Hi". Any other text is passed through as both delta
            // and full answer, with an empty type.
            if (trimmed.startsWith("{")) {
                JsonObject obj = JsonParser.parseString(trimmed).getAsJsonObject();
                eventType = readString(obj, "type");
                fullAnswer = firstNonEmpty(
                        readString(obj, "answer"),
                        readString(obj, "content"));
                contentDelta = readString(obj, "content");
            }
            final String contentDeltaFinal = contentDelta;
            final String eventTypeFinal = eventType;
            final String fullAnswerFinal = fullAnswer;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onMessage(contentDeltaFinal, eventTypeFinal, fullAnswerFinal);
                    }
                }
            });
        } catch (RuntimeException e) {
            notifyFailure("回复失败，请重试");
        }
    }

    /**
     * Entered from callbacks that already hold the lock; Java monitors are reentrant, so the
     * nested synchronized block is allowed.
     */
    private void handleSocketLost(String reason) {
        synchronized (this) {
            webSocket = null;
            opened = false;
            // A reply in progress cannot resume on a new socket, so with nothing queued the send
            // is ended and reconnecting stops. A queued payload instead triggers a reconnect so it
            // can still be delivered.
            if (sending && pendingPayload == null) {
                shouldReconnect = false;
                sending = false;
                notifyFailure("回复失败，请重试");
                return;
            }
            scheduleReconnectLocked(reason);
        }
    }

    private void scheduleReconnectLocked(String reason) {
        if (!shouldReconnect) {
            return;
        }
        // For example, after five reconnects without a successful open, the next loss reports a
        // failure instead of retrying.
        if (reconnectAttempts >= MAX_RECONNECT) {
            notifyFailure("连接失败，请重试");
            return;
        }
        reconnectAttempts++;
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                synchronized (ExpertChatWebSocket.this) {
                    // Re-checked after the delay, so a disconnect during the three-second wait
                    // cancels the reconnect.
                    if (shouldReconnect) {
                        openSocketLocked();
                    }
                }
            }
        }, RECONNECT_DELAY_MS);
    }

    private void notifyFailure(final String message) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onFailure(message);
                }
            }
        });
    }

    private static String readString(JsonObject obj, String key) {
        // Returns "" for a missing key, JSON null, an object or an array; numbers and booleans
        // come back as their string form.
        JsonElement element = obj.get(key);
        if (element == null || element.isJsonNull() || !element.isJsonPrimitive()) {
            return "";
        }
        return element.getAsString();
    }

    /**
     * Returns the first non-empty value, or "" when every value is empty.
     */
    private static String firstNonEmpty(String... values) {
        for (String value : values) {
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        return "";
    }
}
