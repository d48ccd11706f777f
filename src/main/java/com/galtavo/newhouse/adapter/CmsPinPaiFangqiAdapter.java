/*
 * Binds each brand entry into an item_pinpaifangqi card. The card shows the brand's logo, title
 * and description, a detail-link toggle, a flipper of news headlines and a horizontal list of the
 * brand's houses. Headlines that have a mobile URL open it through the /common/web_view route, and
 * the houses go to a new CmsPinPaiHouseAdapter on every bind.
 */
package com.galtavo.newhouse.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.utils.TextUtil;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.entity.pinpai.PinpaiEntity;

import java.util.List;

public class CmsPinPaiFangqiAdapter extends BaseQuickAdapter<PinpaiEntity.PinPaiList, BaseViewHolder> {

    public CmsPinPaiFangqiAdapter(List<PinpaiEntity.PinPaiList> data) {
        super(R.layout.item_pinpaifangqi,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PinpaiEntity.PinPaiList item) {
        ImageView ivLogo = helper.getView(R.id.iv_pinpai);
        PinpaiEntity.Pinpai pinpai = item.getBrand();
        // Logo, title and description are set only when non-empty, so a recycled card keeps the
        // previous brand's value for any field that is empty here.
        if (!TextUtil.isEmpty(pinpai.getWap_logo())){
            Glide.with(mContext).load(pinpai.getWap_logo()).into(ivLogo);
        }
        if (!TextUtil.isEmpty(pinpai.getTitle())){
            helper.setText(R.id.tv_name, pinpai.getTitle()) ;
        }
        if (!TextUtil.isEmpty(pinpai.getContent())){
            helper.setText(R.id.tv_desc, pinpai.getContent()) ;
        }
        String m_url = pinpai.getWap_url();
        //判断是否在操作View【查看详情】中显示，wap链接为空时取品牌链接
        if (!TextUtil.isEmpty(TextUtil.isEmpty(m_url)?pinpai.getPpg_url():m_url)){
            helper.setGone(R.id.tv_into, true) ;
        }else {
            helper.setGone(R.id.tv_into, false) ;
        }
        List<PinpaiEntity.PinpaiNews> pinpaiNews = item.getNews();
        if (pinpaiNews!=null&&pinpaiNews.size()>0){
            helper.setGone(R.id.view_toutiao, true) ;
            helper.setGone(R.id.iv_toutiao, true) ;
            ViewFlipper viewFlipper = helper.getView(R.id.view_toutiao) ;
            // Clearing first keeps headlines from piling up when a recycled card is bound again.
            viewFlipper.removeAllViews();
            for (PinpaiEntity.PinpaiNews news : pinpaiNews){
                @SuppressLint("InflateParams")
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_yaowen, null) ;
                TextView tv = view.findViewById(R.id.tv_yaowen);
                tv.setText(news.getTitle());
                if (!TextUtil.isEmpty(news.getM_url())){
                    // A click handler is attached only when the headline has a URL; the view is
                    // freshly inflated, so no earlier handler carries over.
                    tv.setOnClickListener(v -> {
                        ARouter.getInstance().build("/common/web_view")
                                .withString("app_url", news.getM_url()).navigation();
                                //神策插桩打点
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                }
                viewFlipper.addView(view);
            }
            // A single headline stays still. With two or more, flipping starts at 3000 ms
            // intervals unless the flipper is already running, as it may be on a recycled card.
            if (viewFlipper.getChildCount() > 1) {
                if (!viewFlipper.isFlipping()) {
                    // 如果当前没有处于消息公告的播放状态,就将其激活
                    viewFlipper.setFlipInterval(3000);
                    viewFlipper.startFlipping();
                }
            }
        }else {
            helper.setGone(R.id.view_toutiao, false) ;
            helper.setGone(R.id.iv_toutiao, false) ;
        }
        RecyclerView rv = helper.getView(R.id.rv_house);
        List<PinpaiEntity.PinpaiHouse> pinpaiHouseList = item.getHouse_list();
        if(pinpaiHouseList!=null&&pinpaiHouseList.size()>0){
            rv.setVisibility(View.VISIBLE);
            // A new layout manager and adapter are set on each bind, so the nested list always
            // shows this item's houses.
            rv.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
            CmsPinPaiHouseAdapter adapter = new CmsPinPaiHouseAdapter(pinpaiHouseList) ;
            rv.setAdapter(adapter);
        }else {
            rv.setVisibility(View.GONE);
        }
    }
}
