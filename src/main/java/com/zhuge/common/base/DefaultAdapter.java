/*
 * Generic RecyclerView adapter over a list. Each created holder gets listeners that turn its
 * position callbacks into item callbacks, and binding passes the whole list plus the position to
 * the holder's setData. The list is held by reference: addDatas appends to it in place and
 * setDatas swaps it.
 */
package com.zhuge.common.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class DefaultAdapter<T> extends RecyclerView.Adapter<BaseHolder<T>> {

    protected List<T> mDatas;
    protected OnRecyclerViewItemClickListener mOnItemClickListener = null;
    protected OnRecyclerViewItemLongClickListener mOnItemLongClickListener = null;

    public final Context mContext;

    public DefaultAdapter(List<T> infos, Context mContext) {
        this.mDatas = infos;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public BaseHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        BaseHolder<T> holder = getHolder(view);
        //setListener
        holder.setOnItemClickListener(new BaseHolder.OnViewClickListener() {
            @Override
            public void onViewClick(View v, int position) {
                // NO_POSITION while the item is being removed or the data set is changing: no item to
                // look up, so the tap is ignored.
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(v, mDatas.get(position), position);
                }
            }
        });
        holder.setOnItemLongClickListener(new BaseHolder.OnViewLongClickListener() {
            @Override
            public void onLongClick(View v, int position) {
                if (mOnItemLongClickListener != null && position != RecyclerView.NO_POSITION) {
                    mOnItemLongClickListener.onLongClick(v, mDatas.get(position), position);
                }
            }
        });
        return holder;
    }

    public abstract int getLayoutId();


    public abstract BaseHolder<T> getHolder(View v);

    @Override
    public void onBindViewHolder(@NonNull BaseHolder<T> holder, int position) {
        holder.setData(mDatas, position);
    }

    @Override
    public int getItemCount() {
        // Requires a non-null list, unlike getItem.
        return mDatas.size();
    }

    public interface OnRecyclerViewItemClickListener<T> {
        void onItemClick(View view, T item, int position);
    }

    public interface OnRecyclerViewItemLongClickListener<T> {
        void onLongClick(View view, T item, int position);
    }

    /**
     * Replaces the reference and redraws all rows without change animations.
     */
    public void setDatas(List<T> datas) {
        this.mDatas = datas;
        notifyDataSetChanged();
    }

    public void addDatas(List<T> datas) {
        // Example: with 10 items and 3 appended, positions 10 to 12 are reported as inserted. The
        // passed list must be non-null and mDatas must be mutable.
        int startPosition = mDatas.size();
        mDatas.addAll(datas);
        notifyItemRangeInserted(startPosition, datas.size());
    }

    public T getItem(int position){
        // Returns null when no list is set; an out-of-range position still throws.
        return mDatas == null ? null : mDatas.get(position);
    }

    public List<T> getDatas() {
        return this.mDatas;
    }

    public void setOnItemLongClickListener(OnRecyclerViewItemLongClickListener listener) {
        this.mOnItemLongClickListener = listener;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
