/*
 * Shows a paged list of KOL entries and lets the user follow an entry. The list is either the
 * entries a KOL follows or that KOL's followers, chosen by fromPage. onCreate wires the adapter
 * and asks for the first page. The presenter answers through getKolGuanzhuListResult or
 * getKolGuanzhuListError, and both read the shared page counter to tell a refresh from a
 * load-more. A follow tap from a logged-out user stores the item and opens login with request code
 * 102, and onActivityResult replays the follow.
 */
package com.galtavo.newhouse.activity.cmsguanying;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zhuge.common.base.BaseMVPActivity;
import com.zhuge.common.utils.ToastUtils;
import com.zhuge.common.utils.UserInfoUtils;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.R2;
import com.galtavo.newhouse.adapter.CmsGuanzhuAdapter;
import com.galtavo.newhouse.entity.guanying.KolGuanzhuEntity;

import java.util.ArrayList;
import java.util.List;

public class CmsGuanzhuActivity extends BaseMVPActivity<CmsGuanzhuPresenter> implements CmsGuanzhuContract.View {

    /**
     * Values of fromPage: 0 selects the followed list and title, and any other value selects the
     * follower list.
     */
    public static final int FROMGUANZHU = 0;
    public static final int FROMFENSI = 1;

    @BindView(R2.id.rv_guanzhu)
    RecyclerView rvGuanzhu;
    @BindView(R2.id.iv_share)
    ImageView ivShare;
    @BindView(R2.id.rl_msg)
    RelativeLayout rlMsg;

    private CmsGuanzhuAdapter adapter;
    /**
     * Item and position saved before the user is sent to log in, and read back in
     * onActivityResult.
     */
    private int guanzhuPosition;
    private KolGuanzhuEntity guanzhuItem;

    @Autowired
    int fromPage;
    @Autowired(required = false)
    String city;
    @Autowired(required = false)
    String kol_id;
    /**
     * 1-based page number, advanced before a load-more request and rolled back when that request
     * fails.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cms_guanzhu;
    }

    @Override
    protected String getTitleString() {
        return fromPage == FROMGUANZHU ? "TA的关注" : "TA的粉丝";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ivShare.setVisibility(android.view.View.GONE);
        rlMsg.setVisibility(android.view.View.GONE);

        adapter = new CmsGuanzhuAdapter(new ArrayList<>());
        rvGuanzhu.setAdapter(adapter);
        adapter.setOnLoadMoreListener(() -> loadGuanzhuList(false), rvGuanzhu);
        adapter.setOnGuanZhuListener(new CmsGuanzhuAdapter.OnGuanZhuListener() {
            @Override
            public void guanzhu(KolGuanzhuEntity item, int position) {
                if (!UserInfoUtils.getInstance().isLogin()) {
                    // Remember the item so the follow can be retried after login
                    guanzhuPosition = position;
                    guanzhuItem = item;
                    ARouter.getInstance().build("/login/dologin").navigation(CmsGuanzhuActivity.this, 102);
                } else {
                    mPresenter.addFollow(city, item, position);
                }
            }
        });
        rvGuanzhu.setLayoutManager(new LinearLayoutManager(getContext()));
        loadGuanzhuList(true);
    }

    /**
     * Resets page to 1 on refresh or increments it on load-more, then asks for 10 items of the
     * list chosen by fromPage. For example, two scrolls after the first load request page 3.
     */
    private void loadGuanzhuList(boolean isrefresh) {

        if (isrefresh) {
            page = 1;
        } else {
            page = page + 1;
        }
        if (fromPage == FROMGUANZHU) {
            mPresenter.getKolGuanzhuList(city, kol_id, String.valueOf(page), String.valueOf(10));
        } else {
            mPresenter.getKolFensiList(city, kol_id, String.valueOf(page), String.valueOf(10));
        }
    }

    @Override
    public CmsGuanzhuPresenter getPresenter() {
        return new CmsGuanzhuPresenter();
    }

    @Override
    public void getKolGuanzhuListResult(List<KolGuanzhuEntity> guanzhuEntityList) {
        // A null or empty reply on page 1 leaves the adapter as it is; on a later page it marks
        // the end of the list.
        if (guanzhuEntityList != null && guanzhuEntityList.size() > 0) {
            if (page == 1) {
                adapter.setNewData(guanzhuEntityList);
                // A first page shorter than 10 means there are no more pages, so load-more is
                // turned off; exactly 10 leaves it on.
                adapter.setEnableLoadMore(guanzhuEntityList.size() == 10);
            } else {
                adapter.loadMoreComplete();
                adapter.addData(guanzhuEntityList);
            }
        } else if (page != 1) {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void addFollowSuccess(KolGuanzhuEntity item, int position) {
        ToastUtils.show(getString(R.string.follow_success));
        // Marks the entry as followed locally and redraws only that row instead of reloading the
        // list.
        item.setIs_followed("1");
        adapter.notifyItemChanged(position);
    }

    @Override
    public void getKolGuanzhuListError() {
        // Only a failed load-more is undone: page goes back to the last loaded number, so a retry
        // asks for the same page again.
        if (page != 1) {
            if (adapter != null) {
                page = page - 1;
                adapter.loadMoreFail();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The follow is replayed only on a successful return from the login screen (request 102)
        // while a stored item exists.
        if (resultCode == RESULT_OK) {
            if (requestCode == 102) {
                if (guanzhuItem != null) {
                    mPresenter.addFollow(city, guanzhuItem, guanzhuPosition);
                }
            }
        }

    }

}
