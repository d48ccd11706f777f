package com.valmeza.fragment;

import io.rong.imkit.fragment.ConversationListFragment;

/**
 * 会话列表的Fragment。
 */
public class CustomerConverstationFragment extends ConversationListFragment {
}
