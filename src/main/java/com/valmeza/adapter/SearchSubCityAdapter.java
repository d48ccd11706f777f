/*
 * Shows a list of city entries in a RecyclerView, one row per entry, and uses a single row type.
 * onCreateViewHolder inflates a row and lets ButterKnife bind its views; onBindViewHolder then
 * fills the name and sets the badge for one position. The list given to the constructor is read on
 * every bind and count, and it is never copied.
 */
package com.valmeza.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valmeza.R;
import com.valmeza.entity.SearchSubEntity;

import java.util.ArrayList;

/**
 * 搜索子页面城市适配器
 */

public class SearchSubCityAdapter extends RecyclerView.Adapter {

    /**
     * Stored by reference, so getItemCount and every bind read the caller's current contents; a
     * caller that changes the list must notify the adapter itself.
     */
    private ArrayList<SearchSubEntity.DataBean.AllCityInfoBean> cityList;      // 所有城市
    private Context context;
    private final LayoutInflater inflater;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored because there is only one row layout, which is why onBindViewHolder
        // can cast every holder to CityViewHolder.
        return inflateCityViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindCityViewHolder((CityViewHolder) holder, position);
    }

    public SearchSubCityAdapter(Context context, ArrayList<SearchSubEntity.DataBean.AllCityInfoBean> cityList) {
        this.context = context;
        this.cityList = cityList;
        // Created once from the constructor's context and reused for every row.
        inflater = LayoutInflater.from(context);
    }

    public CityViewHolder inflateCityViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the root view gets its layout params, but attachToRoot is false
        // because RecyclerView attaches rows itself.
        View itemView = inflater.inflate(R.layout.item_search_sub_city, parent, false);
        return new CityViewHolder(itemView);
    }

    /**
     * On a null entry, an empty name or the literal text "null", the name is cleared and the
     * badge hidden, so a reused holder shows nothing from its last binding.
     */
    public void bindCityViewHolder(CityViewHolder holder, int position) {
        SearchSubEntity.DataBean.AllCityInfoBean allCityInfoBean = cityList.get(position);
        String cityName = allCityInfoBean == null ? null : allCityInfoBean.getCity_name();
        if (allCityInfoBean == null || TextUtils.isEmpty(cityName) || "null".equals(cityName)) {
            holder.tvCity.setText("");
            holder.ivNew.setVisibility(View.GONE);
            return;
        }
        holder.tvCity.setText(cityName);
        // Only the exact string "1" shows the badge. Any other value, including "0" or null, hides
        // it, and the else branch is needed so a recycled row doesn't keep a badge from an earlier
        // city.
        if ("1".equals(allCityInfoBean.getType_new())) {
            holder.ivNew.setVisibility(View.VISIBLE);
        } else {
            holder.ivNew.setVisibility(View.GONE);
        }
    }

    static
    class CityViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_city)
        TextView tvCity;
        @Bind(R.id.iv_next)
        ImageView ivNext;
        @Bind(R.id.iv_new)
        ImageView ivNew;

        CityViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getItemCount() {
        return cityList.size();
    }
}
