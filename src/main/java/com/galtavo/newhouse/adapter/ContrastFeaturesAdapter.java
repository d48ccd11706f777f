/*
 * Shows the short feature strings for one side of a comparison row, one string per item. Item
 * sizing depends on the list size and matches the layout managers ContrastAdapter picks: a single
 * item gets a fixed 52dp width, while several items are set out in pairs.
 */
package com.galtavo.newhouse.adapter;

import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galtavo.newhouse.R;

import java.util.List;

public class ContrastFeaturesAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ContrastFeaturesAdapter(List<String> data) {
        super(R.layout.item_contrast_features, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        LinearLayout linearLayout = helper.getView(R.id.llLayout);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) linearLayout.getLayoutParams();
        if(mData.size()==1){
            layoutParams.width=applyDimension(52);
        }else{
            // Even positions (the left column of the two-column grid) get a 5dp right margin and
            // odd positions a 5dp left margin, which leaves a 10dp gap; both get 5dp at the
            // bottom.
            if(helper.getAdapterPosition()%2==0){
                layoutParams.setMargins(0,0,applyDimension(5),applyDimension(5));
            }else{
                layoutParams.setMargins(applyDimension(5),0,0,applyDimension(5));
            }
        }
        linearLayout.setLayoutParams(layoutParams);
        helper.setText(R.id.tvContent,item);
    }

    private int applyDimension(int value) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, value,
                mContext.getResources().getDisplayMetrics());
    }
}
