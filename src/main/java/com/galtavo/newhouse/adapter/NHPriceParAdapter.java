/*
 * Lists price entries from HouseGovBean records, each with a source name, a price line with an
 * optional coloured status, and a link view. Clicks on the link are sent to an
 * OnMediumClickListener. Each bind tags the link with a TagItem that holds TAG_SOURCE and the row
 * position. onClick reads that tag back and passes it on, so the listener can find the clicked
 * entry in its own data.
 */
package com.galtavo.newhouse.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.model.TagItem;
import com.zhuge.common.utils.StringEmptyUtil;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.entity.ComplexDetailEntity;

import java.util.ArrayList;

/**
 * medium adapter
 **/

public class NHPriceParAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * This marks the tag on the link view as a source-link click.
     */
    public static final int TAG_SOURCE = 0x01;
    private Context context;
    private ArrayList<ComplexDetailEntity.DataBean.ListBean.HouseGovBean> dataList;
    private final LayoutInflater inflater;

    public NHPriceParAdapter(Context context, ArrayList<ComplexDetailEntity.DataBean.ListBean.HouseGovBean> dataList) {
        this.context = context;
        this.dataList = dataList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_price_par, parent, false);
        ViewHolder hourseTypeListViewHolder = new ViewHolder(view);
        // The adapter is set as the listener once per holder rather than on every bind, and the
        // bind step refreshes only the position tag.
        hourseTypeListViewHolder.mTvLink.setOnClickListener(this);
        return hourseTypeListViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        ComplexDetailEntity.DataBean.ListBean.HouseGovBean bean = dataList.get(position);
        if (bean == null) {
            return;
        }

        // The source-name view is hidden when the name is empty or "null", and shown with the name
        // otherwise.
        formatTextView(bean.getSourcename(),viewHolder.mTvMediumName);

        viewHolder.mTvPriceDes.setText(formatPriceDesc(bean.getDeveloper_offer(), bean.getPreferential_status()));

        String sourceUrl = bean.getSource_url();
        // The link view stays hidden unless a source URL exists, but it is tagged either way.
        if(TextUtils.isEmpty(sourceUrl) || "null".equals(sourceUrl)) {
            viewHolder.mTvLink.setVisibility(View.GONE);
        } else {
            viewHolder.mTvLink.setVisibility(View.VISIBLE);
        }
        // The tag key is R.id.tv_link, the same as the view's own id. This lets onClick fetch it
        // with v.getTag(v.getId()).
        viewHolder.mTvLink.setTag(R.id.tv_link, new TagItem(TAG_SOURCE,position));

    }

    /**
     * Joins the offer and the status with three spaces and colours only the status part. A missing
     * offer becomes 价格待定.
     */
    private CharSequence formatPriceDesc(String developerOffer, String preferentialStatus) {
        StringBuilder priceDes = new StringBuilder();
        if (TextUtils.isEmpty(developerOffer) || "null".equals(developerOffer)) {
            developerOffer = "价格待定";
        }
        // An empty status becomes "", so only the three spaces follow the offer, and no span is
        // added.
        if (StringEmptyUtil.isEmpty(preferentialStatus)) {
            preferentialStatus = "";
        }
        priceDes.append(developerOffer);
        priceDes.append("   ");
        priceDes.append(preferentialStatus);

        SpannableString ss = new SpannableString(priceDes);
        if (!TextUtils.isEmpty(preferentialStatus)) {
            // The status starts at the total length minus its own length. For example, offer
            // "12000" and a four-character status give "12000   " plus the status, which is 12
            // characters, so the span covers positions 8 to 12.
            int preferentialStatusStart = priceDes.length() - preferentialStatus.length();
            ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_90C83D)), preferentialStatusStart, priceDes.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    private void formatTextView(CharSequence mediumName,TextView textView){
        if (TextUtils.isEmpty(mediumName) || "null".equals(mediumName)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(mediumName);
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_medium_name)
        TextView mTvMediumName;
        @BindView(R.id.tv_price_des)
        TextView mTvPriceDes;
        @BindView(R.id.tv_link)
        TextView mTvLink;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    ////////////////////////////////// OnClick //////////////////////////////////

    OnMediumClickListener clickListener;

    @Override
    public void onClick(View v) {
        // The tag is read by the view's id, which matches the key used in onBindViewHolder.
        Object tagItem = v.getTag(v.getId());
        if (clickListener != null && tagItem != null && tagItem instanceof TagItem) {
            clickListener.onMediumClick((TagItem) tagItem);
        }
        // Click tracking runs on every click, even when no listener is set or the tag is absent.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    public interface OnMediumClickListener {
        void onMediumClick(TagItem item);
    }

    /**
     * Replaces any earlier listener, and null turns off forwarding.
     */
    public void setOnMediumClickListener(OnMediumClickListener listener) {
        clickListener = listener;
    }

}
