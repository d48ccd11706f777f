package com.zhuge.common.immessage.provider;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.google.gson.Gson;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.GlideApp;
import com.zhuge.common.R;
import com.zhuge.common.app.App;
import com.zhuge.common.bean.RongYunUser;
import com.zhuge.common.entity.OmPushMessageEntity;
import com.zhuge.common.greendao.RongYunUserDao;
import com.zhuge.common.utils.TimeUtil;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.common.widget.CircleImageView;

import io.rong.imkit.model.ConversationProviderTag;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.provider.PrivateConversationProvider;
import io.rong.message.InformationNotificationMessage;

import java.util.HashMap;

@ConversationProviderTag(
        conversationType = "private", // 会话类型，必传
        portraitPosition = 3)
public class MyPrivateConversationProvider extends PrivateConversationProvider {

    /**
     * A view's context can be a wrapper around the Activity, so this walks the getBaseContext()
     * chain. It returns null when the chain ends without an Activity, and callers then skip the
     * listener.
     */
    public static Activity getActivityFromView(View view) {
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * These callbacks fire only for ordinary chats, never for the "J_2555928", "sys_notice" and
     * "information_notice" conversations.
     */
    public interface ConversationClickListener {
        void onConversationItemClick(Context context, String targetId, String title);

        void onPortraitItemClick(Context context, String targetId, String title, String headUri);
    }


    private ConversationClickListener conversationClickListener;

    public void setConversationClickListener(ConversationClickListener conversationClickListener) {
        this.conversationClickListener = conversationClickListener;
    }

    static class ViewHolder {
        View root;
        CircleImageView userHeadImg;
        TextView lastNewsTimeTxt, unReadNewsNumberTxt, userNameTxt, tv_city, lastNewsTxt, tv_company;
        ImageView ivRedDot;

        public ViewHolder(View root) {
            this.root = root;
            userHeadImg = (CircleImageView) root.findViewById(R.id.user_head_img);
            lastNewsTimeTxt = (TextView) this.root.findViewById(R.id.last_news_time_txt);
            unReadNewsNumberTxt = (TextView) this.root.findViewById(R.id.un_read_news_number_txt);
            ivRedDot = (ImageView) this.root.findViewById(R.id.iv_red_dot);
            userNameTxt = (TextView) this.root.findViewById(R.id.user_name_txt);
            tv_city = (TextView) this.root.findViewById(R.id.tv_city);
            lastNewsTxt = (TextView) this.root.findViewById(R.id.last_news_txt);
            tv_company = (TextView) this.root.findViewById(R.id.tv_company);
        }
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_private_conversation, null);
        ViewHolder holder = new ViewHolder(view);
        view.setTag(holder); // 将 ViewHolder 存储在 View 中
        return view;
    }


    /**
     * Rows are recycled, so every branch must set the text and visibility of the views it uses.
     * The three special target ids are drawn and routed here; every other id is a normal chat.
     */
    @Override
    public void bindView(View v, int position, UIConversation data) {
        final String targetId = data.getConversationTargetId();
        ViewHolder holder = (ViewHolder) v.getTag();
        String userName = data.getUIConversationTitle();
        // For the special conversations, the Flutter pages open only when logged in; otherwise the
        // login route is opened instead.
        holder.root.setOnClickListener(v1 -> {
            Activity activity = getActivityFromView(v1);
            if (data.getConversationTargetId().equals("J_2555928")) {
                //用户反馈
                if (UserInfoUtils.getInstance().isLogin()) {
                    HashMap<String, Object> params = new HashMap();
                    FlutterBoostRouteOptions stationRankPage = new FlutterBoostRouteOptions.Builder().pageName("/userFeedbackPage")
                            .arguments(params)
                            .build();
                    FlutterBoost.instance().open(stationRankPage);
                } else {
                    ARouter.getInstance().build("/login/dologin").navigation();
                }
            } else if (data.getConversationTargetId().equals("sys_notice")) {
                //系统通知
                if (UserInfoUtils.getInstance().isLogin()) {
                    HashMap<String, Object> params = new HashMap();
                    // "sys_notice" and "information_notice" open the same page and differ only by
                    // msgType: 2 for "sys_notice", 1 for "information_notice".
                    params.put("msgType", 2);
                    FlutterBoostRouteOptions stationRankPage = new FlutterBoostRouteOptions.Builder().pageName("/sysNoticePage")
                            .arguments(params)
                            .build();
                    FlutterBoost.instance().open(stationRankPage);
                } else {
                    ARouter.getInstance().build("/login/dologin").navigation();
                }
            } else if (data.getConversationTargetId().equals("information_notice")) {
                if (UserInfoUtils.getInstance().isLogin()) {
                    HashMap<String, Object> params = new HashMap();
                    params.put("msgType", 1);
                    FlutterBoostRouteOptions stationRankPage = new FlutterBoostRouteOptions.Builder().pageName("/sysNoticePage")
                            .arguments(params)
                            .build();
                    FlutterBoost.instance().open(stationRankPage);
                } else {
                    ARouter.getInstance().build("/login/dologin").navigation();
                }
            } else {
                //普通聊天会话
                if (conversationClickListener != null && activity != null) {
                    conversationClickListener.onConversationItemClick(activity, data.getConversationTargetId(), userName);
                }
            }
            // The click is reported after whichever branch ran, including the login redirect.
            SensorsDataAutoTrackHelper.trackViewOnClick(v1);
        });
        holder.root.setOnLongClickListener(v1 -> {
            // Returning true consumes the long press on the three special conversations; for all
            // other ids, false lets it fall through.
            return "J_2555928".equals(targetId) || "information_notice".equals(targetId) || "sys_notice".equals(targetId);
        });


        // Reset before branching: the feedback branch never shows the badge, and the notice branch
        // sets it only when parsing succeeds.
        holder.unReadNewsNumberTxt.setVisibility(View.GONE);
        holder.ivRedDot.setVisibility(View.GONE);

        if ("J_2555928".equals(targetId)) {
            //用户反馈
            holder.tv_city.setVisibility(View.GONE);
            holder.lastNewsTxt.setText("任何对产品的建议意见都可以告诉我们~");
            holder.userNameTxt.setText("用户反馈");
            holder.tv_company.setVisibility(View.GONE);
            GlideApp.with(App.getApp()).load(R.mipmap.ic_user_feedback).placeholder(R.mipmap.ic_user_feedback).error(R.mipmap.ic_user_feedback).into(holder.userHeadImg);
        } else if ("sys_notice".equals(targetId) || "information_notice".equals(targetId)) {
            //通知类会话
            if (data.getMessageContent() != null && data.getMessageContent() instanceof InformationNotificationMessage) {
                InformationNotificationMessage informationNotificationMessage = (InformationNotificationMessage) data.getMessageContent();
                String json = informationNotificationMessage.getMessage();
                // Parsing errors are caught and printed so that a malformed payload does not abort
                // binding the row.
                try {
                    Gson gson = new Gson();
                    OmPushMessageEntity omPushMessageEntity = gson.fromJson(json, OmPushMessageEntity.class);
                    if (omPushMessageEntity != null) {
                        holder.lastNewsTimeTxt.setText(TimeUtil.formatHouseUpdateTimeRongYun(omPushMessageEntity.getCreate_time() + ""));
                        if (omPushMessageEntity.getUnread() > 0) {
                            holder.unReadNewsNumberTxt.setVisibility(View.VISIBLE);
                            // Counts above 99 are capped: 99 shows "99", 100 shows "99+".
                            holder.unReadNewsNumberTxt.setText(omPushMessageEntity.getUnread() <= 99 ? omPushMessageEntity.getUnread() + "" : "99+");
                        } else {
                            holder.unReadNewsNumberTxt.setVisibility(View.GONE);
                        }

                        holder.tv_city.setVisibility(View.GONE);
                        holder.tv_company.setVisibility(View.GONE);

                        holder.lastNewsTxt.setText(omPushMessageEntity.getContent());
                        holder.userNameTxt.setText(omPushMessageEntity.getTitle());
                        GlideApp.with(App.getApp()).load(omPushMessageEntity.getAvatar()).placeholder(R.mipmap.ic_user_feedback).error(R.mipmap.ic_user_feedback).into(holder.userHeadImg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else {
            long time = data.getUIConversationTime();
            holder.lastNewsTimeTxt.setText(TimeUtil.formatHouseUpdateTimeRongYun(time + ""));
            int unReadMsgCount = data.getUnReadMessageCount();
            Uri iconUri = data.getIconUrl();

            // The avatar is loaded as a bitmap and rounded by hand. setResource returns early when
            // the view has no context.
            GlideApp.with(v.getContext()).asBitmap().load(data.getIconUrl()).centerCrop().placeholder(R.mipmap.personal_default_icon).error(R.mipmap.personal_default_icon).into(new BitmapImageViewTarget(holder.userHeadImg) {
                @Override
                protected void setResource(Bitmap bitmap) {
                    if (v.getContext() == null) {
                        return;
                    }
                    RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(v.getContext().getResources(), bitmap);
                    circularBitmapDrawable.setCircular(true);
                    holder.userHeadImg.setImageDrawable(circularBitmapDrawable);
                }
            });

            if (unReadMsgCount > 0) {
                holder.unReadNewsNumberTxt.setVisibility(View.VISIBLE);
                holder.unReadNewsNumberTxt.setText(unReadMsgCount <= 99 ? unReadMsgCount + "" : "99+");
            } else {
                holder.unReadNewsNumberTxt.setVisibility(View.GONE);
            }

            holder.lastNewsTxt.setText(data.getConversationContent());

            // An empty conversation title falls back to "经纪人".
            if (TextUtils.isEmpty(userName)) {
                holder.userNameTxt.setText("经纪人");
            } else {
                holder.userNameTxt.setText(userName);
            }
            RongYunUserDao mDao = App.getApp().getDaoSession().getRongYunUserDao();
            // A database lookup runs on every bind. greenDAO's unique() returns null when no row
            // matches and throws when more than one does.
            RongYunUser user = mDao.queryBuilder().where(RongYunUserDao.Properties.RongYunUserId.eq(targetId)).build().unique();
            // The city shows only when a stored user exists, the name is neither empty nor the
            // literal text "null", and the target id contains "_".
            if (user != null && (!TextUtils.isEmpty(user.getCityName())) && !"null".equals(user.getCityName())) {
                if (targetId.contains("_")) {
                    holder.tv_city.setText(user.getCityName());
                    holder.tv_city.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_city.setVisibility(View.GONE);
                }
            } else {
                holder.tv_city.setVisibility(View.GONE);
            }

            if (user != null && !TextUtils.isEmpty(user.getForumNickname())) {
                //公司名称太长进行截断
                if (user.getForumNickname().length() > 14) {
                    String companyName = user.getForumNickname();
                    holder.tv_company.setText(companyName.substring(0, 13) + "...");
                } else {
                    holder.tv_company.setText(user.getForumNickname());
                }
                // The company is hidden when its text equals the city label's, so the same word is
                // not shown twice.
                if (holder.tv_company.getText().toString().equals(holder.tv_city.getText().toString())) {
                    holder.tv_company.setVisibility(View.GONE);
                } else {
                    holder.tv_company.setVisibility(View.VISIBLE);
                }
            } else {
                holder.tv_company.setVisibility(View.GONE);
            }

            // iconUri is captured at bind time. The portrait callback fires only when it is
            // non-null and an Activity is found.
            holder.userHeadImg.setOnClickListener(v12 -> {
                Activity activity = getActivityFromView(v12);
                if (conversationClickListener != null && activity != null && iconUri != null) {
                    conversationClickListener.onPortraitItemClick(activity, data.getConversationTargetId(), userName, iconUri.toString());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v12);
            });
        }

    }
}
