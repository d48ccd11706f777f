/*
 * Shows one row per developer entry in a RecyclerView, each row holding the entry's name, category
 * type, price and address. onCreateViewHolder inflates a single row layout for every position, and
 * the holder binds its four text views through ButterKnife. onBindViewHolder copies the entry's
 * fields into them. The entry list is stored as passed in, so getItemCount and each bind read its
 * current state.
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
import com.valmeza.cms.newhouse.entity.CmsComplexDevelopersEntity;
import com.valmeza.utils.StringEmptyUtil;

import java.util.List;

public class CmsComplexDeveloperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<CmsComplexDevelopersEntity.DataBean.CurrentBean> items;

    private final LayoutInflater inflater;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because createDevelopersViewHolder is the only source of holders.
        DevelopersViewHolder viewHolders = (DevelopersViewHolder) viewHolder;
        bindDevelopersViewHolder(viewHolders, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createDevelopersViewHolder(viewGroup, i);
    }

    public CmsComplexDeveloperAdapter(Context context, List<CmsComplexDevelopersEntity.DataBean.CurrentBean> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    public DevelopersViewHolder createDevelopersViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_cms_complex_developers, parent, false);
        return new DevelopersViewHolder(view);
    }

    public void bindDevelopersViewHolder(DevelopersViewHolder holder, int position) {
        CmsComplexDevelopersEntity.DataBean.CurrentBean item = items.get(position);
        // A null entry at a position is skipped without touching the row's text views.
        if (item != null) {
            // Each getter's result goes through StringEmptyUtil.isEmptyDefault with "" as the
            // fallback argument before reaching setText.
            holder.mTvName.setText(StringEmptyUtil.isEmptyDefault(item.getName(), ""));
            holder.mTvCateType.setText(StringEmptyUtil.isEmptyDefault(item.getCateType(), ""));
            // The price is written into mTvPrivate, the view bound to tv_private.
            holder.mTvPrivate.setText(StringEmptyUtil.isEmptyDefault(item.getPrice(), ""));
            holder.mTvAddress.setText(StringEmptyUtil.isEmptyDefault(item.getAddress(), ""));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class DevelopersViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_name)
        TextView mTvName;
        @Bind(R.id.tv_cateType)
        TextView mTvCateType;
        @Bind(R.id.tv_private)
        TextView mTvPrivate;
        @Bind(R.id.tv_address)
        TextView mTvAddress;

        DevelopersViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
