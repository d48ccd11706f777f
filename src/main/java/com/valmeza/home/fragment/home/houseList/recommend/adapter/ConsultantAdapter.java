/*
 * Binds consultant entries into rows of the same item_home_broker layout the broker list uses,
 * showing avatar, name, badge and house text, and wiring chat, profile and phone taps. It differs
 * from the broker list in three places. The badge image is left as the layout supplies it,
 * whitespace-only chat ids count as absent, and the profile link passes the id as customer_id on
 * another path.
 */
package com.valmeza.home.fragment.home.houseList.recommend.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.GlideApp;
import com.zhuge.common.app.App;
import com.zhuge.common.entity.ConsultantsEntity;
import com.zhuge.common.utils.vitualphone.CallPhoneUtil;
import com.zhuge.common.widget.CircleImageView;
import com.zhuge.common.widget.WxDialog;
import com.valmeza.R;

import java.util.List;

public class ConsultantAdapter extends BaseQuickAdapter<ConsultantsEntity.DataBean.ListBean,BaseViewHolder> {

    private Context context;

    public ConsultantAdapter(Context context,List<ConsultantsEntity.DataBean.ListBean> agents){
        super(R.layout.item_home_broker,agents);

        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ConsultantsEntity.DataBean.ListBean item) {
        CircleImageView civ_head = (CircleImageView) helper.getView(R.id.civ_head);
        GlideApp.with(context).load(item.getAvatar()).into(civ_head);
        helper.setText(R.id.tv_name,item.getName());

        // Any value but "0" makes the badge visible, showing the layout's own image because this
        // adapter never changes it.
        if (item.getIs_auth().equals("0")){
            helper.getView(R.id.iv_ren_zheng).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.iv_ren_zheng).setVisibility(View.VISIBLE);
        }

        helper.setText(R.id.tv_company_name,item.getHouse());



        // Trimming before the emptiness check means a value like "  " hides the icon. The null
        // check runs first, so trim is never called on null.
        if (item.getWeixin() == null || TextUtils.isEmpty(item.getWeixin().trim())){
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

        // Captured by both profile listeners below; it reflects the city selected when the row was
        // bound.
        String url = "https://m.agency.example/xfymd/home?city="+App.getApp().getCurCity().getCity()+"&customer_id="+item.getId();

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


        // The phone number comes from the entry captured at bind time.
        helper.getView(R.id.iv_phone).setOnClickListener( v-> {
            CallPhoneUtil.callDial(context,item.getPhone());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

}
