/*
 * Shows a list of saved quick-reply phrases loaded from a greenDAO table, and sends a tapped
 * phrase as a RongIM text message to the conversation given at construction. The constructor
 * inflates the layout, wires the RecyclerView and adapter, and loads the rows once. Later changes
 * come from the host calling add, addAll, edit or delete, usually in answer to the
 * CommonLanguageListener callbacks. Edit mode is held in two places that must agree: the adapter
 * flag, which blocks sending and is toggled by the two buttons, and the add button's label, which
 * updateEmptyView and onClick read to decide whether the settings bar is shown.
 */
package com.valmeza.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.app.App;
import com.zhuge.common.bean.IMCommonLanguage;
import com.zhuge.common.greendao.IMCommonLanguageDao;
import com.zhuge.common.widget.CommonLanguage;
import com.zhuge.common.widget.ItemClickListener;
import com.valmeza.R;
import com.valmeza.adapter.CommonLanguageAdapter;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class CommonLanguageView extends RelativeLayout implements View.OnClickListener {

    private String TAG = CommonLanguageView.class.getSimpleName();

    private CommonLanguageAdapter commonLanguageAdapter;
    private CommonLanguageListener commonLanguageListener;
    /**
     * Backing list for the adapter, handed over in initView; every mutation below is followed by
     * notifyDataSetChanged and updateEmptyView so the rows and the empty state follow it.
     */
    private List<CommonLanguage> commonLanguages = new ArrayList<>();
    private View emptyView;
    private View bottom_setting;
    private TextView addCommonLanguage;

    private boolean isZengjia = true;

    String mTargetId;

    Conversation.ConversationType mConversationType;

    Context context;

    /**
     * targetId and conversationType address every outgoing phrase; an empty targetId turns
     * tap-to-send off without affecting editing.
     */
    public CommonLanguageView(Context context, String targetId, Conversation.ConversationType conversationType) {

        super(context);
        this.mTargetId = targetId;
        this.mConversationType = conversationType;
        this.context = context;
        initView(context);

    }

    private void initView(Context context1) {
        // Passing this as the root attaches the inflated children to this RelativeLayout, so the
        // lookups below search inside it.
        View view = LayoutInflater.from(context1).inflate(R.layout.common_language_layout,this);

        RecyclerView recyclerView = view.findViewById(R.id.common_recycle_view);
        emptyView = view.findViewById(R.id.empty_layout);
        addCommonLanguage = view.findViewById(R.id.add_common_language);
        bottom_setting = view.findViewById(R.id.bottom_setting);

        commonLanguageAdapter = new CommonLanguageAdapter(context1,commonLanguages);
        recyclerView.setAdapter(commonLanguageAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context1));

        // Must run after the adapter and all three views are assigned, because it notifies the
        // adapter and updateEmptyView reads emptyView, bottom_setting and the label.
        initRecycleCommonlanguageList();

        addCommonLanguage.setOnClickListener(this);
        bottom_setting.setOnClickListener(this);

        recyclerView.addOnItemTouchListener(new ItemClickListener(recyclerView, new ItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // While the adapter is in edit mode, a tap on a row sends nothing, so taps meant
                // for the edit or delete controls are not also sent as messages.
                if(commonLanguageAdapter.isFlag()){
                    return ;
                }
                // 常用语 点击发送 触发发送事件
                if (RongIM.getInstance() != null && RongIM.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED && !TextUtils.isEmpty(mTargetId)) {
                    // The phrase text becomes the message body; sending happens only when the
                    // client reports CONNECTED and a target is known, otherwise the tap is
                    // ignored.
                    String content = commonLanguages.get(position).getCommonLanguageContent();
                    TextMessage textMessage = TextMessage.obtain(content);
                    io.rong.imlib.model.Message message = io.rong.imlib.model.Message.obtain(mTargetId, mConversationType, textMessage);
                    RongIM.getInstance().sendMessage(message, content, null, new IRongCallback.ISendMessageCallback() {
                        @Override
                        public void onAttached(io.rong.imlib.model.Message message) {

                        }

                        @Override
                        public void onSuccess(io.rong.imlib.model.Message message) {

                        }

                        @Override
                        public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {

                        }
                    });
                }


            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));

        commonLanguageAdapter.setOnRecyclerViewItemClickListener(event -> {
            // Positions come from the adapter's row event; one outside the current list, for
            // example after a concurrent delete, is dropped before any lookup.
            int position = event.getPosition();
            if (position < 0 || position >= commonLanguages.size()) {
                return;
            }
            CommonLanguage commonLanguage = commonLanguages.get(position);
            // With no listener registered, edit and delete requests are ignored.
            if(commonLanguageListener == null) {
                return;
            } else if(event.getType() == 0) {   //type为0 编辑
                commonLanguageListener.onEditClick(position,commonLanguage);
                return;
            } else {   //其他 删除
                commonLanguageListener.onDeleteClick(position,commonLanguage);
            }


        });

    }

    /**
     * 初始化常用语列表
     */
    private void initRecycleCommonlanguageList() {

        try {
            // Reads every stored row with no ordering clause, so the list order is the order the
            // query returns.
            List<IMCommonLanguage> imCommonLanguages = App.getApp().getDaoSession()
                    .getIMCommonLanguageDao()
                    .queryBuilder()
                    .list();
            // A null or empty result leaves the list as it is instead of clearing it; at
            // construction that means an empty list and the empty view.
            if (imCommonLanguages != null && !imCommonLanguages.isEmpty()) {
                commonLanguages.clear();
                // Only the text is copied into each CommonLanguage; the row id is not carried
                // over.
                for (IMCommonLanguage imCommonLanguage : imCommonLanguages) {
                    CommonLanguage commonLanguage = new CommonLanguage();
                    commonLanguage.setCommonLanguageContent(imCommonLanguage.getCommonLanguageContent());
                    commonLanguages.add(commonLanguage);
                }
            }
        } catch (Exception e) {
            // A failed query is printed and swallowed; the adapter is still notified and the empty
            // view still updated below.
            e.printStackTrace();
        }
        commonLanguageAdapter.notifyDataSetChanged();
        updateEmptyView();
    }

    /**
     * id selects the database row and position selects the list item; the caller must make both
     * point at the same phrase. Empty content or an out-of-range position makes the call a no-op.
     */
    public void edit(long id, int position, String content){
        if(TextUtils.isEmpty(content)){
            return;
        }
        if (position < 0 || position >= commonLanguages.size()) {
            return;
        }
        CommonLanguage commonLanguage = commonLanguages.get(position);
        // The list is changed before the database, so the new text shows even if the write below
        // fails.
        commonLanguage.setCommonLanguageContent(content);
        commonLanguageAdapter.notifyDataSetChanged();
        updateEmptyView();
        try {
            IMCommonLanguageDao imCommonLanguageDao = App.getApp().getDaoSession().getIMCommonLanguageDao();
            // Any failure while finding or updating the row is printed and swallowed, leaving the
            // in-memory edit in place.
            IMCommonLanguage imCommonLanguage = imCommonLanguageDao.queryBuilder()
                    .where(IMCommonLanguageDao.Properties.Id.eq(id))
                    .unique();
            imCommonLanguage.setCommonLanguageContent(content);
            imCommonLanguageDao.update(imCommonLanguage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Appends to the end of the list and inserts a new row holding only the text; a null phrase or
     * empty text is ignored.
     */
    public void add(CommonLanguage commonLanguage){
        if(commonLanguage == null || TextUtils.isEmpty(commonLanguage.getCommonLanguageContent())){
            return;
        }
        commonLanguages.add(commonLanguage);
        commonLanguageAdapter.notifyDataSetChanged();
        updateEmptyView();
        try{
            IMCommonLanguage imCommonLanguage = new IMCommonLanguage();
            imCommonLanguage.setCommonLanguageContent(commonLanguage.getCommonLanguageContent());
            App.getApp().getDaoSession().getIMCommonLanguageDao().insertOrReplace(imCommonLanguage);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Changes only the in-memory list and adapter; unlike add, nothing is written to the database.
     * A null or empty argument does nothing.
     */
    public void addAll(List<CommonLanguage> commonLanguages){
        if(commonLanguages != null && !commonLanguages.isEmpty()){
            this.commonLanguages.addAll(commonLanguages);
            commonLanguageAdapter.notifyDataSetChanged();
            updateEmptyView();
        }
    }

    /**
     * The list item is removed by position, but the row is matched by its text. If several rows
     * share the text, only one of them is removed, matching the one item that is gone.
     */
    public void delete(int position,CommonLanguage commonLanguage){
        // An out-of-range position changes neither the list nor the database.
        if (position >= 0 && position < commonLanguages.size()) {
            commonLanguages.remove(position);
            commonLanguageAdapter.notifyDataSetChanged();
            updateEmptyView();
            try {
                IMCommonLanguageDao imCommonLanguageDao = App.getApp().getDaoSession().getIMCommonLanguageDao();
                QueryBuilder<IMCommonLanguage> queryBuilder = imCommonLanguageDao.queryBuilder();

                queryBuilder.where(IMCommonLanguageDao.Properties.CommonLanguageContent.eq(commonLanguage.getCommonLanguageContent()));

                IMCommonLanguage imCommonLanguage = queryBuilder.limit(1).unique();
                if (imCommonLanguage != null) {

                    imCommonLanguageDao.deleteByKey(imCommonLanguage.getId());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * Counts through the adapter, not the list. With no items the settings bar is hidden and the
     * empty view shown; with items the bar is hidden only while the label reads "完成", which marks
     * edit mode.
     */
    private void updateEmptyView() {
        if(commonLanguageAdapter.getItemCount() == 0){
            bottom_setting.setVisibility(GONE);
            emptyView.setVisibility(VISIBLE);

        }else{
            if("完成".equals(addCommonLanguage.getText())){
                bottom_setting.setVisibility(View.GONE);
            }else{
                bottom_setting.setVisibility(View.VISIBLE);
            }
            emptyView.setVisibility(GONE);
        }
    }

    public void setCommonLanguageListener(CommonLanguageListener commonLanguageListener) {
        this.commonLanguageListener = commonLanguageListener;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.add_common_language:
                if(commonLanguageListener != null){
                    // The listener receives the label before it is changed below, so it can still
                    // read "完成" and tell finishing an edit apart from a request to add.
                    commonLanguageListener.onAddClick(addCommonLanguage);
                }

                // The label text serves as the edit-mode marker: "完成" means edit mode is on, so
                // this tap leaves it and restores the bar if any items remain.
                if("完成".equals(addCommonLanguage.getText())){
                    // Toggles rather than sets false, so the flag stays correct only as long as
                    // every entry into edit mode goes through the bottom_setting branch.
                    commonLanguageAdapter.setFlag(!commonLanguageAdapter.isFlag());
                    addCommonLanguage.setText("+新增");
                    if(commonLanguageAdapter.getItemCount() == 0){
                        bottom_setting.setVisibility(GONE);
                    }else{
                        bottom_setting.setVisibility(View.VISIBLE);
                    }
                }

                break;
            case R.id.bottom_setting:
                if(commonLanguageListener != null){
                    commonLanguageListener.onSetClick();
                }

                // Enters edit mode: the label switches to "完成", the adapter flag flips, and the
                // settings bar is hidden until the add button is tapped again.
                addCommonLanguage.setText("完成");
                commonLanguageAdapter.setFlag(!commonLanguageAdapter.isFlag());

                bottom_setting.setVisibility(GONE);
                break;
            default:
                break;
        }
        // Runs for every click, including unmatched ids, so the analytics tracker sees each one.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * Callbacks to the host; onAddClick gets the label view itself, and onEditClick and
     * onDeleteClick get the list position and the phrase at it.
     */
    public interface CommonLanguageListener {
        void onAddClick(TextView tvSet);
        void onSetClick();
        void onDeleteClick(int position, CommonLanguage commonLanguage);
        void onEditClick(int position, CommonLanguage commonLanguage);

    }

}
