/*
 * Shows brand areas as RecyclerView rows with a background image, a logo and a count, and reports
 * taps on the background to a listener. The list starts null and is set by setItems, which
 * replaces it and redraws every row. Until then the adapter reports no rows.
 */
package com.valmeza.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.valmeza.R;
import com.valmeza.bean.BrandAreaListBean;

import java.util.List;

public class BrandAreaListRecycleViewAdapter extends RecyclerView.Adapter {


    private List<BrandAreaListBean> items;

    private Context context;

    public BrandAreaListRecycleViewAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindItemViewHolder((MyViewHolder)viewHolder,i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createItemViewHolder(viewGroup,i);
    }

    public MyViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so layout parameters on the row layout's root are not applied.
        View itemView = View.inflate(context, R.layout.brand_area_lsit_rv_item,null);
        return new MyViewHolder(itemView);
    }

    public void bindItemViewHolder(MyViewHolder holder, final int position) {
        // Both images pass default_complex_big twice in the load chain.
        com.bumptech.glide.i.b(context).a(items.get(position).background).b(R.mipmap.default_complex_big).e(R.mipmap.default_complex_big).a(holder.mBrandAreaListRvItemBa);
        com.bumptech.glide.i.b(context).a(items.get(position).logo).b(R.mipmap.default_complex_big).e(R.mipmap.default_complex_big).a(holder.mBrandAreaListRvItemLogo);
        holder.mBrandAreaListRvItemCount.setText(items.get(position).count);
        // A new listener is attached on each bind. It captures the position passed in, and on a
        // tap it looks up the item at that index in whatever list is current then.
        holder.mBrandAreaListRvItemBa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if(itemClickListener != null){
                    itemClickListener.setOnItemClickListener(position,items.get(position));
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    @Override
    public int getItemCount() {
        return items !=null ? items.size() : 0;
    }

   /**
    * Stores the list as given and redraws all rows; passing null leaves the adapter with no rows.
    */
   public void setItems(List<BrandAreaListBean> newItems) {
        this.items = newItems;
        notifyDataSetChanged();
    }


    /**
     * Inner, not static, so each holder keeps a reference to its adapter.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.brand_area_list_rv_item_ba)
        ImageView mBrandAreaListRvItemBa;
        @Bind(R.id.brand_area_list_rv_item_logo)
        ImageView mBrandAreaListRvItemLogo;
        @Bind(R.id.brand_area_list_rv_item_count)
        TextView mBrandAreaListRvItemCount;
        @Bind(R.id.brand_area_list_rv_item_logo_ba)
        RelativeLayout mBrandAreaListRvItemLogoBa;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Called with the row position and its item when a row's background is tapped.
     */
    public interface OnBrandAreaRecycleItemClickListener {
        void setOnItemClickListener(int position, BrandAreaListBean brandAreaListBean);
    }

    private OnBrandAreaRecycleItemClickListener itemClickListener;

    public void setItemClickListener(OnBrandAreaRecycleItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
