/*
 * RecyclerView form of the basic info key/value list. Rows use the list row layout and show
 * "name:" and the value, or "暂无" when the value is missing. The collapsed flag caps the count at
 * two rows. onCreateViewHolder and onBindViewHolder hand off to inflateViewHolder and bindItem.
 * setExpanded refreshes at once, while setExpandedWithoutRefresh only stores the flag.
 */
package com.valmeza.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valmeza.R;
import com.valmeza.entity.BoroughBasicInfo;

import java.util.List;

public class BasicInfoRecycleviewAdapter extends RecyclerView.Adapter{
    private Context context;
    /**
     * Must be non-null, since getItemCount calls size on it directly.
     */
    List<BoroughBasicInfo> items;
    public boolean expanded;
    public BasicInfoRecycleviewAdapter(Context context, List<BoroughBasicInfo> items) {
        this.items = items;
        this.context = context;
    }

    /**
     * parent and viewType are not used. Inflating with a null parent drops the root's layout
     * params.
     */
    public MyViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.item_listview_basicinfo, null);
        return new MyViewHolder(view);
    }

    public void bindItem(MyViewHolder holder, final int position) {
        holder.tvKey.setText(items.get(position).getName() + ":");
        String value = items.get(position).getValue();
        // The text "null" is treated as missing, the same as empty.
        if(TextUtils.isEmpty(value)||"null" .equals(value)){
            holder.tvValue.setText("暂无");
        }else{
            holder.tvValue.setText(value);
        }
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        notifyDataSetChanged();
    }

    // 只修改状态，不刷新列表
    public void setExpandedWithoutRefresh(boolean expanded) {
        // The new flag only takes effect on the displayed count once something else notifies the
        // adapter.
        this.expanded = expanded;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates MyViewHolder.
        bindItem((MyViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {

        //在关闭状态且list size>2的时候listViewCount=2，关闭状态且list size<=2的时候listViewCount=list.size，展开状态listViewCount=list.size，
        int listViewCount;
        // For example, four items give 2 when collapsed and 4 when expanded. One or two items give
        // their own size in both states.
        if (expanded) {
            listViewCount = items.size();
        } else if (items.size() <= 2) {
            listViewCount = items.size();
        } else {//折叠且size大于等于3
            listViewCount = 2;
        }
        return listViewCount;
    }

    //缓存View
    class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_key)
        TextView tvKey;
        @Bind(R.id.tv_value)
        TextView tvValue;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
