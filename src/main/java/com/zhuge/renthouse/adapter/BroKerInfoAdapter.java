/*
 * Shows broker rows for a house detail page with item_borker_info. Every holder it creates
 * receives the adapter's current house id, city, IM entity, broker control data and house detail.
 * Callers set these values before the rows are created and register feedback and call listeners,
 * which holders can reach through the adapter passed to them.
 */
package com.zhuge.renthouse.adapter;

import android.content.Context;
import android.view.View;

import com.zhuge.common.base.BaseHolder;
import com.zhuge.common.base.DefaultAdapter;
import com.zhuge.common.entity.BroKerInfo;
import com.zhuge.common.entity.ControlBroker;
import com.zhuge.common.entity.HouseDetailInfoEntity;
import com.zhuge.common.entity.im.ImHtmlEntity;
import com.zhuge.renthouse.R;
import com.zhuge.renthouse.holder.BroKerInfoHolder;

import java.util.List;

/**
 * 经纪人adapter
 */

public class BroKerInfoAdapter extends DefaultAdapter<BroKerInfo> {
    /**
     * These fields are public so that holders holding this adapter can call the listeners
     * directly; either one may be null if it was never set.
     */
    public onFeedBackListener mFeedBackListener;
    public onCallPhoneListener mCallPhoneListener;
    private ControlBroker controlBroker;
    private String houseid;
    private String city;
    private ImHtmlEntity imHtmlEntity;
    private HouseDetailInfoEntity mHouseDetailInfoEntity;
    public BroKerInfoAdapter(List<BroKerInfo> datas, Context context){
        super(datas,context);
    }

    @Override
    public BaseHolder<BroKerInfo> getHolder(View view) {
        // Values are copied when the holder is created, so holders that already exist keep the
        // values they had at that moment.
        BroKerInfoHolder holder=new BroKerInfoHolder(view,mContext,mDatas,this);
        holder.setHouseId(houseid);
        holder.setCity(city);
        holder.setImHEntity(imHtmlEntity);
        holder.setControlBroker(controlBroker);
        holder.setmHouseDetailInfoEntity(mHouseDetailInfoEntity);
        return holder;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_borker_info;
    }


    public void setOnFeedBackListener(onFeedBackListener listener) {
        this.mFeedBackListener= listener;
    }

    public void setOnCallPhoneListener(onCallPhoneListener listener) {
        this.mCallPhoneListener= listener;
    }
    /**
     * Unlike the other setters, this one triggers a refresh; it does not pass the new value to
     * holders that already exist.
     */
    public void setControlBroker(ControlBroker controlBroker) {
        this.controlBroker = controlBroker;
        notifyDataSetChanged();
    }

    /**
     * Stored only for holders created afterwards; no refresh follows.
     */
    public void setHouseId(String houseid) {
        this.houseid=houseid;
    }

    public void setCity(String city) {
        this.city=city;
    }

    public void setImHtmlEntity(ImHtmlEntity entity) {
        this.imHtmlEntity=entity;
    }

    public interface onFeedBackListener {
        void feedback(BroKerInfo item, int position);
    }
    public interface onCallPhoneListener {
        void callPhone(BroKerInfo item, int position);
    }

    public void setmHouseDetailInfoEntity(HouseDetailInfoEntity detailInfoEntity) {
        this.mHouseDetailInfoEntity=detailInfoEntity;
    }
}
