/*
 * Shows a list of cities in a RecyclerView for switching the search city. onCreateViewHolder
 * inflates a row and binds its views once per holder. onBindViewHolder then fills the row for the
 * item at a position, showing the city name and a badge when type_new is "1". The list passed to
 * the constructor is kept by reference and used directly for counts and lookups.
 */
package com.zhuge.common.activity.search.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhuge.common.R;
import com.zhuge.common.R2;
import com.zhuge.common.entity.SearchSubEntity;

import java.util.ArrayList;

/**
 * desc:  切换城市
 */
public class SearchSubCityAdapter extends RecyclerView.Adapter<SearchSubCityAdapter.CityViewHolder> {

    private final LayoutInflater inflater;
    private ArrayList<SearchSubEntity.DataBean.AllCityInfoBean> dataList;

    public SearchSubCityAdapter(Context context, ArrayList<SearchSubEntity.DataBean.AllCityInfoBean> dataList) {
        this.dataList = dataList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public CityViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is inflated against the parent without being attached, so the RecyclerView adds
        // it itself while layout params still come from the parent.
        View view = inflater.inflate(R.layout.item_search_sub_city, viewGroup, false);
        return new CityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CityViewHolder cityViewHolder, int i) {
        SearchSubEntity.DataBean.AllCityInfoBean allCityInfoBean = dataList.get(i);
        // A null entry, or a name that is empty or the literal "null", leaves the name empty and
        // the badge hidden.
        cityViewHolder.tvCity.setText("");
        cityViewHolder.ivNew.setVisibility(View.GONE);
        if (allCityInfoBean == null) {
            return;
        }
        String city_name = allCityInfoBean.getCity_name();
        if (TextUtils.isEmpty(city_name) || "null".equals(city_name)) {
            return;
        }
        cityViewHolder.tvCity.setText(city_name);
        String type_new = allCityInfoBean.getType_new();
        // Any value other than "1", including null, hides the badge.
        cityViewHolder.ivNew.setVisibility("1".equals(type_new) ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        // Null entries are counted too; their rows are shown blank.
        return dataList.size();
    }


    /**
     * Holds one row's views. This adapter binds ivNext but never changes it.
     */
    static class CityViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.tv_city)
        TextView tvCity;
        @BindView(R2.id.iv_next)
        ImageView ivNext;
        @BindView(R2.id.iv_new)
        ImageView ivNew;

        CityViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
