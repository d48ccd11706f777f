/*
 * Lists related second-hand houses through DefaultAdapter, which takes its row layout from
 * getLayoutId and its holders from getHolder.
 */
package com.zhuge.common.adapter;

import android.content.Context;
import android.view.View;

import com.zhuge.common.R;
import com.zhuge.common.base.BaseHolder;
import com.zhuge.common.base.DefaultAdapter;
import com.zhuge.common.bean.InterestSecondHouseBean;

import java.util.List;

/**
 * 二手房 Adapter
 */

public class VideoDetailRelateSecondHouseAdapter extends DefaultAdapter<InterestSecondHouseBean.ListBean> {

    public VideoDetailRelateSecondHouseAdapter(List<InterestSecondHouseBean.ListBean> infos, Context mContext, MoreLisener moreLisener) {
        super(infos, mContext);
        this.moreLisener = moreLisener;
    }

    @Override
    public BaseHolder<InterestSecondHouseBean.ListBean> getHolder(View v) {
        // Each holder gets the context, the shared data list, this adapter and the MoreLisener
        // given to the constructor; the adapter itself never calls more().
        return new VideoDetailRelateSecondHouseHolder(v, mContext, mDatas, this, moreLisener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_video_detail_related_house;
    }

    private MoreLisener moreLisener;

    public interface MoreLisener {
        void more();
    }
}
