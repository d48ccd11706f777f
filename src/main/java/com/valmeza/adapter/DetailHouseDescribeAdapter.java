/*
 * Shows house-source entries in a RecyclerView, revealing them one at a time. getItemCount caps
 * the rows at showCounter, and addShowCount raises that cap and redraws. Each bind tags the chat,
 * phone and link views with a TagItem of action and position, stored under the view's own id.
 * onClick reads the tag back with getTag(view.getId()) and forwards it to the registered
 * ItemClickListener. fillData formats the source name, owner, comment, date, certification icon
 * and description for one entry.
 */
package com.valmeza.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.GlideApp;
import com.zhuge.common.entity.HouseSourceInfoEntity;
import com.zhuge.common.model.TagItem;
import com.zhuge.common.utils.StringEmptyUtil;
import com.zhuge.common.utils.TimeUtil;
import com.zhuge.common.widget.GlideRoundTransform;
import com.valmeza.R;

import java.util.List;

public class DetailHouseDescribeAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * Entries by position; getItemCount dereferences it, so it must not be null.
     */
    List<HouseSourceInfoEntity.DataBean.ChildrenBean> dataList;
    private Context context;
    private final LayoutInflater inflater;
    /**
     * Number of rows currently allowed; it starts at 1, so only the first entry shows until
     * addShowCount is called.
     */
    private int showCounter = 1;
    private ItemClickListener clickListener;

    /**
     * Action codes put into each TagItem so the listener can tell chat, phone and link taps apart.
     */
    public static final int ITEM_TAG_CHAT = 1;
    public static final int ITEM_TAG_PHONE = 2;
    public static final int ITEM_TAG_LINK = 3;

    public DetailHouseDescribeAdapter(Context context, List<HouseSourceInfoEntity.DataBean.ChildrenBean> dataList) {
        this.context = context;
        this.dataList = dataList;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root layout params in the row layout are not applied
        // against the RecyclerView.
        View convertView = inflater.inflate(R.layout.item_recycleview_house_describe, null);
        return new ViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int index) {

        ViewHolder holder1 = (ViewHolder) holder;
        holder1.chat.setOnClickListener(this);
        TagItem ti = new TagItem(ITEM_TAG_CHAT, index);
        // Stored under the view's own id because onClick looks the tag up with
        // getTag(view.getId()).
        holder1.chat.setTag(R.id.chat, ti);

        holder1.phone.setOnClickListener(this);
        ti = new TagItem(ITEM_TAG_PHONE, index);
        holder1.phone.setTag(R.id.phone, ti);

        holder1.tvLink.setOnClickListener(this);
        TagItem tag = new TagItem(ITEM_TAG_LINK, index);
        holder1.tvLink.setTag(R.id.tv_link, tag);

        fillData(holder1, index);
    }

    /**
     * Each call reveals one more entry, up to the list size, and rebinds every visible row.
     */
    public void addShowCount() {
        showCounter += 1;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // With 3 entries and showCounter 1 this gives 1; after two addShowCount calls it gives 3.
        return Math.min(dataList.size(), showCounter);
    }

    private void fillData(ViewHolder viewHolder, int index) {

        HouseSourceInfoEntity.DataBean.ChildrenBean item = dataList.get(index);

        GlideApp.with(context)
                .load(item.getSource_logo())
                .placeholder(R.mipmap.icon_source_name_default)
                .error(R.mipmap.icon_source_name_default)
                .transform(new GlideRoundTransform(context, 8))
                .into(viewHolder.imgReviewLogo);

        String sourceName = item.getSource_name();
        // The literal text "null" is treated like an empty name; any other name is wrapped in 【】
        // brackets, e.g. "ABC" becomes "【ABC】".
        if (TextUtils.isEmpty(sourceName) || "null".equals(sourceName)) {
            sourceName = "";
        } else {
            sourceName = "【" + sourceName + "】";
        }
        String ownerName = item.getOwner_name();
        if (TextUtils.isEmpty(ownerName)) {
            ownerName = "";
        }
        viewHolder.tv_medium_name.setText(sourceName + ownerName);

        String comment = StringEmptyUtil.isEmptyDefault(item.getHouse_desc(), "");
        viewHolder.tvReviewComment.setText(comment);

        String dateStr = item.getCreated();
        if (!TextUtils.isEmpty(dateStr)) {
            // Everything from the first dot is dropped, then "000" is appended, so "1234.56"
            // becomes "1234000" before conversion. A dot at index 0 is not cut.
            int endIndex = dateStr.indexOf(".");
            if (endIndex > 0)
                dateStr = dateStr.substring(0, endIndex);
            dateStr = TimeUtil.GTMtoLocal(dateStr + "000");
            viewHolder.tvReviewDate.setText(dateStr);
        } else {
            viewHolder.tvReviewDate.setText("");
        }

        String receive_status = item.getReceive_status();
        // The image loads whatever the status is; the status only decides visibility, showing the
        // icon for "1" only.
        Glide.with(context).load(item.getRenzheng()).into(viewHolder.ivIconConfer);
        if (!TextUtils.isEmpty(receive_status) && "1".equals(receive_status)) {
            viewHolder.ivIconConfer.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ivIconConfer.setVisibility(View.GONE);
        }

        String descriStr = StringEmptyUtil.isEmptyDefault(item.getHouse_source_desc(), "");
        viewHolder.tv_descri.setText(descriStr);

        // The link is shown only when the entry has a source URL.
        if (TextUtils.isEmpty(item.getSource_url())) {
            viewHolder.tvLink.setVisibility(View.GONE);
        } else {
            viewHolder.tvLink.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onClick(View view) {
        // Tags set by other code under a different key give null here and are ignored, though the
        // click is still tracked.
        Object obj = view.getTag(view.getId());
        if (clickListener != null && obj != null && obj instanceof TagItem) {
            clickListener.btnHouseDescribe((TagItem) obj);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * Static holder; the binding class fills its fields when ButterKnife.bind runs.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_medium_name)
        TextView tv_medium_name;
        @BindView(R.id.tv_descri)
        TextView tv_descri;
        @BindView(R.id.img_review_logo)
        ImageView imgReviewLogo;
        @BindView(R.id.iv_icon_confer)
        ImageView ivIconConfer;
        @BindView(R.id.chat)
        TextView chat;
        @BindView(R.id.phone)
        TextView phone;
        @BindView(R.id.ll_agency)
        LinearLayout llAgency;
        @BindView(R.id.rl_left)
        LinearLayout rlLeft;
        @BindView(R.id.tv_review_comment)
        TextView tvReviewComment;
        @BindView(R.id.tv_review_date)
        TextView tvReviewDate;
        @BindView(R.id.tv_link)
        TextView tvLink;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        clickListener = itemClickListener;
    }

    /**
     * Receives the TagItem of the tapped view, carrying its action code and row position.
     */
    public static interface ItemClickListener {
        void btnHouseDescribe(TagItem tag);
    }
}
