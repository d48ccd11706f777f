/*
 * Hosts the chat conversation list fragment and passes it the total unread count. When the RongIM
 * client reports a live connection, the count is fetched asynchronously and the fragment is built
 * in the callback. On error, or when there is no connection, the fragment is built with a count of
 * zero.
 */
package com.zhuge.common.activity;

import com.zhuge.common.R;
import com.zhuge.common.base.BaseActivity;
import com.zhuge.common.fragment.im.NewsListFragment;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

/**
 * 聊天消息 Activity
 */
public class MessageActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public void onBeforeView() {
        super.onBeforeView();
        // 判断状态 - 连上了就显示未读数
        if (RongIM.getInstance() != null && RongIM.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            RongIM.getInstance().getTotalUnreadCount(new RongIMClient.ResultCallback<Integer>() {
                @Override
                public void onSuccess(Integer integer) {
                    buildFrg(integer);
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    buildFrg(0);
                }
            });
        } else {
            // 否则不显示未读数
            buildFrg(0);
        }
    }

    private void buildFrg(int unreadNum) {
        NewsListFragment frg = NewsListFragment.newInstance(unreadNum);
        frg.showBack();
        // Replace keeps a single list fragment in the container. Allowing state loss avoids an
        // exception if the asynchronous callback arrives after the activity has saved its state.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.flContent, frg)
                .commitAllowingStateLoss();
    }
}
