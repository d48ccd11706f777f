/*
 * Shows the comment list of one complex in two modes, type 2 and type 3, with a score header,
 * paged loading and pull to refresh. onCreate reads the complex id, city, score and count from the
 * launch bundle, fills the header, then loads page 1. Each load goes through loadData, which sets
 * page, then commentReq, whose reply passes through parseResponse into the adapter and
 * smartFinish. The fields type and page are shared by all of these, and a reply is used only while
 * both still match the values it was requested with.
 */
package com.galtavo.newhouse.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.willy.ratingbar.ScaleRatingBar;
import com.zhuge.common.activity.WechatShareActivity;
import com.zhuge.common.app.BaseApplication;
import com.zhuge.common.base.BaseActivity;
import com.zhuge.common.event.AppEvent;
import com.zhuge.common.utils.StatisticsUtils;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.common.widget.ZgLoadMoreView;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.R2;
import com.galtavo.newhouse.adapter.CmsComplexCommentAdapter;
import com.galtavo.newhouse.adapter.CmsRatingAdapter;
import com.galtavo.newhouse.api.CmsNewHouseApi;
import com.galtavo.newhouse.entity.CmsComplexNewComment;
import com.galtavo.newhouse.utils.NHPhoneStatistics;

import io.reactivex.disposables.Disposable;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CmsDianpingActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R2.id.app_bar)
    AppBarLayout appBar;

    /**
     * Filled from the launch extra "bundle". onCreate tolerates null here, but callPhone and the
     * share click dereference it without a check.
     */
    @Autowired(name = "bundle")
    Bundle bundle;

    /**
     * Extra analytics pairs merged into the phone-call event; may be null.
     */
    @Autowired(name = "statistics_info")
    HashMap<String, String> statisticsInfoMap;

    @BindView(R2.id.rv_dynamic)
    RecyclerView rvDynamic;
    @BindView(R2.id.refresh_complex_dynamic)
    SmartRefreshLayout refreshComplexDynamic;
    @BindView(R2.id.tv_rating)
    TextView tvRating;
    @BindView(R2.id.rv_rating)
    RecyclerView rvRating;
    //全网点评
    @BindView(R2.id.tv_allnet)
    TextView tvAllnet;
    @BindView(R2.id.tv_zhugeuser)
    TextView tvZhugeuser;
    @BindView(R2.id.iv_redpoint)
    ImageView ivRedpoint;

    @BindView(R2.id.rl_tip)
    RelativeLayout rlTip;
    /**
     * Entrance code for the phone statistics, set to 7 in onCreate.
     */
    private int pageFrom;
    @BindView(R2.id.view_blueline)
    View viewBlueline;
    @BindView(R2.id.simpleRatingBar)
    ScaleRatingBar simpleRatingBar;
    @BindView(R2.id.llTabLayout)
    LinearLayout llTabLayout;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_nhcomment;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rechecked on each resume, so the dot reflects the unread count each time the page comes
        // back to the front.
        setRedPoint();
    }

    private void setRedPoint() {
        // Hidden first, so it stays hidden when the user is logged out, the connection is down or
        // the count query fails; only a count above zero shows it.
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
    public void onApphandle(AppEvent messageEvent) {
        super.onApphandle(messageEvent);
        // type is set to 2 before switchComment(true), so switchComment sees no change and neither
        // scrolls nor auto-refreshes; loadData(true) then reloads page 1 directly, once.
        if (messageEvent.type == AppEvent.AppEventConstants.CMS_COMMENT_SUCCESS){
            type = 2;
            switchComment(true);
            loadData(true);
        }
    }
    private String houseId;
    private String city;
    private int type = 2; //2:诸葛用户点评, 3:全网点评
    /**
     * Page of the latest request, counted from 1; loadData moves it before sending and the error
     * paths step it back.
     */
    private int page = 1;
    /**
     * Backing list handed to the adapter in initRecyclevew.
     */
    private List<CmsComplexNewComment.DataBean> dataList = new ArrayList<>();
    /**
     * Page size sent as "limit".
     */
    private int limit = 15;
    private CmsComplexCommentAdapter adapter = null;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (bundle != null) {
            houseId = bundle.getString("complex_id");
            city = bundle.getString("city");
            if (TextUtil.isEmpty(bundle.getString("hot_line"))){
                rlTip.setVisibility(View.GONE);
            }
            Serializable score = bundle.getSerializable("score");
            // Read before fillRating, because fillRating uses quanwangNums to decide whether the
            // tab row shows.
            quanwangNums = bundle.getInt("quanwang_nums",0);
            // A missing or differently typed score skips the header here; it can still be filled
            // later from the page-1 reply.
            if (score instanceof CmsComplexNewComment.ScoreBean) {
                CmsComplexNewComment.ScoreBean scoreBean = (CmsComplexNewComment.ScoreBean) score;
                fillRating(scoreBean,true);
            }
        }
        Typeface xtfont = Typeface.createFromAsset(BaseApplication.getApp().getAssets(), "fonts/DINCondensedC-2.ttf");
        tvRating.setTypeface(xtfont);

        // Passed as the entrance argument of callPhone when the consult view is clicked.
        pageFrom = 7;

        viewBlueline.setVisibility(View.VISIBLE);
        initRefreshLayout();
        initRecyclevew();
        loadData(true);
    }
    private void initRefreshLayout() {
        refreshComplexDynamic.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull to refresh and every autoRefresh call arrive here and restart at page 1.
                loadData(true);
            }
        });
    }

    private int quanwangNums = 0;

    /**
     * Touches tabs and header only while page is 1, so load-more replies leave them alone. If
     * isZhugepinglun() is false, only type 3 is left; if it is true but quanwangNums is 0, only
     * type 2 is left; with both, the tab row shows. From a reply with both, type and tab selection
     * are kept, so the chosen tab survives a refresh.
     */
    private void fillRating(@Nullable CmsComplexNewComment.ScoreBean scoreBean,boolean isfrombundle) {
        if (scoreBean!=null&&page==1) {
            if (!scoreBean.isZhugepinglun()){
                llTabLayout.setVisibility(View.GONE);
                type = 3;
                tvZhugeuser.setVisibility(View.GONE);
                tvAllnet.setSelected(true);
            }else {
                if (quanwangNums==0){
                    llTabLayout.setVisibility(View.GONE);
                    type = 2;
                    tvZhugeuser.setSelected(true);
                    tvAllnet.setVisibility(View.GONE);
                }else {
                    llTabLayout.setVisibility(View.VISIBLE);
                    if (isfrombundle){
                        type = 2;
                        tvZhugeuser.setSelected(true);
                        tvAllnet.setSelected(false);
                        // type is already 2 at this point, so switchComment only updates the
                        // selection and starts no refresh.
                        switchComment(true);
                    }
                }

            }
            ArrayList<String> info = scoreBean.getInfo();
            if (info != null && !info.isEmpty()) {
                rvRating.setVisibility(View.VISIBLE);
                // Rating tags are laid out five per row, with a new adapter on each page-1 fill.
                rvRating.setLayoutManager(new GridLayoutManager(getContext(), 5));
                CmsRatingAdapter adapter = new CmsRatingAdapter(info);
                rvRating.setAdapter(adapter);
            } else {
                rvRating.setVisibility(View.GONE);
            }
            String comprehensive_score = scoreBean.getComprehensive_score();
            tvRating.setText(comprehensive_score);
            if (!TextUtils.isEmpty(comprehensive_score)){
                // Rounds any fractional score to a half star: "4.3" and "4.8" both have floor 4
                // below the value, so the rating is 4.5, while "4" gives 4. A non-numeric string
                // throws NumberFormatException, which parseResponse catches but onCreate does not.
                double floor = Math.floor(Double.parseDouble(comprehensive_score));
                //有小数
                if (floor<Double.parseDouble(comprehensive_score)){
                    simpleRatingBar.setRating((float) (floor+0.5));
                }else {
                    simpleRatingBar.setRating(Float.parseFloat(comprehensive_score));
                }
            }
        }

    }

    private void layoutSmoothScrollToTop() {
        // The app bar is expanded and the list scrolled to its first item before the refresh
        // starts, so the new list is shown from its top.
        appBar.setExpanded(true);
        rvDynamic.smoothScrollToPosition(0);
        refreshComplexDynamic.autoRefresh();
    }

    private void writedianping() {
        // Without a login this routes to the login screen with the same bundle and request code 2;
        // otherwise it opens the comment editor with the bundle.
        if (!UserInfoUtils.getInstance().isLogin()){
            ARouter.getInstance().build("/login/atensition").withBundle("bundle", bundle).withInt("request_code",2).navigation();
            return;
        }
        ARouter.getInstance().build("/new/cms_commentedit").withBundle("bundle", bundle).navigation();
    }

    @Override
    protected String getTitleString() {
        return "全网点评";
    }

    @OnClick({R2.id.tv_zhugeuser, R2.id.tv_allnet, R2.id.tv_write_dianping, R2.id.tv_zhidian, R2.id.iv_close,R2.id.iv_msg,R2.id.iv_share})
    public void onViewClicked(View view) {
        // Tab clicks are ignored while a refresh runs, so a mode switch cannot start a second
        // refresh on top of the running one.
        if (view.getId() == R.id.tv_allnet) {
            if (refreshComplexDynamic.isRefreshing()){
                showToast("数据刷新中...");
                return;
            }
            switchComment(false);
        } else if (view.getId() == R.id.tv_zhugeuser) {
            if (refreshComplexDynamic.isRefreshing()){
                showToast("数据刷新中...");
                return;
            }
            switchComment(true);
        }else if (view.getId() == R.id.tv_write_dianping) {
            writedianping();
        }else if (view.getId() == R.id.tv_zhidian) {
            // Called as callPhone(7, 11): because the parameter order is (entrance, from), 7 is
            // stored as pageEntrance and 11 as pageFrom.
            callPhone(pageFrom,11);
        }else if (view.getId() == R.id.iv_close) {
            rlTip.setVisibility(View.GONE);
        }else if (view.getId() == R.id.iv_msg) {
            if (!UserInfoUtils.getInstance().isLogin()) {
                ARouter.getInstance().build("/login/dologin").navigation();
                return;
            }
            ARouter.getInstance().build("/common/msg").navigation();
        }else if (view.getId() == R.id.iv_share) {
            // Writes type 0 into the shared launch bundle itself, so the key is also present when
            // the bundle is later used by callPhone or writedianping.
            bundle.putInt("type",0);
            WechatShareActivity.startActivity(this,bundle);
        }
    }

    protected void callPhone(int pageentrance,int pageFrom) {
        String phone = bundle.getString("hot_line");
        checkPhonePermission(phone);
        // pageFrom and pageEntrance are put into the bundle before NHPhoneStatistics reads it, so
        // these writes must come first.
        bundle.putInt("pageFrom",pageFrom);
        bundle.putInt("pageEntrance",pageentrance);

        NHPhoneStatistics.cmsPhoneStatistics(bundle);
        HashMap<String, String> params = new HashMap<>();
        params.put("house_type", "2");
        params.put("ad_type", "底部立即咨询");
        params.put("get_vitual_phone", phone);
        // The caller's pairs are added last, so on equal keys they replace house_type, ad_type or
        // get_vitual_phone.
        if (statisticsInfoMap != null) {
            params.putAll(statisticsInfoMap);
        }
        StatisticsUtils.statisticsSensorsDataApi(params,4);
    }

    @Override
    public void onLoadMoreRequested() {
        loadData(false);
    }

    private void loadData(boolean isrefresh) {
        if (isrefresh) {
            // page moves before the request is sent. A failed load-more steps it back.
            page = 1;
        } else {
            page++;
        }
        commentReq();
    }

    private void initRecyclevew() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        rvDynamic.setLayoutManager(mLayoutManager);
        adapter = new CmsComplexCommentAdapter(dataList);
        adapter.setFromDianping(true);
        rvDynamic.setAdapter(adapter);
        adapter.setLoadMoreView(new ZgLoadMoreView());
        adapter.setOnLoadMoreListener(this, rvDynamic);
    }

    private void commentReq() {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("limit", String.valueOf(limit));
        map.put("complex_id", houseId);
        map.put("city", city);
        map.put("type", String.valueOf(type));
        // Snapshot of page and type at send time; both callbacks compare it with the current
        // fields to drop replies overtaken by a refresh or a tab switch. For example, if page 3 is
        // in flight and the user pulls to refresh, page becomes 1 and the page-3 reply is ignored.
        final int reqPage = page;
        final int reqType = type;
        CmsNewHouseApi.getInstance().getHouseComment(map)
                .subscribe(new ExceptionObserver<CmsComplexNewComment>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(CmsComplexNewComment cmsComplexComment) {
                        if (reqPage != page || reqType != type) {
                            return;
                        }
                        parseResponse(cmsComplexComment);
                    }


                    @Override
                    protected void onError(ApiException ex) {
                        if (reqPage != page || reqType != type) {
                            return;
                        }
                        // Only a failed load-more undoes the page++ of loadData; page 1 stays 1.
                        if (reqPage > 1) {
                            page--;
                        }
                        smartFinish(reqPage > 1);
                    }
                });
    }

    /**
     * b true means a load-more failed: any running refresh is ended, then the adapter's load-more
     * is marked failed instead of complete.
     */
    private void smartFinish(boolean b) {
        if (refreshComplexDynamic.isRefreshing()) {
            refreshComplexDynamic.finishRefresh();
        }
        if (!b) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreFail();
        }
    }

    private void parseResponse(@Nullable CmsComplexNewComment cmsComplexComment) {
        // A null reply returns without calling smartFinish, so a running refresh or load-more
        // indicator is not ended here.
        if (cmsComplexComment!=null) {
            try {
                fillRating(cmsComplexComment.getScore(),false);
                ArrayList<CmsComplexNewComment.DataBean> list = cmsComplexComment.getList();

                if (list != null && !list.isEmpty()) {
                    // Page 1 replaces the list and later pages append to it.
                    if (page == 1) {
                        adapter.setNewData(list);
                    } else {
                        adapter.addData(list);
                    }
                } else {
                    if (page == 1) {
                        adapter.setNewData(Collections.emptyList());
                    }else {
                        // An empty later page ends paging; page keeps its incremented value and
                        // smartFinish is skipped.
                        adapter.loadMoreEnd();
                        return;
                    }
                }
                smartFinish(false);
            } catch (Exception e) {
                e.printStackTrace();
                boolean isMore = page > 1;
                if (isMore) {
                    page--;
                }
                smartFinish(isMore);
            }
        }
    }

    /**
     * Updates the tab selection on every call but reloads only when type actually changes, so
     * clicking the selected tab again does nothing more. layoutSmoothScrollToTop already calls
     * autoRefresh, which reloads page 1 through the refresh listener.
     */
    private void switchComment(boolean iszhugeuser) {
        if (iszhugeuser) {
            tvZhugeuser.setSelected(true);
            tvAllnet.setSelected(false);
            if (type != 2) {
                type = 2;
                layoutSmoothScrollToTop();
                refreshComplexDynamic.autoRefresh();
            }
        } else {
            tvZhugeuser.setSelected(false);
            tvAllnet.setSelected(true);
            if (type != 3) {
                type = 3;
                layoutSmoothScrollToTop();
                refreshComplexDynamic.autoRefresh();
            }
        }
    }
}
