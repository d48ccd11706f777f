/*
 * Shows a building's basic-info entries as key/value rows in a RecyclerView and turns some rows
 * into click targets. onBindViewHolder first tags entries whose name matches one of four labels,
 * then chooses a row style from the tag. Developer rows and cost-type rows go through bindRow with
 * different icons, the main-type row highlights its trailing link text, and other rows are plain.
 * Clickable rows carry a TagItem holding the tag and position, which onClick hands to the listener
 * set through setListener.
 */
package com.valmeza.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.valmeza.R;
import com.valmeza.entity.NHBasicInfoEntity;
import com.valmeza.model.TagItem;
import com.valmeza.utils.StringEmptyUtil;

import java.util.List;

/**
 * 楼盘详情-基本信息adapter
 */

@NBSInstrumented
public class NHBasicInfoAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private final LayoutInflater inflater;
    private List<NHBasicInfoEntity> entities;
    private Context context;
    /**
     * Only the value 1 lets a 开发商 row be tagged as a developer row; the two-argument constructor
     * leaves it at 0.
     */
    private int mode;

    public NHBasicInfoAdapter(Context context, List<NHBasicInfoEntity> entities) {
        this.context = context;
        this.entities = entities;
        inflater = LayoutInflater.from(context);
    }

    public NHBasicInfoAdapter(Context context, List<NHBasicInfoEntity> entities,int mode) {
        this.context = context;
        this.entities = entities;
        this.mode = mode;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_basicinfo, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
        MyViewHolder holder = (MyViewHolder) h;
        // The tag is written onto the entity itself, so it stays in the shared list after this
        // bind.
        NHBasicInfoEntity entity = entities.get(position);
        if ("物业费用".equals(entity.getName())) {
            entity.setTag(NHBasicInfoEntity.TAG_PROPERTY_COST);
        }
        if ("水电燃气".equals(entity.getName())) {
            entity.setTag(NHBasicInfoEntity.TAG_HYDROPOWER_GAS);
        }
        if ("容积率".equals(entity.getName())) {
            entity.setTag(NHBasicInfoEntity.TAG_VOLUME_RATE);
        }
        // Without mode 1, a 开发商 row keeps whatever tag it already had and is shown through the
        // other branches.
        if ("开发商".equals(entity.getName())
                &&mode==1) {
            entity.setTag(NHBasicInfoEntity.TAG_DEVELOPERS);
        }

        // Both icons are hidden first because holders are recycled; the chosen branch shows at
        // most one of them again.
        holder.mIvnext.setVisibility(View.GONE);
        holder.mIvMark.setVisibility(View.GONE);
        if (entity.getTag() == NHBasicInfoEntity.TAG_DEVELOPERS) {
            holder.layout_root.setTag(new TagItem(entity.getTag(), position));
            bindRow(holder, entity, holder.mIvnext);
        }else if(entity.getTag()!=NHBasicInfoEntity.TAG_PROPERTY_COST
                &&entity.getTag() != NHBasicInfoEntity.TAG_VOLUME_RATE
                &&entity.getTag() != NHBasicInfoEntity.TAG_HYDROPOWER_GAS){
            // The coloured, underlined span runs from the last 户型分析 in the value to its end. For
            // the value 三室两厅户型分析 that is characters 4 to 8, the last four.
            if (entity.getTag() == NHBasicInfoEntity.TAG_MAIN_TYP) {
                holder.layout_root.setOnClickListener(this);
                holder.mIvMark.setVisibility(View.GONE);
                holder.layout_root.setTag(new TagItem(entity.getTag(), position));
                String stringKey = entity.getName();
                holder.mTvKey.setText(stringKey);
                String key = entity.getValue();
                SpannableString spannableString = new SpannableString(key);
                spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_FF8400)), key.lastIndexOf("户型分析"), key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new UnderlineSpan(), key.lastIndexOf("户型分析"), key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.mTvValue.setText(spannableString);
            }else {
                // Plain rows drop the click listener, so taps on them are not forwarded even if an
                // old tag remains on the view.
                holder.layout_root.setOnClickListener(null);
                holder.mIvMark.setVisibility(View.GONE);
                String stringKey = entity.getName();
                // A full-width colon is appended unless the name already has one, so 楼层 becomes
                // 楼层：. An empty name is left as it is.
                if (!StringEmptyUtil.isEmpty(stringKey) && !stringKey.contains("：")) {
                    stringKey = stringKey + "：";
                }
                holder.mTvKey.setText(stringKey);
                holder.mTvValue.setText(StringEmptyUtil.isEmptyDefault(entity.getValue(), "暂无数据"));
            }

        } else {
            holder.layout_root.setTag(new TagItem(entity.getTag(), position));
            bindRow(holder, entity, holder.mIvMark);
        }
    }

    /**
     * Makes a row visible and clickable with one indicator icon shown, which the caller picks: the
     * next arrow for developer rows and the mark icon for cost rows. The key gets the same colon
     * rule as plain rows. The value passes through isEmptyDefault with 暂无数据 as the default text.
     */
    public void bindRow(MyViewHolder holder, NHBasicInfoEntity basicInfoEntity, ImageView iv) {
        holder.layout_root.setVisibility(View.VISIBLE);
        holder.layout_root.setOnClickListener(this);
        iv.setVisibility(View.VISIBLE);
        String stringKey = basicInfoEntity.getName();
        if (!StringEmptyUtil.isEmpty(stringKey) && !stringKey.contains("：")) {
            stringKey = stringKey + "：";
        }
        holder.mTvKey.setText(stringKey);
        holder.mTvValue.setText(StringEmptyUtil.isEmptyDefault(basicInfoEntity.getValue(), "暂无数据"));
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    /**
     * Holds the five views of one row. ButterKnife.bind fills the annotated fields when the holder
     * is built, so they are usable as soon as onCreateViewHolder returns.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_key)
        TextView mTvKey;
        @Bind(R.id.layout_root)
        View layout_root;
        @Bind(R.id.tv_value)
        TextView mTvValue;
        @Bind(R.id.iv_mark)
        ImageView mIvMark;
    @Bind(R.id.iv_next)
    ImageView mIvnext;
        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Only views carrying a TagItem tag are forwarded. The instanceof test also rejects null,
        // and nothing happens while no listener is set.
        if (listener != null && v.getTag() != null && v.getTag() instanceof TagItem) {
            TagItem tag = (TagItem) v.getTag();
            listener.onViewClick(tag);
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Receives row clicks; null until setListener is called.
     */
    OnTagClickListener listener;

    public void setListener(OnTagClickListener listener) {
        this.listener = listener;
    }


    public interface OnTagClickListener {
        void onViewClick(TagItem tagItem);
    }

}
