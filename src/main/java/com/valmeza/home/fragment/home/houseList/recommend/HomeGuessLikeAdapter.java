/*
 * Supplies the row layout and holder for a list of house entries. Each holder it creates gets the
 * adapter's context, its shared data list and the adapter itself, so binding reads rows from that
 * same list.
 */
package com.valmeza.home.fragment.home.houseList.recommend;

import android.content.Context;
import android.view.View;

import com.zhuge.common.base.BaseHolder;
import com.zhuge.common.base.DefaultAdapter;
import com.zhuge.common.bean.HomeRecommendEntity;
import com.valmeza.R;

import java.util.List;

public class HomeGuessLikeAdapter extends DefaultAdapter<HomeRecommendEntity.DataBeanX.HouseBean> {

    public HomeGuessLikeAdapter(List<HomeRecommendEntity.DataBeanX.HouseBean> datas, Context contex) {
        super(datas, contex);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_like;
    }

    @Override
    public BaseHolder<HomeRecommendEntity.DataBeanX.HouseBean> getHolder(View v) {
        return new HomeGuessLikeHolder(v, mContext, mDatas, this);
    }

}
