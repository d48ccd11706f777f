/*
 * Shows one visit record in a list row: setData reads the Visit at the given position and fills in
 * the company name and visit count. The time label and date appear only when a visit time is set.
 * HouseVisitHolder_ViewBinding assigns the view fields.
 */
package com.zhuge.renthouse.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zhuge.common.base.BaseHolder;
import com.zhuge.common.base.DefaultAdapter;
import com.zhuge.common.entity.HouseDetailInfoEntity;
import com.zhuge.common.utils.TimeUtil;
import com.zhuge.renthouse.R2;

import java.util.List;

public class HouseVisitHolder extends BaseHolder<HouseDetailInfoEntity.Visit> {

    @BindView(R2.id.tv_name)
    TextView mTvName;
    @BindView(R2.id.tv_square_meter)
    TextView mTvSquareMeter;
    @BindView(R2.id.tv_count)
    TextView mTvCount;
    @BindView(R2.id.tv_time)
    TextView mTvTime;
    @BindView(R2.id.show_time_title)
    TextView mSowTimeTitle;

    public HouseVisitHolder(View itemView, Context mContext, List<HouseDetailInfoEntity.Visit> mDatas, DefaultAdapter mDefaultAdapter) {
        super(itemView, mContext, mDatas, mDefaultAdapter);
    }

    @Override
    public void setData(List<HouseDetailInfoEntity.Visit> mDatas, int pos) {
        HouseDetailInfoEntity.Visit visit = mDatas.get(pos);
        // Comparing the string form treats a zero visit time as no time. Both views are switched
        // in each branch because a reused holder keeps the visibility of its previous row.
        if ("0".equals(String.valueOf(visit.getVisit_time()))) {
            mSowTimeTitle.setVisibility(View.GONE);
            mTvTime.setVisibility(View.GONE);
        } else {
            mSowTimeTitle.setVisibility(View.VISIBLE);
            mTvTime.setVisibility(View.VISIBLE);
            // Multiplying by 1000L turns the seconds value into milliseconds for the MM-dd pattern
            // and keeps the product in long arithmetic.
            mTvTime.setText(TimeUtil.getTime(visit.getVisit_time()*1000L, "MM-dd"));
        }
        mTvName.setText(visit.getCompany_name());
        mTvCount.setText(String.valueOf(visit.getVisit_total_num()));
    }
}
