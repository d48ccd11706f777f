/*
 * Shows a RecyclerView list of broker comments on a house, one row per CommentsListBean, capped at
 * maxShowCount when that value is positive. onBindViewHolder tags each clickable child with a
 * TagItem that holds an action code and the row position, and sends the child's clicks to this
 * adapter's onClick. onClick passes the tag on to the registered ItemClickListener. fillData then
 * fills the row's text, images and visibility from the item, building an HTML description that
 * goes to the CollapsibleTextView together with a formatted time, the source URL and the company
 * name.
 */
package com.zhuge.common.adapter;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.GlideApp;
import com.zhuge.common.R;
import com.zhuge.common.app.App;
import com.zhuge.common.entity.HouseDescriptionEntity;
import com.zhuge.common.model.TagItem;
import com.zhuge.common.utils.AppUtils;
import com.zhuge.common.utils.StringEmptyUtil;
import com.zhuge.common.utils.TimeUtil;
import com.zhuge.common.widget.CollapsibleTextView;
import com.zhuge.common.widget.GlideRoundTransform;

import java.util.List;

public class HouseDescriptionAdapter extends RecyclerView.Adapter<HouseDescriptionAdapter.ViewHolder> implements View.OnClickListener {
    private LayoutInflater inflater;
    List<HouseDescriptionEntity.DataBean.CommentsListBean> dataList;
    private Context context;
    /**
     * Any value of zero or less, including this default of -1, means every item is shown; see
     * getItemCount.
     */
    private int maxShowCount = -1;
    /**
     * Action codes carried in each TagItem, so the listener can tell which child view of a row was
     * clicked.
     */
    public static final int ITEM_TAG_CHAT = 1;//1为联系房源
    public static final int ITEM_TAG_PHONE = 2;//2为拨打电话
    public static final int ITEM_TAG_LINK = 3;//3为房源来源链接
    public static final int ITEM_TAG_HEAD_IMG = 4;//4个人头像链接
    public static final int ITEM_TAG_CERTIFICATE = 9;//9为执业资格证
    public static final int ITEM_TAG_COMPANY = 10;//10为房源来源
    public static final int ITEM_TAG_BEIAN = 11;//11为经纪人备案
    private ItemClickListener clickListener;

    public HouseDescriptionAdapter(Context context, List<HouseDescriptionEntity.DataBean.CommentsListBean> data) {
        this.context = context;
        dataList = data;
        inflater = LayoutInflater.from(context);
    }

    public HouseDescriptionAdapter(Context context, List<HouseDescriptionEntity.DataBean.CommentsListBean> data, int maxShowCount) {
        this.context = context;
        dataList = data;
        this.maxShowCount = maxShowCount;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public HouseDescriptionAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_house_description, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HouseDescriptionAdapter.ViewHolder holder, int position) {
        // Each tag is stored under the view's own id as the key, because onClick reads it back
        // with v.getTag(v.getId()). A different key would make onClick find no TagItem and skip
        // the listener.
        holder.rlHeadLayout.setOnClickListener(this);
        TagItem tagItem = new TagItem(ITEM_TAG_HEAD_IMG, position);
        holder.rlHeadLayout.setTag(R.id.rl_head_layout, tagItem);

        holder.chat.setOnClickListener(this);
        TagItem tagItemChat = new TagItem(ITEM_TAG_CHAT, position);
        holder.chat.setTag(R.id.chat, tagItemChat);

        holder.phone.setOnClickListener(this);
        TagItem tagItemPhone = new TagItem(ITEM_TAG_PHONE, position);
        holder.phone.setTag(R.id.phone, tagItemPhone);

        // These three views get listeners even when fillData hides them; a view set to GONE
        // receives no clicks.
        holder.ivCard.setOnClickListener(this);
        holder.tvSource.setOnClickListener(this);
        holder.ivBeian.setOnClickListener(this);

        TagItem tagItemCard = new TagItem(ITEM_TAG_CERTIFICATE, position);
        TagItem tagItemSource = new TagItem(ITEM_TAG_COMPANY, position);
        holder.ivCard.setTag(R.id.iv_card, tagItemCard);
        holder.tvSource.setTag(R.id.tv_source, tagItemSource);

        TagItem tagItemBeian = new TagItem(ITEM_TAG_BEIAN, position);
        holder.ivBeian.setTag(R.id.iv_beian, tagItemBeian);


        fillData(holder, position);
    }


    private void fillData(ViewHolder holder, int position){
        HouseDescriptionEntity.DataBean.CommentsListBean item = dataList.get(position);
        // The broker picture does not go through ItemClickListener. It opens the broker's shop
        // directly, using the item's broker_id, its project_letter and the current city.
        holder.imgReviewLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.jumpToBrokerShop(item.broker_id + "", item.project_letter, App.getApp().getCurCity().getCity());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        String companyName = item.company_name;
        if (!TextUtils.isEmpty(companyName) && !"null".equals(companyName)) {
            // Company names are cut to at most 6 characters, so a 9-character name shows only its
            // first 6 characters, while a 4-character name is shown whole.
            if (companyName.length() <= 6) {
                holder.tvSource.setText(companyName);
            } else {
                holder.tvSource.setText(companyName.substring(0, 6));
            }
            holder.tvSource.setVisibility(View.VISIBLE);
        } else {
            // An empty name, a null name or the literal text "null" hides the source label.
            // companyName is cleared here so that the name fallback below shows an empty text
            // rather than "null".
            holder.tvSource.setVisibility(View.GONE);
            companyName = "";
        }
        holder.tvMediumName.setText(!TextUtils.isEmpty(item.real_name) ? item.real_name : companyName);

        StringBuilder stringBuilder = new StringBuilder();
        // The source type is reset to -1 first, so a recycled row does not keep the previous
        // item's type. If source_type is null or not a number, Integer.valueOf throws, the
        // exception is only logged, and -1 stays in place.
        int sourceType = -1;
        holder.collapsibleTextView.setSourceType(sourceType);
        try {
            sourceType = Integer.valueOf(item.source_type);
            holder.collapsibleTextView.setSourceType(sourceType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(item.title)) {
            stringBuilder.append(item.title).append("<br/>");
        }
        // The certificate icon shows when either employment_license or credit_card_num has a
        // value.
        if(TextUtils.isEmpty(item.employment_license) && TextUtils.isEmpty(item.credit_card_num)){
            holder.ivCard.setVisibility(View.GONE);
        }else {
            holder.ivCard.setVisibility(View.VISIBLE);
        }

        // The record icon shows when either broker_credit_card or broker_credit_card_num has a
        // value.
        if(TextUtils.isEmpty(item.broker_credit_card) && TextUtils.isEmpty(item.broker_credit_card_num)){
            holder.ivBeian.setVisibility(View.GONE);
        }else {
            holder.ivBeian.setVisibility(View.VISIBLE);
        }
        List<HouseDescriptionEntity.DataBean.CommentsListBean.DescriptionBean> houseDescription = item.comment_list;
        if (houseDescription != null && !houseDescription.isEmpty()) {
            // Each entry with both a key and a value becomes a bold bullet line for the key,
            // followed by the value. For entries (A,x) and (B,y) the HTML is "<b>•
            // </b><b>A</b><br/>x<br/><b>• </b><b>B</b><br/>y". An entry missing either part is
            // skipped.
            for (int index = 0; index < houseDescription.size(); index++) {
                if (!TextUtils.isEmpty(houseDescription.get(index).key) && !TextUtils.isEmpty(houseDescription.get(index).value)) {
                    String description1 = "<b>• " + "</b>" + "<b>" + houseDescription.get(index).key + "</b>" + "<br/>";
                    String description2;
                    if (index < houseDescription.size() - 1) {
                        description2 = houseDescription.get(index).value + "<br/>";
                    } else {//最后一个不加<br/>
                        description2 = houseDescription.get(index).value;
                    }
                    stringBuilder.append(description1).append(description2);
                }
            }
        } else {
            // house_desc is used only when comment_list is null or empty; a null house_desc adds
            // nothing.
            stringBuilder.append(item.house_desc == null ? "" : item.house_desc);
        }
        // The broker's own text goes to a separate TextView and is not part of the HTML
        // description.
        holder.tvDescription.setText(StringEmptyUtil.isEmptyDefault(item.broker_desc, ""));
        String date = item.create_time;
        // create_time is cut at its first '.' and then gets "000" appended before conversion, so
        // "1234.56" becomes "1234000". A '.' at index 0 is not cut, because the check is > 0.
        if (!TextUtils.isEmpty(date)) {
            if (date.indexOf(".") > 0) {
                date = date.substring(0, date.indexOf("."));
            }
            date = date + "000";
            date = TimeUtil.GTMtoLocal(date);
        }
        String sourceUrl = item.source_url;
        if (!stringBuilder.toString().isEmpty()) {
            // Plain newlines become <br> because HTML parsing treats them as whitespace. On
            // Android N and later, fromHtml is called with the compact-mode flag; on older
            // versions the one-argument form is used.
            String desc = stringBuilder.toString().replace("\n", "<br>");
            int curApiVersion = Build.VERSION.SDK_INT;
            if (curApiVersion >= Build.VERSION_CODES.N) {
                holder.collapsibleTextView.setDesc(Html.fromHtml(desc, Html.FROM_HTML_MODE_COMPACT), date, sourceUrl, item.company_name);
            } else {
                holder.collapsibleTextView.setDesc(Html.fromHtml(desc), date, sourceUrl, item.company_name);
            }
        } else {
            holder.collapsibleTextView.setDesc(Html.fromHtml(""), date, sourceUrl, item.company_name);
        }
        String paystatus = item.pay_status;//1为付费源
        String sourceTypeNew = item.source_type;

        String confer = item.renzheng;// 有值 显示认证logo
        if (TextUtils.isEmpty(confer)) {
            holder.tvIconConfer.setVisibility(View.GONE);
        } else {
            holder.tvIconConfer.setVisibility(View.VISIBLE);
        }
        GlideApp.with(context).load(item.broker_pic).placeholder(R.mipmap.icon_source_name_default).error(R.mipmap.icon_source_name_default).transform(new GlideRoundTransform(context, 2)).into(holder.imgReviewLogo);
        // The phone button shows only when broker_phone has a value and show_phone is exactly "1".
        if (!TextUtils.isEmpty(item.broker_phone) && "1".equals(item.show_phone)) {
            holder.phone.setVisibility(View.VISIBLE);
        } else {
            holder.phone.setVisibility(View.GONE);
        }
        // Chat shows only for paid items whose source_type is "3", "4" or "6" and that have a
        // broker username and a broker_id parsing to a positive number. For example, pay_status
        // "1", source_type "4" and broker_id "12" show chat, while source_type "5" hides it.
        if (!TextUtils.isEmpty(paystatus) && "1".equals(paystatus) && ("3".equals(sourceTypeNew) || "4".equals(sourceTypeNew) || "6".equals(sourceTypeNew))) {//付费的 显示聊天
            if (!TextUtils.isEmpty(item.broker_username) && !TextUtils.isEmpty(item.broker_id) && Integer.parseInt(item.broker_id) > 0) {
                holder.chat.setVisibility(View.VISIBLE);
            } else {
                holder.chat.setVisibility(View.GONE);
            }
        } else {
            holder.chat.setVisibility(View.GONE);
        }
        // The crown depends only on pay_status being "1", whatever the source type.
        if (!TextUtils.isEmpty(paystatus) && "1".equals(paystatus)) {
            holder.ivCrown.setVisibility(View.VISIBLE);
        } else {
            holder.ivCrown.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        // With maxShowCount 3, ten items report 3 and two items report 2; with -1 every item is
        // counted.
        if (maxShowCount > 0 && maxShowCount < dataList.size()) {
            return maxShowCount;
        }
        return dataList.size();
    }


    /**
     * Its fields are filled by ButterKnife.bind in the constructor and stay in use while the row
     * is recycled.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(4336)
        ImageView imgReviewLogo;

        @BindView(5280)
        RelativeLayout rlHeadLayout;

        @BindView(5664)
        TextView tvDescription;
        @BindView(5729)
        TextView tvMediumName;
        @BindView(5707)
        TextView tvIconConfer;

        @BindView(4040)
        LinearLayout chat;
        @BindView(4810)
        LinearLayout phone;
        @BindView(4069)
        CollapsibleTextView collapsibleTextView;
        @BindView(4443)
        ImageView ivCard;
        @BindView(5805)
        TextView tvSource;
        @BindView(4451)
        ImageView ivCrown;
        @BindView(4441)
        ImageView ivBeian;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Views that carry no TagItem under their own id, or a moment with no listener set, still
        // record the click for analytics but notify nobody.
        Object object = v.getTag(viewId);
        if (clickListener != null && object != null && object instanceof TagItem) {
            clickListener.btnHouseDescribe((TagItem) object);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public interface ItemClickListener {
        void btnHouseDescribe(TagItem tagView);
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.clickListener = listener;
    }
    /**
     * Replaces the list and redraws every row; maxShowCount still caps the count.
     */
    public void setData(List<HouseDescriptionEntity.DataBean.CommentsListBean> dataList){
        this.dataList = dataList;
        this.notifyDataSetChanged();
    }
}
