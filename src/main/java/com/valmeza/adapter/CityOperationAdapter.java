/*
 * Supplies AdapterView cells for city-operation entries. Each cell, inflated from
 * item_gv_city_oper, shows the entry's icon loaded with Glide and its name. getView reuses
 * recycled cells and keeps a CityViewHolder in each cell's tag, so views are looked up only once
 * per cell.
 */
package com.valmeza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.valmeza.R;
import com.valmeza.entity.CityOperationEntity;

import java.util.List;

public class CityOperationAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private Context context;
    private List<CityOperationEntity.DataBean> items;
    /**
     * Static, so it holds no reference to the adapter; ButterKnife fills its two fields in the
     * constructor.
     */
    static class CityViewHolder {
        @Bind(R.id.iv)
        ImageView mIv;
        @Bind(R.id.tv)
        TextView mTv;

        CityViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    public CityOperationAdapter(Context context, List<CityOperationEntity.DataBean> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }
    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever entries shift in the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CityViewHolder holder;
        // Only new cells are inflated and bound. A recycled cell already carries the holder stored
        // in its tag when it was created.
        if (convertView==null){
            convertView=inflater.inflate(R.layout.item_gv_city_oper,parent,false);
            holder=new CityViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder= (CityViewHolder) convertView.getTag();

        }
        CityOperationEntity.DataBean item = items.get(position);
        // Loading into a reused ImageView replaces any earlier Glide request for that view, so a
        // recycled cell does not show the previous entry's icon once loading finishes.
        Glide.with(context).load(item.getIcon()).into(holder.mIv);
        holder.mTv.setText(item.getName());

        return convertView;
    }
}
