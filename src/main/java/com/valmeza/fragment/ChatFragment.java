/*
 * Shows the locally stored chat messages in a ListView with the newest at the bottom, and loads
 * older ones twenty at a time when the list is pulled down. onCreateView binds the views,
 * registers this fragment for refresh, loads the newest page through queryMessages, and hooks up
 * taps and touch moves. Taps on house or house-list cards open the matching detail or list screen,
 * and each click is wrapped in NBSEventTraceEngine enter and exit calls. The host activity must
 * implement OnChatScrollListener, which hears about each finger move over the list.
 */
package com.valmeza.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.d.c;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valmeza.R;
import com.valmeza.activity.HouseListActivity;
import com.valmeza.activity.RentHouseDetailActivity;
import com.valmeza.adapter.ChatMessageAdapter;
import com.valmeza.app.AppContext;
import com.valmeza.bean.Message;
import com.valmeza.bean.MessageDao;
import com.valmeza.secondhandhouse.activity.SecondHandHouseDetailActivity;
import com.valmeza.utils.StatisticsUtils;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@NBSInstrumented
public class ChatFragment extends AIFragment implements AdapterView.OnItemClickListener,c {

    private ChatMessageAdapter chatAdapter;
    private List<Message> messages = new ArrayList<Message>();
    @Bind(R.id.chat_list_view)
    ListView lv_listview_charFragment;
    @Bind(R.id.refresh_chat)
    SmartRefreshLayout refresh_chat;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public ChatFragment() {
    }

    @SuppressWarnings("unused")
    public static ChatFragment newInstance() {
        ChatFragment fragment = new ChatFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }


    /**
     * Set in onAttach and cleared in onDetach, so the touch listener checks it for null.
     */
    OnChatScrollListener scrollListener;

    public interface OnChatScrollListener {
        public void onScroll();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            scrollListener = (OnChatScrollListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + "must implement OnChatScrollListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        scrollListener = null;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat, container, false);
        ButterKnife.bind(this, view);

        refresh_chat.a(new ClassicsHeader(getContext()).c(0));
        refresh_chat.a(new ClassicsFooter(getContext()).c(0));
        // Registers this fragment so that a pull-down runs onRefresh, which loads older messages.
        refresh_chat.a(this);
        chatAdapter = new ChatMessageAdapter(this.getContext(), this.messages);
        //--读取库存消息
        List<Message> allMessages = queryMessages(-1);
        chatAdapter.addMessages(allMessages);
        lv_listview_charFragment.setAdapter(chatAdapter);
        lv_listview_charFragment.setOnItemClickListener(this);

        lv_listview_charFragment.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {

                    case MotionEvent.ACTION_MOVE:
                        if (scrollListener != null) {
                            scrollListener.onScroll();
                        }
                        break;
                    default:
                        break;
                }
                // Returning false leaves the touch unconsumed, so the ListView still scrolls and
                // delivers item clicks. Every ACTION_MOVE event notifies the host, not just the
                // first one.
                return false;
            }
        });
        return view;
    }


    //-- 获取消息
    public List<Message> queryMessages(final long latestId) {
        // Takes the 20 highest ids below latestId, or the 20 highest overall when latestId is not
        // positive, then reverses them into ascending order. With ids 1 to 50, queryMessages(-1)
        // gives 31..50, queryMessages(31) gives 11..30, and queryMessages(11) gives 1..10.
        QueryBuilder<Message> messageQueryBuilder = AppContext.getInstance().getDaoSession().getMessageDao().queryBuilder();
        if (latestId > 0) {
            messageQueryBuilder.where(MessageDao.Properties.Id.lt(latestId));
        }
        messageQueryBuilder.orderDesc(MessageDao.Properties.Id);
        messageQueryBuilder.limit(20);
        List<Message> messages = messageQueryBuilder.list();
        Collections.reverse(messages);
        return messages;
    }

    //-- 显示消息 用于加载库存消息
    public void showMessages(List<Message> messages) {
        if (messages != null && !messages.isEmpty()) {
            chatAdapter.addMessages(messages);
        }
        lv_listview_charFragment.requestFocus();
        // Selecting position getCount() scrolls the list to its last row.
        lv_listview_charFragment.setSelection(chatAdapter.getCount());
    }


    //-- 添加新消息显示
    public void addMessage(Message message) {
        chatAdapter.addMessage(message);
        lv_listview_charFragment.setSelection(lv_listview_charFragment.getBottom());
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        // A negative position never opens anything. Every return must call onItemClickExit to match
        // onItemClickEnter.
        if (position < 0) {
            NBSEventTraceEngine.onItemClickExit();
            return;
        }
        // Each item is taken from the adapter at the clicked position and cast to Message.
        Message message = (Message) (parent.getAdapter().getItem(position));
        message.getValue();
        // Type 5 opens a house detail, and types 6 and 24 open a house list. Any other type falls
        // through to the exit call without opening anything.
        switch (message.getBackMessageType()) {


            case 5:
                StatisticsUtils.statistics(getActivity(), "AI聊天内容", "房源卡片");
                // The second-hand detail is the default, so a housetype other than 1 or 2 still
                // opens it; only housetype 2 opens the rental detail.
                Intent intent = new Intent(getActivity(),
                        SecondHandHouseDetailActivity.class);
                if (message.getHousetype() == 1) {
                    intent = new Intent(getActivity(),
                            SecondHandHouseDetailActivity.class);
                } else if (message.getHousetype() == 2) {
                    intent = new Intent(getActivity(),
                            RentHouseDetailActivity.class);
                }
                intent.putExtra("message", message);
                startActivity(intent);
                break;
            case 6:
                String factor = message.getFactor();

                // A list card without a factor opens nothing.
                if (TextUtils.isEmpty(factor)) {
                    NBSEventTraceEngine.onItemClickExit();
                    return;
                }
                StatisticsUtils.statistics(getActivity(), "AI聊天内容", "房源列表卡片");
                Intent listCardInent = new Intent(getActivity(), HouseListActivity.class);
                listCardInent.putExtra("data", message.getFactor());
                listCardInent.putExtra("houseType", message.getHousetype());
                listCardInent.putExtra("city", message.getCity());
                listCardInent.putExtra("isFromAi", true);
                startActivity(listCardInent);

                break;
            case 24:
                String pushFilter = message.getPush_extra();
                // A push card without push_extra opens nothing; otherwise the extra is passed as
                // "filter" rather than "data".
                if (TextUtils.isEmpty(pushFilter)) {
                    NBSEventTraceEngine.onItemClickExit();
                    return;
                }
                StatisticsUtils.statistics(getActivity(), "AI聊天内容", "房源列表卡片");
                Intent pushListCardIntent = new Intent(getActivity(), HouseListActivity.class);
                pushListCardIntent.putExtra("houseType", message.getHousetype());
                pushListCardIntent.putExtra("isFromAi", true);
                pushListCardIntent.putExtra("filter", pushFilter);
                pushListCardIntent.putExtra("city", message.getCity());
                startActivity(pushListCardIntent);
                break;


        }
        NBSEventTraceEngine.onItemClickExit();
    }


    @Override
    public void onRefresh(final j refreshLayout) {
        // 延迟加载历史消息
        lv_listview_charFragment.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (chatAdapter.getCount() > 0) {
                    Message message = (Message) chatAdapter.getItem(0);
                    long firstMessageId = message.getId();
                    List<Message> messages = queryMessages(firstMessageId);
                    if (messages != null && !messages.isEmpty()) {
                        // 加载指定范围的消息
                        chatAdapter.addOlderMessages(messages);
                    } else {
                        AppContext.getInstance().getToastUtil().showToast("已加载所有记录");
                    }
                } else {
                    AppContext.getInstance().getToastUtil().showToast("已加载所有记录");
                }
                // 加载完毕!
                refreshLayout.o();
            }
        }, 300);
    }
}
