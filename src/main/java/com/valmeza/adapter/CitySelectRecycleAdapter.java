/*
 * Shows a list of NewCity entries in a RecyclerView in one of two forms, picked by the type passed
 * at construction. TYPE_QUICK rows show an image loaded by Glide from the city's quick value, with
 * the city name beside it. Any other type gives plain name rows whose text colour marks the city
 * currently chosen in App. getItemViewType returns the same type for every position, so creation
 * and binding take one branch for the whole list.
 */
package com.valmeza.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zhuge.common.app.App;
import com.zhuge.common.bean.NewCity;
import com.valmeza.R;

import java.util.List;

public class CitySelectRecycleAdapter extends RecyclerView.Adapter {
    public static final int TYPE_QUICK = 1;
    public static final int TYPE_BOTTOM = 2;
    private List<NewCity> dataList;
    private final LayoutInflater inflater;
    private Context context;
    private int type;

    public CitySelectRecycleAdapter(Context context, List<NewCity> dataList, int type) {
        this.context = context;
        this.dataList = dataList;
        this.type = type;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, so any value other than TYPE_QUICK gets the plain
        // city row.
        if (viewType == TYPE_QUICK) {
            //快速查询
            View view = inflater.inflate(R.layout.item_city_select, parent, false);
            return new MyViewHolder(view);
        } else {
            View bottomView = inflater.inflate(R.layout.selector_city_list_item_layout, parent, false);
            return new BottomViewHolder(bottomView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NewCity cityBean = dataList.get(position);
        if (holder instanceof MyViewHolder) {
            MyViewHolder myholder = (MyViewHolder) holder;
            // Rows with an empty quick value, or the literal text "null", have their icon and
            // name cleared and hidden.
            if (cityBean != null && !TextUtils.isEmpty(cityBean.getQuick()) && !"null".equals(cityBean.getQuick())) {
                Glide.with(context).load(cityBean.getQuick()).into(myholder.iv);
                myholder.tv.setText(cityBean.getCity_name());
                myholder.tv.setVisibility(View.VISIBLE);
                myholder.iv.setVisibility(View.VISIBLE);
            } else {
                // The text is cleared as well as hidden because holders are recycled, so a hidden
                // row does not keep the previous city's name.
                myholder.tv.setText(null);
                myholder.tv.setVisibility(View.GONE);
                myholder.iv.setVisibility(View.GONE);
            }
        } else if (holder instanceof BottomViewHolder) {
            BottomViewHolder cityitemholder = (BottomViewHolder) holder;
            cityitemholder.cityNameText.setText(cityBean.getCity_name());
            // The unopened-city label is hidden on every bind in this adapter.
            cityitemholder.unopenCityNameText.setVisibility(View.GONE);
            // Rows are matched by getCity, not by display name. The current city gets the accent
            // colour and every other row the default colour. Both colours are set on each bind so
            // a recycled row never keeps the wrong one.
            if (App.getApp().getCurCity().getCity().equals(cityBean.getCity())) {
                cityitemholder.cityNameText.setTextColor(Color.parseColor("#fa891b"));
            } else {
                cityitemholder.cityNameText.setTextColor(Color.parseColor("#333333"));
            }
        }
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.tv)
        TextView tv;

        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class BottomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.city_name)
        TextView cityNameText;
        @BindView(R.id.unopen_city_name)
        TextView unopenCityNameText;
        @BindView(R.id.select_city_diver)
        View view;

        public BottomViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The result depends only on the constructor's type, never on position, e.g. type 2 makes
        // every row TYPE_BOTTOM.
        if (type == TYPE_QUICK) {
            return TYPE_QUICK;
        } else {
            return TYPE_BOTTOM;
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
