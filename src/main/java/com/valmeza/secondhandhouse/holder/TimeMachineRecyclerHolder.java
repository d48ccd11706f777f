/*
 * View holder for one price entry of a time-machine detail in a RecyclerView. The generated
 * ViewBinder fills its six public view fields by resource id.
 */
package com.valmeza.secondhandhouse.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.valmeza.R;
import com.valmeza.base.BaseViewHolder2;
import com.valmeza.base.ItemClickListener2;
import com.valmeza.entity.DetailTimeMachineEntity;

import java.util.List;

public class TimeMachineRecyclerHolder extends BaseViewHolder2<DetailTimeMachineEntity.DataBean.PriceArrBean>{

    /**
     * The fields are public, not private, because the generated binder assigns them directly on
     * the target.
     */
    @Bind(R.id.tv_date)
    public TextView tvDate;

    @Bind(R.id.view_vertical)
    public View viewVertical;

    @Bind(R.id.tv_desc)
    public TextView tvDesc;

    @Bind(R.id.ll_see_all_content)
    public LinearLayout ll_see_all_content;

    @Bind(R.id.tv_see_all_text)
    public TextView tv_see_all_text;

    @Bind(R.id.iv_arrow)
    public ImageView iv_arrow;

    /**
     * Hands the item view, context, shared entry list and click listener to BaseViewHolder2
     * unchanged.
     */
    public TimeMachineRecyclerHolder(View view, Context activity, List<DetailTimeMachineEntity.DataBean.PriceArrBean> bean, ItemClickListener2 listener) {
        super(view, activity, bean, listener);
    }

    @Override
    public void bindData(List<DetailTimeMachineEntity.DataBean.PriceArrBean> bean, int position) {
    }

}
