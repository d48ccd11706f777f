/*
 * Shows chat messages in a RecyclerView, one bubble per message, placed and coloured by role.
 * Finished assistant replies get copy and retry buttons when a listener is supplied. submitList
 * replaces the whole list through the same display filter that hasVisibleMessages uses, so callers
 * can check in advance whether anything would appear. The retry-dim flag is set per submit and
 * applies to every row.
 */
package com.valmeza.next.chat;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.valmeza.next.R;
import com.valmeza.next.model.ChatMessage;

import java.util.ArrayList;
import java.util.List;

public class ChatMessageAdapter extends RecyclerView.Adapter<ChatMessageAdapter.ViewHolder> {

    /**
     * Holds only the messages that pass shouldDisplay, rebuilt from scratch on each submit.
     */
    private final List<ChatMessage> items = new ArrayList<>();
    private final ActionListener actionListener;
    /**
     * Applies to all rows from the latest submit; it changes only the retry button's alpha, not
     * whether it responds to taps.
     */
    private boolean retryDimmed;

    public interface ActionListener {
        void onCopy(ChatMessage message);

        void onRetry(ChatMessage message);
    }

    public ChatMessageAdapter() {
        this(null);
    }

    /**
     * With a null listener the action row is never shown.
     */
    public ChatMessageAdapter(@Nullable ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Returns true exactly when submitList would add at least one row.
     */
    public static boolean hasVisibleMessages(@Nullable List<ChatMessage> messages) {
        if (messages == null || messages.isEmpty()) {
            return false;
        }
        for (ChatMessage message : messages) {
            if (shouldDisplay(message)) {
                return true;
            }
        }
        return false;
    }

    public void submitList(List<ChatMessage> newItems) {
        submitList(newItems, false);
    }

    public void submitList(List<ChatMessage> newItems, boolean retryDimmed) {
        this.retryDimmed = retryDimmed;
        // The filtered messages are copied into this adapter's own list, so later changes to the
        // caller's list show only after another submit. notifyDataSetChanged rebinds every row.
        items.clear();
        if (newItems != null) {
            for (ChatMessage message : newItems) {
                if (shouldDisplay(message)) {
                    items.add(message);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Hides only an assistant message that is still streaming with no content yet. For example, an
     * assistant reply streaming "" is hidden, one streaming "Hi" is shown, and a user message is
     * always shown.
     */
    private static boolean shouldDisplay(ChatMessage message) {
        return !"assistant".equals(message.getRole())
                || !message.isStreaming()
                || !TextUtils.isEmpty(message.getContent());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_chat_message, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ChatMessage message = items.get(position);
        holder.contentView.setText(message.getContent());

        boolean isUser = "user".equals(message.getRole());
        // Background, gravity and text colour are set on every bind because holders are reused
        // across messages of both roles.
        holder.bubbleView.setBackgroundResource(isUser
                ? R.drawable.bg_chat_bubble_user
                : R.drawable.bg_chat_bubble_ai);
        LinearLayout.LayoutParams bubbleParams =
                (LinearLayout.LayoutParams) holder.bubbleView.getLayoutParams();
        bubbleParams.gravity = isUser ? android.view.Gravity.END : android.view.Gravity.START;
        holder.bubbleView.setLayoutParams(bubbleParams);
        holder.contentView.setTextColor(isUser
                ? Color.WHITE
                : Color.parseColor("#1A1A1A"));
        // Replaces the text set above with the content plus a trailing cursor glyph while the
        // reply is still arriving.
        if (message.isStreaming()) {
            holder.contentView.setText(message.getContent() + "▍");
        }

        // The date appears only on user messages that have a createdAt value; the text is cleared
        // when hidden so a reused row keeps no stale date.
        boolean showDate = isUser && !TextUtils.isEmpty(message.getCreatedAt());
        holder.dateView.setVisibility(showDate ? View.VISIBLE : View.GONE);
        holder.dateView.setText(showDate ? message.getCreatedAt() : "");

        // Actions appear only for a finished, non-empty assistant reply that is not the opening
        // message, and only when a listener exists.
        boolean showActions = actionListener != null
                && "assistant".equals(message.getRole())
                && !TextUtils.isEmpty(message.getContent())
                && !message.isStreaming()
                && !message.isOpeningMessage();
        holder.actionsView.setVisibility(showActions ? View.VISIBLE : View.GONE);
        if (showActions) {
            holder.retryButton.setAlpha(retryDimmed ? 0.4f : 1f);
            holder.copyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionListener.onCopy(message);
                }
            });
            holder.retryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionListener.onRetry(message);
                }
            });
        } else {
            // Resets alpha and clears click listeners so a recycled row cannot fire actions for a
            // message it no longer shows.
            holder.retryButton.setAlpha(1f);
            holder.copyButton.setOnClickListener(null);
            holder.retryButton.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the row's views once so binding does not repeat findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView dateView;
        private final View bubbleView;
        private final TextView contentView;
        private final View actionsView;
        private final ImageButton copyButton;
        private final ImageButton retryButton;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            dateView = itemView.findViewById(R.id.tv_message_date);
            bubbleView = itemView.findViewById(R.id.layout_bubble);
            contentView = itemView.findViewById(R.id.tv_content);
            actionsView = itemView.findViewById(R.id.layout_message_actions);
            copyButton = itemView.findViewById(R.id.btn_copy_message);
            retryButton = itemView.findViewById(R.id.btn_retry_message);
        }
    }
}
