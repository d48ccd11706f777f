/*
 * Binds a list of new-house advisers into rows that show the adviser's avatar, name and source,
 * plus an optional card for one housing project. Each row's adviser and project data arrive as
 * untyped objects and are converted with JsonUtils before use, and the views are reset or hidden
 * first so recycled rows carry nothing over. The phone view and the project card use this adapter
 * as click listener; each carries a TagItem under its own view id, which onClick reads to pass the
 * tag and the row's DataBean to the registered OnViewClickListener.
 */
package com.valmeza.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.valmeza.R;
import com.valmeza.entity.NewHouseAdviserBean;
import com.valmeza.json.JsonUtils;
import com.valmeza.model.TagItem;
import com.valmeza.utils.SaleStateUtils;
import com.valmeza.utils.StringEmptyUtil;
import com.valmeza.widget.GlideRoundTransform;

import java.util.Iterator;
import java.util.List;

/**
 * 类描述：新房顾问adapter
 */
@NBSInstrumented
public class NewHouseAdviseAdapter extends RecyclerView.Adapter implements
        View.OnClickListener {

    Context context;

    /**
     * May be null, in which case the list reports zero rows.
     */
    private List<NewHouseAdviserBean.DataBean> advisers;
    /**
     * While null, taps on the phone view and the project card are ignored.
     */
    OnViewClickListener listener;

    public NewHouseAdviseAdapter(Context context, List<NewHouseAdviserBean.DataBean> advisers) {
        this.context = context;
        this.advisers = advisers;
    }

    /*用于创建 item 视图和其ViewHolder，并返回ViewHolder*/
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_house_adviser_rv_item,
                parent, false);
        MyViewHolder holder = new MyViewHolder(v);
        // Listeners are attached once per holder here, while the position they report comes from
        // the tag refreshed on every bind.
        holder.mPhone.setOnClickListener(this);
        holder.mSingleRoot.setOnClickListener(this);
        return holder;
    }

    /*此方法将创建的ViewHolder和数据绑定在一起*/
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        Context context = viewHolder.mPhone.getContext();
        // The phone view's TagItem gets 1 and the project card's gets 2, each with the row
        // position, so the listener can tell which view was tapped.
        TagItem phoneItem = new TagItem(1, position);
        TagItem houseItem = new TagItem(2, position);
        // Each tag is stored under the view's own id as key, matching the v.getTag(v.getId())
        // lookup in onClick.
        viewHolder.mPhone.setTag(R.id.phone, phoneItem);
        viewHolder.mSingleRoot.setTag(R.id.single_root, houseItem);
        NewHouseAdviserBean.DataBean dataBean = advisers.get(position);
        Object brokerinfo = dataBean.getBroker_info();
        // Reset adviser views so a recycled row never shows the previous adviser.
        Glide.with(context)
                .load((String) null)
                .b(R.mipmap.cv_user_avator)
                .e(R.mipmap.cv_user_avator)
                .into(viewHolder.mImgMediumLogo);
        viewHolder.mTvMediumName.setText("");
        viewHolder.mTvDescri.setText("");
        // Avatar, name and description are filled only when broker info exists and converts to a
        // bean with a non-empty broker id; otherwise the cleared views stay empty.
        if (brokerinfo != null) {
            NewHouseAdviserBean.DataBean.BrokerInfoBean brokerBean = JsonUtils.convert(brokerinfo, NewHouseAdviserBean.DataBean.BrokerInfoBean.class);

            if (brokerBean != null && !StringEmptyUtil.isEmpty(brokerBean.getBroker_id())) {
                //填充数据
                Glide.with(context)
                        .load(brokerBean.getSource_logo())
                        .b(R.mipmap.cv_user_avator)
                        .a(new GlideRoundTransform(context, 8))
                        .e(R.mipmap.cv_user_avator)
                        .into(viewHolder.mImgMediumLogo);

                viewHolder.mTvMediumName.setText(StringEmptyUtil.isEmptyDefault(brokerBean.getReal_name(), ""));
                // With a source name X the description reads "X-新房顾问"; without one it is just
                // "新房顾问".
                String sourceName = "新房顾问";
                if (!StringEmptyUtil.isEmpty(brokerBean.getSource_name())) {
                    String s = brokerBean.getSource_name() + "-" + sourceName;
                    viewHolder.mTvDescri.setText(s);
                } else {
                    viewHolder.mTvDescri.setText(sourceName);
                }
            }
        }
        //单项目隐藏
        viewHolder.mSingleRoot.setVisibility(View.GONE);
        // The card and the view under it start hidden on every bind and are shown only for a
        // project with a non-empty complex id.
        viewHolder.mView.setVisibility(View.GONE);
        //单项目
        Object obj = dataBean.getComplex_info();
        if (obj != null) {
            NewHouseAdviserBean.DataBean.ComplexInfoBean complexInfo = JsonUtils.convert(
                    obj, NewHouseAdviserBean.DataBean.ComplexInfoBean.class);
            if (complexInfo != null && !StringEmptyUtil.isEmpty(complexInfo.getComplex_id())) {
                viewHolder.mSingleRoot.setVisibility(View.VISIBLE);
                viewHolder.mView.setVisibility(View.VISIBLE);
                //销售状态
                SaleStateUtils.fillSaleState(viewHolder.mTvDis, complexInfo.getSale_status());

                //设置区域 及其子区域
                StringBuilder adreassBuilder = new StringBuilder();
                // The area text joins the two area names with a dash, skipping empty or literal
                // "null" values: both give "A-B", only the first gives "A-", only the second gives
                // "B", neither gives an empty string.
                String cityarea_name = complexInfo.getCityarea_name();
                if (!TextUtils.isEmpty(cityarea_name) && !"null".equals(cityarea_name)) {
                    adreassBuilder.append(cityarea_name).append("-");
                }
                String cityarea2_name = complexInfo.getCityarea2_name();
                if (!TextUtils.isEmpty(cityarea2_name) && !"null".equals(cityarea2_name)) {
                    adreassBuilder.append(cityarea2_name);
                }

                viewHolder.mTvArea.setText(adreassBuilder.toString());

                //设置楼盘名称
                viewHolder.mHourseItemTitle.setText(complexInfo.getComplex_name());

                //设置主题信息
                fillFeatureTags(complexInfo.getComplex_tag(), viewHolder.mTvFeature, context);

                Glide.with(context)
                        .load(complexInfo.getPic_url())
                        .b(R.mipmap.default_single)
                        .a().a(800)
                        .e(R.mipmap.default_single)
                        .into(viewHolder.mHourseItemImg);
                //设置价格
                if(!TextUtils.isEmpty(complexInfo.getDeveloper_offer()) && !"null".equals(complexInfo.getDeveloper_offer()))
                    viewHolder.mHourseItemPrice.setText(complexInfo.getDeveloper_offer());
                else
                    viewHolder.mHourseItemPrice.setText("价格待定");
            }
        }
    }

    /**
     * Writes up to four feature tags into mtvFeature as one string with each tag highlighted in
     * color_E6E6E6, or hides the view when the list is null or empty. Blank and "null" entries are
     * removed from the passed list itself, so the caller's list changes; if every entry is
     * removed, the view is still shown with empty text.
     */
    private void fillFeatureTags(List<String> info, TextView mtvFeature, Context context) {
        if (info != null && !info.isEmpty()) {
            Iterator<String> iterator = info.iterator();
            while (iterator.hasNext()) {
                String next = iterator.next();
                if (TextUtils.isEmpty(next) || "null".equals(next))
                    iterator.remove();
            }

            // Caps the count shown at four; later tags stay in the list but are not displayed.
            int size = info.size();
            if (info.size() >= 4)
                size = 4;
            //主题信息展示
            mtvFeature.setVisibility(View.VISIBLE);
            int[] saves = new int[size];
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < size; i++) {
                builder.append("  ");
                String s = info.get(i);
                builder.append(s);
                // saves[i] marks the end of tag i's highlight, its text end plus two trailing
                // spaces. For tags "A" and "BB" the builder ends as "  A      BB    " (15 chars)
                // and saves holds 5 and 13.
                saves[i] = builder.toString().length() + 2;
                builder.append("    ");
            }
            SpannableString spanText = new SpannableString(builder.toString());
            // Tag 0's span starts at 0; each later span starts two characters after the previous
            // end, leaving those two spaces unhighlighted as a gap. With saves 5 and 13 the spans
            // are 0 to 5 and 7 to 13.
            for (int j = 0; j < saves.length; j++) {
                if (j == 0) {
                    spanText.setSpan(new BackgroundColorSpan(context.getResources().getColor(R.color.color_E6E6E6)),
                            0, saves[j], Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                } else {
                    spanText.setSpan(new BackgroundColorSpan(context.getResources().getColor(R.color.color_E6E6E6)),
                            saves[j - 1] + 2, saves[j], Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
            }
            mtvFeature.setText(spanText);
        } else {
            mtvFeature.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return advisers != null ? advisers.size() : 0;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Reads the tag stored under the clicked view's own id, which bind sets only on the phone
        // view and the project card; any untagged view is ignored.
        Object tag = v.getTag(v.getId());
        if (listener != null && tag != null && tag instanceof TagItem) {
            int position = ((TagItem) tag).getPosition();
            // The position is the one recorded at the row's last bind, and it indexes advisers
            // directly.
            NewHouseAdviserBean.DataBean dataBean = advisers.get(position);
            listener.onViewClick((TagItem) tag, dataBean);
        }
        NBSEventTraceEngine.onClickEventExit();
    }


    public void setOnViewClickListener(OnViewClickListener listener) {
        this.listener = listener;
    }

    public interface OnViewClickListener {
        void onViewClick(TagItem tagItem, NewHouseAdviserBean.DataBean detailBean);
    }

    /**
     * Holds the twelve views of one adviser row, filled by ButterKnife.bind from the row layout in
     * the constructor.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img_medium_logo)
        ImageView mImgMediumLogo;
        @Bind(R.id.tv_medium_name)
        TextView mTvMediumName;
        @Bind(R.id.tv_descri)
        TextView mTvDescri;
        @Bind(R.id.phone)
        TextView mPhone;
        @Bind(R.id.hourse_item_img)
        ImageView mHourseItemImg;
        @Bind(R.id.hourse_item_title)
        TextView mHourseItemTitle;
        @Bind(R.id.tv_area)
        TextView mTvArea;
        @Bind(R.id.hourse_item_price)
        TextView mHourseItemPrice;
        @Bind(R.id.tv_feature)
        TextView mTvFeature;
        @Bind(R.id.single_root)
        RelativeLayout mSingleRoot;
        @Bind(R.id.single_root_triangle)
        View mView;
        @Bind(R.id.tv_dis)
        TextView mTvDis;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
