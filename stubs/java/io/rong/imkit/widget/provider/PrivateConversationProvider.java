// Stand-in for RongCloud IMKit's PrivateConversationProvider (io.rong.imkit.widget.provider), not served by any registry: the plain conversation-list row.
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.model.UIConversation;

public class PrivateConversationProvider implements IContainerItemProvider.ConversationProvider<UIConversation> {

    @Override
    public View newView(Context context, ViewGroup group) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(context);
        title.setTextSize(16);
        TextView content = new TextView(context);
        content.setSingleLine(true);
        row.addView(title);
        row.addView(content);
        return row;
    }

    @Override
    public void bindView(View v, int position, UIConversation data) {
        ViewGroup row = (ViewGroup) v;
        // The unread count follows the title, as "Name (3)", where the real row shows a portrait,
        // a time and a separate unread badge.
        int unread = data.getUnReadMessageCount();
        ((TextView) row.getChildAt(0)).setText(unread > 0
                ? data.getUIConversationTitle() + " (" + unread + ")" : data.getUIConversationTitle());
        ((TextView) row.getChildAt(1)).setText(data.getConversationContent());
    }
}
