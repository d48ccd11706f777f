/*
 * Lists a new house's basic info rows in a RecyclerView, each row a name and a value with an
 * optional mark or arrow icon. onBindViewHolder first tags some entries by their name, then uses
 * the tag to decide how the row looks and whether it reacts to clicks. Clickable rows store a
 * TagItem of tag and position on the root view, which onClick hands to the OnViewClickListener.
 * comeFrom is set only by the three-argument constructor and makes the developer row clickable on
 * CMS pages.
 */
package com.galtavo.newhouse.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.model.TagItem;
import com.zhuge.common.utils.StringEmptyUtil;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.entity.NHBasicInfoEntity;

import java.util.List;

/**
 * 新房基本信息条目适配器
 */
public class NHBasicInfoAdapter extends RecyclerView.Adapter implements View.OnClickListener{
    /**
     * When this value is passed as comeFrom, the developer row is tagged 5 and becomes clickable;
     * the two-argument constructor leaves comeFrom at 0.
     */
    public static final int COMEFROM_CMS = 1;
    private Context mContext;
    private List<NHBasicInfoEntity>  dataList;
    private final LayoutInflater mInflater;
    private int comeFrom;
    OnViewClickListener mOnViewClickListener;

    public NHBasicInfoAdapter(Context context,List<NHBasicInfoEntity> dataList){
        mContext = context;
        this.dataList = dataList;
        mInflater = LayoutInflater.from(mContext);
    }
    public NHBasicInfoAdapter(Context context, List<NHBasicInfoEntity> dataList, int comeFrom) {
        mContext = context;
        this.dataList = dataList;
        this.comeFrom = comeFrom;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_basicinfo,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myholder = (MyViewHolder) holder;
        //楼盘属性
        NHBasicInfoEntity data = dataList.get(position);
        // Tags are written back into the entity by name, so the list data changes on first bind
        // and keeps these values afterwards. Entries with other names keep the tag they came with,
        // such as 4.
        if( "物业费用".equals(data.getName())){
            data.setTag(1);
        }
        if( "水电燃气".equals(data.getName())){
            data.setTag(2);
        }
        if( "容积率".equals(data.getName())){
            data.setTag(3);
        }
        if( comeFrom == COMEFROM_CMS && "开发商".equals(data.getName())){
            data.setTag(5);//响应点击事件
        }

        // The arrow is hidden up front because holders are recycled and only tag 5 shows it again.
        myholder.mIvnext.setVisibility(View.GONE);
        // Tag 5 gets the arrow instead of the mark, and tags 1, 2 and 3 get the mark icon;
        // fillData makes all of these clickable.
        if(data.getTag() == 5){
            myholder.layout_root.setTag(new TagItem(data.getTag(), position));
            myholder.mIvMark.setVisibility(View.GONE);
            fillData(myholder,data,myholder.mIvnext);
        }else if(data.getTag() == 1 || data.getTag() == 3 || data.getTag() == 2){//标题前显示标记图标
            myholder.layout_root.setTag(new TagItem(data.getTag(), position));
            fillData(myholder,data,myholder.mIvMark);
        }else{
            if(data.getTag() == 4){//户型分析响应点击事件
                myholder.layout_root.setOnClickListener(this);
                myholder.mIvMark.setVisibility(View.GONE);
                myholder.layout_root.setTag(new TagItem(data.getTag(), position));
                myholder.mTvKey.setText(data.getName());
                String html = data.getValue();
                SpannableString spannableString = new SpannableString(html);
                final ForegroundColorSpan color= new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_FF8400));

                // Orange color and underline cover the value from the last occurrence of the
                // floor-plan phrase to its end; for "X户型分析" the span runs from index 1 to 5. The
                // value must contain the phrase, because lastIndexOf returns -1 otherwise and
                // setSpan rejects a negative start.
                int s = html.lastIndexOf("户型分析");
                spannableString.setSpan(color,s,html.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                UnderlineSpan underlineSpan = new UnderlineSpan();
                spannableString.setSpan(underlineSpan,s, html.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                myholder.mTvValue.setText(spannableString);
            }else{//其余条目不响应点击事件
                // The listener is cleared because a recycled root may still carry this adapter as
                // its listener from an earlier clickable row.
                myholder.layout_root.setOnClickListener(null);
                myholder.mIvMark.setVisibility(View.GONE);
                // 标题不含中文冒号时自动补上
                String title = data.getName();
                if(!StringEmptyUtil.isEmpty(title) && !title.contains("：")){
                    title += "：";
                }
                myholder.mTvKey.setText(title);
                myholder.mTvValue.setText(StringEmptyUtil.isEmptyDefault(data.getValue(), "暂无数据"));
            }
        }

    }

    /**
     * 通用填充方法
     * @param iv 需要显示的图标
     */
    public void fillData(MyViewHolder myholder, NHBasicInfoEntity data,ImageView iv){
        // Makes the root clickable and shows the icon passed in; the caller decides whether that
        // is the mark or the arrow and hides the other.
        myholder.layout_root.setVisibility(View.VISIBLE);
        myholder.layout_root.setOnClickListener(this);
        iv.setVisibility(View.VISIBLE);
        String title = data.getName();
        // The full-width colon is appended only when missing, so "容积率" becomes "容积率：" while "开发商："
        // stays as it is.
        if(!StringEmptyUtil.isEmpty(title) && !title.contains("：")){
            title += "：";
        }
        myholder.mTvKey.setText(title);
        // An empty value shows the no-data placeholder.
        myholder.mTvValue.setText(StringEmptyUtil.isEmptyDefault(data.getValue(), "暂无数据"));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onClick(View v) {
        if(mOnViewClickListener != null){
            // Reads the plain tag set on the root in onBindViewHolder, so a click reports the
            // row's tag and its position at bind time.
            Object object = v.getTag();
            if(object != null && object instanceof TagItem){
                mOnViewClickListener.onViewClick((TagItem)object);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * ButterKnife.bind fills the holder's fields in the constructor, so they can be used right
     * after construction.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder{
        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
        @BindView(R.id.tv_key)
        TextView mTvKey;
        @BindView(R.id.tv_value)
        TextView mTvValue;
        @BindView(R.id.iv_mark)
        ImageView mIvMark;
        @BindView(R.id.iv_next)
        ImageView mIvnext;
        @BindView(R.id.layout_root)
        View layout_root;
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener){
        mOnViewClickListener = onViewClickListener;
    }
    public interface OnViewClickListener{
        void onViewClick(TagItem item);
    }
}
