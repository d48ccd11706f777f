/*
 * Lists developer entries in item_cms_complex_developers rows. The list passed to the constructor
 * is used directly and is not copied. Each new holder binds its four TextViews through
 * ButterKnife, and onBindViewHolder fills in the name, category type, price and address. Each
 * value goes through StringEmptyUtil.isEmptyDefault with an empty-string default.
 */
package com.galtavo.newhouse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhuge.common.utils.StringEmptyUtil;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.R2;
import com.galtavo.newhouse.entity.CmsComplexDevelopersEntity;

import java.util.List;

public class CmsComplexDeveloperAdapter extends RecyclerView.Adapter<CmsComplexDeveloperAdapter.DevelopersViewHolder> {

    private final LayoutInflater mInflater;

    /**
     * Must not be null, because getItemCount reads its size. Changes the caller makes to this list
     * show after the adapter is notified.
     */
    private List<CmsComplexDevelopersEntity.DataBean.CurrentBean> dataList;

    public CmsComplexDeveloperAdapter(Context context,List<CmsComplexDevelopersEntity.DataBean.CurrentBean> data){
        this.dataList=data;
        this.mInflater= LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public DevelopersViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView attaches the row itself. The parent is
        // passed only so the row's layout params can be resolved.
        View view=mInflater.inflate(R.layout.item_cms_complex_developers,parent,false);

        return new DevelopersViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DevelopersViewHolder holder, int position) {

        CmsComplexDevelopersEntity.DataBean.CurrentBean currentBean = dataList.get(position);

        // A null entry is skipped, so the holder keeps whatever text it showed for its last item.
        if(currentBean!=null){
            holder.mTvName.setText(StringEmptyUtil.isEmptyDefault(currentBean.getName(), ""));
            holder.mTvCateType.setText(StringEmptyUtil.isEmptyDefault(currentBean.getCateType(), ""));
            // The price string is shown in mTvPrivate.
            holder.mTvPrivate.setText(StringEmptyUtil.isEmptyDefault(currentBean.getPrice(), ""));
            holder.mTvAddress.setText(StringEmptyUtil.isEmptyDefault(currentBean.getAddress(), ""));
        }

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * The fields are package-private so the generated binding class can assign them. The
     * annotations use R2 ids, while lookups at runtime use R ids.
     */
    static class DevelopersViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.tv_name)
        TextView mTvName;
        @BindView(R2.id.tv_cateType)
        TextView mTvCateType;
        @BindView(R2.id.tv_private)
        TextView mTvPrivate;
        @BindView(R2.id.tv_address)
        TextView mTvAddress;

        DevelopersViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
