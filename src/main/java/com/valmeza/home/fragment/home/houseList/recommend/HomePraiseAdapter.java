/*
 * Pairs a list of house entries with a building-style row layout and creates a HomepraiseHolder
 * for each row view. Each holder gets the adapter's context, the shared data list and the adapter,
 * so rows bind from that list.
 */
package com.valmeza.home.fragment.home.houseList.recommend;

import android.content.Context;
import android.view.View;

import com.zhuge.common.base.BaseHolder;
import com.zhuge.common.base.DefaultAdapter;
import com.zhuge.common.bean.HomeRecommendEntity;
import com.valmeza.R;

import java.util.List;

public class HomePraiseAdapter extends DefaultAdapter<HomeRecommendEntity.DataBeanX.HouseBean> {

    public HomePraiseAdapter(List<HomeRecommendEntity.DataBeanX.HouseBean> datas, Context contex) {
        super(datas, contex);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_building;
    }

    @Override
    public BaseHolder<HomeRecommendEntity.DataBeanX.HouseBean> getHolder(View v) {
        return new HomepraiseHolder(v, mContext, mDatas, this);
    }

}
