// Stand-in for RongCloud IMKit's IContainerItemProvider (io.rong.imkit.widget.provider), not served by any registry: row templates of the kit's lists.
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;

import io.rong.imkit.model.UIConversation;
import io.rong.imkit.model.UIMessage;
import io.rong.imlib.model.MessageContent;

public interface IContainerItemProvider<T> {

    View newView(Context context, ViewGroup group);

    void bindView(View v, int position, T data);

    /** Template of one message class in a conversation (see ProviderTag). */
    abstract class MessageProvider<K extends MessageContent> implements IContainerItemProvider<UIMessage> {

        public abstract void bindView(View v, int position, K content, UIMessage message);

        public abstract Spannable getContentSummary(K data);

        public abstract void onItemClick(View view, int position, K content, UIMessage message);

        public abstract void onItemLongClick(View view, int position, K content, UIMessage message);

        @SuppressWarnings("unchecked")
        @Override
        public final void bindView(View v, int position, UIMessage message) {
            bindView(v, position, (K) message.getContent(), message);
        }
    }

    /** Template of one conversation type in the conversation list (see ConversationProviderTag). */
    interface ConversationProvider<T extends UIConversation> extends IContainerItemProvider<T> {
    }
}
