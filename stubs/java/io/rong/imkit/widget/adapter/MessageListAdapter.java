// Stand-in for RongCloud IMKit's MessageListAdapter (io.rong.imkit.widget.adapter), not served by any registry: the rows of a conversation.
// Each row shows its body through the template registered for the body's class (RongIM.registerMessageTemplate), else a plain one.
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.utilities.RongUtils;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imkit.widget.ProviderContainerView;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.ArrayList;
import java.util.List;

public class MessageListAdapter extends BaseAdapter {

    public static class ViewHolder {
        public TextView nameView;
        public ProviderContainerView contentView;
        public TextView sentStatus;
        public TextView readReceipt;
    }

    private static final DefaultProvider TEXT = new DefaultProvider(0);
    private static final DefaultProvider IMAGE = new DefaultProvider(1);
    private static final DefaultProvider RICH = new DefaultProvider(2);

    protected final Context mContext;
    private final List<UIMessage> messages = new ArrayList<>();

    public MessageListAdapter(Context context) {
        mContext = context;
    }

    public void setMessages(List<UIMessage> list) {
        messages.clear();
        messages.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public UIMessage getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return messages.get(position).getMessage().getMessageId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView != null ? convertView : newView(mContext, position, parent);
        bindView(v, position, getItem(position));
        return v;
    }

    protected View newView(Context context, int position, ViewGroup group) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        ViewHolder holder = new ViewHolder();
        holder.nameView = new TextView(context);
        holder.contentView = new ProviderContainerView(context);
        holder.sentStatus = new TextView(context);
        holder.readReceipt = new TextView(context);
        row.addView(holder.nameView);
        row.addView(holder.contentView);
        row.addView(holder.sentStatus);
        row.addView(holder.readReceipt);
        row.setTag(holder);
        return row;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    protected void bindView(View v, int position, final UIMessage data) {
        ViewHolder holder = (ViewHolder) v.getTag();
        final IContainerItemProvider.MessageProvider provider = providerOf(data.getContent());
        // Only the tag's centerInHorizontal is read, and information notices are always centered;
        // the real adapter also honours the tag's other flags, such as showPortrait, hide and
        // showReadState, which this stub ignores.
        ProviderTag tag = provider.getClass().getAnnotation(ProviderTag.class);
        boolean center = tag != null && tag.centerInHorizontal() || data.getContent() instanceof InformationNotificationMessage;
        boolean sent = data.getMessageDirection() == Message.MessageDirection.SEND;
        ((LinearLayout) v).setGravity(center ? Gravity.CENTER_HORIZONTAL : sent ? Gravity.END : Gravity.START);
        holder.nameView.setVisibility(center || sent ? View.GONE : View.VISIBLE);
        if (!center && !sent) {
            UserInfo known = RongIM.getInstance().getUserInfo(data.getSenderUserId());
            final UserInfo info = known != null ? known : new UserInfo(data.getSenderUserId(), null, null);
            holder.nameView.setText(info.getName() != null ? info.getName() : info.getUserId());
            // These rows have no portrait, so a tap on the sender's name raises
            // onUserPortraitClick, which the real kit raises from the avatar.
            holder.nameView.setOnClickListener(view -> {
                RongIM.ConversationBehaviorListener l = RongIM.getConversationBehaviorListener();
                if (l != null) l.onUserPortraitClick(view.getContext(), data.getMessage().getConversationType(), info);
            });
        }
        final View content = holder.contentView.inflate(provider);
        provider.bindView(content, position, data);
        holder.sentStatus.setVisibility(data.getSentStatus() == Message.SentStatus.FAILED ? View.VISIBLE : View.GONE);
        holder.sentStatus.setText("!");
        // The read-receipt line is always hidden here, while the real adapter can show a read
        // state on sent private messages.
        holder.readReceipt.setVisibility(View.GONE);
        content.setOnClickListener(view -> {
            RongIM.ConversationBehaviorListener l = RongIM.getConversationBehaviorListener();
            if (l == null || !l.onMessageClick(view.getContext(), view, data.getMessage())) {
                provider.onItemClick(view, position, data.getContent(), data);
            }
        });
        content.setOnLongClickListener(view -> {
            RongIM.ConversationBehaviorListener l = RongIM.getConversationBehaviorListener();
            if (l == null || !l.onMessageLongClick(view.getContext(), view, data.getMessage())) {
                provider.onItemLongClick(view, position, data.getContent(), data);
            }
            return true;
        });
    }

    private static IContainerItemProvider.MessageProvider<?> providerOf(MessageContent content) {
        IContainerItemProvider.MessageProvider<?> p = content == null ? null : RongIM.getMessageTemplate(content.getClass());
        if (p != null) return p;
        return content instanceof ImageMessage ? IMAGE : content instanceof RichContentMessage ? RICH : TEXT;
    }

    /** The one-line text of a body, as the conversation list shows it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Spannable summaryOf(MessageContent content) {
        IContainerItemProvider.MessageProvider p = providerOf(content);
        Spannable s = p.getContentSummary(content);
        return s == null ? new SpannableString("") : s;
    }

    /** The plain templates: a text line, a picture, or a card (title over text). */
    private static class DefaultProvider extends IContainerItemProvider.MessageProvider<MessageContent> {
        private static final Object PLAIN_CARD = new Object();
        private final int kind;

        DefaultProvider(int kind) {
            this.kind = kind;
        }

        @Override
        public View newView(Context context, ViewGroup group) {
            if (kind == 1) {
                AsyncImageView image = new AsyncImageView(context);
                image.setId(RongUtils.id(context, "rc_img"));
                image.setAdjustViewBounds(true);
                image.setMaxHeight((int) (160 * context.getResources().getDisplayMetrics().density));
                return image;
            }
            if (kind == 2) {
                // The app may give the card its own layout under the kit's name; else a plain one.
                int layout = context.getResources().getIdentifier("rc_item_rich_content_message", "layout", context.getPackageName());
                if (layout != 0) return LayoutInflater.from(context).inflate(layout, group, false);
                LinearLayout card = new LinearLayout(context);
                card.setOrientation(LinearLayout.VERTICAL);
                card.setId(RongUtils.id(context, "rc_layout"));
                TextView title = new TextView(context);
                title.setId(RongUtils.id(context, "rc_title"));
                title.setTextSize(16);
                TextView text = new TextView(context);
                text.setId(RongUtils.id(context, "rc_content"));
                card.addView(title);
                card.addView(text);
                card.setTag(PLAIN_CARD);
                return card;
            }
            return new TextView(context);
        }

        @Override
        public void bindView(View v, int position, MessageContent content, UIMessage message) {
            if (kind == 1) {
                ImageMessage image = (ImageMessage) content;
                ((AsyncImageView) v).setResource(image.getMediaUrl() != null ? image.getMediaUrl() : image.getLocalUri());
            } else if (kind == 2) {
                RichContentMessage rich = (RichContentMessage) content;
                TextView title = cardText(v, "rc_title", 0);
                TextView text = cardText(v, "rc_content", 1);
                if (title != null) title.setText(rich.getTitle());
                if (text != null) text.setText(rich.getContent());
            } else {
                ((TextView) v).setText(getContentSummary(content));
            }
        }

        private static TextView cardText(View card, String idName, int index) {
            View v = card.findViewById(RongUtils.id(card.getContext(), idName));
            if (v == null && card.getTag() == PLAIN_CARD) v = ((ViewGroup) card).getChildAt(index);
            return v instanceof TextView ? (TextView) v : null;
        }

        @Override
        public Spannable getContentSummary(MessageContent content) {
            String text;
            if (content instanceof TextMessage) text = ((TextMessage) content).getContent();
            else if (content instanceof InformationNotificationMessage) text = ((InformationNotificationMessage) content).getMessage();
            else if (content instanceof RichContentMessage) text = "[" + ((RichContentMessage) content).getTitle() + "]";
            else if (content instanceof ImageMessage) text = "[图片]";
            else if (content instanceof VoiceMessage) text = "[语音]";
            else text = "";
            return new SpannableString(text == null ? "" : text);
        }

        @Override
        public void onItemClick(View view, int position, MessageContent content, UIMessage message) {
        }

        @Override
        public void onItemLongClick(View view, int position, MessageContent content, UIMessage message) {
        }
    }
}
