/*
 * Shows a list of accumulation fund entries in a RecyclerView, each row an image and a title. The
 * adapter keeps the caller's list by reference and reads it on every bind and count, so changes to
 * that list show only after the caller notifies the adapter. Each holder's views are looked up
 * once, and each bind refills them from the entry at that position.
 */
package com.zhuge.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhuge.common.GlideApp;
import com.zhuge.common.R;
import com.zhuge.common.R2;
import com.zhuge.common.entity.AccumulationFundEntity;
import com.zhuge.common.utils.StringEmptyUtil;

import java.util.List;

public class AccumulationFundAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<AccumulationFundEntity.Bean> dataList;
    private final LayoutInflater mInflater;

    public AccumulationFundAdapter(Context context, List<AccumulationFundEntity.Bean> dataList) {
        mContext = context;
        this.dataList = dataList;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params while
        // leaving attachment to RecyclerView.
        View mView = mInflater.inflate(R.layout.item_accumulation_fund, parent, false);
        return new MyViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        AccumulationFundEntity.Bean bean = dataList.get(position);
        // A null entry leaves the recycled row showing whatever it displayed last.
        if (bean != null) {
            // The same icon serves as placeholder during loading and as the error image, so an
            // empty or failed image URL still fills the slot.
            GlideApp.with(mContext)
                    .load(bean.getImg())
                    .placeholder(R.mipmap.icon_user_feedback)
                    .error(R.mipmap.icon_user_feedback)
                    .into(myViewHolder.iv);
            myViewHolder.mTvAccumulationFund.setText(StringEmptyUtil.isEmptyDefault(bean.getTitle(), ""));
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.tv_accumulation_fund)
        TextView mTvAccumulationFund;
        @BindView(R2.id.iv)
        ImageView iv;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
