// Stand-in for RongCloud IMLib's RongIMClient (io.rong.imlib), not served by any registry: an in-process IM service.
// Each signed-in user has a store of conversations in memory; a private message sent in-process is
// also delivered to its target's store, and reported to the receive listener when the target is signed in.
package io.rong.imlib;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Discussion;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class RongIMClient {

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            NETWORK_UNAVAILABLE, CONNECTED, CONNECTING, DISCONNECTED, KICKED_OFFLINE_BY_OTHER_CLIENT
        }

        void onChanged(ConnectionStatus connectionStatus);
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    public enum ErrorCode {
        IPC_DISCONNECT(-2), PARAMETER_ERROR(33003), REJECTED_BY_BLACKLIST(405), NOT_IN_DISCUSSION(21406);

        private final int value;

        ErrorCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum ConnectionErrorCode {
        RC_CONN_TOKEN_INCORRECT
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback {
        public abstract void onDatabaseOpened(DatabaseOpenStatus databaseOpenStatus);

        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);
    }

    /**
     * All state is held in memory by this one instance and is lost with the process, including
     * every user's conversations and blacklists; the real client keeps messages in a local
     * database.
     */
    private static final RongIMClient INSTANCE = new RongIMClient();

    /** Owner user id -> conversation key -> conversation. */
    private final Map<String, Map<String, Conversation>> store = new HashMap<>();
    private final Map<String, Set<String>> blacklists = new HashMap<>();
    private final List<Runnable> changeListeners = new CopyOnWriteArrayList<>();
    private ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
    private ConnectionStatusListener statusListener;
    private OnReceiveMessageListener receiveListener;
    private String currentUserId;
    private int nextMessageId = 1;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /** The sign-in stand-in takes any non-empty token; the user id is the token up to its first ':'. */
    public static void connect(String token, ConnectCallback callback) {
        INSTANCE.doConnect(token, callback);
    }

    private void doConnect(String token, ConnectCallback callback) {
        if (token == null || token.trim().isEmpty()) {
            if (callback != null) callback.onError(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
            return;
        }
        setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTING);
        synchronized (this) {
            currentUserId = token.split(":", 2)[0];
        }
        setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        if (callback != null) {
            callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
            callback.onSuccess(currentUserId);
        }
    }

    public void disconnect() {
        setStatus(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
    }

    public void logout() {
        disconnect();
        synchronized (this) {
            currentUserId = null;
        }
    }

    private void setStatus(ConnectionStatusListener.ConnectionStatus newStatus) {
        status = newStatus;
        if (statusListener != null) statusListener.onChanged(newStatus);
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    public synchronized String getCurrentUserId() {
        return currentUserId;
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        INSTANCE.statusListener = listener;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        INSTANCE.receiveListener = listener;
    }

    /** Longest video a message may carry, in seconds. */
    public int getVideoLimitTime() {
        return 300;
    }

    /** Called (on the caller's thread) after any change to the store; the kit's screens refresh from it. */
    public void addChangeListener(Runnable listener) {
        changeListeners.add(listener);
    }

    public void removeChangeListener(Runnable listener) {
        changeListeners.remove(listener);
    }

    private void changed() {
        for (Runnable r : changeListeners) r.run();
    }

    private Conversation conversation(String owner, Conversation.ConversationType type, String targetId, boolean create) {
        Map<String, Conversation> mine = store.get(owner);
        if (mine == null) {
            if (!create) return null;
            store.put(owner, mine = new HashMap<>());
        }
        String key = type.getValue() + ":" + targetId;
        Conversation c = mine.get(key);
        if (c == null && create) mine.put(key, c = new Conversation(type, targetId));
        return c;
    }

    private boolean connected() {
        return currentUserId != null && status == ConnectionStatusListener.ConnectionStatus.CONNECTED;
    }

    /**
     * All callbacks run on the caller's thread before this method returns, unlike the real client,
     * which reports the send result asynchronously once the server answers.
     */
    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        Message received = null;
        ErrorCode error = null;
        synchronized (this) {
            if (message == null || message.getTargetId() == null || message.getConversationType() == null) {
                error = ErrorCode.PARAMETER_ERROR;
            } else if (!connected()) {
                error = ErrorCode.IPC_DISCONNECT;
            } else {
                message.setMessageId(nextMessageId++);
                message.setMessageDirection(Message.MessageDirection.SEND);
                message.setSenderUserId(currentUserId);
                message.setSentTime(System.currentTimeMillis());
                message.setSentStatus(Message.SentStatus.SENDING);
                conversation(currentUserId, message.getConversationType(), message.getTargetId(), true).getMessages().add(message);
            }
        }
        if (error == null && callback != null) callback.onAttached(message);
        if (error == null) {
            synchronized (this) {
                Set<String> blocked = blacklists.get(message.getTargetId());
                if (blocked != null && blocked.contains(currentUserId)) {
                    error = ErrorCode.REJECTED_BY_BLACKLIST;
                    message.setSentStatus(Message.SentStatus.FAILED);
                } else {
                    message.setSentStatus(Message.SentStatus.SENT);
                    if (message.getConversationType() == Conversation.ConversationType.PRIVATE) {
                        received = deliver(message);
                    }
                }
            }
        }
        changed();
        if (callback != null) {
            if (error == null) callback.onSuccess(message);
            else callback.onError(message, error);
        }
        // Only one user is signed in at a time, so the receive listener fires only when a private
        // message targets the signed-in user itself. Its left count is always 0, while the real
        // client raises it for every message the server pushes.
        if (received != null && receiveListener != null
                && message.getTargetId().equals(getCurrentUserId())) {
            receiveListener.onReceived(received, 0);
        }
    }

    /** Puts a copy of a sent private message into its target's store. */
    private Message deliver(Message sent) {
        Message copy = Message.obtain(sent.getSenderUserId(), sent.getConversationType(), sent.getContent());
        copy.setMessageId(nextMessageId++);
        copy.setMessageDirection(Message.MessageDirection.RECEIVE);
        copy.setSenderUserId(sent.getSenderUserId());
        copy.setSentTime(sent.getSentTime());
        copy.setSentStatus(Message.SentStatus.SENT);
        copy.setExtra(sent.getExtra());
        conversation(sent.getTargetId(), sent.getConversationType(), sent.getSenderUserId(), true).getMessages().add(copy);
        return copy;
    }

    public void insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                                      Message.ReceivedStatus receivedStatus, MessageContent content, long sentTime,
                                      ResultCallback<Message> callback) {
        Message message = Message.obtain(targetId, type, content);
        synchronized (this) {
            if (!connected() || type == null || targetId == null) {
                message = null;
            } else {
                message.setMessageId(nextMessageId++);
                message.setMessageDirection(Message.MessageDirection.RECEIVE);
                message.setSenderUserId(senderUserId);
                message.setReceivedStatus(receivedStatus == null ? new Message.ReceivedStatus(0) : receivedStatus);
                message.setSentTime(sentTime);
                conversation(currentUserId, type, targetId, true).getMessages().add(message);
            }
        }
        if (message == null) {
            if (callback != null) callback.onError(ErrorCode.IPC_DISCONNECT);
            return;
        }
        changed();
        if (callback != null) callback.onSuccess(message);
    }

    /** Up to count messages older than oldestMessageId (-1: from the latest), newest first. */
    public synchronized List<Message> getHistoryMessages(Conversation.ConversationType type, String targetId,
                                                         int oldestMessageId, int count) {
        List<Message> out = new ArrayList<>();
        Conversation c = currentUserId == null ? null : conversation(currentUserId, type, targetId, false);
        if (c == null) return out;
        List<Message> all = c.getMessages();
        for (int i = all.size() - 1; i >= 0 && out.size() < count; i--) {
            if (oldestMessageId < 0 || all.get(i).getMessageId() < oldestMessageId) out.add(all.get(i));
        }
        return out;
    }

    public void getLatestMessages(Conversation.ConversationType type, String targetId, int count,
                                  ResultCallback<List<Message>> callback) {
        if (!connected()) {
            if (callback != null) callback.onError(ErrorCode.IPC_DISCONNECT);
            return;
        }
        List<Message> list = getHistoryMessages(type, targetId, -1, count);
        if (callback != null) callback.onSuccess(list);
    }

    public void deleteMessages(int[] messageIds, ResultCallback<Boolean> callback) {
        synchronized (this) {
            Map<String, Conversation> mine = currentUserId == null ? null : store.get(currentUserId);
            if (mine != null && messageIds != null) {
                for (Conversation c : mine.values()) {
                    for (Iterator<Message> it = c.getMessages().iterator(); it.hasNext(); ) {
                        int id = it.next().getMessageId();
                        for (int m : messageIds) {
                            if (m == id) {
                                it.remove();
                                break;
                            }
                        }
                    }
                }
            }
        }
        changed();
        if (callback != null) callback.onSuccess(true);
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        boolean removed;
        synchronized (this) {
            Map<String, Conversation> mine = currentUserId == null ? null : store.get(currentUserId);
            removed = mine != null && mine.remove(type.getValue() + ":" + targetId) != null;
        }
        changed();
        if (callback != null) callback.onSuccess(removed);
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop,
                                     ResultCallback<Boolean> callback) {
        synchronized (this) {
            if (currentUserId != null) conversation(currentUserId, type, targetId, true).setTop(isTop);
        }
        changed();
        if (callback != null) callback.onSuccess(currentUserId != null);
    }

    /** Marks the received messages read; the sender's copies of private messages become READ. */
    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        synchronized (this) {
            Conversation c = currentUserId == null ? null : conversation(currentUserId, type, targetId, false);
            if (c != null) {
                for (Message m : c.getMessages()) {
                    if (m.getMessageDirection() == Message.MessageDirection.RECEIVE) m.getReceivedStatus().setRead();
                }
            }
            Conversation theirs = type == Conversation.ConversationType.PRIVATE && currentUserId != null
                    ? conversation(targetId, type, currentUserId, false) : null;
            if (theirs != null) {
                for (Message m : theirs.getMessages()) {
                    if (m.getSentStatus() == Message.SentStatus.SENT) m.setSentStatus(Message.SentStatus.READ);
                }
            }
        }
        changed();
        if (callback != null) callback.onSuccess(true);
    }

    public void getTotalUnreadCount(ResultCallback<Integer> callback) {
        int total = 0;
        synchronized (this) {
            Map<String, Conversation> mine = currentUserId == null ? null : store.get(currentUserId);
            if (mine != null) {
                for (Conversation c : mine.values()) total += c.getUnreadMessageCount();
            }
        }
        if (callback != null) callback.onSuccess(total);
    }

    /** The signed-in user's conversations of the given types (all when none given), pinned first, then latest first. */
    public void getConversationList(ResultCallback<List<Conversation>> callback, Conversation.ConversationType... types) {
        List<Conversation> list = new ArrayList<>();
        synchronized (this) {
            Map<String, Conversation> mine = currentUserId == null ? null : store.get(currentUserId);
            if (mine != null) {
                for (Conversation c : mine.values()) {
                    boolean wanted = types == null || types.length == 0;
                    for (int i = 0; !wanted && i < types.length; i++) wanted = types[i] == c.getConversationType();
                    if (wanted) list.add(c);
                }
            }
        }
        Collections.sort(list, (a, b) -> {
            if (a.isTop() != b.isTop()) return a.isTop() ? -1 : 1;
            return Long.compare(time(b), time(a));
        });
        if (callback != null) callback.onSuccess(list);
    }

    private static long time(Conversation c) {
        Message m = c.getLatestMessage();
        return m == null ? 0 : m.getSentTime();
    }

    public void addToBlacklist(String userId, OperationCallback callback) {
        editBlacklist(userId, true, callback);
    }

    public void removeFromBlacklist(String userId, OperationCallback callback) {
        editBlacklist(userId, false, callback);
    }

    private void editBlacklist(String userId, boolean add, OperationCallback callback) {
        synchronized (this) {
            if (currentUserId != null && userId != null) {
                Set<String> mine = blacklists.get(currentUserId);
                if (mine == null) blacklists.put(currentUserId, mine = new HashSet<>());
                if (add) mine.add(userId);
                else mine.remove(userId);
            }
        }
        if (callback == null) return;
        if (currentUserId != null && userId != null) callback.onSuccess();
        else callback.onError(currentUserId == null ? ErrorCode.IPC_DISCONNECT : ErrorCode.PARAMETER_ERROR);
    }

    /** No discussion groups are kept in-process. */
    public void getDiscussion(String discussionId, ResultCallback<Discussion> callback) {
        if (callback != null) callback.onError(ErrorCode.NOT_IN_DISCUSSION);
    }
}
