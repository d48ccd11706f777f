package com.valmeza.provider;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.valmeza.R;
import com.valmeza.app.App;
import com.valmeza.bean.RongYunUser;
import com.valmeza.bean.RongYunUserDao;
import com.valmeza.config.Constants;
import com.valmeza.utils.TimeUtil;

import io.rong.imkit.model.ConversationProviderTag;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.provider.PrivateConversationProvider;

/**
 * Registers this provider for private conversations; the other attribute value is passed through
 * as it stands.
 */
@ConversationProviderTag(conversationType = "private", portraitPosition = 3)
public class MyPrivateConversationProvider extends PrivateConversationProvider {

    /**
     * Holds the row's views. The layout must contain every id bound here, or binding fails when
     * the row is first inflated.
     */
    class ViewHolder {
        @Bind(R.id.user_head_img)
        ImageView userHeadImg;
        @Bind(R.id.last_news_time_txt)
        TextView lastNewsTimeTxt;
        @Bind(R.id.un_read_news_number_txt)
        TextView unReadNewsNumberTxt;
        @Bind(R.id.user_name_txt)
        TextView userNameTxt;
        @Bind(R.id.tv_city)
        TextView tv_city;
        @Bind(R.id.last_news_txt)
        TextView lastNewsTxt;

        View itemView;

        ViewHolder(View view) {
            this.itemView = view;
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Set on every newView call and used later by bindView for image loading. bindView therefore
     * assumes newView has run at least once.
     */
    private Context context;

    public void setListener(ConversationClickListener listener) {
        this.listener = listener;
    }

    private ConversationClickListener listener;

    public interface ConversationClickListener {
        void onHeadClick(Context context, String targetId, String title, String iconUrl);
        void onConversationClick(Context context, String targetId, String title);
    }


    /**
     * Keeps the holder in the view's tag. bindView casts the tag back, so any view passed to
     * bindView must come from this method.
     */
    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.item_private_conversation, null);
        ViewHolder holder = new ViewHolder(view);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View view, int i, final UIConversation conversation) {
        final String targetId = conversation.getConversationTargetId();
        // This cast fails for any view that was not created by newView.
        ViewHolder holder = (ViewHolder) view.getTag();

        final String title = conversation.getUIConversationTitle();

        holder.itemView.setOnClickListener(v -> {
            Activity ctx = getActivity(v);
            if (listener != null && ctx != null) {
                listener.onConversationClick(ctx, conversation.getConversationTargetId(), title);
            }
        });

        // Returning true consumes the long click on the system row so nothing else handles it.
        // Every other row returns false and passes the event on.
        holder.itemView.setOnLongClickListener(v -> {
            if (Constants.systemTargetId.equals(targetId)) {
                return true;
            }
            return false;
        });

        // The system target gets fixed texts and icon, then returns early. Time, unread badge,
        // head click and city are never set for it.
        if (Constants.systemTargetId.equals(targetId)) {
            holder.unReadNewsNumberTxt.setVisibility(View.GONE);
            holder.tv_city.setVisibility(View.GONE);
            holder.lastNewsTxt.setText("任何对产品的建议意见都可以告诉我们");
            holder.userNameTxt.setText("用户反馈");
            Glide.with(context).load(view.getContext().getResources().getString(R.string.system_header_icon)).placeholder(R.mipmap.icon_default_header).error(R.mipmap.icon_default_header).into(holder.userHeadImg);
            return;
        }

        long time = conversation.getUIConversationTime();
        holder.lastNewsTimeTxt.setText(TimeUtil.formatHouseUpdateTimeRongYun("" + time));

        int unReadCount = conversation.getUnReadMessageCount();
        final Uri avatarUri = conversation.getIconUrl();
        Glide.with(context).load(avatarUri).placeholder(R.mipmap.icon_default_header).error(R.mipmap.icon_default_header).into(holder.userHeadImg);
        holder.userHeadImg.setOnClickListener(v -> {
            Activity ctx = getActivity(v);
            if (listener != null && ctx != null) {
                listener.onHeadClick(ctx, conversation.getConversationTargetId(), title, avatarUri == null ? null : avatarUri.toString());
            }
        });

        // The badge is capped: 5 shows "5", 150 shows "99+". Zero or a negative count hides the
        // badge.
        if (unReadCount > 0) {
            holder.unReadNewsNumberTxt.setVisibility(View.VISIBLE);
            holder.unReadNewsNumberTxt.setText(unReadCount > 99 ? "99+" : unReadCount + "");
        } else {
            holder.unReadNewsNumberTxt.setVisibility(View.GONE);
        }
        holder.lastNewsTxt.setText(conversation.getConversationContent());
        // An empty or null title falls back to a fixed agent label.
        if (TextUtils.isEmpty(title)) {
            holder.userNameTxt.setText("诸葛找房经纪人");
        } else {
            holder.userNameTxt.setText(title);
        }

//        如果存在该目标用户所在城市一起显示
        RongYunUser rongYunUser = App.getInstance().getDaoSession().getRongYunUserDao().queryBuilder().
                where(RongYunUserDao.Properties.RongYunUserId.eq(targetId)).unique();
        // unique() expects at most one stored user per id. A stored literal "null" city is treated
        // like a missing one.
        if(rongYunUser == null || TextUtils.isEmpty(rongYunUser.getCityName())
                || "null".equals(rongYunUser.getCityName())) {
            holder.tv_city.setVisibility(View.GONE);
        }else{
            holder.tv_city.setText(rongYunUser.getCityName());
            holder.tv_city.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Walks the ContextWrapper chain until it finds an Activity. Returns null if there is none,
     * and then the click callbacks above are skipped.
     */
    public static Activity getActivity(View view) {
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }


}
