package com.zhuge.common.fragment.im;

import io.rong.imkit.fragment.ConversationListFragment;

/**
 * 消息页中的融云会话列表，由 NewsListFragment 设置会话类型 Uri 并刷新。
 */
public class MessageFragment extends ConversationListFragment {
}
