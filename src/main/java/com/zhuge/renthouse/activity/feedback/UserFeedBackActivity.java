/*
 * Shows the feedback users left about a rental listing's broker: a header with the broker's
 * details and a three-column grid of feedback strings, above a paged list of feedback rows.
 * onCreate reads the intent extras first, then fills the header, then starts the refresh layout,
 * whose refresh and load-more callbacks call loadData. The presenter answers through
 * setFeedbackAdapter and stopRefresh, and mPage and mRequestPage carry paging state between a
 * request and its reply. Tapping the phone row dials the broker and asks the presenter for
 * feedback options, which come back through jumpToCallFeedbackActivity and open the call-feedback
 * route. A FEED_BACK event reloads both the grid and the list.
 */
package com.zhuge.renthouse.activity.feedback;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.GlideApp;
import com.zhuge.common.base.BaseMVPActivity;
import com.zhuge.common.entity.BroKerInfo;
import com.zhuge.common.entity.BrokerInfoListEntity;
import com.zhuge.common.entity.FeedBackEntity;
import com.zhuge.common.entity.HouseDetailInfoEntity;
import com.zhuge.common.event.AppEvent;
import com.zhuge.common.utils.PxAndDp;
import com.zhuge.common.utils.vitualphone.CallPhoneUtil;
import com.zhuge.common.widget.DividerItemDecoration;
import com.zhuge.common.widget.ImageViewLoading;
import com.zhuge.renthouse.R;
import com.zhuge.renthouse.R2;
import com.zhuge.renthouse.adapter.FeedBackAdapter;
import com.zhuge.renthouse.adapter.UserFeedBackAdapter;
import com.zhuge.renthouse.entity.FeedbackEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserFeedBackActivity extends BaseMVPActivity<UserFeedBackPresenter> implements UserFeedBackContract.View {


    /**
     * Each view field below is assigned by UserFeedBackActivity_ViewBinding and set back to null
     * on unbind.
     */
    @BindView(R2.id.tv_medium_name)
    TextView mTvMediumName;
    @BindView(R2.id.tv_descri)
    TextView mTvDescri;
    @BindView(R2.id.tv_house_min_price)
    TextView mTvHouseMinPrice;
    @BindView(R2.id.tv_medium_price)
    TextView mTvMediumPrice;
    @BindView(R2.id.ll_price)
    LinearLayout mLlPrice;
    @BindView(R2.id.phone)
    TextView mPhone;
    @BindView(R2.id.ll_phone)
    LinearLayout mLlPhone;
    @BindView(R2.id.agency_layout)
    LinearLayout mAgencyLayout;
    @BindView(R2.id.tv_feedback_count)
    TextView mTvFeedbackCount;
    @BindView(R2.id.tv_feedback)
    TextView mTvFeedback;
    @BindView(R2.id.tv_userfeedback)
    TextView tv_userfeedback;
    @BindView(R2.id.ll_feedback)
    LinearLayout mLlFeedback;
    @BindView(R2.id.ll_broker_info)
    LinearLayout mLlBrokerInfo;
    @BindView(R2.id.ll_userfeedback)
    LinearLayout ll_userfeedback;
    @BindView(R2.id.rv_feedback)
    RecyclerView mRvFeedback;
    @BindView(R2.id.rv_userfeedback)
    RecyclerView rv_userfeedback;
    @BindView(R2.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R2.id.imageview_loading)
    ImageViewLoading mImageviewLoading;
    @BindView(R2.id.img_medium_logo)
    ImageView mImgMediumLogo;
    private UserFeedBackAdapter mUserFeedBackAdapter;
    /**
     * Set to the first batch of rows, then to each newly appended page.
     */
    private ArrayList<FeedbackEntity> mFeedbackEntities;
    private HouseDetailInfoEntity mHouseDetailInfoEntity;
    private FeedbackEntity mFeedbackEntity;
    private FeedBackAdapter mAdapter;
    private String houseid;
    private String city;
    /**
     * Broker from the "brokerData" extra, or null; setBrokerInfo replaces it with the freshly
     * fetched broker that has the same gov_id.
     */
    private BroKerInfo mBrokerData;

    private void initRefreshLayout() {

        mImageviewLoading.setImageView(this);
        mImageviewLoading.setVisibility(View.VISIBLE);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData(true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadData(false);
            }
        });
        // autoRefresh starts the refresh animation and fires onRefresh, so the first page loads
        // through loadData(true).
        mRefreshLayout.autoRefresh();
    }

    /**
     * The page size is 10 and pageStart counts from 1: page 0 asks for 1–10, page 2 for 21–30. The
     * page index moves only when the requested page arrives with rows.
     * With no broker data, the house detail id is sent as gov_id, so "data" must then be present.
     */
    private void loadData(boolean isRefresh) {
        // Refresh always asks for page 0; load more asks for the page after the last one shown, so
        // with mPage at 1 it requests page 2.
        mRequestPage = isRefresh ? 0 : mPage + 1;
        mPresenter.feedInfoByGov(String.valueOf(mRequestPage * 10 + 1), String.valueOf(10), String.valueOf(mBrokerData==null?
                mHouseDetailInfoEntity.getId(): String.valueOf(mBrokerData.getGov_id())));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_house_user_feedback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: setLayout and loadData read the fields that initExtra sets, so the extras
        // come first and the first load starts last.
        initExtra(getIntent());
        setLayout();
        initRefreshLayout();
    }

    /**
     * Index of the last page whose rows were shown; it is 0 after the first page or a refresh.
     */
    private int mPage = 0;

    /**
     * Page index of the request in flight; it becomes mPage once that page's rows arrive.
     */
    private int mRequestPage = 0;

    private void setLayout() {
        // The broker header is filled only when broker data came in the intent; otherwise it keeps
        // the layout's own visibility.
        if (mBrokerData != null) {
            mLlBrokerInfo.setVisibility(View.VISIBLE);
            mTvMediumName.setText("【" + mBrokerData.getCompany_name() + "】" + mBrokerData.getBroker_name());
            mTvDescri.setText(mBrokerData.getBroker_desc());
            mTvHouseMinPrice.setText(mBrokerData.getPrice_desc());
            GlideApp.with(this).load(mBrokerData.getBroker_pic()).error(R.drawable.ic_launcher).into(mImgMediumLogo);
            // The click both dials the broker's username and starts the feedback-options request.
            // Navigation happens later, once the presenter hands the options to
            // jumpToCallFeedbackActivity.
            mLlPhone.setOnClickListener(view -> {
                CallPhoneUtil.callPhone(this, mBrokerData.getBroker_username());
                mPresenter.feedbackAllContent(mBrokerData);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            tv_userfeedback.setText("用户反馈该经纪人（" + mBrokerData.getFeedback_total() + "）：");
            setFeedbackAdapter(mBrokerData.getFeedback_content());
        }
        // When both extras are present this runs after the broker branch, so the feedback extra's
        // label and grid contents win.
        if (mFeedbackEntity != null) {
            tv_userfeedback.setText(mFeedbackEntity.getUser_num() + "：");
            setFeedbackAdapter(mFeedbackEntity.getFeedback());
        }

    }

    private void setFeedbackAdapter(List<String> feedbackEntity) {
        // A null or empty list leaves the grid as it was, keeping any entries already shown.
        if (feedbackEntity != null && !feedbackEntity.isEmpty()) {
            // The grid adapter and its three-column layout manager are set up once; later calls
            // only swap the adapter's data.
            if (mAdapter == null) {
                this.mAdapter = new FeedBackAdapter(feedbackEntity, this);
                GridLayoutManager manager = new GridLayoutManager(this, 3);
                rv_userfeedback.setLayoutManager(manager);
                rv_userfeedback.setAdapter(mAdapter);
            } else {
                mAdapter.setDatas(feedbackEntity);
            }
        }
    }


    @Override
    public void jumpToCallFeedbackActivity(ArrayList<FeedBackEntity.DataBean> dataBeans, BroKerInfo brokerData) {
        // Opens the call-feedback screen by route. house_type 2 matches the type the presenter
        // sends, and the broker id goes out as both source and broker_id. Reading
        // mHouseDetailInfoEntity here needs the "data" extra to be present.
        ARouter.getInstance().build("/setting/call_feedback")
                .withSerializable("dataList", dataBeans)
                .withString("houseId", houseid)
                .withInt("house_type", 2)
                .withString("city", city)
                .withString("source", String.valueOf(brokerData.getBroker_id()))
                .withString("gov_id", String.valueOf(brokerData.getGov_id()))
                .withString("broker_usename", brokerData.getBroker_username())
                .withString("broker_id", String.valueOf(brokerData.getBroker_id()))
                .withString("broker_real_name",String.valueOf(brokerData.getBroker_name()))
                .withString("borough_id",mHouseDetailInfoEntity.getBorough_id())
                .withString("house_name",mHouseDetailInfoEntity.getHouse_title())
                .navigation();

    }

    private void initExtra(Intent intent) {
        houseid = intent.getStringExtra("houseId");
        city = intent.getStringExtra("city");
        // Each missing extra leaves its field null; the casts assume the extras hold these
        // serializable types.
        mHouseDetailInfoEntity = (HouseDetailInfoEntity) intent.getSerializableExtra("data");
        mFeedbackEntity = (FeedbackEntity) intent.getSerializableExtra("feedback");
        mBrokerData = (BroKerInfo) intent.getSerializableExtra("brokerData");
    }

    /**
     * Event FEED_BACK refetches the broker list and reloads the first feedback page.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApphandle(AppEvent event) {
        super.onApphandle(event);
        // This needs houseid and city from the intent, and the later setBrokerInfo call needs
        // mBrokerData.
        if (event.type == AppEvent.AppEventConstants.FEED_BACK) {
            mPresenter.getBrokerListByRentHouse(houseid, city);
            loadData(true);
        }
    }

    @Override
    public void setBrokerInfo(BrokerInfoListEntity brokerListbyRentHouseBean) {
        // Finds the broker with the same gov_id as the current one and refreshes the grid and
        // count label from it; if none matches, nothing changes. mBrokerData must be non-null
        // here.
        for (BroKerInfo broKerInfo : brokerListbyRentHouseBean.getBroker_list()) {
            if (broKerInfo.getGov_id() == mBrokerData.getGov_id()) {
                mBrokerData  = broKerInfo;
                setFeedbackAdapter(broKerInfo.getFeedback_content());
                tv_userfeedback.setText("用户反馈该经纪人（" + mBrokerData.getFeedback_total() + "）：");
                break;
            }
        }
    }

    @Override
    public void setFeedbackAdapter(ArrayList<FeedbackEntity> feedbackEntity) {
        // Commits the requested page index before the branch below reads it to choose between
        // replacing and appending.
        mPage = mRequestPage;
        // The first batch to arrive builds the list with a thin divider, whatever its page index.
        if (mUserFeedBackAdapter == null) {
            this.mFeedbackEntities = feedbackEntity;
            mUserFeedBackAdapter = new UserFeedBackAdapter(feedbackEntity, this);
            DividerItemDecoration decoration = new DividerItemDecoration(
                    this, LinearLayoutManager.VERTICAL, getResources().getColor(R.color.grid_divider), PxAndDp.dip2px(this, 0.5f));
            mRvFeedback.addItemDecoration(decoration);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            mRvFeedback.setLayoutManager(manager);
            mRvFeedback.setAdapter(mUserFeedBackAdapter);
        } else {
            // Page 0 replaces the rows and any later page is appended; for example, 10 rows shown
            // plus a page of 10 notifies positions 10 to 19.
            if (mPage == 0) {
                mUserFeedBackAdapter.setDatas(feedbackEntity);
            } else {
                int start = mUserFeedBackAdapter.getItemCount();
                mUserFeedBackAdapter.addData(feedbackEntity);
                mUserFeedBackAdapter.notifyItemRangeChanged(start, feedbackEntity.size());
                mFeedbackEntities = feedbackEntity;
            }
        }
    }

    @Override
    public void stopRefresh() {
        // Ends whichever of the refresh or load-more animations is running, and always hides the
        // loading indicator, whether the request succeeded, came back empty or failed.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh(true);
        }
        if(mRefreshLayout.isLoading()){
            mRefreshLayout.finishLoadMore(true);
        }
        mImageviewLoading.setVisibility(View.GONE);
    }

    @Override
    public UserFeedBackPresenter getPresenter() {
        return new UserFeedBackPresenter();
    }

    @Override
    protected boolean registerEvent() {
        // Opts this screen into event delivery, which onApphandle depends on.
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().post(new AppEvent<>(292));
    }

    @Override
    protected String getTitleString() {
        return "用户反馈";
    }
}
