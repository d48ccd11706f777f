package com.galtavo.newhouse.activity.xiaokongdetail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.activity.WechatShareActivity;
import com.zhuge.common.base.BaseMVPActivity;
import com.zhuge.common.constants.APIConstants;
import com.zhuge.common.entity.CmsDetailEntity;
import com.zhuge.common.utils.ToastUtils;
import com.zhuge.common.utils.UserInfoUtils;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.adapter.XiaokongInfoListAdapter;
import com.galtavo.newhouse.adapter.XiaokongYaohaoHistoryAdapter;
import com.galtavo.newhouse.entity.xiaokong.LotteryInfoEntity;
import com.galtavo.newhouse.entity.xiaokong.SellControlInfoEntryEntity;
import com.galtavo.newhouse.entity.xiaokong.WinningRataEntity;
import com.galtavo.newhouse.entity.xiaokong.XiaokongHistoryEntity;
import com.galtavo.newhouse.entity.xiaokong.XiaokongInfoEntity;
import com.galtavo.newhouse.widget.MyGrideView;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.List;

/**
 * Sell-control detail page for one complex. It loads the sell list and lottery history, and the
 * winning rates once the sell list arrives. Link buttons open URLs from entities passed in the
 * intent. Sharing is built from the "bundle" extra.
 */
public class XiaokongDetailActivity extends BaseMVPActivity<XiaokongDetailPresenter> implements XiaokongDetailContract.View {

    @BindView(R.id.mygrid)
    MyGrideView mygrid;
    @BindView(R.id.view_gridline)
    View viewGridline;
    @BindView(R.id.rv_xiaokong_info)
    RecyclerView rvXiaokongInfo;
    @BindView(R.id.tv_history)
    TextView tvHistory;
    @BindView(R.id.rv_history_info)
    RecyclerView rvHistoryInfo;
    @BindView(R.id.iv_redpoint)
    ImageView ivRedpoint;

    Bundle bundle;
    String city;
    String complexId;
    LotteryInfoEntity mLotteryInfoEntity;
    SellControlInfoEntryEntity mSellControlInfoEntryEntity;
    private XiaokongInfoListAdapter xiaokongInfoListAdapter;
    private String curStatus;

    @Override
    public XiaokongDetailPresenter getPresenter() {
        return new XiaokongDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xiaokonginfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // city and complexId are read here, so they must already hold the intent values. The
        // winning-rate request is not started here; the presenter chains it from the sell-list
        // response.
        mPresenter.getXiaokongInfo(city, complexId);
        mPresenter.getHistoryYaohao(city, complexId);
    }

    @Override
    public void getXiaokongInfoSuccess(XiaokongInfoEntity entity) {
        if (entity != null && entity.getSell_list() != null && entity.getSell_list().size() > 0) {
            // This list does not scroll vertically on its own, so it moves only with whatever
            // contains it.
            rvXiaokongInfo.setLayoutManager(new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            // The adapter is kept in a field because the share click reads the current sell status
            // from it.
            xiaokongInfoListAdapter = new XiaokongInfoListAdapter(entity.getSell_list());
            rvXiaokongInfo.setAdapter(xiaokongInfoListAdapter);
        } else {
            // A null or empty sell list hides the list and leaves the adapter null, so sharing
            // then has no status to add.
            rvXiaokongInfo.setVisibility(View.GONE);
        }
    }

    @Override
    public void getWinningRataSuccess(List<WinningRataEntity> rataEntities) {
        // A null or empty result hides both the grid and its divider line.
        if (rataEntities == null || rataEntities.size() == 0) {
            mygrid.setVisibility(View.GONE);
            viewGridline.setVisibility(View.GONE);
            return;
        }
        mygrid.setEntityList(rataEntities);
        // Four column headers in this order: house type, number of units, number of applicants,
        // chance of winning.
        List<String> titles = new ArrayList<>();
        titles.add("房源类型");
        titles.add("房源套数");
        titles.add("摇号人数");
        titles.add("摇中概率");
        mygrid.setList_title(titles);
        mygrid.setLastRed(true);
    }

    @Override
    public void getHistoryYaohaoSuccess(List<XiaokongHistoryEntity> xiaokongHistoryEntities) {
        if (xiaokongHistoryEntities == null || xiaokongHistoryEntities.size() == 0) {
            tvHistory.setVisibility(View.GONE);
            rvHistoryInfo.setVisibility(View.GONE);
            return;
        }
        // The count is the number of history entries, e.g. 3 entries give "本楼盘历史摇号(3)".
        tvHistory.setText("本楼盘历史摇号(" + xiaokongHistoryEntities.size() + ")");
        // Like the sell list, this list does not scroll on its own.
        rvHistoryInfo.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        XiaokongYaohaoHistoryAdapter xiaokongYaohaoHistoryAdapter = new XiaokongYaohaoHistoryAdapter(xiaokongHistoryEntities);
        rvHistoryInfo.setAdapter(xiaokongYaohaoHistoryAdapter);
    }

    /**
     * 进入界面显示小红点
     */
    private void setRedPoint() {
        ivRedpoint.setVisibility(View.GONE);
        if (UserInfoUtils.getInstance().isLogin() && RongIM.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            RongIM.getInstance().getTotalUnreadCount(new RongIMClient.ResultCallback<Integer>() {
                @Override
                public void onSuccess(Integer unreadCount) {
                    ivRedpoint.setVisibility(unreadCount > 0 ? View.VISIBLE : View.GONE);
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recomputed on every resume, so messages read on another page update the dot on return.
        setRedPoint();
    }

    /**
     * One handler for all eight views. The tracking call at the end runs for every branch except
     * the early return below.
     */
    @OnClick({R.id.rl_msg, R.id.iv_share, R.id.tv_yaohao_result, R.id.tv_yaohao_benqi, R.id.iv_rule, R.id.iv_goufang, R.id.iv_daikuan, R.id.iv_yijia})
    public void onClick(View view) {
        if (view.getId() == R.id.rl_msg) {
            // Without a login, the user is sent to the login page and the method returns. Because
            // the shared tracking call at the end is skipped, this branch tracks the click itself.
            if (!UserInfoUtils.getInstance().isLogin()) {
                ARouter.getInstance().build("/login/dologin").navigation();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            ARouter.getInstance().build("/common/msg").navigation();
        } else if (view.getId() == R.id.iv_share) {
            // The status is taken at click time. If the sell list never loaded, curStatus keeps
            // its previous value, which is null at first.
            if (xiaokongInfoListAdapter != null) {
                curStatus = xiaokongInfoListAdapter.getCurStatus();
            }
            // These bundle values are the defaults. They stay in use when houseJson is missing,
            // fails to parse, or yields no entity.
            String title = bundle.getString("title");
            String content = bundle.getString("content");
            String shareUrl = bundle.getString("shareUrl");
            String sourceLogo = bundle.getString("sourceLogo");
            String cityName = bundle.getString("city");
            try {
                String houseJson = bundle.getString("houseJson");
                // Gson returns null for a null string, so a missing houseJson skips the block. A
                // parse failure is caught below, and the bundle values are kept.
                CmsDetailEntity cmsDetailEntity = new Gson().fromJson(houseJson, CmsDetailEntity.class);
                if (cmsDetailEntity != null) {
                    String title_1 = cmsDetailEntity.getName();
                    String address = cmsDetailEntity.getComplex_address();
                    String kpdate = cmsDetailEntity.getKpdate();
                    String pinyin = cmsDetailEntity.getPinyin();
                    CmsDetailEntity.PriceBean priceBean = cmsDetailEntity.getPrice();
                    // A missing price object leaves the price as an empty string in both the URL
                    // and the content.
                    String priceValue = "";
                    if (priceBean != null) {
                        priceValue = priceBean.getPrice();
                    }
                    // The share URL is rebuilt whenever the JSON parses. The title and content are
                    // replaced only when a status is known.
                    shareUrl = APIConstants.getInstance().getLouPanXiaoKongUrl(cityName, pinyin, priceValue, kpdate, title_1);
                    if (!TextUtils.isEmpty(curStatus)) {
                        String condition = "";
                        // Codes "1" to "6" map to lottery stages. Any other value leaves condition
                        // empty, so the title is just the complex name.
                        switch (curStatus) {
                            case "1":
                                condition = "摇号已开始预售";
                                break;
                            case "2":
                                condition = "摇号已开始登记";
                                break;
                            case "3":
                                condition = "已完成登记，快来查看您的摇号信息";
                                break;
                            case "4":
                                condition = "摇号名册已公示";
                                break;
                            case "5":
                                condition = "已开始摇号";
                                break;
                            case "6":
                                condition = "已开始选房";
                                break;
                        }
                        // 分享标题：楼盘名 + 当前销控状态
                        title = title_1 + condition;

                        // With price "15000", kpdate "2020-01" and address "A路1号", the result is
                        // "参考价格：15000，开盘时间：2020-01，地址：A路1号".
                        content = String.format("参考价格：%s，开盘时间：%s，地址：%s", priceValue,kpdate, address);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            Bundle shareBundle = new Bundle();
            // The receiving page takes type 0, an empty friend title, and the title, content, URL
            // and logo chosen above.
            shareBundle.putInt("type", 0);
            shareBundle.putString("title", title);
            shareBundle.putString("content", content);
            shareBundle.putString("shareFriendTitle", "");
            shareBundle.putString("shareUrl", shareUrl);
            shareBundle.putString("sourceLogo", sourceLogo);

            WechatShareActivity.startActivity(this, shareBundle);

        } else if (view.getId() == R.id.tv_yaohao_result) {
            // Each link button below works the same way. A missing entity or an empty URL shows a
            // toast; otherwise the URL opens in the web page. These entities come only from the
            // intent and are never refreshed on this page.
            if (mLotteryInfoEntity == null || TextUtils.isEmpty(mLotteryInfoEntity.getLoupanenroll())) {
                ToastUtils.show("暂无数据  敬请期待");
            } else {
                ARouter.getInstance()
                        .build("/common/web_view")
                        .withBoolean("is_close", true)
                        .withInt("is_share", 2)
                        .withString("app_url", mLotteryInfoEntity.getLoupanenroll())
                        .navigation();
            }
        } else if (view.getId() == R.id.tv_yaohao_benqi) {
            // 本期摇号结果
            if (mLotteryInfoEntity == null || TextUtils.isEmpty(mLotteryInfoEntity.getYaohaojieguo())) {
                ToastUtils.show("暂无数据  敬请期待");
            } else {
                ARouter.getInstance()
                        .build("/common/web_view")
                        .withBoolean("is_close", true)
                        .withInt("is_share", 2)
                        .withString("app_url", mLotteryInfoEntity.getYaohaojieguo())
                        .navigation();
            }
        } else if (view.getId() == R.id.iv_rule) {
            // 登记规则
            if (mSellControlInfoEntryEntity == null || TextUtils.isEmpty(mSellControlInfoEntryEntity.getRegistration_rules())) {
                ToastUtils.show("暂无数据  敬请期待");
            } else {
                ARouter.getInstance()
                        .build("/common/web_view")
                        .withBoolean("is_close", true)
                        .withInt("is_share", 2)
                        .withString("app_url", mSellControlInfoEntryEntity.getRegistration_rules())
                        .navigation();
            }
        } else if (view.getId() == R.id.iv_goufang) {
            // 购房资格
            if (mSellControlInfoEntryEntity == null || TextUtils.isEmpty(mSellControlInfoEntryEntity.getGoufangzige())) {
                ToastUtils.show("暂无数据  敬请期待");
            } else {
                ARouter.getInstance()
                        .build("/common/web_view")
                        .withBoolean("is_close", true)
                        .withInt("is_share", 2)
                        .withString("app_url", mSellControlInfoEntryEntity.getGoufangzige())
                        .navigation();
            }
        } else if (view.getId() == R.id.iv_daikuan) {
            // 贷款比例
            if (mSellControlInfoEntryEntity == null || TextUtils.isEmpty(mSellControlInfoEntryEntity.getDaikuanbili())) {
                ToastUtils.show("暂无数据  敬请期待");
            } else {
                ARouter.getInstance()
                        .build("/common/web_view")
                        .withBoolean("is_close", true)
                        .withInt("is_share", 2)
                        .withString("app_url", mSellControlInfoEntryEntity.getDaikuanbili())
                        .navigation();
            }
        } else if (view.getId() == R.id.iv_yijia) {
            // 一房一价
            if (mSellControlInfoEntryEntity != null) {
                // The toast appears only when both the data URL and the picture URL are empty. The
                // data URL is preferred, and the picture URL is used only when the data URL is
                // empty.
                if (TextUtils.isEmpty(mSellControlInfoEntryEntity.getYifangyijia_data()) && TextUtils.isEmpty(mSellControlInfoEntryEntity.getYifangyijia_pic())) {
                    ToastUtils.show("暂无数据  敬请期待");
                } else {
                    ARouter.getInstance()
                            .build("/common/web_view")
                            .withBoolean("is_close", true)
                            .withInt("is_share", 2)
                            .withString("app_url", TextUtils.isEmpty(mSellControlInfoEntryEntity.getYifangyijia_data()) ? mSellControlInfoEntryEntity.getYifangyijia_pic() : mSellControlInfoEntryEntity.getYifangyijia_data())
                            .navigation();
                }
            }
        }
        // Shared tracking for every branch that reaches the end.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected String getTitleString() {
        return "销控信息";
    }
}
