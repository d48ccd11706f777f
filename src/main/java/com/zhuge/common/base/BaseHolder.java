/*
 * RecyclerView holder base that binds fields with ButterKnife and turns taps and long presses on
 * the item view into position callbacks, which DefaultAdapter installs to look up the item.
 */
package com.zhuge.common.base;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public abstract class BaseHolder<T> extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener  {
    protected final Context mContext;
    protected List<T> mDatas;
    protected DefaultAdapter mAdapter;

    public BaseHolder(View view, Context mContext, List<T> mDatas, DefaultAdapter mAdapter){
        super(view);
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.mAdapter = mAdapter;
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        ButterKnife.bind(this, view);
    }

    @Override
    public void onClick(View v) {
        if (mOnViewClickListener != null) {
            // getAdapterPosition can be NO_POSITION during layout changes, so the listener has to
            // check it, as DefaultAdapter does.
            mOnViewClickListener.onViewClick(v, getAdapterPosition());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public boolean onLongClick(View v) {
        if (mOnViewLongClickListener != null) {
            mOnViewLongClickListener.onLongClick(v, getAdapterPosition());
        }
        // Returns false even when a listener ran, so the long press is not consumed and a click
        // can still follow on release.
        return false;
    }

    private OnViewClickListener mOnViewClickListener = null;
    private OnViewLongClickListener mOnViewLongClickListener = null;

    /**
     * Receives the whole list and the index, so implementations read datas.get(position)
     * themselves.
     */
    public abstract void setData(List<T> datas, int position);


    public interface OnViewClickListener {
        void onViewClick(View v, int position);
    }

    public interface OnViewLongClickListener {
        void onLongClick(View v, int position);
    }

    public void setOnItemClickListener(OnViewClickListener listener) {
        mOnViewClickListener = listener;
    }

    public void setOnItemLongClickListener(OnViewLongClickListener listener) {
        mOnViewLongClickListener = listener;
    }
}
