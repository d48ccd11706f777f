/*
 * Adapts a list of BanInformationRvBean entries to a horizontal RecyclerView and appends one extra
 * trailing item that uses its own layout. getItemCount adds one to the list size. getItemViewType
 * gives that last position type 1 and every other position type 2, and onCreateViewHolder maps
 * these types to the two layouts.
 */
package com.valmeza.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zhuge.common.bean.BanInformationRvBean;
import com.valmeza.R;

import java.util.List;

public class HousePriceTrendRvAdapter extends RecyclerView.Adapter<HousePriceTrendRvAdapter.ViewHolder> {
    private List<BanInformationRvBean> mList;
    private Context mContext;

    public HousePriceTrendRvAdapter(List<BanInformationRvBean> list, Context context) {
        this.mList = list;
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == 1) {
            view = View.inflate(mContext, R.layout.house_price_trend_lv_rv_item_more, null);
        } else {
            view = View.inflate(mContext, R.layout.house_price_trend_lv_rv_item, null);
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

    }

    @Override
    public int getItemCount() {
        // For a list of 3 the count is 4: positions 0 to 2 are entries and position 3 is the
        // trailing item. A null list gives 0 items, not even the trailing one.
        return mList != null ? (mList.size() + 1) : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the appended slot lies past the last index. With size 3, position 3 gives 3 > 2 and
        // becomes type 1, while positions 0 to 2 become type 2.
        if (position > (mList.size() - 1)) {
            return 1;
        } else {
            return 2;
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
