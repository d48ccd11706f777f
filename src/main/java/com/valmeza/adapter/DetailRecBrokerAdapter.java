/*
 * Feeds a RecyclerView with one row per recommended agency or owner listing for a house. Each row
 * shows the source logo and name, an optional description, feedback tags, a price line, and phone
 * and chat actions. onCreateViewHolder makes the adapter the click listener for four views of each
 * row. onBindViewHolder tags those views with a TagItem holding the action type and the position,
 * and onClick reads that tag back and forwards it to the MediumPhoneListener given through
 * setClickListener. setMode caps the row count and hides feedback in single-item mode.
 * setSourceAndPrices supplies the values buildPriceText uses to add a price-change note. Bind
 * reads all of these on each call, so a change shows only in rows bound afterwards.
 */
package com.valmeza.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.valmeza.R;
import com.valmeza.entity.DetailRecBrokerEntity;
import com.valmeza.model.TagItem;
import com.valmeza.utils.StringEmptyUtil;
import com.valmeza.utils.ToastUtils;
import com.valmeza.widget.GlideRoundTransform;

import java.text.DecimalFormat;
import java.util.List;

@NBSInstrumented
public class DetailRecBrokerAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * 点击电话
     */
    public static int TYPE_PHONE = 1;
    /**
     * 点击icon聊天
     */
    public static int TYPE_CHAT = 2;
    /**
     * 点击反馈
     */
    public static int TYPE_FEEDBACK = 3;
    /**
     * 显示4条数据模式
     */
    public static int MODE_FOUR_ITEMS = 4;
    /**
     * 显示1条数据模式
     */
    public static int MODE_SINGLE_ITEM = 5;
    /**
     * 点击中介logo
     */
    public static int TYPE_LOGO = 6;
    /**
     * Receives the clicks that onClick forwards; while it is null, clicks do nothing.
     */
    MediumPhoneListener clickListener;
    /**
     * Rows in display order. The positions used in bind and in each TagItem index this list
     * directly, and getItemCount may expose only its first one or four entries.
     */
    List<DetailRecBrokerEntity.DataBean.DataBean1> beans;
    /**
     * 显示模式
     */
    public int mode;
    /**
     * sourceId, currentPrice and previousPrice are set together by setSourceAndPrices and read
     * only by buildPriceText. There both prices must parse as floats once a row's source matches
     * sourceId.
     */
    String sourceId;
    String currentPrice;
    String previousPrice;
    private Context context;
    private int displayType;
    private final LayoutInflater inflater;
    private final ToastUtils toastUtils;

    public DetailRecBrokerAdapter(Context context, List<DetailRecBrokerEntity.DataBean.DataBean1> beans, int displayType) {
        this.context = context;
        this.displayType = displayType;
        this.beans = beans;
        inflater = LayoutInflater.from(context);
        toastUtils = new ToastUtils(context);
    }

    /**
     * 设置模式
     *
     * @param mode
     */
    public void setMode(int mode) {
        // Only stores the value; getItemCount and onBindViewHolder read it on their next call, so
        // the list has to be refreshed for a new mode to take effect.
        this.mode = mode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The adapter itself is the single listener for all four clickable views, and it tells
        // them apart only by the tag set in onBindViewHolder.
        View inflate = inflater.inflate(R.layout.item_list_medium, parent, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        viewHolder.mPhone.setOnClickListener(this);
        viewHolder.mChat.setOnClickListener(this);
        viewHolder.mFeedbackLayout.setOnClickListener(this);
        viewHolder.mImgMediumLogo.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // A fresh TagItem is made on every bind, so a recycled holder always reports its current
        // position, not the one it was created for.
        TagItem phoneItem = new TagItem(TYPE_PHONE, position);
        TagItem chatItem = new TagItem(TYPE_CHAT, position);
        TagItem feedbackItem = new TagItem(TYPE_FEEDBACK, position);
        TagItem mediumLogo = new TagItem(TYPE_LOGO, position);
        // Each tag is stored under the view's own id because onClick reads it back with
        // view.getTag(view.getId()); the key and the view must stay paired.
        viewHolder.mPhone.setTag(R.id.phone, phoneItem);
        viewHolder.mChat.setTag(R.id.chat, chatItem);
        viewHolder.mFeedbackLayout.setTag(R.id.feedback_layout, feedbackItem);
        viewHolder.mImgMediumLogo.setTag(R.id.img_medium_logo, mediumLogo);

        DetailRecBrokerEntity.DataBean.DataBean1 entity = beans.get(position);
        com.bumptech.glide.i.b(context).a(entity.getSource_logo())
                .b(R.mipmap.icon_source_name_default)
                .e(R.mipmap.icon_source_name_default)
                .a(new com.bumptech.glide.load.resource.bitmap.d[]{new GlideRoundTransform(context, 8)})
                .a(viewHolder.mImgMediumLogo);

        viewHolder.mTvFeedbackCount.setText(context.getString(R.string.detail_recom, StringEmptyUtil.isEmptyZero(entity.getFeedback_total())));

        List<String> feedback_content = entity.getFeedback_content();
        // Feedback shows only outside single-item mode and only for a non-empty list. Entries that
        // are empty or the literal text "null" are skipped, and the rest are joined with "、".
        if (mode != MODE_SINGLE_ITEM && feedback_content != null && !feedback_content.isEmpty()) {
            StringBuilder stringBuilder = new StringBuilder();
            for (String feedback : feedback_content) {
                if (!TextUtils.isEmpty(feedback) && !"null".equals(feedback)) {
                    stringBuilder.append(feedback + "、");
                }
            }
            String s = stringBuilder.toString();
            if (!TextUtils.isEmpty(s)) {
                // Cuts the separator left after the last kept entry: ["a", null, "b"] builds
                // "a、b、", and cutting at its last "、" gives "a、b". If every entry was skipped the
                // string is empty and the else branch runs, so lastIndexOf never returns -1 here.
                String substring = stringBuilder.toString().substring(0, s.lastIndexOf("、"));
                viewHolder.mTvFeedbackContent.setText(substring);
                viewHolder.mFeedbackLayout.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mFeedbackLayout.setVisibility(View.GONE);
            }
        } else {
            viewHolder.mFeedbackLayout.setVisibility(View.GONE);
        }

        String house_source_desc = entity.getHouse_source_desc();
        // A description of the literal text "null" counts as missing, the same way it does for
        // feedback entries and the source name.
        if (TextUtils.isEmpty(house_source_desc) || "null".equals(house_source_desc)) {
            viewHolder.mTvDescri.setVisibility(View.GONE);
        } else {
            viewHolder.mTvDescri.setVisibility(View.VISIBLE);
            viewHolder.mTvDescri.setText(house_source_desc);
        }

        String source_name = entity.getSource_name();
        String house_price = entity.getHouse_price();
        // The whole price row is hidden when the source name is "业主" (owner) or the price is empty
        // or "0". Otherwise it is shown, and the fee and price texts are filled only for rows that
        // are not broker recommendations.
        if ("业主".equals(source_name) || StringEmptyUtil.isEmpty(house_price) || "0".equals(house_price)) {
            viewHolder.mLlPrice.setVisibility(View.GONE);
        } else {
            viewHolder.mLlPrice.setVisibility(View.VISIBLE);
            //判断是否来自经纪人推荐
            if (!entity.getComfromBrokerRec()) {
                String fee_new = entity.getFee_new();
                entity.getFee();
                // The fee view is hidden and emptied first so a recycled row never keeps an old
                // fee. The empty text matters because the later broker-recommendation step makes
                // this view VISIBLE again for non-recommended rows.
                viewHolder.mTvMediumPrice.setVisibility(View.GONE);
                viewHolder.mTvMediumPrice.setText("");
                // A fee of "0%" counts as no fee.
                if (!StringEmptyUtil.isEmpty(fee_new) && !"0%".equals(fee_new)) {
                    viewHolder.mTvMediumPrice.setVisibility(View.VISIBLE);
                    viewHolder.mTvMediumPrice.setText("，中介费率" + fee_new);
                    viewHolder.mTvMediumPrice.setTextColor(Color.parseColor("#FA891B"));
                }
                try {
                    if (StringEmptyUtil.isEmpty(house_price)) {
                        house_price = "0";
                    } else {
                        // A price with a decimal point is parsed and reformatted with "0.##",
                        // which drops trailing zeros: "350.50" becomes "350.5" and "0.00" becomes
                        // "0". The zero check below therefore also catches "0.00". An unparseable
                        // price becomes "0", which hides the price text.
                        if (house_price.contains(".")) {
                            try {
                                float raw_house_price = Float.parseFloat(house_price);
                                DecimalFormat priceFormat = new DecimalFormat("0.##");
                                String raw_house_prices = priceFormat.format(raw_house_price);
                                house_price = raw_house_prices;
                            } catch (Exception e) {
                                house_price = "0";
                            }
                        }
                    }

                    if (StringEmptyUtil.isEmpty(house_price) || "0".equals(house_price)) {
                        viewHolder.mTvHouseMinPrice.setVisibility(View.GONE);
                    } else {
                        if (house_price.contains(".")) {
                            try {
                                float raw_house_price = Float.parseFloat(house_price);
                                DecimalFormat priceFormat = new DecimalFormat("0.##");
                                String raw_house_prices = priceFormat.format(raw_house_price);
                                house_price = raw_house_prices;
                            } catch (Exception e) {
                                house_price = "0";
                            }
                        }
                        viewHolder.mTvHouseMinPrice.setVisibility(View.VISIBLE);
                        // buildPriceText returns an empty string on its own failures, so a bad
                        // source id or price pair leaves this view visible but blank instead of
                        // reaching the catch below.
                        CharSequence charSequence = buildPriceText(house_price, viewHolder.mTvHouseMinPrice, entity);
                        viewHolder.mTvHouseMinPrice.setText(charSequence);
                    }
                } catch (Exception e) {
                    // Any other failure in this block hides the whole price row.
                    e.printStackTrace();
                    viewHolder.mLlPrice.setVisibility(View.GONE);
                }
            }
        }

        String source_name_prefix = "";
        // The source name is wrapped in 【】 and put before the owner name: source "X" and owner "Y"
        // give "【X】Y". An empty or "null" source name leaves just the owner name.
        if (!TextUtils.isEmpty(source_name) && !"null".equals(source_name)) {
            source_name_prefix = new StringBuilder().append("【").append(source_name).append("】").toString();
        }

        viewHolder.mTvMediumName.setText(source_name_prefix + (TextUtils.isEmpty(entity.getOwner_name()) ? "" : entity.getOwner_name()));

        //电话号码
        Drawable drawable;
        // The label is read back as a plain String, which drops any strikethrough span left by an
        // earlier binding of this recycled row. Setting it again in the else branch is what clears
        // that span.
        CharSequence text = viewHolder.mPhone.getText().toString();
        // With neither an owner phone nor a service phone, the icon switches to the disabled one
        // and the whole label, from 0 to its length, is struck through.
        if (TextUtils.isEmpty(entity.getOwner_phone()) && TextUtils.isEmpty(entity.getService_phone())) {
            drawable = context.getResources().getDrawable(R.mipmap.icon_phone_disnabled);
            SpannableString spannableString = new SpannableString(text);
            StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
            spannableString.setSpan(strikethroughSpan, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.mPhone.setText(spannableString);
        } else {
            drawable = context.getResources().getDrawable(R.mipmap.phone);
            viewHolder.mPhone.setText(text);
        }
        /// 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // setCompoundDrawables draws with the drawable's own bounds, unlike
        // setCompoundDrawablesWithIntrinsicBounds, so the bounds are set to the minimum size just
        // before. The icon goes in the top slot.
        viewHolder.mPhone.setCompoundDrawables(null, drawable, null, null);

        String receive_status = entity.getReceive_status();
        com.bumptech.glide.i.b(context).a(entity.getRenzheng()).a(viewHolder.mIvIconConfer);
        // In this step a receive_status of exactly "1" is the only value that shows the
        // certification icon and the chat action.
        if (TextUtils.isEmpty(receive_status) || !"1".equals(receive_status)) {
            viewHolder.mIvIconConfer.setVisibility(View.GONE);
            viewHolder.mChat.setVisibility(View.GONE);
        } else {
            viewHolder.mIvIconConfer.setVisibility(View.VISIBLE);
            viewHolder.mChat.setVisibility(View.VISIBLE);
        }

        //来自经纪人推荐
        if (entity.getComfromBrokerRec()) {
            viewHolder.mTvMediumPrice.setVisibility(View.INVISIBLE);
            viewHolder.mChat.setVisibility(View.VISIBLE);
            viewHolder.mIvIconConfer.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mTvMediumPrice.setVisibility(View.VISIBLE);
            //icon是否显示
            if (TextUtils.isEmpty(receive_status) || !"1".equals(receive_status)) {
                viewHolder.mChat.setVisibility(View.GONE);
            } else {
                viewHolder.mChat.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // The mode caps the count without touching the list. With seven beans, MODE_FOUR_ITEMS
        // gives 4 and MODE_SINGLE_ITEM gives 1. An empty list gives 0 in every mode, and any other
        // mode, including the default 0, shows all rows.
        if (mode == MODE_FOUR_ITEMS) {
            return Math.min(4, beans.size());
        } else if (mode == MODE_SINGLE_ITEM) {
            return Math.min(1, beans.size());
        }
        return beans.size();
    }

    /**
     * 设置来源和价格
     * @param sourceId 来源id
     * @param currentPrice 目前价格
     * @param previousPrice 之前价格
     */
    public void setSourceAndPrices(String sourceId, String currentPrice, String previousPrice) {
        // Nothing is parsed here. currentPrice and previousPrice are parsed as floats in
        // buildPriceText only for a row whose source matches, and a bad value there blanks that
        // row's price.
        this.sourceId = sourceId;
        this.currentPrice = currentPrice;
        this.previousPrice = previousPrice;
    }

    //修改价格的颜色大小和颜色
    private CharSequence buildPriceText(String price, TextView view, DetailRecBrokerEntity.DataBean.DataBean1 bean) {
        // Builds "<price>万" and, for a row whose numeric source equals sourceId, appends the
        // change from previousPrice to currentPrice as "(涨X万)", "(降X万)" or "(持平0万)". Any
        // exception, such as a non-numeric id or an unparseable or null price, yields an empty
        // string.
        SpannableString span = null;
        StringBuffer pricesb = null;
        CharSequence charSequence = "";
        try {
            pricesb = new StringBuffer();
            pricesb.append(price).append("万");
            String setId = bean.getSource();
            // Ids are compared as integers, so "07" matches "7". An empty id on either side takes
            // the plain branch without parsing.
            if (TextUtils.isEmpty(setId) || TextUtils.isEmpty(sourceId) || Integer.parseInt(setId) != Integer.parseInt(sourceId)) {
                span = new SpannableString(pricesb);
                charSequence = span;
                // The spans cover only [0, price.length()), so the digits get the colour, 1.3
                // times the view's text size and bold, while "万" and any suffix keep the view's
                // own style.
                span.setSpan(new ForegroundColorSpan(Color.parseColor("#FF8400")), 0, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new AbsoluteSizeSpan((int) (view.getTextSize() * 1.3)), 0, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new StyleSpan(Typeface.BOLD), 0, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                float currentPrices = Float.parseFloat(currentPrice);
                float previousPrices = Float.parseFloat(previousPrice);
                // Example: row price "318", current "320" and previous "300.5" give a delta of
                // 19.5 and the trend 涨. "#0.##" formats the absolute value, so the text reads
                // "318万(涨19.5万)".
                float delta = currentPrices - previousPrices;
                String trend = delta > 0 ? "涨" : delta < 0 ? "降" : "持平";
                DecimalFormat priceFormat = new DecimalFormat("#0.##");
                delta = Math.abs(delta);
                String deltaString = priceFormat.format(delta);
                pricesb.append("(").append(trend + deltaString).append("万").append(")");
                span = new SpannableString(pricesb);
                charSequence = span;
                span.setSpan(new ForegroundColorSpan(Color.parseColor("#FF8400")), 0, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new AbsoluteSizeSpan((int) (view.getTextSize() * 1.3)), 0, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new StyleSpan(Typeface.BOLD), 0, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            charSequence = "";
        }
        return charSequence;
    }

    public void setClickListener(MediumPhoneListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // The tag is read under the clicked view's id, matching how onBindViewHolder stored it. A
        // click with no listener set, or with no TagItem under that key, is dropped.
        Object tag = view.getTag(view.getId());
        if (clickListener != null && tag != null && tag instanceof TagItem) {
            clickListener.mediumPhoneClick(view, (TagItem) tag);
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * 定义接口
     */
    public interface MediumPhoneListener {
        /**
         * Called with the clicked view and the TagItem built in bind from one of TYPE_PHONE,
         * TYPE_CHAT, TYPE_FEEDBACK or TYPE_LOGO and the row position; together they tell the
         * action and the row.
         */
        void mediumPhoneClick(View view, TagItem tag);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img_medium_logo)
        ImageView mImgMediumLogo;
        @Bind(R.id.iv_icon_confer)
        ImageView mIvIconConfer;
        @Bind(R.id.rl_logo)
        RelativeLayout mRlLogo;
        @Bind(R.id.tv_medium_name)
        TextView mTvMediumName;
        @Bind(R.id.tv_descri)
        TextView mTvDescri;
        @Bind(R.id.tv_house_min_price)
        TextView mTvHouseMinPrice;
        @Bind(R.id.tv_medium_price)
        TextView mTvMediumPrice;
        @Bind(R.id.ll_price)
        LinearLayout mLlPrice;
        @Bind(R.id.chat)
        TextView mChat;
        @Bind(R.id.phone)
        TextView mPhone;
        @Bind(R.id.agency_layout)
        LinearLayout mAgencyLayout;
        @Bind(R.id.tv_feedback_count)
        TextView mTvFeedbackCount;
        @Bind(R.id.tv_feedback_content)
        TextView mTvFeedbackContent;
        @Bind(R.id.feedback_layout)
        LinearLayout mFeedbackLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
