/*
 * Lists name and value pairs in a RecyclerView, one row per entry, showing the name with a colon
 * and the value or a placeholder. A display flag chooses between all entries and at most two; both
 * setters store it, but only setDisplayAndNotify refreshes the list.
 */
package com.zhuge.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhuge.common.R;
import com.zhuge.common.R2;
import com.zhuge.common.entity.BoroughBasicInfo;

import java.util.List;

public class BasicInfoRecycleviewAdapter extends RecyclerView.Adapter<BasicInfoRecycleviewAdapter.MyViewHolder> {
    private Context mContext;
    List<BoroughBasicInfo> dataList;
    private boolean isDisplay;

    public BasicInfoRecycleviewAdapter(Context context, List<BoroughBasicInfo> dataList) {
        this.dataList = dataList;
        this.mContext = context;
    }

    @Override
    public BasicInfoRecycleviewAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.item_listview_basicinfo, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BasicInfoRecycleviewAdapter.MyViewHolder holder, int position) {
        // A name such as "Area" is shown as "Area:".
        holder.tvKey.setText(dataList.get(position).getName() + ":");
        String s = dataList.get(position).getValue();
        // TextUtils.isEmpty covers both null and "", and the literal text "null" is treated the
        // same way, so all three show the placeholder.
        if (!TextUtils.isEmpty(s) && !"null".equals(s)) {
            holder.tvValue.setText(s);
        } else {
            holder.tvValue.setText("暂无");
        }
    }


    public void setDisplayAndNotify(boolean anyShow) {
        isDisplay = anyShow;
        notifyDataSetChanged();
    }

    /**
     * Only stores the flag, so the shown count changes when the list is next refreshed.
     */
    public void setDisplay(boolean anyShow) {
        isDisplay = anyShow;
    }

    // Shows every item when expanded, otherwise at most two.
    @Override
    public int getItemCount() {
        if (isDisplay)
            return dataList.size();
        // With five entries and the flag off this returns 2; with one entry it returns 1.
        return dataList.size() <= 2 ? dataList.size() : 2;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.tv_key)
        TextView tvKey;
        @BindView(R2.id.tv_value)
        TextView tvValue;

        public MyViewHolder(View view) {
            super(view);
            // Fills tvKey and tvValue from the row view before onBindViewHolder uses them.
            ButterKnife.bind(this, view);
        }
    }
}
