// Stand-in for RongCloud IMKit's ConversationFragment (io.rong.imkit.fragment), not served by any registry: one conversation
// (the messages of the in-process store, oldest first, above the input bar). The Uri names it:
// rong://<package>/conversation/<type name>?targetId=<id>.
package io.rong.imkit.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.utilities.RongUtils;
import io.rong.imkit.widget.AutoRefreshListView;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ConversationFragment extends Fragment {
    private Uri uri;
    private Conversation.ConversationType conversationType;
    private String targetId;
    private MessageListAdapter adapter;
    private RongExtension extension;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable reload = this::reload;
    private final Runnable changed = () -> {
        handler.removeCallbacks(reload);
        handler.post(reload);
    };

    public void setUri(Uri uri) {
        this.uri = uri;
        targetId = uri.getQueryParameter("targetId");
        String type = uri.getLastPathSegment();
        conversationType = type == null ? null : Conversation.ConversationType.valueOf(type.toUpperCase(Locale.US));
    }

    public Uri getUri() {
        return uri;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        AutoRefreshListView list = new AutoRefreshListView(context);
        list.setId(RongUtils.id(context, "rc_list"));
        list.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        adapter = onResolveAdapter(context);
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        extension = new RongExtension(context);
        extension.setId(RongUtils.id(context, "rc_extension"));
        extension.setFragment(this, conversationType, targetId);
        root.addView(extension);
        RongIMClient.getInstance().addChangeListener(changed);
        reload();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        reload();
    }

    @Override
    public void onDestroyView() {
        RongIMClient.getInstance().removeChangeListener(changed);
        handler.removeCallbacks(reload);
        super.onDestroyView();
    }

    /** Shows the stored messages; while the screen is up, received messages count as read. */
    private void reload() {
        if (adapter == null || conversationType == null) return;
        List<Message> latestFirst = RongIM.getInstance().getHistoryMessages(conversationType, targetId, -1, Integer.MAX_VALUE);
        List<UIMessage> rows = new ArrayList<>();
        boolean unread = false;
        for (int i = latestFirst.size() - 1; i >= 0; i--) {
            Message m = latestFirst.get(i);
            rows.add(new UIMessage(m));
            unread |= m.getMessageDirection() == Message.MessageDirection.RECEIVE && !m.getReceivedStatus().isRead();
        }
        adapter.setMessages(rows);
        if (unread && isResumed()) RongIM.getInstance().clearMessagesUnreadStatus(conversationType, targetId, null);
    }

    public MessageListAdapter onResolveAdapter(Context context) {
        return new MessageListAdapter(context);
    }

    /** Sends the typed text as a text message. */
    public void onSendToggleClick(View v, String text) {
        if (text == null || text.trim().isEmpty() || conversationType == null) return;
        Message message = Message.obtain(targetId, conversationType, TextMessage.obtain(text));
        RongIM.getInstance().sendMessage(message, null, null, null);
    }

    public void onPluginToggleClick(View v, ViewGroup extensionBoard) {
        extensionBoard.setVisibility(extensionBoard.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /** Voice input, emoticons and menus are not part of the stand-in's input bar. */
    public void onSwitchToggleClick(View v, ViewGroup inputBoard) {
    }

    public void onVoiceInputToggleTouch(View v, MotionEvent event) {
    }

    public void onEmoticonToggleClick(View v, ViewGroup extensionBoard) {
    }

    public void onMenuClick(int root, int sub) {
    }

    public void onEditTextClick(EditText editText) {
        if (extension != null) extension.collapseExtension();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (extension == null || !extension.onActivityPluginResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (extension == null || !extension.onRequestPermissionResult(requestCode, permissions, grantResults)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
