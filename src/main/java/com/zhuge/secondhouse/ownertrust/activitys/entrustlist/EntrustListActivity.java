/*
 * Shows the signed-in user's listings in a paged, pull-to-refresh list and routes each row's
 * buttons to sharing, preview, stop-sale, edit or detail screens. A refresh or the
 * EDIT_COMMIT_SUCCESS event resets page to 1 and asks EntrustListPresenter for the first page; a
 * load-more bumps page instead. setData replaces the adapter's rows on page 1 and appends on later
 * pages. The row whose child button was clicked last is kept in data, and the two lazily built
 * popups read that field when their buttons are pressed. finishRefresh, setEmpty and popDismiss
 * complete EntrustListContract.View.
 */
package com.zhuge.secondhouse.ownertrust.activitys.entrustlist;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhuge.common.base.BaseMVPActivity;
import com.zhuge.common.event.AppEvent;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.secondhouse.R;
import com.zhuge.secondhouse.entitys.EntrustHouseInfo;
import com.zhuge.secondhouse.ownertrust.activitys.EditHouseInfoActivity;
import com.zhuge.secondhouse.ownertrust.activitys.entrustdetail.EntrustDetailActivity;
import com.zhuge.secondhouse.ownertrust.activitys.trustsell.TrustSellHouseActivity;
import com.zhuge.secondhouse.ownertrust.adapter.EntrustListAdapter;
import com.zhuge.secondhouse.utils.ButtonClickUtils;
import com.zhuge.secondhouse.utils.TrustStatisticsUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：房源管理的列表
 */
public class EntrustListActivity extends BaseMVPActivity<EntrustListPresenter> implements EntrustListContract.View {

    @BindView(R.id.rvHouse)
    RecyclerView rvHouse;
    @BindView(R.id.srLayout)
    SmartRefreshLayout srLayout;
    @BindView(R.id.title_right_textview)
    TextView titleRightTextview;
    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;
    @BindView(R.id.root)
    RelativeLayout root;
    /**
     * Stop-sale confirmation. It is built on first use and then reused, so its buttons act on
     * whatever data holds at click time.
     */
    private PopupWindow discontinuedPopupWindow; // 停售
    /**
     * Prompt shown before sharing a listing that has no room photos; it is also built once and
     * reused.
     */
    private PopupWindow sharePopupWindow; //分享
    private EntrustListAdapter adapter;
    /**
     * Current page; while it is 1 the next setData replaces the list. Example: after a refresh and
     * two load-mores, page is 3 and the presenter gets (3, 10, userName), with limit below as the
     * page size.
     */
    private int page = 1;
    private int limit = 10;
    /**
     * Row last touched through a child button. The popups' confirm and upload actions read it, so
     * it has to be set before either popup is shown, which the child click handler does first.
     */
    private EntrustHouseInfo data;

    @Override
    protected String getTitleString() {
        return "管理出售房源";
    }

    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, EntrustListActivity.class));
    }

    @Override
    protected boolean registerEvent() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_entrust_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleRightTextview.setText("新增房源");
        initRefreshLayout();
        initHouseAdapter();
        // The first page is requested only after the adapter exists, because setData writes into
        // it.
        loadData(true);
    }

    /**
     * 说明：应用消息处理
     *
     */
    @Override
    public void onApphandle(AppEvent event) {
        super.onApphandle(event);
        // EDIT_COMMIT_SUCCESS is posted by EntrustDetailPresenter after a status or price change, so the list
        // restarts from page 1.
        if (event.type == AppEvent.AppEventConstants.EDIT_COMMIT_SUCCESS) {
            loadData(true);
        }
    }

    @Override
    public void setData(List<EntrustHouseInfo> data) {
        // This test relies on loadData having updated page before the request, so a page-1
        // response clears older rows and any later page appends.
        if (page == 1) {
            adapter.setNewData(data);
        } else {
            adapter.addData(data);
        }
    }

    @OnClick({R.id.title_right_textview, R.id.tv_empty_add})
    void onClick(View view) {
        TrustStatisticsUtils.statisticsUtils("委托基本信息填写页", "entrust_basic_infor_page");
        // The statistic above is still recorded when the click is then dropped as a fast double
        // click.
        if (ButtonClickUtils.isFastDoubleClick()) return;
        TrustSellHouseActivity.startActivity(this);
    }

    @Override
    public EntrustListPresenter getPresenter() {
        return new EntrustListPresenter();
    }

    private void initRefreshLayout() {
        srLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadData(true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadData(false);
            }
        });
    }

    @Override
    public void loadData(boolean isRefresh) {
        // A refresh resets page to 1; otherwise page is incremented before the request, so it
        // already names the page being fetched.
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        // The current user name from UserInfoUtils is sent with every page request.
        mPresenter.getEntrustList(page, limit, UserInfoUtils.getInstance().getUserName());
    }

    @Override
    public void finishRefresh() {
        // Ends whichever of the two animations is running, so it can be called after either kind
        // of load.
        if (srLayout.isRefreshing()) {
            srLayout.finishRefresh(true);
        }
        if (srLayout.isLoading()) {
            srLayout.finishLoadMore(true);
        }
    }

    @Override
    public void setEmpty(int visibility) {
        llEmpty.setVisibility(visibility);
    }

    private void initHouseAdapter() {
        rvHouse.setLayoutManager(new LinearLayoutManager(this));
        // Starts with an empty list; rows arrive only through setData.
        adapter = new EntrustListAdapter(new ArrayList<EntrustHouseInfo>());
        rvHouse.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rapid repeated taps are ignored so the detail screen is not opened twice.
                if (ButtonClickUtils.isFastDoubleClick()) {
                    return;
                }
                // The row is read from the adapter's own data at the clicked position.
                EntrustHouseInfo data = (EntrustHouseInfo) adapter.getData().get(position);
                EntrustDetailActivity.startActivity(EntrustListActivity.this, data);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored before branching so that the popup actions below act on this row.
                data = (EntrustHouseInfo) adapter.getData().get(position);
                if (view.getId() == R.id.tvShare) {
                    List<String> house_room_imgs = data.getHouse_room_imgs();
                    //是否有室内照片
                    if (null != house_room_imgs && !house_room_imgs.isEmpty()) {
                        TrustStatisticsUtils.getStatisticsUtils("personal_entrust_page", "personal_entrust_share_button");
                        mPresenter.showShare(data);
                    } else {
                        if (sharePopupWindow == null) {
                            initSharePopupWindow();
                        }
                        if (sharePopupWindow.isShowing()) {
                            sharePopupWindow.dismiss();
                        } else {
                            TrustStatisticsUtils.getStatisticsUtils("manage_entrust_page", "manage_entrust_halt_sales_button");
                            sharePopupWindow.showAtLocation(root, Gravity.CENTER, 0, 0);
                        }
                    }
                } else if (view.getId() == R.id.tvPreview) {
                    TrustStatisticsUtils.getStatisticsUtils("personal_entrust_page", "personal_entrust_preview_button");
                    // Opens the house detail route with this row's house_id and city as extras.
                    ARouter.getInstance().build("/second/secondhoustdetai")
                            .withString("houseId", data.getHouse_id())
                            .withString("city", data.getCity())
                            .navigation();
                } else if (view.getId() == R.id.tvDiscontinued) {
                    TrustStatisticsUtils.getStatisticsUtils("personal_entrust_page", "personal_entrust_halt_sales_button");
                    if (discontinuedPopupWindow == null) {
                        initDiscontinuedPopupWindow();
                    }
                    // A tap while the popup is already showing closes it instead of reopening it.
                    if (discontinuedPopupWindow.isShowing()) {
                        discontinuedPopupWindow.dismiss();
                    } else {
                        TrustStatisticsUtils.getStatisticsUtils("manage_entrust_page", "manage_entrust_halt_sales_button");
                        discontinuedPopupWindow.showAtLocation(root, Gravity.CENTER, 0, 0);
                    }
                } else if (view.getId() == R.id.tvManagementHouse) {
                    // A sale_status of "2", the same value the stop-sale popup sends, returns the
                    // row to the sell form with its data; any other status opens the detail
                    // screen.
                    if (TextUtils.equals(data.getSale_status(), "2")) {
                        TrustStatisticsUtils.statisticsUtils("委托基本信息填写页", "entrust_basic_infor_page");
                        TrustSellHouseActivity.startActivity(EntrustListActivity.this, data);
                    } else {
                        //管理房源
                        TrustStatisticsUtils.statisticsUtils("管理委托", "manage_entrust_page");
                        TrustStatisticsUtils.getStatisticsUtils("personal_entrust_page", "personal_entrust_manager_button");
                        EntrustDetailActivity.startActivity(EntrustListActivity.this, data);
                    }
                }
            }
        });
        // The footer is added once, after the listeners are set, so page loads do not add it
        // again.
        adapter.addFooterView(getFooterView(R.layout.item_entrustlist_footerview));
    }

    @Override
    public void popDismiss() {
        // Either popup may not have been built yet, hence the null checks.
        if (null != discontinuedPopupWindow) {
            discontinuedPopupWindow.dismiss();
        }
        if (null != sharePopupWindow) {
            sharePopupWindow.dismiss();
        }
    }

    private void initDiscontinuedPopupWindow() {
        // Full-screen popup over the pop_discontinued layout, whose confirm and cancel buttons are
        // wired below.
        final View popContent = LayoutInflater.from(this).inflate(R.layout.pop_discontinued, null);
        discontinuedPopupWindow = new PopupWindow(popContent, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        TextView tvSure = (TextView) popContent.findViewById(R.id.tvSure);
        TextView tvCancel = (TextView) popContent.findViewById(R.id.tvCancel);
        tvSure.setOnClickListener(v -> {
            // Confirm asks the presenter to set status "2" for the stored row, using its id and
            // city, then closes the popup.
            mPresenter.changeEntrustStatus(data.getId(), "2", data.getCity());
            if (null != discontinuedPopupWindow) {
                discontinuedPopupWindow.dismiss();
            }
        });
        tvCancel.setOnClickListener(v -> {
            if (null != discontinuedPopupWindow) {
                discontinuedPopupWindow.dismiss();
            }
        });
        discontinuedPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        discontinuedPopupWindow.setOutsideTouchable(false);
        discontinuedPopupWindow.setFocusable(true);
    }


    private void initSharePopupWindow() {
        // Reuses the stop-sale layout with new text: the confirm button becomes direct share and
        // the cancel button becomes upload.
        final View popContent = LayoutInflater.from(this).inflate(R.layout.pop_discontinued, null);
        sharePopupWindow = new PopupWindow(popContent, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        TextView tvSure = (TextView) popContent.findViewById(R.id.tvSure);
        TextView tvCancel = (TextView) popContent.findViewById(R.id.tvCancel);
        TextView tvContent = (TextView) popContent.findViewById(R.id.tvContent);
        tvContent.setText("上传房源图片，房源会卖的更快哦！立即上传吧！");
        tvSure.setText("直接分享");
        tvCancel.setText("上传");
        tvSure.setOnClickListener(v -> {
            TrustStatisticsUtils.getStatisticsUtils("personal_entrust_page", "personal_entrust_share_button");
            mPresenter.showShare(data);
            if (null != sharePopupWindow) {
                sharePopupWindow.dismiss();
            }
        });
        tvCancel.setOnClickListener(v -> {
            TrustStatisticsUtils.statisticsUtils("委托基本信息填写页", "entrust_basic_infor_page");
            // Upload opens the edit screen for the stored row only when one is set; the popup
            // closes either way.
            if (data != null) {
                EditHouseInfoActivity.startActivity(this, data);
            }
            if (null != sharePopupWindow) {
                sharePopupWindow.dismiss();
            }
        });
        sharePopupWindow.setBackgroundDrawable(new BitmapDrawable());
        sharePopupWindow.setOutsideTouchable(false);
        sharePopupWindow.setFocusable(true);
    }

    private View getFooterView(int resId) {
        // Inflated against rvHouse without attaching, so the footer gets list layout params while
        // the adapter does the adding.
        return LayoutInflater.from(this).inflate(resId, rvHouse, false);
    }
}
