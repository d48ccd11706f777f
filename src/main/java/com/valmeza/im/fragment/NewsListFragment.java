/*
 * Fragment that hosts the conversation list and turns server push messages into local notice
 * conversations. Each resume posts event type 273 and starts the presenter. The presenter's result
 * clears the two notice conversations and re-inserts the entities not yet inserted, one at a time,
 * with each insert started from the previous one's callback. Unread counts are summed along the
 * way, and event 273 is posted again once the chain ends. refreshUI has to be called from outside:
 * its first call sets the stored unread count and the status bar, and every call re-points the
 * child conversation list.
 */
package com.valmeza.im.fragment;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.zhuge.common.app.App;
import com.zhuge.common.base.BaseMVPFragment;
import com.zhuge.common.entity.OmPushMessageData;
import com.zhuge.common.entity.OmPushMessageEntity;
import com.zhuge.common.event.AppEvent;
import com.zhuge.common.fragment.im.MessageFragment;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.common.utils.statusbar.StatusBarTools;
import com.valmeza.R;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.InformationNotificationMessage;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewsListFragment extends BaseMVPFragment<NewsListPresenter> implements NewsListContact.NewsListView {

    /**
     * The field is true until the first refreshUI call has done its one-time setup.
     */
    public boolean init = true;

    @BindView(R.id.view_statusbar)
    View view_statusbar;

    private int unReadNewsNum = 0;

    public NewsListFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param unReadNewsNum 消息未读数量
     * @return A new instance of fragment NewsListFragment.
     */
    public static NewsListFragment newInstance(int unReadNewsNum) {
        Bundle args = new Bundle();
        NewsListFragment fragment = new NewsListFragment();
        args.putInt("unReadNewsNum", unReadNewsNum);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public NewsListPresenter getPresenter() {
        return new NewsListPresenter();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //isVisibleToUser这个boolean值表示:该Fragment的UI用户是否可见
        if (isCreated && isVisibleToUser) {
            AppEvent appEvent = new AppEvent();
            appEvent.type = 273;
            EventBus.getDefault().post(appEvent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // This count comes from newInstance and defaults to 0 when no arguments were set.
            unReadNewsNum = getArguments().getInt("unReadNewsNum");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppEvent appEvent = new AppEvent();
        appEvent.type = 273;
        EventBus.getDefault().post(appEvent);

        mPresenter.start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_news_list, container, false);
        ButterKnife.bind(this, view);

        isCreated = true;

        return view;
    }

    private void initStatusBar() {
        StatusBarTools.with(getActivity()).setStatusBarFontIconDark(true).init();

        // Below KitKat the status bar spacer is hidden. On newer versions it is resized to the
        // real status bar height, so the content starts below the bar.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            view_statusbar.setVisibility(View.GONE);
        } else {
            ViewGroup.LayoutParams params = view_statusbar.getLayoutParams();
            params.height = StatusBarTools.getStatusBarHeight(getActivity());
            view_statusbar.setLayoutParams(params);
        }
    }

    boolean isCreated = false;


    public void refreshConversation() {
        // The child MessageFragment in R.id.rong_content gets a list URI that turns off
        // aggregation for private, discussion and system conversations, then redraws with
        // onRestoreUI.
        MessageFragment subFragment = (MessageFragment) getChildFragmentManager().findFragmentById(R.id.rong_content);
        Uri uri = Uri.parse("rong://" + App.getApp().getPackageName()).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false") //设置私聊会话是否聚合显示
                .appendQueryParameter(Conversation.ConversationType.DISCUSSION.getName(), "false")//讨论组 会话是否聚合显示
                .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "false")//系统 会话是否聚合显示
                .build();
        subFragment.setUri(uri);
        subFragment.onRestoreUI();
    }

    public void refreshUI() {
        // The early return skips all work while the host activity is missing or finishing.
        if (getActivity() == null || getActivity().isFinishing())
            return;

        if (init) {
            refreshNewsNum(unReadNewsNum);
            initStatusBar();
            refreshConversation();
            init = false;
        } else {
            refreshConversation();
        }
    }

    public void refreshNewsNum(int num) {
        unReadNewsNum = num;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unread status of the user's group conversation is cleared only while the chat client
        // reports CONNECTED.
        if (RongIM.getInstance() != null) {
            if (RongIM.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
                RongIM.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.GROUP, UserInfoUtils.getInstance().getRongyunGroupId(), null);
            }

        }

        AppEvent appEvent = new AppEvent();
        appEvent.type = 273;
        EventBus.getDefault().post(appEvent);
    }

    @Override
    public void getOmPushMessageListReturn(OmPushMessageData mData) {
        // A null result, which the presenter sends on error, leaves the existing notice
        // conversations untouched.
        if (mData != null) {
            // Both notice conversations are removed first, so each successful fetch rebuilds them
            // from the received list.
            RongIM.getInstance().removeConversation(Conversation.ConversationType.PRIVATE,"information_notice",null);
            RongIM.getInstance().removeConversation(Conversation.ConversationType.PRIVATE,"sys_notice",null);

            insertMsg(mData.getList());
        }
    }

    // Inserts the first not yet inserted entity, then recurses once the insert has finished
    private void insertMsg(final List<OmPushMessageEntity> data){
        if (data == null || data.size()<=0) {
            return;
        }
        // The count is reset on every pass, and the loop stops at the first entity not yet
        // inserted, so a middle pass counts only up to that entity. The last pass sums the whole
        // list: unread values 2, 0 and 3 give 5.
        unReadOmPushMessageCount = 0;
        OmPushMessageEntity tmpEntity = null;
        for (OmPushMessageEntity entity : data) {
            unReadOmPushMessageCount += entity.getUnread();
            if(!entity.isInsertMsg()){
                tmpEntity = entity;
                break;
            }
        }
        if(tmpEntity != null) {
            InformationNotificationMessage content = InformationNotificationMessage.obtain(new Gson().toJson(tmpEntity));
            // Type 1 goes to the information_notice conversation, and any other type goes to
            // sys_notice. The id is used as both target and sender.
            final String targetId = tmpEntity.getType() == 1 ? "information_notice" : "sys_notice";
            final OmPushMessageEntity item = tmpEntity;
            // The entity is stored as JSON inside a notification message, and its create_time is
            // used as the sent time.
            RongIM.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE,
                    targetId, targetId, new Message.ReceivedStatus(1), content, tmpEntity.getCreate_time(), new RongIMClient.ResultCallback<Message>() {
                @Override
                public void onSuccess(Message message) {
                    RongIM.getInstance().setConversationToTop(Conversation.ConversationType.PRIVATE, targetId, true, null);
                    // Marked on success, then the next entity is inserted. On error, the entity is
                    // skipped so later entities are still inserted and event 273 is posted.
                    item.setInsertMsg(true);
                    insertMsg(data);
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    item.setInsertMsg(true);
                    insertMsg(data);
                }
            });
        } else {
            // Once all entities are inserted, a fixed conversation is pinned to the top, and event
            // 273 tells listeners the chain has ended.
            RongIM.getInstance().setConversationToTop(Conversation.ConversationType.PRIVATE, "J_2555928", true, null);
            AppEvent appEvent = new AppEvent(273);
            EventBus.getDefault().post(appEvent);
        }
    }

    /**
     * The value covers the whole list only after the insert chain has finished. Before that it
     * holds a partial sum.
     */
    public int getUnReadOmPushMessageCount() {
        return unReadOmPushMessageCount;
    }
    private int unReadOmPushMessageCount;
}
