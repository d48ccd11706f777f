/*
 * Runs a chat screen with an AI assistant: a `ChatFragment` in the upper container shows the
 * conversation, and the lower container holds a text, seek-bar or single-selector input fragment
 * whose height follows the keyboard height. Outgoing text and house cards are written to the
 * greenDAO message table and sent as group `TextMessage`s through `RongIMClient`, with a
 * Gson-built JSON extra carrying context, step, type, city and house type. Replies arrive as
 * `MessageEvent`s on the main thread, and their extra is parsed as a `BackMessage`. Context and
 * type of that `BackMessage` decide which bubbles appear, which input fragment is shown, and
 * whether a house-list request is queued. `onCreate` must assign `chatFragment`,
 * `sharedPreferences` and the Volley requests before `onResume`, `onNewIntent` or any callback
 * uses them.
 */
package com.valmeza.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.valmeza.App;
import com.valmeza.R;
import com.valmeza.api.ApiUrls;
import com.valmeza.event.MessageEvent;
import com.valmeza.bean.Message;
import com.valmeza.bean.MessageDao;
import com.valmeza.util.CacheUtil;
import com.valmeza.util.DataParser;
import com.valmeza.util.EventTracker;
import com.valmeza.util.NetworkUtils;
import com.valmeza.entity.CardServiceModel;
import com.valmeza.entity.GetFactorEntity;
import com.valmeza.entity.ListEntity;
import com.valmeza.entity.ServiceModel;
import com.valmeza.entity.UserDataEntity;
import com.valmeza.fragment.AIFragment;
import com.valmeza.fragment.ChatFragment;
import com.valmeza.fragment.SeekBarFragment;
import com.valmeza.fragment.SingleSelectorFragment;
import com.valmeza.fragment.TextFragment;
import com.valmeza.model.BackMessage;
import com.valmeza.model.FilterFactor;

import de.greenrobot.dao.query.QueryBuilder;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * AI主活动
 */
public class AIActivity extends BaseActivity implements View.OnClickListener, AIFragment.AIFragmentListener, ChatFragment.ChatFragmentListener, TextFragment.TextFragmentListener {
    /**
     * Lower container for the input fragments; several methods change its height directly on its
     * existing layout params.
     */
    @Bind(R.id.ai_container)
    RelativeLayout aiContainerLayout;
    /**
     * Upper container for the chat list; `setAiContainerHeight` anchors it above `ai_container`.
     */
    @Bind(R.id.ai_chat_container)
    RelativeLayout aiChatContainerLayout;

    /**
     * Taken from `App` in `onCreate`; its group id is the target conversation of every message
     * sent from here.
     */
    private UserDataEntity userData;
    private String useType;
    /**
     * Copied from the `isFromTop` intent extra, defaulting to 0, and handed to an existing
     * `TextFragment` in `onResume`.
     */
    private int fromTop;
    /**
     * Card taken from the `message` intent extra; `onResume` consumes it once and then sets it
     * back to null so it is not sent twice.
     */
    private Message pendingMessage;

    /**
     * Built once in `initRequests` and re-added to the shared Volley queue whenever more questions
     * or a house list are needed.
     */
    private StringRequest factorRequest, statusRequest, listRequest;
    ChatFragment chatFragment;
    FragmentManager fragmentManager;
    /**
     * Stays 0 until a text fragment is first placed by `showNextQuestion` or a type 1 reply; the
     * `== 0` checks keep it from going past 1.
     */
    int textFragmentCount;


    /**
     * Holds the saved soft-keyboard height under `soft_key_board_height_key`.
     */
    public SharedPreferences sharedPreferences;
    /**
     * Always overwritten in `onCreate` by the `str` extra, or by `学区` when that extra is absent.
     */
    private String filterKey = "价格";
    public Map<String, String> extras = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ai;
    }


    /**
     * 发送普通的信息，upload为true时写进数据库
     */
    private void sendTextMessage(final String message, int context, int ct, int step, int type, boolean upload) {
        // Null or empty text sends nothing and saves nothing.
        if (!TextUtils.isEmpty(message)) {
            Message textMessage = new Message();
            // Outgoing user text uses type 4, while AI-side bubbles built in this class use type 1
            // and cards use type 7.
            textMessage.setType(4);
            textMessage.setBackMessageType(type);
            textMessage.setValue(message);

            //标记为已读，保存入数据库
            if (upload) {
                // Only when `upload` is true is the message stored and shown locally. Marking it
                // read keeps the unread query in `onNewIntent` from showing it a second time.
                textMessage.setIsReaded(1);
                App.getInstance().getDaoSession().getMessageDao().insert(textMessage);
                chatFragment.addMessage(textMessage);
            }


            // The extra sent with plain text has audio input 1, text input 0, an empty data
            // entity, role 3 and version v2.2.
            ServiceModel.ExtraEntity.StatusEntity statusEntity = new ServiceModel.ExtraEntity.StatusEntity();
            statusEntity.setAudioInput(1);
            statusEntity.setTextInput(0);

            ServiceModel.ExtraEntity.DataEntity dataEntity = new ServiceModel.ExtraEntity.DataEntity();

            ServiceModel.ExtraEntity extraEntity = new ServiceModel.ExtraEntity();
            extraEntity.setCt(ct);
            extraEntity.setStep(step);
            extraEntity.setContext(context);

            extraEntity.setRole(3);
            extraEntity.setType(type);
            extraEntity.setData(dataEntity);
            extraEntity.setVersion("v2.2");
            extraEntity.setCity(App.getInstance().getCityInfo().getCity());
            // Appending an empty string turns the numeric house type into the string the entity
            // expects.
            extraEntity.setHousetype(App.getInstance().houseType + "");
            extraEntity.setStatus(statusEntity);
            Gson gson = new Gson();
            String extra = gson.toJson(extraEntity);
            TextMessage rongMessage = new TextMessage(message);
            rongMessage.setExtra(extra);
            Log.d(logTag, "开始发送:" + userData.getData().getGroupId());
            // `userData.getData()` must be non-null here. The send result goes to a
            // `SendTextCallback` that holds this activity.
            RongIMClient.getInstance().sendMessage(Conversation.ConversationType.GROUP, userData.getData().getGroupId(), rongMessage, null, null, new SendTextCallback(this), null);
        }

    }

    /**
     * 发送普通的信息，写进数据库
     */
    private void sendTextMessageAndSave(final String message, int context, int ct, int step, int type) {
        // Used for option picks, so each chosen value is stored, shown and sent.
        sendTextMessage(message, context, ct, step, type, true);
    }

    private void addWelcomeMessage() {
        // Stored with `insertOrReplace` and shown as a read AI-side bubble. `onResume` calls this
        // only when the newest stored message is not already the welcome text, so repeated resumes
        // do not stack greetings.
        Message welcomeMessage = new Message();
        welcomeMessage.setType(1);
        welcomeMessage.setBackMessageType(1);
        welcomeMessage.setIsReaded(1);
        welcomeMessage.setValue(getString(R.string.ai_welcome));
        //可以直接存到AI聊天记录中
        App.getInstance().getDaoSession().getMessageDao().insertOrReplace(welcomeMessage);
        chatFragment.addMessage(welcomeMessage);
    }

    /**
     * 发送卡片信息
     */
    public void sendCardMessage(Message textMessage, int context, int ct, int step, int type) {
        //首先写进数据库
        App.getInstance().getDaoSession().getMessageDao().insertOrReplace(textMessage);

        // The card is stored before sending, whatever the send outcome; `insertOrReplace`
        // overwrites a row with the same key. The status block matches the plain-text path.
        CardServiceModel.ExtraEntity.StatusEntity statusEntity = new CardServiceModel.ExtraEntity.StatusEntity();
        statusEntity.setAudioInput(1);
        statusEntity.setTextInput(0);

        CardServiceModel.ExtraEntity.DataEntity dataEntity = new CardServiceModel.ExtraEntity.DataEntity();

        CardServiceModel.ExtraEntity extraEntity = new CardServiceModel.ExtraEntity();
        extraEntity.setCt(ct);
        extraEntity.setStep(step);
        extraEntity.setContext(context);

        extraEntity.setRole(3);
        extraEntity.setType(type);
        extraEntity.setVersion("v2.2");
        extraEntity.setCity(App.getInstance().getCityInfo().getCity());
        extraEntity.setHousetype(App.getInstance().houseType + "");
        Gson serviceModelGson = new Gson();
        // Unlike the text path, the data field carries the whole card `Message` as a JSON string;
        // the type 5 branch of `onReciverMessagehandle` parses it back into a `Message`.
        extraEntity.setData(serviceModelGson.toJson(textMessage));

        extraEntity.setStatus(statusEntity);


        Gson extraGson = new Gson();
        String extra = extraGson.toJson(extraEntity);
        Log.d("eee", "json:" + extra);
        // The visible body is a fixed label; the card contents travel only inside the extra.
        TextMessage rongMessage = new TextMessage("房源卡片");
        rongMessage.setExtra(extra);
        // Sent to the same group conversation as plain text, with the result going to
        // `SendCardCallback`.
        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.GROUP, userData.getData().getGroupId(), rongMessage, null, null, new SendCardCallback(this), null);
    }

    /**
     * 文本ai的回调
     */
    @Override
    public void onTextAnswered(String text) {
        // The answer is shown as a read bubble but not written to the database.
        Message textMessage = new Message();
        textMessage.setType(4);
        textMessage.setBackMessageType(1);
        textMessage.setIsReaded(1);
        textMessage.setValue(text);
        chatFragment.addMessage(textMessage);
        // `factorEntity` must already be set, or this call throws a `NullPointerException` before
        // the next question appears.
        showNextQuestion(factorEntity.getData());
    }

    @Override
    public void onOptionSelected(String value, int context, int ct, int step, int type) {
        // Forwards the selection straight to the save-and-send path with the caller's context, ct,
        // step and type.
        sendTextMessageAndSave(value, context, ct, step, type);
    }

    /**
     * 0-文本
     * 1-SeekBar
     * 显示AI的下一步问题
     */
    public void showNextQuestion(List<GetFactorEntity.FactorBean> data) {
        // When there is no list, or `questionIndex` has reached its end (for example size 3 and
        // index 3), the factor request is queued and nothing is shown.
        if (data == null || data.size() <= questionIndex) {
            App.getInstance().requestQueue.add(factorRequest);
            return;
        }

        GetFactorEntity.FactorBean currentQuestion = data.get(questionIndex);
        FragmentTransaction transaction;
        // Status 0 shows the text input sized to the keyboard, and status 1 shows a seek bar at
        // its fixed height. Any other status leaves the input area alone but still posts the
        // question.
        switch (currentQuestion.getButton_status()) {
            case 0:
                adjustContainerHeight();

                // The text fragment is created only the first time; later status 0 questions keep
                // the existing one.
                if (textFragmentCount == 0) {
                    textFragmentCount++;
                    transaction = fragmentManager.beginTransaction();
                    // The `textfragment` tag is how `onResume`, reply handling and
                    // `resetTextFragment` find this fragment again.
                    transaction.replace(R.id.ai_container, TextFragment.newInstance(null), "textfragment");
                    transaction.commit();
                }
                break;
            case 1:
                int seekFragmentHeight = getResources().getDimensionPixelSize(R.dimen.seekbar_layout_height);
                RelativeLayout.LayoutParams rp = (RelativeLayout.LayoutParams) aiContainerLayout.getLayoutParams();
                rp.height = seekFragmentHeight;

                transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.ai_container, SeekBarFragment.newInstance(currentQuestion));
                transaction.commit();
                break;

        }

        // The question appears as an AI-side read bubble and is not stored. The index moves on
        // only after it is shown, so the next call takes the following entry.
        Message textMessage = new Message();
        textMessage.setType(1);
        textMessage.setBackMessageType(1);
        textMessage.setIsReaded(1);
        textMessage.setValue(currentQuestion.getMessage());
        chatFragment.addMessage(textMessage);
        questionIndex++;
    }

    /**
     * 根据键盘高度调整容器高度
     */
    @Override
    public void onKeyboardHeightChanged(int height) {
        // The new height is the keyboard height plus the edit-box height, for example 600 + 48 =
        // 648 px.
        RelativeLayout.LayoutParams rp = (RelativeLayout.LayoutParams) aiContainerLayout.getLayoutParams();
        rp.height = height + getResources().getDimensionPixelSize(R.dimen.edit_height);
    }

    /**
     * Position of the next question in `factorEntity`'s list; it starts at 0 and only grows.
     */
    int questionIndex;
    GetFactorEntity factorEntity;
    /**
     * Filter factors parsed from the last type 6 reply; `houseJson` keeps that raw list only when
     * parsing gave a non-empty map.
     */
    HashMap<String, FilterFactor> filterFactors;
    String houseJson;
    String unusedText;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        userData = App.getInstance().getUserData();
        fromTop = intent.getIntExtra("isFromTop", 0);
        // A missing `str` extra falls back to `学区`, so the field initializer never survives; the
        // result is stored under `guide` in `extras`.
        filterKey = intent.getStringExtra("str");
        if (filterKey == null) {
            filterKey = "学区";
        }
        extras.put("guide", filterKey);
        useType = intent.getStringExtra("use");
        // The cast yields null when the extra is absent, which lets `onResume` choose the welcome
        // path.
        pendingMessage = (Message) intent.getSerializableExtra("message");
        fragmentManager = getSupportFragmentManager();


        // `leftImg`, `rightImg`, `titleLayout` and `titleText` are inherited title-bar views used
        // after the base `onCreate`.
        rightImg.setVisibility(View.VISIBLE);
        leftImg.setVisibility(View.VISIBLE);
        leftImg.setOnClickListener(this);
        rightImg.setOnClickListener(this);

        titleLayout.setBackgroundColor(Color.parseColor("#23243E"));
        titleText.setText("");

        // Must be assigned before `onResume` calls `adjustContainerHeight`, which reads it.
        sharedPreferences = getSharedPreferences("soft_key_board_info", MODE_PRIVATE);

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // `chatFragment` is assigned only here, and every later bubble goes through it.
        chatFragment = ChatFragment.newInstance();

        transaction.replace(R.id.ai_chat_container, chatFragment);
        transaction.commit();

        //网络不可用
        if (!NetworkUtils.isNetworkAvailable(this)) {
            toastUtil.show("网络不可用");
        }

        initRequests();

    }


    public void initRequests() {
        // Each request gets a response listener holding this activity, the `App` and its URL, plus
        // an error listener holding this activity.
        factorRequest = new FactorRequest(this, Request.Method.POST, ApiUrls.FACTOR_URL, new FactorResponseListener(this, App.getInstance(), ApiUrls.FACTOR_URL), new FactorErrorListener(this));
        statusRequest = new StringRequest(Request.Method.POST, ApiUrls.STATUS_URL, new StatusResponseListener(this, App.getInstance(), ApiUrls.STATUS_URL), new StatusErrorListener(this));
        listRequest = new ListRequest(this, Request.Method.POST, ApiUrls.LIST_URL, new ListResponseListener(this, App.getInstance(), ApiUrls.LIST_URL), new ListErrorListener(this));
    }

    @Override
    public void onClick(View v) {
        // Both buttons log a tracking event first. The left button sends the whole task to the
        // background instead of finishing, and the right one opens `NewMainActivity` on top.
        switch (v.getId()) {
            case R.id.title_img:
                EventTracker.onEvent(this, "AI标题栏", "AI返回");
                moveTaskToBack(true);
                App.getInstance().getActivityManager().moveToBack(this);
                break;
            case R.id.title_right_img:
                EventTracker.onEvent(this, "AI标题栏", "AI进入主界面");
                Intent intent = new Intent(AIActivity.this, NewMainActivity.class);
                startActivity(intent);
                break;
        }
    }

    //处理返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and the task moved to the background, so the activity and its chat
        // state survive. Auto-repeat events from a held key fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            moveTaskToBack(true);
            App.getInstance().getActivityManager().moveToBack(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the pending card and `fromTop` are updated here; the `onResume` that follows a new
        // intent is what sends the card.
        pendingMessage = (Message) intent.getSerializableExtra("message");
        fromTop = intent.getIntExtra("isFromTop", 0);


        // Every stored unread message (`IsReaded` 0) is shown. The same list is then handed to
        // `SaveMessagesTask` inside one DAO transaction.
        QueryBuilder<Message> builderMessage = App.getInstance().getDaoSession().getMessageDao().queryBuilder();
        builderMessage.where(MessageDao.Properties.IsReaded.eq(0));
        List<Message> messages = builderMessage.list();
        chatFragment.addMessages(messages);
        App.getInstance().getDaoSession().runInTx(new SaveMessagesTask(this, messages));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The welcome check runs only when no card is waiting. The query is ordered by id,
        // descending, with a limit of 1, so the list holds at most the newest row and `size() - 1`
        // is index 0.
        if (pendingMessage == null) {
            QueryBuilder<Message> builder = App.getInstance().getDaoSession().getMessageDao().queryBuilder();
            builder.orderDesc(MessageDao.Properties.Id);
            builder.limit(1);
            List<Message> messages = builder.list();
            if (messages != null && !messages.isEmpty()) {
                Message latestMessage = messages.get(messages.size() - 1);
                String welcomeMessage = getResources().getString(R.string.ai_welcome);
                // If the newest stored message is anything other than the welcome text, such as
                // the user's last reply, a fresh welcome is added; an empty table adds one too.
                if (!welcomeMessage.equals(latestMessage.getValue())) {
                    addWelcomeMessage();
                }
            } else {
                addWelcomeMessage();
            }
        }


        // Without a tagged text fragment a new one is created with no `BackMessage`; this path
        // does not touch `textFragmentCount`. An existing fragment only receives the current
        // `fromTop`.
        TextFragment textFragment = (TextFragment) getSupportFragmentManager().findFragmentByTag("textfragment");
        if (textFragment == null) {
            FragmentTransaction transaction;
            adjustContainerHeight();
            transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.ai_container, TextFragment.newInstance(null), "textfragment");
            transaction.commit();
        } else {
            textFragment.setFromTop(fromTop);
        }

        if (pendingMessage != null) {
            // The card is marked read, shown, then stored and sent with context 6, ct 0, step 0
            // and type 5. Clearing the field stops a later resume from resending it.
            pendingMessage.setIsReaded(1);
            //发送消息
            chatFragment.addMessage(pendingMessage);
            sendCardMessage(pendingMessage, 6, 0, 0, 5);
            pendingMessage = null;
        }

    }

    /**
     * 调整容器尺寸
     */
    final void adjustContainerHeight() {
        // The saved keyboard height overrides the default dimension, and the edit-box height is
        // added on top, for example 700 + 50 = 750 px.
        int keyboardHeight = getResources().getDimensionPixelSize(R.dimen.default_key_board_height);
        keyboardHeight = sharedPreferences.getInt("soft_key_board_height_key", keyboardHeight);
        int keyboardHeightReal = keyboardHeight + getResources().getDimensionPixelSize(R.dimen.edit_height);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) aiContainerLayout.getLayoutParams();
        lp.height = keyboardHeightReal;
    }

    /**
     * 设置AI容器的高度
     *
     * @param height 高度
     */
    @Override
    public void setAiContainerHeight(int height) {
        // Besides setting the height, this also keeps the chat list above the input area, and it
        // is the only place that reassigns the params with `setLayoutParams`.
        RelativeLayout.LayoutParams rp = (RelativeLayout.LayoutParams) aiContainerLayout.getLayoutParams();
        ((RelativeLayout.LayoutParams) aiChatContainerLayout.getLayoutParams()).addRule(RelativeLayout.ABOVE, R.id.ai_container);
        rp.height = height;
        aiContainerLayout.setLayoutParams(rp);
    }

    /**
     * Runs on the main thread. Message content that is not a `TextMessage` fails the cast, and a
     * null extra means only the content is logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReciverMessagehandle(MessageEvent message) {
        TextMessage textMessage = (TextMessage) message.getMessage().getContent();
        String content = textMessage.getContent();
        String extra = textMessage.getExtra();
        Log.i(logTag, content);
        Log.i(logTag, "extra:" + extra);
        if (extra != null) {
            Gson gson = new Gson();
            BackMessage backMessage = gson.fromJson(extra, BackMessage.class);
            Log.d(logTag, ";onReceiver1:" + backMessage.toString());

            // For context 2 or lower, the content is split on newlines and each line becomes its
            // own AI-side bubble; `"A\nB"` gives two bubbles. None of them is stored in the
            // database.
            if (backMessage.getContext() <= 2) {
                String[] brokenStrings = content.split("\n");

                for (int i = 0; i < brokenStrings.length; i++) {
                    //显示内容
                    Message sample = new Message();
                    sample.setType(1);
                    sample.setValue(brokenStrings[i]);
                    sample.setBackMessageType(backMessage.getType());
                    chatFragment.addMessage(sample);
                }

                FragmentTransaction transaction;
                // Type 1 creates or updates the text input, and type 9 swaps in a single selector
                // at the seek-bar height. Any other type changes no input fragment.
                switch (backMessage.getType()) {
                    case 1:
                        adjustContainerHeight();
                        if (textFragmentCount == 0) {
                            textFragmentCount++;
                            transaction = fragmentManager.beginTransaction();
                            transaction.replace(R.id.ai_container, TextFragment.newInstance(backMessage), "textfragment");
                            transaction.commit();
                        } else {
                            TextFragment textFragment = (TextFragment) getSupportFragmentManager().findFragmentByTag("textfragment");
                            if (textFragment == null) {
                                transaction = fragmentManager.beginTransaction();
                                transaction.replace(R.id.ai_container, TextFragment.newInstance(backMessage), "textfragment");
                                transaction.commit();
                            } else {
                                textFragment.updateMessage(backMessage);
                            }
                        }
                        // The latest type 1 reply is cached under `ai_text_info`, whether it
                        // created the fragment or updated it.
                        CacheUtil.saveObject(this, backMessage, "ai_text_info");
                        break;
                    case 9:
                        int height = getResources().getDimensionPixelSize(R.dimen.seekbar_layout_height);
                        RelativeLayout.LayoutParams rp = (RelativeLayout.LayoutParams) aiContainerLayout.getLayoutParams();
                        rp.height = height;
                        transaction = fragmentManager.beginTransaction();
                        transaction.replace(R.id.ai_container, SingleSelectorFragment.newInstance(backMessage));
                        transaction.commit();
                        break;

                }

            } else {
                // For context above 2, types 1 and 6 show the whole content as one bubble, and
                // type 5 rebuilds a card from the data JSON and shows it as type 7. Other types
                // show nothing.
                switch (backMessage.getType()) {
                    case 1:
                        Message houseMessage = new Message();
                        houseMessage.setType(1);
                        houseMessage.setBackMessageType(backMessage.getType());
                        houseMessage.setValue(content);
                        chatFragment.addMessage(houseMessage);
                        break;
                    case 6:
                        Message textMessage1 = new Message();
                        textMessage1.setType(1);
                        textMessage1.setBackMessageType(backMessage.getType());
                        textMessage1.setValue(content);
                        chatFragment.addMessage(textMessage1);
                        break;
                    case 5:
                        Message card = new Gson().fromJson(backMessage.getData(), Message.class);
                        card.setType(7);
                        card.setBackMessageType(backMessage.getType());
                        chatFragment.addMessage(card);
                        break;
                }
            }

            // Type 6 is handled whatever the context. The extra is parsed again as a `ListEntity`,
            // its data string is turned into filter factors, and a non-empty result keeps the raw
            // list and queues the list request; `App` receives the raw list in every case.
            if (backMessage.getType() == 6) {
                Intent intent1 = new Intent(AIActivity.this, HouseListActivity.class).putExtra("isFromAi", true);

                String backList = new Gson().fromJson(extra, ListEntity.class).getData();
                filterFactors = DataParser.parseFilterFactors(backList);

                if (filterFactors != null && !filterFactors.isEmpty()) {
                    houseJson = backList;
                    App.getInstance().requestQueue.add(listRequest);
                }

                App.getInstance().setListData(backList);
                Log.d("aaa", backList);
                Log.d(logTag, backList);
            }
        }
    }

    /**
     * 首次保存键盘高度
     */
    @Override
    public void saveKeyboardHeight(int height) {
        // Only the first reported height is saved, so later keyboard reports never change what
        // `adjustContainerHeight` reads. `commit()` writes synchronously.
        if (!sharedPreferences.contains("soft_key_board_height_key")) {
            sharedPreferences.edit().putInt("soft_key_board_height_key", height).commit();
        }
    }

    @Override
    public void resetTextFragment() {
        // Does nothing when no tagged text fragment exists.
        TextFragment textFragment = (TextFragment) getSupportFragmentManager().findFragmentByTag("textfragment");
        if (textFragment != null) {
            textFragment.reset();
        }
    }
}
