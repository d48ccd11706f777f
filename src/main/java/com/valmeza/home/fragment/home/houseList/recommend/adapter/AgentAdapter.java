/*
 * Binds broker entries into rows of the item_home_broker layout. Each row loads the avatar with
 * Glide, toggles the verified badge and chat icon, and wires taps on the head, name, chat and
 * phone views. Every listener is set again on each bind, so a recycled row always acts on the
 * entry it currently shows.
 */
package com.valmeza.home.fragment.home.houseList.recommend.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.GlideApp;
import com.zhuge.common.app.App;
import com.zhuge.common.entity.AgentEntity;
import com.zhuge.common.utils.vitualphone.CallPhoneUtil;
import com.zhuge.common.widget.CircleImageView;
import com.zhuge.common.widget.WxDialog;
import com.valmeza.R;

import java.util.List;

public class AgentAdapter extends BaseQuickAdapter<AgentEntity.DataBean.ListBean,BaseViewHolder> {

    /**
     * Used for image loading, the chat dialog and the phone call handler.
     */
    private Context context;

    public AgentAdapter(Context context,List<AgentEntity.DataBean.ListBean> agents){
        super(R.layout.item_home_broker,agents);

        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AgentEntity.DataBean.ListBean item) {

        CircleImageView civ_head = (CircleImageView) helper.getView(R.id.civ_head);
        GlideApp.with(context).load(item.getAvatar()).into(civ_head);
        helper.setText(R.id.tv_name,item.getName());
        ImageView zhuge_icon = (ImageView) helper.getView(R.id.iv_ren_zheng);
        // The badge image is reset to the green icon on every bind before its visibility is
        // decided.
        zhuge_icon.setImageResource(R.mipmap.icon_yi_ren_zhen_green);
        // Only the exact string "0" hides the badge, and GONE frees its space; any other value,
        // such as "1" or "", shows it.
        if (item.getIs_auth().equals("0")){
            helper.getView(R.id.iv_ren_zheng).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.iv_ren_zheng).setVisibility(View.VISIBLE);
        }

        helper.setText(R.id.tv_company_name,item.getHouse());



        // Null and empty both count as no chat id. INVISIBLE keeps the icon's space so the row
        // layout does not shift.
        if (TextUtils.isEmpty(item.getWeixin())){
            helper.getView(R.id.iv_wx).setVisibility(View.INVISIBLE);
        }else {
            helper.getView(R.id.iv_wx).setVisibility(View.VISIBLE);
        }

        helper.getView(R.id.iv_wx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new WxDialog(context,item.getWeixin()).show();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Built once per bind from the current city and the entry id, so a city change only
        // reaches rows bound afterwards. The head and name taps both open this link.
        String url = "https://m.agency.example/yunmendian/?city="+App.getApp().getCurCity().getCity()+"&broker_id="+item.getId();

        helper.getView(R.id.fl_head).setOnClickListener(v -> {
            ARouter.getInstance().build("/common/web_view")
                    .withString("app_url",url)
                    .withBoolean("is_close",true)
                    .navigation();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        helper.getView(R.id.ll_name).setOnClickListener(v -> {
            ARouter.getInstance().build("/common/web_view")
                    .withString("app_url",url)
                    .withBoolean("is_close",true)
                    .navigation();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });


        helper.getView(R.id.iv_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is read from the entry captured when the row was bound.
                CallPhoneUtil.callDial(context,item.getPhone());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

}
