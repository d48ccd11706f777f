// Stand-in for RongCloud IMKit's ConversationListFragment (io.rong.imkit.fragment), not served by any registry: the signed-in
// user's conversations from the in-process store. The Uri's query parameter names pick the types shown
// (rong://<package>/conversationlist?private=false&system=false); without a Uri all types are shown.
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.utilities.RongUtils;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imkit.widget.provider.PrivateConversationProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class ConversationListFragment extends Fragment {
    private static final PrivateConversationProvider PLAIN = new PrivateConversationProvider();

    private Uri uri;
    private final List<UIConversation> rows = new ArrayList<>();
    private BaseAdapter adapter;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable reload = this::onRestoreUI;
    private final Runnable changed = () -> {
        handler.removeCallbacks(reload);
        handler.post(reload);
    };

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(inflater.getContext());
        list.setId(RongUtils.id(inflater.getContext(), "rc_list"));
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return rows.size();
            }

            @Override
            public UIConversation getItem(int position) {
                return rows.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @SuppressWarnings("unchecked")
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                UIConversation row = rows.get(position);
                IContainerItemProvider.ConversationProvider<UIConversation> provider =
                        (IContainerItemProvider.ConversationProvider<UIConversation>) RongIM.getConversationTemplate(row.getConversationType());
                if (provider == null) provider = PLAIN;
                View v = provider.newView(parent.getContext(), parent);
                provider.bindView(v, position, row);
                return v;
            }
        };
        list.setAdapter(adapter);
        RongIMClient.getInstance().addChangeListener(changed);
        onRestoreUI();
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        onRestoreUI();
    }

    @Override
    public void onDestroyView() {
        RongIMClient.getInstance().removeChangeListener(changed);
        handler.removeCallbacks(reload);
        adapter = null;
        super.onDestroyView();
    }

    /** Reloads the list from the store. */
    public void onRestoreUI() {
        if (adapter == null) return;
        List<Conversation.ConversationType> types = new ArrayList<>();
        if (uri != null) {
            for (Conversation.ConversationType t : Conversation.ConversationType.values()) {
                if (uri.getQueryParameter(t.getName()) != null) types.add(t);
            }
        }
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                rows.clear();
                for (Conversation c : conversations) rows.add(new UIConversation(c));
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        }, types.toArray(new Conversation.ConversationType[0]));
    }
}
