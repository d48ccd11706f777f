/*
 * Lists AccumulationFundEntity.Bean entries, one item_accumulation_fund row each. Each row binds
 * the entry's image and title into a MyViewHolder. The constructor keeps the caller's list by
 * reference, so later changes to that list appear after the adapter is notified. getItemCount
 * reads beans.size() directly, so the list must not be null.
 */
package com.valmeza.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valmeza.R;
import com.valmeza.entity.AccumulationFundEntity;
import com.valmeza.utils.StringEmptyUtil;

import java.util.List;

/**
 * 描述：公积金小助手
 */

public class AccumulationFundAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<AccumulationFundEntity.Bean> beans;
    private final LayoutInflater inflater;



    public AccumulationFundAdapter(Context context, List<AccumulationFundEntity.Bean> beans) {
        this.context = context;
        this.beans = beans;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_accumulation_fund, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder h = (MyViewHolder) holder;
        // A null entry is skipped, which leaves the holder's views as they were last set.
        final AccumulationFundEntity.Bean bean = beans.get(position);

        if (bean != null) {
            // The image URL and the icon_user_feedback drawable are handed to Glide calls that
            // target h.iv.
            com.bumptech.glide.i.b(context).a(bean.getImg()).b(R.mipmap.icon_user_feedback)
                    .e(R.mipmap.icon_user_feedback)
                    .a(h.iv);
            h.mTvAccumulationFund.setText(StringEmptyUtil.isEmptyDefault(bean.getTitle(),""));
        }

    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    /**
     * The fields are not private so that MyViewHolder's binder, in the same package, can assign
     * them when ButterKnife.bind runs in the constructor.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv)
        ImageView iv;
        @Bind(R.id.tv_accumulation_fund)
        TextView mTvAccumulationFund;
        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
