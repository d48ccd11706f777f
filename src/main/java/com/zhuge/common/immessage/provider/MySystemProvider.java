/*
 * Displays a MySystemMessage as a centred row with no portrait, whose only content is the
 * message's text. newView inflates the layout and caches its TextView in a ViewHolder tag, and
 * bindView reads that tag back. The same text is reused as the conversation summary, and clicks
 * and long clicks do nothing.
 */
package com.zhuge.common.immessage.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhuge.common.R;
import com.zhuge.common.immessage.selfmessage.MySystemMessage;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

@ProviderTag(
        messageContent = MySystemMessage.class,
        showPortrait = false,
        centerInHorizontal = true,
        showSummaryWithName = false,
        showReadState = true,
        showProgress = false,
        showWarning = false
)
public class MySystemProvider extends IContainerItemProvider.MessageProvider<MySystemMessage> {

    /**
     * Cached on the view's tag by newView, and bindView relies on that tag being present.
     */
    private static class ViewHolder {
        TextView tvMsg;
    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_system_message, null);
        ViewHolder holder = new ViewHolder();
        holder.tvMsg = (TextView) view.findViewById(R.id.tv_msg);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View view, int i, MySystemMessage systemMessage, UIMessage uiMessage) {
        ViewHolder holder = (ViewHolder) view.getTag();
        // setText replaces any text left from an earlier binding of a recycled view, so unlike an
        // append-based binding no clearing step is needed.
        holder.tvMsg.setText(systemMessage.getMsg());
        boolean sent = uiMessage.getMessageDirection() == Message.MessageDirection.SEND;
    }

    @Override
    public Spannable getContentSummary(MySystemMessage systemMessage) {
        // The summary mirrors exactly what bindView shows.
        return new SpannableString(systemMessage.getMsg());
    }

    @Override
    public void onItemClick(View view, int i, MySystemMessage systemMessage, UIMessage uiMessage) {

    }

    @Override
    public void onItemLongClick(View view, int i, MySystemMessage systemMessage, UIMessage uiMessage) {

    }


}
