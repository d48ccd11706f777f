/*
 * Shows a row of status tabs in a RecyclerView and styles the tab at curPosition as selected.
 * setCurPostion stores a new selection and rebinds every row. onBindViewHolder compares each
 * position with the selection to choose either bold dark text on white or normal grey text on a
 * light background.
 */
package com.galtavo.newhouse.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhuge.common.utils.StringEmptyUtil;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.entity.CmsNHHouseTypeTab;

import java.util.List;

public class CmsNHStatusAdapter extends RecyclerView.Adapter {
    List<CmsNHHouseTypeTab.StatusBean> dataList;
    private Context context;
    private final LayoutInflater inflater;
    /**
     * Starts at 0, so the first tab is drawn as selected until setCurPostion is called; a value
     * outside the list selects no tab.
     */
    private int curPosition;



    public CmsNHStatusAdapter(Context context, List<CmsNHHouseTypeTab.StatusBean> data) {
        this.context = context;
        this.dataList = data;
        inflater = LayoutInflater.from(context);
    }

    public void setCurPostion(int position){
        curPosition = position;
        // A full rebind is used so that both the previously selected row and the newly selected
        // row get restyled.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View convertView = inflater.inflate(R.layout.item_newhouse_status, parent, false);
        return new ViewHolder(convertView);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        // The cast holds because onCreateViewHolder only ever builds this ViewHolder type.
        final ViewHolder viewHolder = (ViewHolder) holder;

        final CmsNHHouseTypeTab.StatusBean statusBean = dataList.get(position);


        viewHolder.tv.setText(StringEmptyUtil.isEmptyDefault(statusBean.getName(),""));
        if(position==curPosition){//选中的Item
            viewHolder.tv.setTextColor(context.getResources().getColor(R.color.color_333333));
            viewHolder.tv.setBackgroundColor(context.getResources().getColor(R.color.white));
            viewHolder.tv.setTypeface( Typeface.defaultFromStyle(Typeface.BOLD));
            viewHolder.viewLine.setVisibility(View.GONE);
        }else{
            viewHolder.tv.setTextColor(context.getResources().getColor(R.color.color_FF666666));
            viewHolder.tv.setBackgroundColor(context.getResources().getColor(R.color.color_FFF6F6F6));
            viewHolder.tv.setTypeface( Typeface.defaultFromStyle(Typeface.NORMAL));
            // The divider shows only on unselected tabs that are not last. With four tabs and
            // curPosition 1, dividers appear on tabs 0 and 2 and stay hidden on tabs 1 and 3.
            if(position!=dataList.size()-1){
                viewHolder.viewLine.setVisibility(View.VISIBLE);
            }else{
                viewHolder.viewLine.setVisibility(View.GONE);
            }
        }


    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv)
        TextView tv;
        @BindView(R.id.view_line)
        View viewLine;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
