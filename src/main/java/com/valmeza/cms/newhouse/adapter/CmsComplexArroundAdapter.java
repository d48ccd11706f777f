/*
 * Lists key/value pairs from the complex-detail data as two-text rows, with the key as the title
 * and the value as the description. Every position uses the same row layout and holder, so
 * onCreateViewHolder ignores the view type and onBindViewHolder can cast without checking. The
 * caller's list is stored as given and read on each bind and count, so its size must match what
 * the RecyclerView was last told.
 */
package com.valmeza.cms.newhouse.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valmeza.R;
import com.valmeza.cms.newhouse.entity.CmsComplexDetailEntity;

import java.util.List;

public class CmsComplexArroundAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected List<CmsComplexDetailEntity.DataBean.ContentBean> items;
    protected Context context;

    private final LayoutInflater inflater;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ContentViewHolder viewHolders = (ContentViewHolder) viewHolder;
        bindContentViewHolder(viewHolders, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createContentViewHolder(viewGroup, i);
    }

    public CmsComplexArroundAdapter(List<CmsComplexDetailEntity.DataBean.ContentBean> items, Context context) {
        this.items = items;
        this.context = context;
        // The inflater is taken once from the context, so every row inflates through the same one.
        inflater = LayoutInflater.from(context);
    }

    public ContentViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_cms_item_complex_detail_arround, parent, false);
        return new ContentViewHolder(view);
    }

    public void bindContentViewHolder(ContentViewHolder holder, int position) {
        // A list of two entries gives two rows; position 1 shows the second entry's key and value.
        CmsComplexDetailEntity.DataBean.ContentBean content = items.get(position);
        holder.mTvTitle.setText(content.getKey());
        holder.mTvDes.setText(content.getValue());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ContentViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_title)
        TextView mTvTitle;
        @Bind(R.id.tv_des)
        TextView mTvDes;

        ContentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
