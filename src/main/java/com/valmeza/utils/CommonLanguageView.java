/*
 * Shows the user's saved quick-reply phrases in a RecyclerView and loads them from the local
 * greenDAO table as soon as the view is built. A tapped phrase is sent as a text message to the
 * conversation given at construction. The host calls add, edit and delete; each updates the
 * in-memory list and adapter first, then mirrors the change into the database, and database errors
 * are only logged. The add button's label "完成" marks edit mode, and both updateEmptyView and
 * onClick read it to decide whether the bottom settings bar is shown. Edit and delete taps inside
 * rows go to the host through CommonLanguageListener.
 */
package com.valmeza.utils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.valmeza.R;
import com.valmeza.adapter.CommonLanguageAdapter;
import com.valmeza.app.AppContext;
import com.valmeza.bean.IMCommonLanguage;
import com.valmeza.bean.IMCommonLanguageDao;
import com.valmeza.model.HouseClickInfo;
import com.valmeza.listener.ItemActionListener;
import com.valmeza.widget.CommonLanguage;
import com.valmeza.widget.ItemClickListener;

import de.greenrobot.dao.query.QueryBuilder;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class CommonLanguageView extends RelativeLayout implements View.OnClickListener {
    /**
     * Peer id that tapped phrases are sent to; when it is empty, a row tap sends nothing.
     */
    String mTargetId;
    Conversation.ConversationType mConversationType;
    Context context;
    private RecyclerView recyclerView;
    private CommonLanguageAdapter commonLanguageAdapter;
    private View emptyView;
    private TextView addCommonLanguage;
    private ImageView iv_set_common_language;
    private View bottom_setting;
    private  String TAG="CommonLanguageView";
    /**
     * Phrases being displayed; it is given to the adapter at construction, and the click handlers
     * index into it with adapter positions.
     */
    private List<CommonLanguage> commonLanguages = new ArrayList<>();

    private boolean isZengjia = true;

    /**
     * Stores the target conversation, then inflates and fills the view at once, so the database is
     * read during construction.
     */
    public CommonLanguageView(Context context, String mTargetId, Conversation.ConversationType mConversationType) {
        super(context);
        this.mTargetId = mTargetId;
        this.mConversationType = mConversationType;
        this.context = context;
        initView(context);
    }

    /**
     * Inflates the layout into this view, binds the adapter to the phrase list and loads the saved
     * phrases. It then wires three click paths: the header button and the bottom bar go to
     * onClick, a row tap sends a message, and the adapter's per-row actions go to the listener.
     */
    private void initView(final Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.common_language_layout, this);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.common_recycle_view);
        emptyView = rootView.findViewById(R.id.empty_layout);
        addCommonLanguage = (TextView) rootView.findViewById(R.id.add_common_language);
        iv_set_common_language = (ImageView) rootView.findViewById(R.id.iv_set_common_language);
        bottom_setting = rootView.findViewById(R.id.bottom_setting);
        commonLanguageAdapter = new CommonLanguageAdapter(context, commonLanguages);
        recyclerView.setAdapter(commonLanguageAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        initRecycleCommonlanguageList();
        addCommonLanguage.setOnClickListener(this);
        bottom_setting.setOnClickListener(this);
        recyclerView.addOnItemTouchListener(
                new ItemClickListener(recyclerView,
                        new ItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // In edit mode a row tap does nothing, so using a row's edit or
                                // delete control never sends the phrase.
                                if (commonLanguageAdapter.isEditMode()) {
                                    return;
                                }
                                // Sends only when the IM client exists, is connected and has a
                                // target id; otherwise the tap is dropped without feedback.
                                if (RongIM.getInstance() != null && RongIM.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED
                                        && !TextUtils.isEmpty(mTargetId)) {
                                    String content = commonLanguages.get(position).getCommonLanguageContent();
                                    TextMessage mTextMessage = TextMessage.obtain(content);
                                    Message mMessage = Message.obtain(mTargetId, mConversationType, mTextMessage);
                                    // The phrase text is also passed as the second argument, and
                                    // every callback is empty, so the result of the send is not
                                    // reported anywhere.
                                    RongIM.getInstance().sendMessage(mMessage, content,
                                            null,
                                            new IRongCallback.ISendMessageCallback() {
                                                @Override
                                                public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                                }

                                                @Override
                                                public void onSuccess(Message message) {
                                                }

                                                @Override
                                                public void onAttached(Message message) {
                                                }
                                            });


                                }
                            }

                            @Override
                            public void onItemLongClick(View view, int position) {

                            }
                        })
        );
        commonLanguageAdapter.setItemActionListener(new ItemActionListener() {
            @Override
            public void onItemCLick(HouseClickInfo info) {
                int position = info.getPosition();
                // The bounds check discards positions that no longer exist in the list. Type 0
                // becomes an edit request and any other type a delete request. The list itself
                // changes only if the host then calls edit or delete.
                if (position >= 0 && position < commonLanguages.size()) {
                    CommonLanguage commonLanguage = commonLanguages.get(position);
                    if (commonLanguageListener != null) {
                        if (info.getType() == 0) {
                            commonLanguageListener.onEditClick(position, commonLanguage);
                        } else {
                            commonLanguageListener.onDeleteClick(position, commonLanguage);
                        }
                    }
                }
            }

            @Override
            public void onItemLongCLick(HouseClickInfo info) {

            }
        });

    }

    /**
     * Replaces the in-memory list with every stored row, copying only the content text. If the
     * read fails, the error is logged and the adapter is still refreshed.
     */
    private void initRecycleCommonlanguageList() {

        try {

            IMCommonLanguageDao daoSession = AppContext.getInstance().getDaoSession().getIMCommonLanguageDao();

            List<IMCommonLanguage> listAll = daoSession.queryBuilder().list();
            // A null or empty result keeps whatever the list already holds.
            if (listAll == null || listAll.isEmpty()) {
            } else {
                commonLanguages.clear();
                for (IMCommonLanguage on : listAll) {
                    CommonLanguage mCommonLanguage = new CommonLanguage();
                    mCommonLanguage.setCommonLanguageContent(on.getCommonLanguageContent());
                    commonLanguages.add(mCommonLanguage);

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, "常用语查找失败");

        }

        // Runs whether or not loading succeeded, so the empty layout matches the list as it now
        // stands.
        commonLanguageAdapter.notifyDataSetChanged();
        updateEmptyView();
    }
    //编辑常用语的方法

    public void edit(long CommonLanguageId, int position, String content) {
        // Ignores empty text and out-of-range positions. The list item is found by position but
        // the database row by CommonLanguageId, so both must name the same phrase; for example,
        // edit(7, 2, "hi") changes list item 2 and table row 7.
        if (TextUtils.isEmpty(content) || position < 0 || position >= commonLanguages.size()) {
            return;
        }
        commonLanguages.get(position).setCommonLanguageContent(content);
        commonLanguageAdapter.notifyDataSetChanged();
        updateEmptyView();

        try {
            IMCommonLanguageDao daoSession = AppContext.getInstance().getDaoSession().getIMCommonLanguageDao();
            // unique() expects at most one row for the id.
            IMCommonLanguage CommonLanguage = daoSession.queryBuilder().where(IMCommonLanguageDao.Properties.Id.eq(CommonLanguageId)).unique();
            CommonLanguage.setCommonLanguageContent(content);
            daoSession.update(CommonLanguage);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, "常用语更新失败");
        }
    }

    public void add(CommonLanguage commonLanguage) {
        // Null or empty content is rejected before anything changes. Otherwise the given object is
        // appended to the end of the list, and a new row holding only its content is inserted.
        if (commonLanguage == null || TextUtils.isEmpty(commonLanguage.getCommonLanguageContent())) {
            return;
        }
        commonLanguages.add(commonLanguage);
        commonLanguageAdapter.notifyDataSetChanged();
        updateEmptyView();
        try {
            IMCommonLanguage CommonLanguage = new IMCommonLanguage();
            CommonLanguage.setCommonLanguageContent(commonLanguage.getCommonLanguageContent());
            IMCommonLanguageDao daoSession = AppContext.getInstance().getDaoSession().getIMCommonLanguageDao();
            daoSession.insertOrReplace(CommonLanguage);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, "常用语插入失败");

        }
    }

    public void addAll(List<CommonLanguage> commonLanguageList) {
        // Appends to the displayed list only; unlike add, nothing is written to the database.
        if (commonLanguageList == null || commonLanguageList.isEmpty()) {
            return;
        }
        commonLanguages.addAll(commonLanguageList);
        commonLanguageAdapter.notifyDataSetChanged();
        updateEmptyView();
    }
    //删除常用语的方法

    public void delete(int position, CommonLanguage commonLanguage) {
        // The item is removed from the list by position but from the database by matching content
        // text. limit(1) deletes only one matching row, so if the same phrase is stored twice, one
        // copy stays in the table.
        if (position < 0 || position >= commonLanguages.size()) {
            return;
        }
        commonLanguages.remove(position);
        commonLanguageAdapter.notifyDataSetChanged();
        updateEmptyView();
        try {
            IMCommonLanguageDao daoSession = AppContext.getInstance().getDaoSession().getIMCommonLanguageDao();
            QueryBuilder<IMCommonLanguage> queryBuilder = daoSession.queryBuilder();
            queryBuilder.where(IMCommonLanguageDao.Properties.CommonLanguageContent.eq(commonLanguage.getCommonLanguageContent()));
            IMCommonLanguage imCommonLanguage = queryBuilder.limit(1).unique();
            if (imCommonLanguage != null) {
                daoSession.deleteByKey(imCommonLanguage.getId());
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, "常用语删除失败");

        }
    }

    //在没有常用语的情况下要隐藏再没有的界面
    private void updateEmptyView() {
        // With no items the empty layout shows and the settings bar hides. Otherwise the bar is
        // hidden only while the add button reads "完成", which is the edit-mode label.
        if (commonLanguageAdapter.getItemCount() == 0) {
            bottom_setting.setVisibility(GONE);
            emptyView.setVisibility(VISIBLE);
        } else {
            if (addCommonLanguage.getText().equals("完成")) {
                bottom_setting.setVisibility(GONE);
            } else {
                bottom_setting.setVisibility(VISIBLE);
            }
            emptyView.setVisibility(GONE);
        }
    }

    private CommonLanguageListener commonLanguageListener;

    /**
     * Only one listener is kept; a later call replaces the earlier one, and null turns all
     * callbacks off.
     */
    public void setCommonLanguageListener(CommonLanguageListener commonLanguageListener) {
        this.commonLanguageListener = commonLanguageListener;
    }

    /**
     * Host callbacks for row edit and delete requests, entering edit mode from the settings bar,
     * and add-button taps; the add callback receives the button itself.
     */
    public interface CommonLanguageListener {

        void onEditClick(int position, CommonLanguage commonLanguage);

        void onDeleteClick(int position, CommonLanguage commonLanguage);

        void onSetClick();

        void onAddClick(TextView addCommonLanguage);
    }

    @Override
    public void onClick(View v) {
        // The enter and exit calls bracket the handler for the instrumentation agent. The cases
        // break rather than return so that the exit call always runs.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.add_common_language:
                if (commonLanguageListener != null) {
                    // The listener is called before the label check, so it sees "完成" when this tap
                    // ends edit mode and "+新增" otherwise.
                    commonLanguageListener.onAddClick(addCommonLanguage);
                }
                // In edit mode the same button acts as "done". The tap toggles edit mode off,
                // restores the add label, and shows the settings bar again if there are items.
                if (addCommonLanguage.getText().equals("完成")) {
                    commonLanguageAdapter.setEditMode(!commonLanguageAdapter.isEditMode());
                    addCommonLanguage.setText("+新增");
                    if (commonLanguageAdapter.getItemCount() == 0) {
                        bottom_setting.setVisibility(GONE);
                    } else {
                        bottom_setting.setVisibility(VISIBLE);
                    }
                }
                break;
            case R.id.bottom_setting:
                if (commonLanguageListener != null) {
                    commonLanguageListener.onSetClick();
                }
                // Enters edit mode by changing the label to "完成" and hiding the bar. Because the
                // mode is toggled rather than set, this works only while the bar is reachable just
                // outside edit mode.
                addCommonLanguage.setText("完成");
                commonLanguageAdapter.setEditMode(!commonLanguageAdapter.isEditMode());
                bottom_setting.setVisibility(GONE);
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }


}
