/*
 * Feeds a RecyclerView with broker-recommended house rows, one per DataBean in the list given at
 * construction. onCreateViewHolder inflates the single row layout and points the description text,
 * the ll_agency view and the image strip at this adapter. onBindViewHolder tags those views with a
 * BrokerChatPhone that holds the row position and a kind constant, then fills the row. Taps on
 * tagged views go to the ItemClickListener, while image-strip taps look up the row's house id and
 * open a detail route through ARouter.
 */
package com.valmeza.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.GlideApp;
import com.zhuge.common.app.App;
import com.zhuge.common.entity.BrokerChatPhone;
import com.zhuge.common.model.HomeBrokerRecommend;
import com.zhuge.common.utils.SpUtils;
import com.zhuge.common.utils.StringEmptyUtil;
import com.zhuge.common.utils.TimeUtil;
import com.zhuge.common.widget.GlideRoundTransform;
import com.zhuge.common.widget.MyHorizonScrollView;
import com.valmeza.R;

import java.util.List;

public class BrokerRecommendHouseAdapter extends RecyclerView.Adapter implements View.OnClickListener, MyHorizonScrollView.OnImageContainerListener{

    /**
     * Kinds stored in each BrokerChatPhone tag so a listener can tell which view of a row was
     * tapped: LL_AGENCY for ll_agency, LL_HOUSE for the description text and the image strip.
     */
    public static final int LL_AGENCY = 19;
    public static final int LL_HOUSE = 20;
    public static final int LL_RECOMMEND = 21;

    private Context context;
    private LayoutInflater inflater;
    private ItemClickListener itemClickListener;
    private List<HomeBrokerRecommend.DataBean> dataBeanList;
    boolean isFromBrokerRec = false;

    public BrokerRecommendHouseAdapter(Context context, List<HomeBrokerRecommend.DataBean> dataBeanList, int type) {
        this.dataBeanList = dataBeanList;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }


    public void setFromBrokerRec(boolean fromBrokerRec) {
        isFromBrokerRec = fromBrokerRec;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View typeView = inflater.inflate(R.layout.item_recycleview_recommendbroker_house, parent, false);
        HouseViewHolder houseViewHolder = new HouseViewHolder(typeView);
        // Listeners are attached once per created holder, not per bind; the row-specific data
        // reaches onClick only through the tags set in onBindViewHolder.
        houseViewHolder.tv_house_desc.setOnClickListener(this);
        houseViewHolder.ll_agency.setOnClickListener(this);
        houseViewHolder.horizontalScrollView.setImageContainerListener(this);
        return houseViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HouseViewHolder houseViewHolder = (HouseViewHolder) holder;
        HomeBrokerRecommend.DataBean dataBean = dataBeanList.get(position);
        // Tags are rebuilt on every bind because a recycled holder moves to a new position. Each
        // is stored under the view's own id, the same key onClick reads back with view.getId().
        BrokerChatPhone ll_agency_tag = new BrokerChatPhone(position, LL_AGENCY);
        BrokerChatPhone tv_chat_tag = new BrokerChatPhone(position, LL_HOUSE);
        houseViewHolder.ll_agency.setTag(R.id.ll_agency, ll_agency_tag);
        houseViewHolder.tv_house_desc.setTag(R.id.tv_house_desc, tv_chat_tag);
        houseViewHolder.horizontalScrollView.setCustomTag(new BrokerChatPhone(position, LL_HOUSE));
        fillHouseViewHolderData(dataBean, houseViewHolder);
    }

    private void fillHouseViewHolderData(HomeBrokerRecommend.DataBean dataBean, HouseViewHolder houseViewHolder) {
        String headerPicUrl = dataBean.getBroker_header_pic();
        GlideApp.with(context).load(headerPicUrl)
                .transform(new GlideRoundTransform(context, 8))
                .placeholder(R.mipmap.icon_source_name_default)
                .error(R.mipmap.icon_source_name_default)
                .into(houseViewHolder.iv_head_pic);
        houseViewHolder.tv_medium_name.setText(dataBean.getTitle());
        String created_at = dataBean.getCreated_at();
        // An empty or null created_at shows an empty date. Otherwise "000" is appended before
        // formatting, e.g. "1700000000" is passed on as "1700000000000".
        String dateStr = TextUtils.isEmpty(created_at) ? "" : TimeUtil.timeTransfrom(created_at+"000");
        houseViewHolder.tv_date.setText(dateStr);
        //isFromBrokerRec 用于区分是从首页跳转的还是从经纪人找房跳转的  如果是从经纪人找房跳转的则只需要显示小新小欣图标  false不显示  true
        if (isFromBrokerRec) {
            // The icon shows only when the row was created today and the stored
            // BROKER_RECOMMEND_KEY date is not today. A row from today with a stored date from
            // yesterday shows it; once the stored date is today, the icon is hidden.
            String dateKey = SpUtils.getPreferenceStringValue(context, "BROKER_RECOMMEND", "BROKER_RECOMMEND_KEY");
            if (TimeUtil.isToday(dataBean.getCreated_at()+"000")
                    && !TimeUtil.isToday(dateKey)) {
                houseViewHolder.iv_xin.setVisibility(View.VISIBLE);
            } else {
                houseViewHolder.iv_xin.setVisibility(View.GONE);
            }
        }

        String house_title = dataBean.getHouse_title();
        String housetitle = StringEmptyUtil.isEmptyDefault(house_title, "");
        houseViewHolder.tv_house_desc.setText(housetitle);

        houseViewHolder.horizontalScrollView.setDataList(dataBean.getHouse_thumb_array());
    }

    @Override
    public int getItemCount() {
        return dataBeanList.size();
    }

    @Override
    public void onClick(View view) {
        // The tag is read under the tapped view's id, matching the keys set at bind time. With no
        // listener or no BrokerChatPhone tag, the callback is skipped, but the click is still
        // reported to SensorsDataAutoTrackHelper.
        Object lltag = view.getTag(view.getId());
        if (itemClickListener != null && lltag != null&& lltag instanceof BrokerChatPhone) {
            itemClickListener.btnItemClickListener((BrokerChatPhone) lltag);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    static class HouseViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_head_pic)
        ImageView iv_head_pic;
        @BindView(R.id.tv_medium_name)
        TextView tv_medium_name;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.tv_house_desc)
        TextView tv_house_desc;

        @BindView(R.id.ll_agency)
        View ll_agency;
        @BindView(R.id.iv_xin)
        ImageView iv_xin;
        @BindView(R.id.horizontalscrollview)
        MyHorizonScrollView horizontalScrollView;

        public HouseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 设置itemView的点击和监听事件
     *
     * @param itemClickListener
     */
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void imageContainerClick(BrokerChatPhone brokerChatPhone) {
        // The row comes from the position in the tag. The detail route is given that row's house
        // id and the current city from App.
        int adapterPosition = brokerChatPhone.getPosition();
        HomeBrokerRecommend.DataBean dataBean = dataBeanList.get(adapterPosition);
        String houseId = dataBean.getHouse_id();
        ARouter.getInstance().build("/second/secondhoustdetai")
                .withString("houseId", houseId)
                .withString("city", App.getApp().getCurCity().getCity())
                .navigation();
    }

    /**
     * Receives the tag of a tapped ll_agency view or description text, which carries the row
     * position and which kind, LL_AGENCY or LL_HOUSE, was tapped.
     */
    public interface ItemClickListener {
         void btnItemClickListener(BrokerChatPhone brokerChatPhone);
     }
}
