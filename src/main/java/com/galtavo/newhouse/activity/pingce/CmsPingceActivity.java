/*
 * Paged list of a housing complex's reviews, with like, chat and call actions on each item and a
 * message entry that shows an unread dot. onCreate unpacks the injected bundle and requests page 1
 * through the presenter. The presenter answers through the View callbacks, which either fill the
 * adapter or append to it. page is shared by the load, success and failure paths. It always holds
 * the number of the last page requested, so the callbacks can tell a first load from a load-more.
 */
package com.galtavo.newhouse.activity.pingce;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.activity.WechatShareActivity;
import com.zhuge.common.base.BaseMVPActivity;
import com.zhuge.common.entity.CmsDetailEntity;
import com.zhuge.common.entity.PingCeBroker;
import com.zhuge.common.entity.detailentity.CmsChatEntity;
import com.zhuge.common.entity.im.ImHtmlEntity;
import com.zhuge.common.utils.CardUtils;
import com.zhuge.common.utils.ChatPhoneUtil;
import com.zhuge.common.utils.ToastUtils;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.common.utils.vitualphone.VirtualPhoneUtil;
import com.zhuge.common.widget.ZgLoadMoreView;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.R2;
import com.galtavo.newhouse.adapter.CmsPingceAdapter;
import com.galtavo.newhouse.entity.pingce.CmsPingceEntity;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.ArrayList;

public class CmsPingceActivity extends BaseMVPActivity<CmsPingcePresenter> implements CmsPingceContract.View {
    @BindView(R2.id.rv_pingce)
    RecyclerView rvPingce;
    @BindView(R2.id.iv_redpoint)
    ImageView ivRedpoint;
    Bundle bundle;
    private CmsPingceAdapter cmsPingceAdapter;
    /**
     * Incremented before each load-more and decremented when a load-more fails, so it always
     * matches the page last asked for.
     */
    private int page = 1;
    private String city;
    private String cityName;
    private String houseid;
    private String houseJson;
    private ImHtmlEntity mImHtmlEntity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cmspingce;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bundle must be present here, and its values feed both the list requests and the chat
        // flow.
        city = bundle.getString("city");
        houseid = bundle.getString("complex_id");
        houseJson = bundle.getString("houseJson");
        mImHtmlEntity = (ImHtmlEntity) bundle.getSerializable("imHtmlEntity");
        cityName = bundle.getString("cityName");
        setRecyclerView();
        loadPingCe(true);
    }

    private void setRecyclerView() {
        rvPingce.setLayoutManager(new LinearLayoutManager(this));
        cmsPingceAdapter = new CmsPingceAdapter(new ArrayList<>());
        cmsPingceAdapter.setLoadMoreView(new ZgLoadMoreView());
        cmsPingceAdapter.setBundle(bundle);
        cmsPingceAdapter.setFromList(true);
        // The adapter calls this when the list scrolls near its end. It asks for the next page.
        cmsPingceAdapter.setOnLoadMoreListener(() -> {
            loadPingCe(false);
        }, rvPingce);
        // The position goes to the presenter and comes back in addPingCePointResult, which uses it
        // to find the liked item.
        cmsPingceAdapter.setOnAddPointListener((position, item) ->
                mPresenter.addPingCePoint(item.getId(), item.getCustomer_id(), city, position));//点赞
        cmsPingceAdapter.setOnZixunListener(new CmsPingceAdapter.OnZixunListener() {
            @Override
            public void zixun(PingCeBroker item) {
                chatWithBroker(item);//咨询
            }

            @Override
            public void callPhone(String targetId) {
                // An empty or null target id is ignored, so no virtual-number lookup starts.
                if (!TextUtils.isEmpty(targetId)) {
                    VirtualPhoneUtil virtualPhoneUtil = new VirtualPhoneUtil.Builder()
                            .with(getContext()).build();
                    virtualPhoneUtil.getBrokerVirtualPhoneByTargetId(targetId);//拨打经纪人电话
                }
            }
        });
        rvPingce.setAdapter(cmsPingceAdapter);

    }

    /**
     * Same flow as in the big-picture screen: login check, IM entity check, prefix-based 400
     * number, then a system message followed by the card and the chat.
     */
    private void chatWithBroker(PingCeBroker item) {
        if (!UserInfoUtils.getInstance().isLogin()) {
            ARouter.getInstance().build("/login/dologin").navigation();
            return;
        }
        if (mImHtmlEntity == null) {
            ToastUtils.show("获取IM跳转链接失败,请稍后再试");
            return;
        }
        ChatPhoneUtil chatPhoneUtil = new ChatPhoneUtil();
        CmsChatEntity cmsChatEntity = new CmsChatEntity();
        cmsChatEntity.setCity(city);
        cmsChatEntity.setHouseJsonStr(houseJson);
        cmsChatEntity.setHouseId(houseid);
        cmsChatEntity.setPingCeBroker(item);
        String prefix = item.getProject_prefix().replaceAll("_", "");
        String phone = "";
        if ("E".equals(prefix) || "XF".equals(prefix)) {
            phone = item.getPhone_400();
        } else if ("N".equals(prefix)) {
            phone = "";
        }
        CardUtils cardUtils = new CardUtils(3, city, "" + item.getCustomer_id(), prefix + "_", phone);
        cardUtils.setNewHouseInfo(new Gson().fromJson(houseJson, CmsDetailEntity.class), houseid, "");
        cardUtils.setImHtmlData(mImHtmlEntity);
        cardUtils.insertSystemMessage(() -> {
            cardUtils.sendCmsCard();
            chatPhoneUtil.chatWitchCmsBroker(cmsChatEntity, cityName);
        });
    }

    @Override
    protected String getTitleString() {
        return "楼盘评测";
    }

    @Override
    public CmsPingcePresenter getPresenter() {
        return new CmsPingcePresenter();
    }

    @OnClick({R2.id.rl_msg, R2.id.iv_share})
    public void onClick(View view) {
        if (view.getId() == R.id.rl_msg) {
            if (!UserInfoUtils.getInstance().isLogin()) {
                ARouter.getInstance().build("/login/dologin").navigation();
            } else {
                ARouter.getInstance().build("/common/msg").navigation();
            }
        } else if (view.getId() == R.id.iv_share) {
            // Type 0 is written into the shared bundle before it is handed to the share screen.
            bundle.putInt("type", 0);
            WechatShareActivity.startActivity(this, bundle);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onResume() {
        super.onResume();
        setRedPoint();
    }

    private void setRedPoint() {
        // The dot is hidden first. It reappears only if a logged-in, connected session reports
        // more than zero unread messages. The count is fetched asynchronously, and a failed fetch
        // leaves it hidden.
        ivRedpoint.setVisibility(View.GONE);
        if (UserInfoUtils.getInstance().isLogin() && RongIM.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            RongIM.getInstance().getTotalUnreadCount(new RongIMClient.ResultCallback<Integer>() {
                @Override
                public void onSuccess(Integer integer) {
                    ivRedpoint.setVisibility(integer > 0 ? View.VISIBLE : View.GONE);
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {

                }
            });
        }
    }

    @Override
    public void getComplextPingceFail() {
        // A failed first page changes nothing. A failed later page steps page back, so the next
        // load-more asks again: a failure on page 3 returns page to 2, and the retry requests 3.
        if (page == 1) {

        } else {
            if (cmsPingceAdapter != null) {
                page--;
                cmsPingceAdapter.loadMoreFail();
            }
        }
    }

    private void loadPingCe(boolean isRefresh) {
        // A refresh restarts at page 1. Otherwise page moves on before the request is made.
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        mPresenter.getComplextPingce(houseid, city, String.valueOf(page));
    }

    @Override
    public void getComplextPingceSuccess(CmsPingceEntity data) {
        // With no evaluations, page 1 shows nothing new, while a later page marks the end of the
        // list.
        if (data == null || data.getEvaluations() == null || data.getEvaluations().size() <= 0) {
            if (page == 1) {

            } else {
                cmsPingceAdapter.loadMoreEnd();
            }
        } else {
            if (page == 1) {
                cmsPingceAdapter.setNewData(data.getEvaluations());
                //不足一页时关闭上拉加载
                cmsPingceAdapter.setEnableLoadMore(data.getEvaluations().size() == 10);
            } else {
                cmsPingceAdapter.loadMoreComplete();
                cmsPingceAdapter.addData(data.getEvaluations());

            }

        }
    }

    @Override
    public void addPingCePointResult(int position) {
        // Marks the item as liked and increments its count, e.g. goods "12" becomes "13". The
        // count must parse as an integer.
        CmsPingceEntity.CmsPingceData cmsPingceData = cmsPingceAdapter.getData().get(position);
        cmsPingceData.setGood_status("1");
        cmsPingceData.setGoods(String.valueOf(Integer.parseInt(cmsPingceData.getGoods()) + 1));
        cmsPingceAdapter.refreshNotifyItemChanged(position);
    }
}
