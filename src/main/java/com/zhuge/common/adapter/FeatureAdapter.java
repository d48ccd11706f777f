/*
 * Displays a list of feature strings as tag-style TextViews in a RecyclerView. The type passed to
 * the three-argument constructor picks the background for every item. TYPE_F6F6F6 gets the f6f6f6
 * drawable. Any other value, including the default 0, gets the plain features background.
 */
package com.zhuge.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhuge.common.R;
import com.zhuge.common.R2;
import com.zhuge.common.utils.StringEmptyUtil;

import java.util.List;

public class FeatureAdapter extends RecyclerView.Adapter {
    private final LayoutInflater inflater;
    private Context context;
    private List<String> dataList;
    private int type;
    public static final int TYPE_F6F6F6 = 1;

    public FeatureAdapter(Context context, List<String> datas) {
        this.context = context;
        this.dataList = datas;
        inflater = LayoutInflater.from(context);
    }

    public FeatureAdapter(Context context, List<String> datas, int type) {
        this.context = context;
        this.dataList = datas;
        this.type = type;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so root-level layout attributes in layout_feature are not
        // turned into LayoutParams, and the layout manager supplies default ones.
        View view = inflater.inflate(R.layout.layout_feature, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder holder1 = (ViewHolder) holder;
        String tag = dataList.get(position);
        // The tag is passed through StringEmptyUtil.isEmptyDefault with "" as its default before
        // it is shown.
        holder1.tvFeature.setText(StringEmptyUtil.isEmptyDefault(tag, ""));
        // The background is set on every bind, so a recycled view never keeps the drawable from
        // its previous item.
        if (type == TYPE_F6F6F6) {
            holder1.tvFeature.setBackgroundResource(R.drawable.features_background_f6f6f6);

        } else {
            holder1.tvFeature.setBackgroundResource(R.drawable.features_background);

        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.tv_feature)
        TextView tvFeature;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
