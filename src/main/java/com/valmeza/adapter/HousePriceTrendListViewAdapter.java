/*
 * Feeds a ListView with one row per BanInformationBean, and each row holds a horizontal
 * RecyclerView driven by HousePriceTrendRvAdapter. setData swaps in the list and asks the ListView
 * to redraw. getView then inflates a row or recycles one, keeps its ButterKnife-bound ViewHolder
 * in the view's tag, and gives the inner RecyclerView a fresh adapter over that bean's mRvBean.
 * Until data is set the list is null and a single placeholder row is shown.
 */
package com.valmeza.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;
import com.zhuge.common.bean.BanInformationBean;
import com.valmeza.R;

import java.util.List;

public class HousePriceTrendListViewAdapter extends BaseAdapter{

    /**
     * Held exactly as passed to setData; null means no data has been set yet.
     */
    private List<BanInformationBean> mList;

    public void setData(List<BanInformationBean> data) {
        this.mList = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // With no list, one row is still reported so the ListView shows a single placeholder. An
        // empty but non-null list gives 0 rows.
        return mList!=null? mList.size():1;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for the placeholder row that getCount reports while no list is set.
        return mList!=null?mList.get(position):null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled row carries its ViewHolder in the tag, so the view lookups run only once per
        // inflated row.
        if (convertView == null) {
            convertView =  LayoutInflater.from(parent.getContext()).inflate(R.layout.home_price_trend_listview_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A null list means the placeholder row, so no inner adapter is built. Rows whose mRvBean
        // is empty get no inner adapter either, and any adapter left from a recycled row is removed.
        if (mList != null && !mList.get(position).mRvBean.isEmpty()){
            // A new layout manager and adapter are built on every bind, because a recycled row may
            // still hold the adapter for another bean.
            LinearLayoutManager layoutManager =new LinearLayoutManager(viewHolder.mRecyclerView.getContext());
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            viewHolder.mRecyclerView.setLayoutManager(layoutManager);
            HousePriceTrendRvAdapter adapter=new HousePriceTrendRvAdapter(mList.get(position).mRvBean,viewHolder.mRecyclerView.getContext());
            viewHolder.mRecyclerView.setAdapter(adapter);
        } else {
            viewHolder.mRecyclerView.setAdapter(null);
        }
        return convertView;
    }

    /**
     * Callback shape that receives a row position and its bean.
     */
    public interface OnItemClickListener {
        void setOnItemClickListener(int pos, BanInformationBean bean);
    }


    /**
     * The fields are package-visible so the binding class can assign them and null them directly.
     */
    static class ViewHolder {
        @BindView(R.id.house_price_trend_more)
        TextView mHousePriceTrendMore;
        @BindView(R.id.house_price_trend_price)
        TextView mHousePriceTrendPrice;
        @BindView(R.id.house_price_trend_lineChart)
        LineChart mHousePriceTrendLineChart;
        @BindView(R.id.house_price_trend_rv)
        RecyclerView mRecyclerView;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
