/*
 * Shows one visit record: the visiting company's name, how many visits it made, and when. bindData
 * picks the Visit at the given position and writes into the views set by the companion binder.
 */
package com.valmeza.renthouse.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.valmeza.R;
import com.valmeza.base.BaseViewHolder2;
import com.valmeza.base.ItemClickListener2;
import com.valmeza.renthouse.bean.HouseDetailInfoEntity;
import com.valmeza.utils.TimeUtil;

import java.util.List;

public class HouseVisitHolder extends BaseViewHolder2<HouseDetailInfoEntity.Visit> {


    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_square_meter)
    TextView mTvSquareMeter;
    @Bind(R.id.tv_count)
    TextView mTvCount;
    @Bind(R.id.tv_time)
    TextView mTvTime;



    public HouseVisitHolder(View itemView, Context context, List<HouseDetailInfoEntity.Visit> datas, ItemClickListener2 listener) {
        super(itemView, context, datas, listener);
    }

    @Override
    public void bindData(List<HouseDetailInfoEntity.Visit> datas, int position) {
        HouseDetailInfoEntity.Visit visit = datas.get(position);

        mTvName.setText(visit.getCompany_name());
        // String.valueOf turns the count into text. If the getter returns an int, passing it bare
        // to setText would instead be read as a string resource id.
        mTvCount.setText(String.valueOf(visit.getVisit_total_num()));
        // Visit time is scaled from seconds to milliseconds in long arithmetic, then formatted
        // with the MM_DD pattern.
        mTvTime.setText(TimeUtil.getTime(visit.getVisit_time()*1000L, TimeUtil.MM_DD));
    }
}
