/*
 * Renders chat items for rich content messages as a house card with an image, title, area, borough
 * name and price. newView inflates the card layout and stores a ViewHolder in the view's tag.
 * bindView reads that holder back, loads the image, splits the text content into the four labels,
 * and picks the bubble background from the message direction. The holder's fields are filled by
 * ButterKnife through the generated ViewBinder, so the layout must contain all six ids.
 */
package com.valmeza.im;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.i;
import com.valmeza.R;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.RichContentMessageItemProvider;
import io.rong.imlib.model.Message;
import io.rong.message.RichContentMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * The tag ties this provider to RichContentMessage content, so it draws that message type.
 */
@ProviderTag(messageContent = RichContentMessage.class)
public class MyRichContentMessageItemProvider extends RichContentMessageItemProvider {

    @Override
    public View newView(Context context, ViewGroup group) {
        // The layout is inflated without a parent, so it is not attached to the group here.
        View view = LayoutInflater.from(context).inflate(R.layout.item_rich_content_message, null);

        ViewHolder holder = new ViewHolder(view);
        // The holder is kept in the tag so bindView can reuse it without looking up the views
        // again.
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View view, int position, RichContentMessage content, UIMessage message) {
        // The cast relies on the view having been created by newView, which is the only place the
        // tag is set.
        ViewHolder holder = (ViewHolder) view.getTag();

        i.b(view.getContext()).a(content.getImgUrl()).e(R.mipmap.icon_default_hourse).a(holder.itemImg);
        String s = content.getContent();
        // A null or empty content clears all four labels, so a reused view does not keep the
        // previous message's text.
        if (TextUtils.isEmpty(s)) {
            holder.houseTitle.setText(null);
            holder.houseArea.setText(null);
            holder.houseBoroughName.setText(null);
            holder.housePrice.setText(null);
        } else {
            // content is "title#area#borough#price"; missing parts are shown empty
            String[] content_array = s.split("[#]");
            List<String> content_list = new ArrayList<String>();
            if (content_array != null) {
                for (String s1 : content_array) {
                    content_list.add(s1);
                }
            }
            // Padding to four entries keeps get(0) to get(3) in range. For example, "Villa#120"
            // gives two parts plus two empty strings, and the borough and price show blank. Parts
            // after the fourth are ignored.
            while (content_list.size() < 4) {
                content_list.add("");
            }
            holder.houseTitle.setText(content_list.get(0));
            holder.houseArea.setText(content_list.get(1));
            holder.houseBoroughName.setText(content_list.get(2));
            holder.housePrice.setText(content_list.get(3));
        }

        // Sent messages get the right-side bubble. Every other direction gets the left-side
        // bubble.
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            holder.root_layout.setBackgroundResource(R.drawable.rc_ic_bubble_right_file);
        } else {
            holder.root_layout.setBackgroundResource(R.drawable.rc_ic_bubble_left_file);
        }

    }

    /**
     * Each field gets its view from the annotated id when ButterKnife.bind runs in the
     * constructor. itemView keeps the root view.
     */
    static class ViewHolder {
        @Bind(R.id.item_img)
        ImageView itemImg;
        @Bind(R.id.house_title)
        TextView houseTitle;
        @Bind(R.id.house_area)
        TextView houseArea;
        @Bind(R.id.house_borough_name)
        TextView houseBoroughName;
        @Bind(R.id.house_price)
        TextView housePrice;
        @Bind(R.id.root_layout)
        LinearLayout root_layout;
        View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
