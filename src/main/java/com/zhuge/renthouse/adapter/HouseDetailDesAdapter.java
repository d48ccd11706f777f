/*
 * Binds broker comment entries on the house detail page to HouseDetailDesHolder rows and hides
 * each row's arrow. It passes the house data, city, IM entity and broker control data to each
 * holder as it is created, and it keeps every created holder so that new broker control data can
 * reach rows already on screen.
 */
package com.zhuge.renthouse.adapter;

import android.content.Context;
import android.view.View;

import com.zhuge.common.base.BaseHolder;
import com.zhuge.common.base.DefaultAdapter;
import com.zhuge.common.entity.ControlBroker;
import com.zhuge.common.entity.HouseDetailInfoEntity;
import com.zhuge.common.entity.RentBrokerConmmentListEntity;
import com.zhuge.common.entity.im.ImHtmlEntity;
import com.zhuge.renthouse.R;
import com.zhuge.renthouse.holder.HouseDetailDesHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 房源详情数据适配器
 */

public class HouseDetailDesAdapter extends DefaultAdapter<RentBrokerConmmentListEntity> {
    /**
     * Holders copy these values when getHolder creates them; setControlBroker also passes its value
     * to existing holders. Only setControlBroker refreshes
     * the list.
     */
    private String city;
    private HouseDetailInfoEntity houseDetailInfoEntity;
    private ImHtmlEntity imHtmlEntity;
    private ControlBroker controlBroker;
    /**
     * Grows by one for each created holder and is never cleared; setControlBroker walks this list
     * to update holders that already exist.
     */
    private final List<HouseDetailDesHolder> createdHolders = new ArrayList<>();
    public HouseDetailDesAdapter(List<RentBrokerConmmentListEntity> datas, Context context){
        super(datas,context);
    }
    @Override
    public BaseHolder<RentBrokerConmmentListEntity> getHolder(View view) {
        HouseDetailDesHolder houseDetailDesHolder=new HouseDetailDesHolder(view,mContext,mDatas,this);
        houseDetailDesHolder.setControlBroker(controlBroker);
        houseDetailDesHolder.setHouseData(houseDetailInfoEntity,city);
        houseDetailDesHolder.setImHEntity(imHtmlEntity);
        createdHolders.add(houseDetailDesHolder);
        // Hidden once at creation, so no row of this adapter ever shows the arrow.
        view.findViewById(R.id.iv_arrow).setVisibility(View.GONE);
        return houseDetailDesHolder;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_renthouse_description;
    }

    public void setControlBroker(ControlBroker controlBroker) {
        this.controlBroker = controlBroker;
        for (HouseDetailDesHolder holder : createdHolders) {
            holder.setControlBroker(controlBroker);
        }
        notifyDataSetChanged();
    }

    /**
     * Existing holders keep the older house data and city; only holders created afterwards get
     * these values.
     */
    public void setHouseData(HouseDetailInfoEntity entity, String mCity) {
        this.houseDetailInfoEntity=entity;
        this.city=mCity;
    }

    public void setImHtmlEntity(ImHtmlEntity entity) {
        this.imHtmlEntity=entity;
    }
}
