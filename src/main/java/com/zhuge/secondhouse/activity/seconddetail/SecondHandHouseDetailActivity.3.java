package com.zhuge.secondhouse.activity.seconddetail;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.GlideApp;
import com.zhuge.common.adapter.FeatureAdapter;
import com.zhuge.common.adapter.HouseDescriptionAdapter;
import com.zhuge.common.app.App;
import com.zhuge.common.app.BaseApplication;
import com.zhuge.common.base.BaseMVPActivity;
import com.zhuge.common.bean.RongYunUser;
import com.zhuge.common.entity.BrokerTelEntity;
import com.zhuge.common.entity.DetailRecBrokerEntity;
import com.zhuge.common.entity.DetailTimeMachineEntity;
import com.zhuge.common.fragment.ImagesFragment;
import com.zhuge.common.greendao.RongYunUserDao;
import com.zhuge.common.utils.ImageLoader;
import com.zhuge.common.utils.LogUtils;
import com.zhuge.common.utils.ObjectUtil;
import com.zhuge.common.utils.PxAndDp;
import com.zhuge.common.utils.StringEmptyUtil;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.widget.ItemClickListener;
import com.zhuge.common.widget.MyLayoutManager;
import com.zhuge.common.widget.MyRecyclerView;
import com.zhuge.secondhouse.adapter.DetailRecBrokerAdapter;
import com.zhuge.secondhouse.adapter.TimeMachineRecyclerAdapter;
import com.zhuge.secondhouse.borough.fragment.interestrecommends.InterestRecommendFragment;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;
import java.util.ArrayList;
import java.util.List;

/**
 * Second-hand house detail screen. It is the presenter's view, shows the image fragment, and
 * handles description and broker phone callbacks.
 */
public class SecondHandHouseDetailActivity extends BaseMVPActivity<SecondHandDetailPresenter> implements View.OnClickListener, ImagesFragment.OnFragmentInteractionListener, HouseDescriptionAdapter.ItemClickListener, DetailRecBrokerAdapter.MediumPhoneClickListener, SecondHandDetailContract.View {

    @BindView(5998)
    TextView tvConsulteChatBroker;
    @BindView(4735)
    LinearLayout llAgency;
    @BindView(6084)
    TextView boroughItemDescribe;
    @BindView(5544)
    MyRecyclerView rvBrokerRecyclerView;
    @BindView(4617)
    public ImageView ivConsultSourceLogo;
    @BindView(6247)
    public TextView tvConsulteSourcName;
    @BindView(6159)
    public TextView tvConsulteOwnerName;
    @BindView(5522)
    public View rlSeeMoreBroker;
    @BindView(4193)
    public View detailsBottomLayout;
    @BindView(4013)
    public View bottomDiver;
    @BindView(5748)
    TabLayout tabTop;

    @BindView(4935)
    NestedScrollView myScrollView;
    @BindView(5835)
    TextView topHouseDetail;
    @BindView(5834)
    View topBackground;
    @BindView(5840)
    View topTopView;
    @BindView(5815)
    ImageView titleImg;
    @BindView(4612)
    ImageView ivShare;
    @BindView(4626)
    RelativeLayout ivViewPriceAnalysis;
    @BindView(6353)
    View viewLine;
    /**
     * Broker details used by setBottomDataFromCloud and by setAgent's chat button rule when
     * from_cloud is set.
     */
    String broker_header_pic, broker_source_name, broker_realname, broker_username, broker_id;
    /**
     * from_card makes setAgent return early. from_cloud chooses where the bottom bar gets its
     * data.
     */
    boolean from_cloud, from_card;
    @BindView(4781)
    LinearLayout llHouseTimeMachine;
    @BindView(4854)
    MyRecyclerView lvTimeMachine;
    public DetailRecBrokerAdapter recBrokerAdapter;
    /**
     * Shared with recBrokerAdapter, which is built on this same list instance.
     */
    public ArrayList<DetailRecBrokerEntity.DataBean.DataBean1> recBrokerList = new ArrayList<DetailRecBrokerEntity.DataBean.DataBean1>();
    //house_feature
    @BindView(5418)
    RecyclerView recycleViewFeature;
    protected List<String> tagList = new ArrayList<>();
    protected FeatureAdapter featureAdapter;
    //时光机
    private List<DetailTimeMachineEntity.DataBean.PriceArrBean> priceArrListAll = new ArrayList<>();
    private TimeMachineRecyclerAdapter mTimeMachineRecyclerAdapter;
    //经纪人
    public String consultOwnerName;
    public String consultBrokerId;
    protected String consultSource;
    protected String consultReceiveStatus;
    public String consultExtensionType;
    protected String consultSourceLogo;
    protected String consultSourceName;
    public String sourceDesc;
    public String govIdConsult;
    private BrokerTelEntity.DataBean bottomBrokerData;

    String source;
    /**
     * True while the page is scrolled past 40px. Only the scroll listener sets it.
     */
    private boolean black;
    private FragmentManager supportFragmentManager;

    protected int isCircleFriend;
    private boolean isCollection;
    protected String nowHousePrice;
    protected String preHousePrice;
    private boolean mCompanyRecommend;
    String cityName = null;
    protected String consultPayType;
    protected String consultPhone;
    private DetailRecBrokerEntity.DataBean.OwnerHouse house;
    protected String brokerSource;
    public String city;
    /**
     * The current source dialog from a long press on a broker item.
     */
    protected AlertDialog dialog;

    /**
     * 初始化附近门店
     */
    public void initRecBrokerView() {
        // Vertical scrolling is turned off, so only the surrounding NestedScrollView scrolls.
        LinearLayoutManager layoutManager = new LinearLayoutManager(SecondHandHouseDetailActivity.this) {
            @Override
            public boolean canScrollVertically() {
                return false;//禁止滚动
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvBrokerRecyclerView.setLayoutManager(layoutManager);
        recBrokerAdapter = new DetailRecBrokerAdapter(SecondHandHouseDetailActivity.this, recBrokerList, 1);
        recBrokerAdapter.setMediumPhoneClickListener(this);
        recBrokerAdapter.setComeFrom(4);

        // The price change is passed on only when preHousePrice is present and is not the text
        // "null".
        if (!TextUtils.isEmpty(preHousePrice) && !"null".equals(preHousePrice)) {
            recBrokerAdapter.setPriceChange(brokerSource, preHousePrice, nowHousePrice);
        }
        rvBrokerRecyclerView.setAdapter(recBrokerAdapter);
        rvBrokerRecyclerView.addOnItemTouchListener(
                new ItemClickListener(rvBrokerRecyclerView, new ItemClickListener.OnItemClickListener() {

                    @Override
                    public void onItemClick(View view, int position) {
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {
                        final View dloagView = View.inflate(SecondHandHouseDetailActivity.this, com.zhuge.secondhouse.R.layout.item_source_layout, null);
                        // The position indexes recBrokerList directly. This works because the
                        // adapter was built on this same list.
                        final DetailRecBrokerEntity.DataBean.DataBean1 dataBean1 = recBrokerList.get(position);
                        final TextView tvLik = (TextView) dloagView.findViewById(com.zhuge.secondhouse.R.id.link);
                        Drawable drawable;
                        if (TextUtils.isEmpty(dataBean1.getSource_url())) {
                            drawable = getResources().getDrawable(com.zhuge.secondhouse.R.mipmap.icon_link_disnabled);
                            tvLik.setText("暂无来源");
                        } else {
                            drawable = getResources().getDrawable(com.zhuge.secondhouse.R.mipmap.source);
                            tvLik.setText("查看更多");
                        }
                        // setCompoundDrawables draws nothing unless bounds are set, so the
                        // intrinsic minimum size is used.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvLik.setCompoundDrawables(drawable, null, null, null);
                        tvLik.setOnClickListener(v -> {
                            // Reads the dialog field at click time, so it closes the dialog
                            // created below.
                            dialog.dismiss();
                            // The label set above decides the action. "暂无来源" means there is no
                            // source URL, so the tap only closes the dialog.
                            if (!"暂无来源".equals(tvLik.getText())) {
                                String url = dataBean1.getSource_url();
                                if (TextUtils.isEmpty(url)) {
                                    // Click tracking is reported on every exit path, including
                                    // this early return.
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                    return;
                                }

                                if (!url.startsWith("http")) {
                                    url = "http://" + url;
                                }
                                ARouter.getInstance()
                                        .build("/common/web_view")
                                        .withString("app_url", url)
                                        .withString("share_title", dataBean1.getSource_name())
                                        .navigation();
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });

                        // Any dialog that is still open is closed first, so at most one source
                        // dialog is shown.
                        if (dialog != null) {
                            dialog.dismiss();
                            dialog = null;
                        }
                        dialog = new AlertDialog.Builder(SecondHandHouseDetailActivity.this).setView(dloagView).create();
                        dialog.show();
                    }
                })
        );
    }

    /**
     * 初始化时光机列表
     */
    public void initTimeMachineList() {
        mTimeMachineRecyclerAdapter = new TimeMachineRecyclerAdapter(priceArrListAll, SecondHandHouseDetailActivity.this);
        lvTimeMachine.setLayoutManager(new LinearLayoutManager(SecondHandHouseDetailActivity.this) {
            @Override
            public boolean canScrollVertically() {
                return false;//禁止滚动
            }
        });
        lvTimeMachine.setAdapter(mTimeMachineRecyclerAdapter);
    }

    /**
     * 时光机隐藏
     */
    public void timeMachineHide() {
        // Returns without touching views once the activity is finishing.
        if (isFinishing()) {
            return;
        }
        ivViewPriceAnalysis.setVisibility(View.GONE);
        llHouseTimeMachine.setVisibility(View.GONE);
    }

    /**
     * 新上楼盘
     */
    private void mightInterestNewHouseList() {

        InterestRecommendFragment fragment = InterestRecommendFragment.newInstance("new_house", city, null, null, null, null, mCompanyRecommend);
        // commitAllowingStateLoss lets the replace go through even after state has been saved, and
        // accepts that it may be lost.
        supportFragmentManager.beginTransaction().replace(com.zhuge.secondhouse.R.id.second_house_detail_interest_new, fragment).commitAllowingStateLoss();
    }

    protected void initMyScrollView() {

        // The header only changes once topBackground has been laid out (height > 0) and has a
        // background. Alpha is the scroll offset capped at 255, e.g. scrollY 100 gives alpha 100
        // and scrollY 400 gives 255. setCollectionImg still runs on every scroll event, even while
        // layout is pending.
        myScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            //待绘制完再做
            if (topBackground != null && topBackground.getHeight() > 0 && topBackground.getBackground() != null) {
                int offset = scrollY;
                int height = 255;
                if (offset < height) {
                    height = offset;
                }
                if (scrollY > 40) {
                    if (!black) {
                        black = true;
                    }
                    if (titleText != null) {
                        titleText.setVisibility(View.VISIBLE);
                    }
                    topBackground.setVisibility(View.VISIBLE);
                    // mutate() stops the alpha change from reaching other drawables that share
                    // this background's state.
                    topBackground.getBackground().mutate().setAlpha(height);
                    // topTopView is only shown and faded on KitKat and later, but it is hidden on
                    // every version in the else branch.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        topTopView.setVisibility(View.VISIBLE);
                        topTopView.getBackground().mutate().setAlpha(height);
                    }
                    ivShare.setImageResource(com.zhuge.secondhouse.R.mipmap.icon_share);
                    titleImg.setImageResource(com.zhuge.secondhouse.R.mipmap.icon_return_horizon);

                    topHouseDetail.setVisibility(View.VISIBLE);
                    //修改房源tab Y值
                    if (scrollY >= PxAndDp.dip2px(getContext(), 140)) {
                        tabTop.setVisibility(View.VISIBLE);
                        viewLine.setVisibility(View.VISIBLE);
                        tabTop.getBackground().mutate().setAlpha(height);
                    } else {
                        tabTop.setVisibility(View.INVISIBLE);
                        tabTop.getBackground().mutate().setAlpha(0);
                        viewLine.setVisibility(View.GONE);
                    }

                } else {
                    if (black) {
                        black = false;
                    }
                    topBackground.setVisibility(View.GONE);
                    topTopView.setVisibility(View.INVISIBLE);
                    ivShare.setImageResource(com.zhuge.secondhouse.R.mipmap.icon_share_white);
                    titleImg.setImageResource(com.zhuge.secondhouse.R.mipmap.icon_return_white);
                    topHouseDetail.setVisibility(View.INVISIBLE);

                }
            }
            setCollectionImg(isCollection);
        });
    }


    /**
     * 初始房源特色
     */
    protected void initFeatureRecycleView() {
        MyLayoutManager layoutManager = new MyLayoutManager();
        // Auto-measure lets the feature list size itself to its tags.
        layoutManager.setAutoMeasureEnabled(true);
        recycleViewFeature.setLayoutManager(layoutManager);
        featureAdapter = new FeatureAdapter(SecondHandHouseDetailActivity.this, tagList);
        recycleViewFeature.setAdapter(featureAdapter);
    }


    /**
     * Only applies when isCircleFriend is 17. recBrokerList must then hold at least one entry,
     * because get(0) is called without a size check. The first broker goes through setAgent, so
     * its guards apply here too.
     */
    protected void refreshRecBrokerData() {
        if (isCircleFriend == 17) {
            DetailRecBrokerEntity.DataBean.DataBean1 dataBean = recBrokerList.get(0);
            if (dataBean != null) {
                BrokerTelEntity.DataBean brokerBean = new BrokerTelEntity.DataBean();
                brokerBean.setReceive_status(dataBean.getReceive_status());
                brokerBean.setOwner_phone(dataBean.getOwner_phone());
                brokerBean.setPay_type(dataBean.getPay_type());
                brokerBean.setOwner_name(dataBean.getOwner_name());
                brokerBean.setGov_id(dataBean.getGov_id());
                brokerBean.setBroker_id(dataBean.getBroker_id());
                brokerBean.setSource(dataBean.getSource());
                brokerBean.setSource_logo(dataBean.getSource_logo());
                brokerBean.setSource_name(dataBean.getSource_name());
                brokerBean.setExtension_Type(dataBean.getExtension_Type());
                brokerBean.setHouse_source_desc(dataBean.getHouse_source_desc());
                setAgent(brokerBean);
            }
        }
    }

    /**
     * 根据店面logo填充显示条数
     */
    protected void fillCompanyLogo(DetailRecBrokerEntity.DataBean data, List<DetailRecBrokerEntity.DataBean.DataBean1> dataBean1List) {

        // The logo count and the broker count come from different lists, so the text can show two
        // different numbers.
        List<String> logoList = ObjectUtil.changeToList(data.getSource_company_logos(), String[].class);
        // Clearing the old views first keeps repeated calls from stacking logos.
        llAgency.removeAllViews();
        if (logoList == null || logoList.isEmpty()) {
            rlSeeMoreBroker.setVisibility(View.GONE);
            return;
        } else {
            rlSeeMoreBroker.setVisibility(View.VISIBLE);
        }
        int length = logoList.size();
        boroughItemDescribe.setText(getString(com.zhuge.secondhouse.R.string.detail_broker_recommend_num, length + "", dataBean1List.size() + ""));

        for (int i = 0; i < length; i++) {
            String url = logoList.get(i);
            // An empty URL ends the method. Logos after it are not added, but the count text above
            // already used the full list size.
            if (TextUtils.isEmpty(url)) {
                return;
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(PxAndDp.dip2px(this, 12), PxAndDp.dip2px(this, 12));
            layoutParams.leftMargin = PxAndDp.dip2px(this, 5);
            ImageView iv = new ImageView(this);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            GlideApp.with(this).asBitmap().load(url).diskCacheStrategy(DiskCacheStrategy.ALL).into(new BitmapImageViewTarget(iv) {
                @Override
                protected void setResource(Bitmap resource) {
                    RoundedBitmapDrawable circularBitmapDrawable =
                            RoundedBitmapDrawableFactory.create(BaseApplication.getApp().getResources(), resource);
                    circularBitmapDrawable.setCircular(true);
                    iv.setImageDrawable(circularBitmapDrawable);
                }
            });
            llAgency.addView(iv, layoutParams);
        }

    }


    /**
     * Runs on the io scheduler. Each broker has its own try/catch, so one failed row does not stop
     * the rest. Rows are keyed by the raw broker id when isRawBrokerId is true, otherwise by "J_"
     * + id.
     */
    protected void inserRongYun(List<DetailRecBrokerEntity.DataBean.DataBean1> recList, final boolean isRawBrokerId) {
        addSubscription(Completable.fromRunnable(() -> {
            for (DetailRecBrokerEntity.DataBean.DataBean1 dataBean1 : recList) {
                try {
                    String id = dataBean1.getBroker_id();
                    RongYunUser rongYunUser;
                    //先查看是否插入融云表
                    if (isRawBrokerId) {
                        rongYunUser = App.getApp().getDaoSession().getRongYunUserDao().queryBuilder().where(RongYunUserDao.Properties.RongYunUserId.eq(id)).unique();
                    } else {
                        rongYunUser = App.getApp().getDaoSession().getRongYunUserDao().queryBuilder().where(RongYunUserDao.Properties.RongYunUserId.eq("J_" + id)).unique();
                    }
                    // A row counts as complete only when its city is non-empty and not the text
                    // "null". Incomplete rows are replaced by insertOrReplaceInTx below.
                    if (rongYunUser != null && !TextUtils.isEmpty(rongYunUser.getCity()) && !"null".equals(rongYunUser.getCity())) {
                        continue;
                    }
                    RongYunUser rongYunUser1 = RongYunUser.addToRongYunUser(dataBean1, city, cityName, isRawBrokerId);
                    App.getApp().getDaoSession().getRongYunUserDao().insertOrReplaceInTx(rongYunUser1);
                    // The IM user cache is refreshed only while connected. Otherwise only the
                    // local table is updated.
                    if (RongIM.getInstance() != null && RongIM.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
                        RongIM.getInstance().refreshUserInfoCache(new UserInfo(rongYunUser1.getRongYunUserId(), rongYunUser1.getName(), Uri.parse(rongYunUser1.getPortraitUri())));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }).subscribeOn(Schedulers.io()).subscribe());

    }

    /**
     * Only acts when from_cloud. The bottom bar is filled from the broker_* fields, and a row
     * keyed "J_" + broker_id is written when there is none or its city is empty or "null".
     */
    private void setBottomDataFromCloud() {
        if (from_cloud) {
            detailsBottomLayout.setVisibility(View.VISIBLE);
            ImageLoader.loadCircleImage(SecondHandHouseDetailActivity.this, broker_header_pic, ivConsultSourceLogo);
            tvConsulteOwnerName.setText(StringEmptyUtil.isEmptyDefault(broker_realname, ""));
            tvConsulteSourcName.setText(StringEmptyUtil.isEmptyDefault(broker_source_name, ""));
            addSubscription(Completable.fromRunnable(() -> {
                try {
                    RongYunUser rongYunUser = App.getApp().getDaoSession().getRongYunUserDao().queryBuilder().where(RongYunUserDao.Properties.RongYunUserId.eq("J_" + broker_id)).unique();
                    if (rongYunUser == null || TextUtils.isEmpty(rongYunUser.getCity()) || "null".equals(rongYunUser.getCity())) {
                        RongYunUser rongYunUser1 = RongYunUser.addToRongYunUser(broker_username, broker_realname, broker_source_name, source, broker_id, broker_header_pic, city, null);
                        App.getApp().getDaoSession().getRongYunUserDao().insertOrReplaceInTx(rongYunUser1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.d(TAG, "插入融云表失败");
                }
            }).subscribeOn(Schedulers.io()).subscribe());
        }
    }


    /**
     * Returns without changes for a null bean, for an empty or "null" receive status, or when
     * from_card is set. bottomBrokerData and the consult fields are written only after these
     * checks.
     */
    public void setAgent(BrokerTelEntity.DataBean bottomBrokerData) {
        if (bottomBrokerData == null) {
            return;
        }
        if (TextUtils.isEmpty(bottomBrokerData.getReceive_status()) || "null".equals(bottomBrokerData.getReceive_status())) {
            return;
        }

        if (from_card) {
            return;
        }
        this.bottomBrokerData = bottomBrokerData;
        // Chat button rule: from the cloud it needs broker_id; otherwise it needs the owner
        // house's user id when house is set, else the bean's broker id.
        if (from_cloud) {
            if (!TextUtil.isEmpty(broker_id)) {
                tvConsulteChatBroker.setVisibility(View.VISIBLE);
            } else {
                tvConsulteChatBroker.setVisibility(View.GONE);
            }
        } else {
            if (house != null) {
                if (TextUtil.isEmpty(house.getUser_id())) {
                    tvConsulteChatBroker.setVisibility(View.GONE);
                } else {
                    tvConsulteChatBroker.setVisibility(View.VISIBLE);
                }
            } else if (TextUtil.isEmpty(bottomBrokerData.getBroker_id())) {
                tvConsulteChatBroker.setVisibility(View.GONE);
            } else {
                tvConsulteChatBroker.setVisibility(View.VISIBLE);
            }
        }
        detailsBottomLayout.setVisibility(View.VISIBLE);
        bottomDiver.setVisibility(View.VISIBLE);

        consultPhone = bottomBrokerData.getOwner_phone();
        consultPayType = bottomBrokerData.getPay_type();
        consultOwnerName = bottomBrokerData.getOwner_name();
        govIdConsult = bottomBrokerData.getGov_id();
        consultBrokerId = bottomBrokerData.getBroker_id();
        consultSource = bottomBrokerData.getSource();
        consultReceiveStatus = bottomBrokerData.getReceive_status();
        consultSourceLogo = bottomBrokerData.getSource_logo();
        consultSourceName = bottomBrokerData.getSource_name();
        consultExtensionType = bottomBrokerData.getExtension_Type();
        sourceDesc = bottomBrokerData.getHouse_source_desc();

        // When from_cloud, setBottomDataFromCloud fills these views from the broker_* fields
        // instead.
        if (!from_cloud) {

            ImageLoader.loadCircleImage(SecondHandHouseDetailActivity.this, bottomBrokerData.getSource_logo(), ivConsultSourceLogo);
            tvConsulteOwnerName.setText(StringEmptyUtil.isEmptyDefault(consultOwnerName, ""));
            tvConsulteSourcName.setText(StringEmptyUtil.isEmptyDefault(consultSourceName, ""));
            // Uses the same "J_" key and the same completeness test as inserRongYun. The lambda
            // reads the consult fields when it runs on the io thread.
            addSubscription(Completable.fromRunnable(() -> {
                try {
                    RongYunUser rongYunUser = App.getApp().getDaoSession().getRongYunUserDao().queryBuilder().where(RongYunUserDao.Properties.RongYunUserId.eq("J_" + consultBrokerId)).unique();
                    if (rongYunUser == null || TextUtils.isEmpty(rongYunUser.getCity()) || "null".equals(rongYunUser.getCity())) {
                        RongYunUser rongYunUser1 = RongYunUser.addToRongYunUser(consultPhone, consultOwnerName, consultSourceName, consultSource, consultBrokerId, consultSourceLogo, null, null);
                        App.getApp().getDaoSession().getRongYunUserDao().insertOrReplaceInTx(rongYunUser1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.d(TAG, "插入融云表失败");
                }
            }).subscribeOn(Schedulers.io()).subscribe());
        }
    }
}
