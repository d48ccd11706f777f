/*
 * Renders a BianjiaMessage as a chat card in a Rong IM conversation. newView inflates the layout
 * once and caches its TextView in a ViewHolder stored as the view's tag. bindView rebuilds the
 * sentence each time the row is shown. The sentence joins plain text with two clickable words,
 * each carrying a BianjiaClickSpan built from the message's city and house id and told apart by a
 * first argument of 0 or 1. The conversation list uses a fixed plain summary from
 * getContentSummary instead.
 */
package com.zhuge.common.immessage.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhuge.common.R;
import com.zhuge.common.immessage.selfmessage.BianjiaMessage;
import com.zhuge.common.widget.BianjiaClickSpan;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

/**
 * @描述: 变价提醒卡片
 */
@ProviderTag(
        messageContent = BianjiaMessage.class,
        centerInHorizontal = false,
        showSummaryWithName = false,
        showReadState = true,
        showProgress = false,
        showWarning = false
)
public class BianjiaItemProvider extends IContainerItemProvider.MessageProvider<BianjiaMessage> {


    /**
     * Holds the one TextView so that bindView can reach it through getTag on recycled rows instead
     * of searching the layout again.
     */
    private static class ViewHolder {
        TextView tvMsg;

    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_bianjia_message, null);
        ViewHolder holder = new ViewHolder();
        holder.tvMsg = (TextView) view.findViewById(R.id.tv_msg);
         view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View view, int i, BianjiaMessage bianjiaMessage, UIMessage uiMessage) {
        ViewHolder holder = (ViewHolder) view.getTag();
        boolean sent = uiMessage.getMessageDirection() == Message.MessageDirection.SEND;

        // Clearing is needed because the later append calls add to whatever text a recycled view
        // still holds, so without it the sentence would repeat on every rebind.
        holder.tvMsg.setText("");

        SpannableString clickSpanStr1 = new SpannableString("变价通知");
        SpannableString clickSpanStr2 = new SpannableString("关注");


        BianjiaClickSpan span = new BianjiaClickSpan(0, bianjiaMessage.getCity(), bianjiaMessage.getHouseid());
        BianjiaClickSpan span1 = new BianjiaClickSpan(1, bianjiaMessage.getCity(), bianjiaMessage.getHouseid());
        // The span ranges 0..4 and 0..2 equal the lengths of the two strings, so each span covers
        // its whole word.
        clickSpanStr1.setSpan(span, 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        clickSpanStr2.setSpan(span1, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // The appends keep their order so that each clickable word lands in its place inside the
        // sentence.
        holder.tvMsg.append("该楼盘暂无优惠活动，您可订阅楼盘");
        holder.tvMsg.append(clickSpanStr1);
        holder.tvMsg.append("和");
        holder.tvMsg.append(clickSpanStr2);
        holder.tvMsg.append("此楼盘，我们将为您及时推送相关优惠活动哟~");

        // LinkMovementMethod makes the TextView pass touches to the click spans, and without it
        // neither word would respond to a tap.
        holder.tvMsg.setMovementMethod(LinkMovementMethod.getInstance());

    }

    @Override
    public Spannable getContentSummary(BianjiaMessage bianjiaMessage) {
        // The summary has no spans, so nothing is clickable in the conversation list.
        return new SpannableString("该楼盘暂无优惠活动，您可订阅楼盘 变价通知 和 关注 此楼盘，我们将为您及时推送相关优惠活动哟~");
    }

    @Override
    public void onItemClick(View view, int i, BianjiaMessage bianjiaMessage, UIMessage uiMessage) {

    }

    @Override
    public void onItemLongClick(View view, int i, BianjiaMessage bianjiaMessage, UIMessage uiMessage) {

    }


}
