/*
 * Feeds a RecyclerView from a list of NewOpenComplexModel rows, where each model's type picks one
 * of three layouts: a header, a date line or a complex card. onCreateViewHolder inflates the
 * layout for the type and makes the adapter the click listener on date and complex rows.
 * onBindViewHolder fills each row from its model and tags the row view with a TagItem holding a
 * row kind and the position. A click reads that tag back and hands it to the TagClickListener, if
 * one is set.
 */
package com.valmeza.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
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
import com.valmeza.cms.newhouse.entity.CmsNewOpenComplexEntity;
import com.valmeza.model.NewOpenComplexModel;
import com.valmeza.model.TagItem;
import com.valmeza.utils.StringEmptyUtil;
import com.valmeza.utils.TimeUtil;

import java.util.List;

@NBSInstrumented
public class CmsNewOpenComplexListAdapter extends RecyclerView.Adapter implements View.OnClickListener{

    /**
     * The list is held by reference, not copied, so the caller's later edits show once the adapter
     * is notified. It must not be null, because getItemCount calls size on it.
     */
    private final List<NewOpenComplexModel> items;
    private LayoutInflater inflater;
    private Context context;
    /**
     * May stay null, in which case onClick forwards nothing.
     */
    TagClickListener tagListener;

    public CmsNewOpenComplexListAdapter(Context mContext, List<NewOpenComplexModel> items) {
        this.context = mContext;
        this.items = items;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        RecyclerView.ViewHolder holder = null;
        // Type 1 is the header and 3 the date row; any other value falls through to a complex
        // card.
        if(viewType == 1) { //header
            View view = inflater.inflate(R.layout.item_new_open_complex_header, parent, false);
            holder = new HeaderViewHolder(view);
        } else if(viewType == 3) { //date
            View view = inflater.inflate(R.layout.item_cms_new_open_complex, parent, false);
            holder = new DateViewHolder(view);
            // Header rows get no listener, so only date and complex rows can reach onClick.
            holder.itemView.setOnClickListener(this);
        } else {
            View view = inflater.inflate(R.layout.item_hot_and_credit_house, parent, false);
            holder = new ComplexViewHolder(view);
            holder.itemView.setOnClickListener(this);
        }


        return holder;

    }

    @Override
    public int getItemViewType(int position) {
        // The model's type is returned unchanged, so the numbers tested in onCreateViewHolder must
        // match what the models carry.
        return items.get(position).getType();
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NewOpenComplexModel model = items.get(position);
        if (holder instanceof HeaderViewHolder) {
            bindHeader((HeaderViewHolder) holder, model.getHeader());
        } else if (holder instanceof DateViewHolder) {
            DateViewHolder dholder = (DateViewHolder) holder;
            bindDate(dholder);
            // The tag records 3 for a date row together with the position at bind time, so it is
            // only as current as the last bind; complex rows below use 2.
            TagItem tagItem = new TagItem(3,position);
            dholder.itemView.setTag(tagItem);
        } else if (holder instanceof ComplexViewHolder) {
            bindComplex((ComplexViewHolder) holder, model.getComplex());
            TagItem tagItem = new TagItem(2,position);
            holder.itemView.setTag(tagItem);
        }
    }

    private void bindComplex(ComplexViewHolder holder, CmsNewOpenComplexEntity.DataBean.NewBuildBean complex) {
        com.bumptech.glide.i.b(context).a(complex.getThumb()).d().b(R.mipmap.icon_temporary).e(R.mipmap.icon_temporary).a(holder.mIv);
        holder.mTvTitle.setText(StringEmptyUtil.isEmptyDefault(complex.getName(), ""));
        // Builds "[city · circle]" from the two fields, each passed through
        // StringEmptyUtil.isEmptyDefault with an empty fallback.
        String cityCicle = "[" + StringEmptyUtil.isEmptyDefault(complex.getCityproper(), "") + " · "
                + StringEmptyUtil.isEmptyDefault(complex.getCate_circle(), "") + "]";
        holder.mTvCityCicle.setText(cityCicle);
        // Only the price line passes isTitle true and gets the first color; the time, building and
        // address lines get the other.
        bindPriceLine(holder.mTvPrice, "楼盘报价", complex.getDj(), true);
        bindPriceLine(holder.mTvTime, "开盘时间", complex.getKpsm(), false);
        bindPriceLine(holder.mTvBuilding, "开盘楼栋", complex.getBuilds(), false);
        bindPriceLine(holder.mTvAddress, "详细地址", complex.getAddress(), false);
    }

    /**
     * Shows "label：value" with the part from the colon on in a highlight color.
     */
    private void bindPriceLine(TextView price, String tag, String value, boolean isTitle) {
        // The value is concatenated as is. Example: a four-character label with value 8000 gives a
        // nine-character line with the colon at index 4, so the span covers indices 4 to 9, colon
        // included.
        String lineValue = tag + "：" + value;
        SpannableString itemPriceValue = new SpannableString(lineValue);

        ForegroundColorSpan itemColorSpan = new ForegroundColorSpan(context.getResources().getColor(isTitle ? R.color.color_FF8400 : R.color.color_333333));
        // The full-width colon was just appended, so indexOf never returns -1; if the label itself
        // held that colon, coloring would start there instead.
        itemPriceValue.setSpan(itemColorSpan, lineValue.indexOf("："), lineValue.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        price.setText(itemPriceValue);
    }

    /**
     * 绑定到布局上
     * @param holder
     */
    private void bindDate(DateViewHolder holder) {
        // formats needs at least two entries. They fill the second and third placeholders of the
        // date string, after the fixed first argument "4"; the row's model is not read.
        String[] formats = TimeUtil.getPreMonthFirstLastDay();
        holder.mTvDate.setText(context.getResources().getString(R.string.item_new_open_complex_date, "4", formats[0], formats[1]));
    }

    private void bindHeader(HeaderViewHolder holder, CmsNewOpenComplexEntity.DataBean.SetTopBean header) {
        com.bumptech.glide.i.b(context).a(header.getImg()).d().b(R.mipmap.icon_temporary).e(R.mipmap.icon_temporary).a(holder.mIv);
        holder.mTvIntroduce.setText(StringEmptyUtil.isEmptyDefault(header.getIntroduce(), ""));
        holder.mTvdescribe.setText(StringEmptyUtil.isEmptyDefault(header.getDescribe(), ""));
        holder.mTvMonth.setText(StringEmptyUtil.isEmptyDefault(header.getName(), ""));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View v) {
        // NBSEventTraceEngine enter and exit calls bracket the handler, so a return added between
        // them would skip the exit call.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // A click is forwarded only when the view carries a TagItem and a listener is set;
        // otherwise it is dropped.
        if(v.getTag() != null && v.getTag() instanceof TagItem && tagListener != null) {
            tagListener.onTagClick((TagItem) v.getTag());
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    public void setTagClickListener(TagClickListener tagClickListener){
        this.tagListener = tagClickListener;
    }

    public interface TagClickListener{
        void onTagClick(TagItem item);
    }
    /**
     * ButterKnife.bind in the constructor fills these fields through the matching $$ViewBinder,
     * which throws if any id is missing from the inflated layout.
     */
    static class ComplexViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv)
        ImageView mIv;
        @Bind(R.id.tv_title)
        TextView mTvTitle;
        @Bind(R.id.tv_city_cicle)
        TextView mTvCityCicle;
        @Bind(R.id.tv_detail)
        TextView mTvDetail;
        @Bind(R.id.tv_price)
        TextView mTvPrice;
        @Bind(R.id.tv_time)
        TextView mTvTime;
        @Bind(R.id.tv_building)
        TextView mTvBuilding;
        @Bind(R.id.tv_address)
        TextView mTvAddress;

        ComplexViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv)
        ImageView mIv;
        @Bind(R.id.tv_month)
        TextView mTvMonth;
        @Bind(R.id.tv_describe)
        TextView mTvdescribe;
        @Bind(R.id.tv_introduce)
        TextView mTvIntroduce;

        HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class DateViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_date)
        TextView mTvDate;

        DateViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public class HotHouseHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.iv_hot_pic)
        ImageView iv_hot_pic;
        @Bind(R.id.tv_hot_num)
        TextView tv_hot_num;
        @Bind(R.id.tv_hot_house_name)
        TextView tv_hot_house_name;
        @Bind(R.id.tv_city_area)
        TextView tv_city_area;

        protected HotHouseHolder() {
            super(null);
        }
    }

}
