/*
 * Holds the views of one price-history row, keyed to HouseDetailTimeMachineEntity.PriceArrBean
 * items. Its fields are public, so code outside the holder can read and change the date,
 * description, divider and see-all controls directly.
 */
package com.valmeza.renthouse.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.valmeza.R;
import com.valmeza.base.BaseViewHolder2;
import com.valmeza.base.ItemClickListener2;
import com.valmeza.renthouse.bean.HouseDetailTimeMachineEntity;

import java.util.List;

public class HouseDetailTimeMachineHolder  extends BaseViewHolder2<HouseDetailTimeMachineEntity.PriceArrBean>{

    @Bind(R.id.view_vertical)
    public View viewVertical;
    @Bind(R.id.tv_date)
    public TextView tvDate;
    @Bind (R.id.tv_desc)
    public TextView tvDesc;
    @Bind(R.id.ll_view)
    public LinearLayout ll_view;
    @Bind(R.id.tv_see_all_text)
    public TextView tv_see_all_text;
    @Bind(R.id.iv_arrow)
    public ImageView iv_arrow;
    @Bind(R.id.ll_see_all_content)
    public LinearLayout ll_see_all_content;

    /**
     * Passes the row view, context, item list and click listener straight to BaseViewHolder2.
     */
    public HouseDetailTimeMachineHolder(View itemView, Context context, List<HouseDetailTimeMachineEntity.PriceArrBean> list, ItemClickListener2 listener) {
        super(itemView, context, list, listener);
    }

    @Override
    public void bindData(List<HouseDetailTimeMachineEntity.PriceArrBean> list, int position) {
    }
}
