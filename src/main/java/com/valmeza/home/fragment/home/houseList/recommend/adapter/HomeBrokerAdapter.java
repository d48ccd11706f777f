/*
 * Shows a mixed list of recommended agents or consultants plus a trailing load-more cell, and the
 * constructor's type string chooses the behavior: "5" routes to consultant screens and icons, "1"
 * to agent ones. The multi-type delegate and convert apply the same all-ids-null test, so the
 * load-more layout always gets the load-more binding and the broker layout gets the profile
 * binding. Each profile row gets a link that APIConstants builds from the entry's ry_id and the
 * current city, opened through the shared web view route.
 */
package com.valmeza.home.fragment.home.houseList.recommend.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.GlideApp;
import com.zhuge.common.app.App;
import com.zhuge.common.bean.HomeRecommendEntity;
import com.zhuge.common.constants.APIConstants;
import com.zhuge.common.utils.vitualphone.CallPhoneUtil;
import com.zhuge.common.widget.CircleImageView;
import com.zhuge.common.widget.WxDialog;
import com.valmeza.R;

import java.util.List;

public class HomeBrokerAdapter extends BaseQuickAdapter<HomeRecommendEntity.DataBeanX.AgentBean.DataBean, BaseViewHolder> {

    /**
     * Compared only against "5" and "1"; null or any other value leaves navigation, the badge
     * image and profile taps unset.
     */
    private String type;

    public HomeBrokerAdapter(Context context, List<HomeRecommendEntity.DataBeanX.AgentBean.DataBean> data,String type) {
        // No layout is passed here because the item type picks it through the delegate registered
        // below.
        super(data);

        this.context = context;

        this.type = type;

        // The delegate has to be set before item types are registered on it below.
        setMultiTypeDelegate(new MultiTypeDelegate<HomeRecommendEntity.DataBeanX.AgentBean.DataBean>() {
            @Override
            protected int getItemType(HomeRecommendEntity.DataBeanX.AgentBean.DataBean dataBean) {

                // an entry without any id is the "load more" item
                if (dataBean.getId() == null && dataBean.getAgent_id() == null && dataBean.getHouse_id() == null) {
                    return 1;
                } else {
                    return 0;
                }
            }
        });

        // Type 0 maps to the broker row and type 1 to the load-more cell, matching the values the
        // delegate returns.
        getMultiTypeDelegate()
                .registerItemType(0, R.layout.item_broker)
                .registerItemType(1, R.layout.view_click_load_more_2);

    }

    private Context context;

    @Override
    protected void convert(BaseViewHolder helper, HomeRecommendEntity.DataBeanX.AgentBean.DataBean item) {

        // Repeats the delegate's test, so this branch runs exactly for rows inflated from
        // view_click_load_more_2.
        if (item.getId() == null && item.getAgent_id() == null && item.getHouse_id() == null) {
            helper.getView(R.id.single_root).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With type "5" the cell opens the consultant list, and with "1" the agent
                    // list. For any other type the tap is only tracked.
                    if (type != null) {
                        if (type.equals("5")) {
                            ARouter.getInstance().build("/activity/consultant")
                                    .navigation();
                        } else if (type.equals("1")) {
                            ARouter.getInstance().build("/activity/agent")
                                    .navigation();
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

        } else {

            CircleImageView civ_head = (CircleImageView) helper.getView(R.id.civ_head);
            GlideApp.with(context).load(item.getAvatar()).into(civ_head);
            helper.setText(R.id.tv_name, item.getName());

            // Only "0" hides the badge. Otherwise the image is chosen by type, and an unknown type
            // keeps whatever image the view already held.
            if (item.getIs_auth().equals("0")) {
                helper.getView(R.id.iv_ren_zheng).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.iv_ren_zheng).setVisibility(View.VISIBLE);
                ImageView zhuge_icon = (ImageView) helper.getView(R.id.iv_ren_zheng);
                if (type != null) {
                    if (type.equals("5")) {
                        zhuge_icon.setImageResource(R.mipmap.icon_yi_ren_zhen);
                    } else if (type.equals("1")) {
                        zhuge_icon.setImageResource(R.mipmap.icon_yi_ren_zhen_green);
                    }
                }
            }


            // Null or empty hides the chat icon with INVISIBLE, keeping its space in the row.
            if (TextUtils.isEmpty(item.getWeixin())) {
                helper.getView(R.id.iv_wx).setVisibility(View.INVISIBLE);
            } else {
                helper.getView(R.id.iv_wx).setVisibility(View.VISIBLE);
            }


            if (type != null) {
                if (type.equals("5")) {

                    // Computed per bind, so a later city switch only affects rows bound
                    // afterwards.
                    String url = APIConstants.getInstance().getCloudUrl(item.getRy_id(), App.getApp().getCurCity().getCity());

                    // Head and name taps open the identical page with is_close set, so either
                    // target leads to the same profile.
                    helper.getView(R.id.fl_head).setOnClickListener(v -> {
                        ARouter.getInstance().build("/common/web_view")
                                .withString("app_url", url)
                                .withBoolean("is_close", true)
                                .navigation();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });


                    helper.getView(R.id.ll_name).setOnClickListener(v -> {
                        ARouter.getInstance().build("/common/web_view")
                                .withString("app_url", url)
                                .withBoolean("is_close", true)
                                .navigation();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });

                } else if (type.equals("1")) {
                    String url = APIConstants.getInstance().getCloudUrl(item.getRy_id(), App.getApp().getCurCity().getCity());

                    helper.getView(R.id.fl_head).setOnClickListener(v -> {
                        ARouter.getInstance().build("/common/web_view")
                                .withString("app_url", url)
                                .withBoolean("is_close", true)
                                .navigation();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });

                    helper.getView(R.id.ll_name).setOnClickListener(v -> {
                        ARouter.getInstance().build("/common/web_view")
                                .withString("app_url", url)
                                .withBoolean("is_close", true)
                                .navigation();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                }
            }

            helper.setText(R.id.tv_company_name, item.getHouse());

            // Set on every profile row, including ones whose chat icon is invisible; the dialog
            // receives the entry's raw weixin value.
            helper.getView(R.id.iv_wx).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new WxDialog(context, item.getWeixin()).show();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            helper.getView(R.id.iv_phone).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The entry is captured at bind time, so the number used belongs to the row as
                    // last bound.
                    CallPhoneUtil.callDial(context, item.getPhone());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

    }

}
