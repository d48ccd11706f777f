/*
 * Renders the agencies or brokers attached to a second-hand house as RecyclerView rows, one
 * item_list_medium layout per entry. onCreateViewHolder makes the adapter the click listener of
 * seven views in each row. onBindViewHolder stores a TagItem with the view's kind and the row
 * position on each of those views, and onClick reads that tag back and passes it to the
 * MediumPhoneClickListener. The comeFrom value caps the row count and can hide the feedback block,
 * and the prices given to setPriceChange decide whether the price text gets a rise or fall suffix;
 * both should be set before rows are bound.
 */
package com.zhuge.secondhouse.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.GlideApp;
import com.zhuge.common.entity.DetailRecBrokerEntity;
import com.zhuge.common.model.TagItem;
import com.zhuge.common.utils.StringEmptyUtil;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.widget.GlideRoundTransform;
import com.zhuge.secondhouse.R;

import java.text.DecimalFormat;
import java.util.List;

/**
 * One adapter instance is the shared click listener for the tagged views of every holder.
 */
public class DetailRecBrokerAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * 电话
     */
    public static final int ITEM_TAG_PHONE = 1;
    /**
     * 在线聊天
     */
    public static final int ITEM_TAG_CHAT = 2;

    /**
     * 回访情况详情
     */
    public static final int ITEM_TAG_FEEDBACK = 3;

    /**
     * 信用认证
     */
    public static final int ITEM_TAG_CERTIFICATE = 9;

    /**
     * 备案认证
     */
    public static final int ITEM_TAG_BEIAN = 10;

    /**
     * 公司认证
     */
    public static final int ITEM_TAG_COMPANY = 11;

    /**
     * dialog图片
     */
    public static final int ITEM_IMG = 6;

    /**
     * 同楼盘中介来源
     */
    public static final int come_secondhand = 4;

    /**
     * 权威发布,用户反馈(只显示一个中介)
     */
    public static final int come_user_feedback = 5;

    private Context context;

    private final LayoutInflater mInflater;

    /**
     * Backing entries, kept by reference from the constructor; the positions stored in the
     * TagItems index into this list.
     */
    List<DetailRecBrokerEntity.DataBean.DataBean1> list;

    /**
     * Stays 0 unless setComeFrom is called, and 0 matches neither come_secondhand nor
     * come_user_feedback, so every entry is counted and feedback may show.
     */
    private int comeFrom;

    /**
     * These three are written only by setPriceChange and read by setStyleMediumFee when a row's
     * price is formatted.
     */
    private String brokerSource;
    private String pre_house_price;
    private String now_house_price;

    private AlertDialog dialog;
    private String fee;

    private String brokerSourceName;
    private String houseId;

    /**
     * Read by getItemCount and by the feedback check; rows already bound keep their state until
     * they are bound again.
     */
    public void setComeFrom(int comeFrom) {
        this.comeFrom = comeFrom;
    }

    /**
     * The inflater is taken once from the given context and reused for every row.
     */
    public DetailRecBrokerAdapter(Context context, List<DetailRecBrokerEntity.DataBean.DataBean1> list,int cfrom) {
        this.context = context;
        this.list = list;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Listeners are attached once per holder. The row that was clicked is read from the tags set
     * at bind time, so a recycled holder reports its current position.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_list_medium, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.mPhone.setOnClickListener(this);
        viewHolder.mChat.setOnClickListener(this);
        viewHolder.mFeedbackLayout.setOnClickListener(this);
        viewHolder.mImgMediumLogo.setOnClickListener(this);
        viewHolder.ivCard.setOnClickListener(this);
        viewHolder.tvSource.setOnClickListener(this);
        viewHolder.ivBeian.setOnClickListener(this);
        return viewHolder;
    }

    /**
     * Fills one row from list.get(position): tags, feedback summary, description, price, source
     * and name, contact and certificate icons, logo, and the record-number block. The visibility
     * checks set both the shown and the hidden state, so a recycled row does not keep the look of
     * its previous entry.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder vHolder = (ViewHolder) holder;
        // One TagItem per clickable kind, each with the same position; the ITEM_ constant lets the
        // listener tell which control was tapped.
        TagItem phoneTagItem = new TagItem(ITEM_TAG_PHONE, position);
        TagItem tagItem = new TagItem(ITEM_TAG_CHAT, position);
        TagItem certificateTagItem = new TagItem(ITEM_TAG_CERTIFICATE, position);
        TagItem feedbackTagItem = new TagItem(ITEM_TAG_FEEDBACK, position);
        TagItem companyTagItem = new TagItem(ITEM_TAG_COMPANY, position);
        TagItem beianTagItem = new TagItem(ITEM_TAG_BEIAN, position);
        TagItem imgTagItem = new TagItem(ITEM_IMG, position);

        // Each tag is stored under the view's own id, which is the key onClick uses in
        // v.getTag(v.getId()). setTag with a key needs an application resource id, and these ids
        // are resource ids.
        vHolder.mPhone.setTag(R.id.phone, phoneTagItem);
        vHolder.mChat.setTag(R.id.chat, tagItem);
        vHolder.ivBeian.setTag(R.id.iv_beian, beianTagItem);
        vHolder.ivCard.setTag(R.id.iv_card, certificateTagItem);
        vHolder.mFeedbackLayout.setTag(R.id.feedback_layout, feedbackTagItem);
        vHolder.mImgMediumLogo.setTag(R.id.img_medium_logo, imgTagItem);
        vHolder.tvSource.setTag(R.id.tv_source, companyTagItem);

        DetailRecBrokerEntity.DataBean.DataBean1 entity = list.get(position);
        // The feedback total goes through StringEmptyUtil.isEmptyZero and is then formatted into
        // the detail_recom string.
        vHolder.mTvFeedbackCount.setText(context.getString(R.string.detail_recom, StringEmptyUtil.isEmptyZero(entity.getFeedback_total())));

        List<String> feedback_content = entity.getFeedback_content();
        // Feedback is never shown for come_user_feedback, or when the content list is null or
        // empty.
        if (comeFrom != come_user_feedback && feedback_content != null && !feedback_content.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (String str : feedback_content) {
                // Blank entries and the literal text null are skipped, and each kept entry is
                // followed by the 、 separator.
                if (!TextUtils.isEmpty(str) && !"null".equals(str)) {
                    sb.append(str).append("、");
                }
            }
            String string = sb.toString();
            if (!TextUtils.isEmpty(string)) {
                // Drops the trailing separator. For entries a, null, b the builder holds a、b、 and
                // the shown text is a、b. If every entry was skipped, the builder is empty and the
                // block is hidden.
                string = sb.toString().substring(0, string.lastIndexOf("、"));
                vHolder.mTvFeedbackContent.setText(string);
                vHolder.mFeedbackLayout.setVisibility(View.VISIBLE);
            } else {
                vHolder.mFeedbackLayout.setVisibility(View.GONE);
            }
        } else {
            vHolder.mFeedbackLayout.setVisibility(View.GONE);
        }
        String house_source_desc = entity.getHouse_source_desc();
        // The literal text null is treated like an empty description.
        if (TextUtils.isEmpty(house_source_desc) || "null".equals(house_source_desc)) {
            vHolder.mTvDescri.setVisibility(View.GONE);
        } else {
            vHolder.mTvDescri.setVisibility(View.VISIBLE);
            vHolder.mTvDescri.setText(house_source_desc);
        }

        String source_name = entity.getSource_name();
        String house_price = entity.getHouse_price();
        // The price row is hidden when the source name is 业主, or when the price is empty or
        // exactly 0.
        if ("业主".equals(source_name) || StringEmptyUtil.isEmpty(house_price) || "0".equals(house_price)) {
            vHolder.mLlPrice.setVisibility(View.GONE);
        } else {
            vHolder.mLlPrice.setVisibility(View.VISIBLE);
            // The price and fee texts are filled only for entries that are not marked as coming
            // from broker recommendation.
            if (!entity.getComfromBrokerRec()) {
                String fee_new = entity.getFee_new();
                entity.getFee();
                // The fee text is reset first so a recycled row does not keep another entry's fee.
                // It is shown again only for a non-empty fee other than 0%; for example, 1% gives
                // ，中介费1%.
                vHolder.mTvMediumPrice.setVisibility(View.GONE);
                vHolder.mTvMediumPrice.setText("");
                if (!StringEmptyUtil.isEmpty(fee_new) && !"0%".equals(fee_new)) {
                    vHolder.mTvMediumPrice.setVisibility(View.VISIBLE);
                    vHolder.mTvMediumPrice.setText("，中介费" + fee_new);
                    vHolder.mTvMediumPrice.setTextColor(Color.parseColor("#FA891B"));
                }
                // Examples: 120.00 becomes 120, 85.50 becomes 85.5, and 85.567 becomes 85.57. A
                // value that fails to parse becomes 0, which hides the price text.
                try {
                    // 带小数的价格去掉多余的小数位，无法解析时按0处理
                    if (StringEmptyUtil.isEmpty(house_price)) {
                        house_price = "0";
                    } else if (house_price.contains(".")) {
                        try {
                            float i = Float.parseFloat(house_price);
                            house_price = new DecimalFormat("0.##").format(i);
                        } catch (Exception e) {
                            house_price = "0";
                        }
                    }
                    if (!StringEmptyUtil.isEmpty(house_price) && !"0".equals(house_price)) {
                        String price = "0";
                        // After the step above, a value with a point is already formatted, so
                        // parsing it again gives the same text; if that parse fails, price stays
                        // 0.
                        if (house_price.contains(".")) {
                            try {
                                float i = Float.parseFloat(house_price);
                                price = new DecimalFormat("0.##").format(i);
                            } catch (Exception e) {
                            }
                        } else {
                            price = house_price;
                        }
                        vHolder.mTvHouseMinPrice.setVisibility(View.VISIBLE);
                        // setStyleMediumFee styles the price and, when the entry's source matches
                        // brokerSource, appends the price change.
                        vHolder.mTvHouseMinPrice.setText(setStyleMediumFee(price, vHolder.mTvHouseMinPrice, entity));
                    } else {
                        vHolder.mTvHouseMinPrice.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    vHolder.mLlPrice.setVisibility(View.GONE);
                }
            }
        }

        // An empty or literal null source name hides the source label and leaves empty text for
        // the name line below.
        if (TextUtils.isEmpty(source_name) || "null".equals(source_name)) {
            source_name = "";
            vHolder.tvSource.setVisibility(View.GONE);
        } else {
            vHolder.tvSource.setVisibility(View.VISIBLE);
            //公司名字只显示前6位
            if (source_name.length() > 6) {
                vHolder.tvSource.setText(source_name.substring(0, 6));
            } else {
                vHolder.tvSource.setText(source_name);
            }

            vHolder.tvSource.setVisibility(View.VISIBLE);
        }

        // The name line uses the full, untruncated source name. With no owner name, source
        // ABCDEFGH gives the name line ABCDEFGH while the source label shows ABCDEF.
        String owner_name = entity.getOwner_name();

        //当名字为空时直接使用公司名字
        if (!TextUtils.isEmpty(owner_name)) {
            source_name=owner_name;
        }
        vHolder.mTvMediumName.setText(source_name);

        // The phone button shows when either owner_phone or service_phone is present.
        if (TextUtil.isEmpty(entity.getOwner_phone()) && TextUtils.isEmpty(entity.getService_phone())) {
            vHolder.mPhone.setVisibility(View.GONE);
        } else {
            vHolder.mPhone.setVisibility(View.VISIBLE);
        }

        // The card icon shows when either the employment license or the credit card number is
        // present. The record icon below follows the same either-field rule with the broker's
        // credit fields.
        if (TextUtil.isEmpty(entity.getEmployment_license()) && TextUtil.isEmpty(entity.getCredit_card_num())) {
            vHolder.ivCard.setVisibility(View.GONE);
        } else {
            vHolder.ivCard.setVisibility(View.VISIBLE);
        }

        if (TextUtil.isEmpty(entity.getBroker_credit_card()) && TextUtil.isEmpty(entity.getBroker_credit_card_num())) {
            vHolder.ivBeian.setVisibility(View.GONE);
        } else {
            vHolder.ivBeian.setVisibility(View.VISIBLE);
        }

        entity.getReceive_status();

        // The crown shows only when pay_type is exactly 1.
        if (!TextUtil.isEmpty(entity.getPay_type()) && "1".equals(entity.getPay_type())) {
            vHolder.ivCrown.setVisibility(View.VISIBLE);
        } else {
            vHolder.ivCrown.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(entity.getRenzheng())) {
            vHolder.tvIconConfer.setVisibility(View.GONE);
        } else {
            vHolder.tvIconConfer.setVisibility(View.VISIBLE);
        }

        // The logo falls back to icon_source_name_default both while loading and on failure, and
        // is drawn through GlideRoundTransform with the argument 2.
        GlideApp.with(context)
                .load(entity.getSource_logo())
                .placeholder(R.mipmap.icon_source_name_default)
                .error(R.mipmap.icon_source_name_default)
                .transform(new GlideRoundTransform(context, 2))
                .into(vHolder.mImgMediumLogo);

        // Chat is offered only to entries that carry a broker_id.
        if (!TextUtil.isEmpty(entity.getBroker_id())) {
            vHolder.mChat.setVisibility(View.VISIBLE);
        } else {
            vHolder.mChat.setVisibility(View.GONE);
        }

        // This runs after the price block, so it sets the final visibility of the fee text, also
        // in rows whose price row is hidden. Broker-recommended entries get INVISIBLE, which keeps
        // the space; other entries follow the same empty-or-0% rule as above.
        if (entity.getComfromBrokerRec()) {
            vHolder.mTvMediumPrice.setVisibility(View.INVISIBLE);
        } else {
            vHolder.mTvMediumPrice.setVisibility(!StringEmptyUtil.isEmpty(entity.getFee_new()) && !"0%".equals(entity.getFee_new()) ? View.VISIBLE : View.GONE);
        }
        //如果没有信息就隐藏信誉部分
        if (TextUtils.isEmpty(entity.getLicense_number())) {
            vHolder.layoutHfSincerity.setVisibility(View.GONE);
        } else {
            vHolder.layoutHfSincerity.setVisibility(View.VISIBLE);

            // The honesty label, like the duty label below, shows only when its status is exactly
            // 1.
            vHolder.tvSincerity.setVisibility("1".equals(entity.getSincerity_status())? View.VISIBLE : View.GONE);
            vHolder.tvSincerity.setText("诚信");

//            1 从业实名登记已完成
            String is_duty = entity.getIs_duty();
            vHolder.tvDuty.setVisibility("1".equals(is_duty) ? View.VISIBLE : View.GONE);
            vHolder.tvDuty.setText("已完成从业实名登记");

            // The record numbers are wrapped in HTML font tags so that only the number part
            // appears in #333333.
            vHolder.tvBrokerNo.setText(Html.fromHtml(String.format("经纪人备案号：<font color='#333333'>%s</font>", entity.getLicense_number())));
            vHolder.tvInstitutionNo.setText(Html.fromHtml(String.format("机构备案号：<font color='#333333'>%s</font>", entity.getInstitution_record_no())));

            // A new listener is set on each bind and captures this row's entity, so the web page
            // that opens uses the current entry's URL. These clicks go to the router, not to
            // MediumPhoneClickListener.
            vHolder.tvBrokerNo.setOnClickListener(v -> {
                ARouter.getInstance().build("/common/web_view")
                        .withString("app_url", entity.getLicense_number_url())
                        .withString("app_title","经纪人备案号")
                        .withBoolean("is_close",true)
                        .navigation();

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            vHolder.tvInstitutionNo.setOnClickListener(v -> {
                ARouter.getInstance().build("/common/web_view")
                        .withString("app_url", entity.getInstitution_record_no_url())
                        .withString("app_title","机构备案号")
                        .withBoolean("is_close",true)
                        .navigation();

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

        }
    }

    /**
     * For example, with 7 entries the count is 4 for come_secondhand, 1 for come_user_feedback and
     * 7 otherwise; an empty list gives 0 in each case.
     */
    @Override
    public int getItemCount() {
        //只显示4个中介
        if (comeFrom == come_secondhand) {
            return Math.min(4, list.size());
        }
        //权威发布，用户反馈
        if (comeFrom == come_user_feedback) {
            return Math.min(1, list.size());
        }
        return list.size();
    }

    /**
     * The values are kept as strings and parsed only when a price is formatted, so rows already
     * bound are not restyled until they are bound again.
     */
    public void setPriceChange(String source, String pre_house_price, String now_house_price) {
        this.brokerSource = source;
        this.pre_house_price = pre_house_price;
        this.now_house_price = now_house_price;
    }

    /**
     * Returns the price followed by 万, with only the number styled orange, bold and at 1.3 times
     * the view's text size. When the entry's source and brokerSource parse to the same integer, a
     * suffix is built from pre_house_price minus now_house_price: price 300 with 300 and 280 gives
     * 300万(降20万), 280 and 300.5 give (涨20.5万), and equal values give (持平0万).
     */
    private CharSequence setStyleMediumFee(String priceStr, TextView textView, DetailRecBrokerEntity.DataBean.DataBean1 recBrokerBean) {
        StringBuffer sb = new StringBuffer();
        sb.append(priceStr);
        sb.append("万");
        //判断当前数据来源是否匹配登录经纪人的来源
        try {
            String str = recBrokerBean.getSource();
            if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(brokerSource)) {
                // A non-numeric source or brokerSource makes parseInt throw. A null price passed
                // to parseFloat throws too. Both land in the catch below, so the price shows
                // without a change suffix.
                if (Integer.parseInt(str) == (Integer.parseInt(brokerSource))) {
                    //匹配同一条数据中，价格的变化
                    String highOrLow = "";
                    // A positive gap means the price fell and a negative gap means it rose; the
                    // sign is removed before the gap is printed.
                    float gaps = Float.parseFloat(pre_house_price) - Float.parseFloat(now_house_price);
                    if (gaps > 0)
                        highOrLow = "降";
                    else if (gaps < 0)
                        highOrLow = "涨";
                    else
                        highOrLow = "持平";
                    //变化的差值
                    gaps = Math.abs(gaps);
                    // #0.## keeps at least one integer digit and at most two decimals, so a gap of
                    // 0.5 prints as 0.5 and a gap of 20 prints as 20.
                    DecimalFormat decimalFormat = new DecimalFormat("#0.##");
                    String format = decimalFormat.format(gaps);
                    sb.append("(").append(highOrLow).append(format).append("万").append(")");
                    SpannableString spannableString = new SpannableString(sb);
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF8400")), 0, priceStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置颜色
                    // AbsoluteSizeSpan takes pixels, which is the unit getTextSize returns; text
                    // at 40px gives 52px digits, truncated to an int.
                    spannableString.setSpan(new AbsoluteSizeSpan((int) (textView.getTextSize() * 1.3)), 0, priceStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, priceStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//粗体
                    return spannableString;
                }
            }
            // When the source is missing or does not match, the price gets the same styling but no
            // suffix.
            SpannableString spannableString = new SpannableString(sb);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF8400")), 0, priceStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置颜色
            spannableString.setSpan(new AbsoluteSizeSpan((int) (textView.getTextSize() * 1.3)), 0, priceStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, priceStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//粗体
            return spannableString;
        } catch (Exception e) {
            e.printStackTrace();
            return priceStr + "万";
        }
    }

    /**
     * The fields are package-private so the binding class in this package can assign them; they
     * are filled in the constructor, before any bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_medium_logo)
        ImageView mImgMediumLogo;
        @BindView(R.id.tv_icon_confer)
        TextView tvIconConfer;
        @BindView(R.id.tv_source)
        TextView tvSource;
        @BindView(R.id.rl_logo)
        RelativeLayout mRlLogo;
        @BindView(R.id.tv_medium_name)
        TextView mTvMediumName;
        @BindView(R.id.tv_descri)
        TextView mTvDescri;
        @BindView(R.id.tv_house_min_price)
        TextView mTvHouseMinPrice;
        @BindView(R.id.tv_medium_price)
        TextView mTvMediumPrice;
        @BindView(R.id.ll_price)
        LinearLayout mLlPrice;
        @BindView(R.id.chat)
        TextView mChat;
        @BindView(R.id.phone)
        TextView mPhone;
        @BindView(R.id.agency_layout)
        LinearLayout mAgencyLayout;
        @BindView(R.id.tv_feedback_count)
        TextView mTvFeedbackCount;
        @BindView(R.id.tv_feedback_content)
        TextView mTvFeedbackContent;
        @BindView(R.id.feedback_layout)
        LinearLayout mFeedbackLayout;
        @BindView(R.id.iv_card)
        ImageView ivCard;

        @BindView(R.id.iv_crown)
        ImageView ivCrown;
        @BindView(R.id.tv_store)
        TextView tvStore;
        @BindView(R.id.iv_beian)
        ImageView ivBeian;

        @BindView(R.id.layout_hf_sincerity)
        View layoutHfSincerity;
        @BindView(R.id.tv_sincerity)
        TextView tvSincerity;
        @BindView(R.id.tv_duty)
        TextView tvDuty;
        @BindView(R.id.tv_broker_no)
        TextView tvBrokerNo;
        @BindView(R.id.tv_institution_no)
        TextView tvInstitutionNo;

        /**
         * The fields are bound once here, when the holder is created, and stay bound while the
         * holder is reused for other positions.
         */
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

    }

    /**
     * When this is null, clicks are only tracked and not forwarded.
     */
    MediumPhoneClickListener listener;

    public void setMediumPhoneClickListener(MediumPhoneClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the tapped view and its TagItem; the ITEM_ constant in the tag tells which control
     * was tapped.
     */
    public interface MediumPhoneClickListener {
        void mediumPhoneClick(View v, TagItem tagItem);
    }

    /**
     * The tag is read under the view's own id, matching how onBindViewHolder stored it. A view
     * with no such tag, or with a tag of another type, is not forwarded, but tracking still runs.
     */
    @Override
    public void onClick(View v) {
        Object tag = v.getTag(v.getId());
        if (listener != null && tag != null && tag instanceof TagItem)
            listener.mediumPhoneClick(v, (TagItem) tag);

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
