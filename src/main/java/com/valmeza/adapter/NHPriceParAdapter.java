/*
 * Lists price entries from several sources; each row shows the source name, a colored price line
 * and a link. The adapter itself is the click listener attached to every link view at creation.
 * Binding stores the row position in the link's tag, and a click hands that tag to the
 * OnMediumClickListener registered through setOnMediumClickListener. The name is hidden when
 * empty, and the link is hidden when the entry has no source URL.
 */
package com.valmeza.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.valmeza.R;
import com.valmeza.entity.ComplexDetailEntity;
import com.valmeza.model.TagItem;
import com.valmeza.utils.StringEmptyUtil;

import java.util.ArrayList;

@NBSInstrumented
public class NHPriceParAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private final LayoutInflater inflater;
    OnMediumClickListener listener;
    private Context context;
    private ArrayList<ComplexDetailEntity.DataBean.ListBean.HouseGovBean> items;

    public NHPriceParAdapter(Context context, ArrayList<ComplexDetailEntity.DataBean.ListBean.HouseGovBean> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    public void setOnMediumClickListener(OnMediumClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_price_par, parent, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        // The listener is attached once per holder, not once per bind, so the clicked row is
        // identified only through the tag set in onBindViewHolder.
        viewHolder.mTvLink.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        ComplexDetailEntity.DataBean.ListBean.HouseGovBean item = items.get(position);
        if (item != null) {
            showText(item.getSourcename(), viewHolder.mTvMediumName);
            viewHolder.mTvPriceDes.setText(buildPriceText(item.getDeveloper_offer(), item.getPreferential_status()));

            String link = item.getSource_url();
            // A URL that is empty or the literal "null" hides the link. Visibility is set on every
            // bind because holders are recycled.
            if (TextUtils.isEmpty(link) || "null".equals(link)) viewHolder.mTvLink.setVisibility(View.GONE);
            else viewHolder.mTvLink.setVisibility(View.VISIBLE);

            // The tag key is the link's own id, which matches the view.getId() lookup in onClick.
            // TagItem carries 1 and the bound position.
            viewHolder.mTvLink.setTag(R.id.tv_link, new TagItem(1, position));
        }
    }

    /**
     * Example: offer "3万" and status "95折" give "3万   95折", which has length 8, so the color span
     * covers 5 to 8, the status only. An empty or "null" offer becomes "价格待定". An empty status
     * adds no span and leaves three trailing spaces.
     */
    private CharSequence buildPriceText(String developer_offer, String preferential_status) {
        StringBuilder builder = new StringBuilder();
        if (TextUtils.isEmpty(developer_offer) || "null".equals(developer_offer)) developer_offer = "价格待定";
        if (StringEmptyUtil.isEmpty(preferential_status)) preferential_status = "";

        builder.append(developer_offer).append("   ").append(preferential_status);
        SpannableString sp = new SpannableString(builder);
        if (!TextUtils.isEmpty(preferential_status)) {
            int length = builder.length();
            int start = length - preferential_status.length();
            sp.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_90C83D)), start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sp;
    }

    /**
     * Hides the view for empty or literal "null" content and makes it visible otherwise, so a
     * recycled view that was hidden comes back.
     */
    private void showText(CharSequence content, TextView view) {
        if (TextUtils.isEmpty(content) || "null".equals(content)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setText(content);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View view) {
        // The trace engine's enter and exit calls bracket the handling of each click.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        Object tag = view.getTag(view.getId());
        // A missing tag, a tag that is not a TagItem, or no registered listener makes the click do
        // nothing.
        if (null != listener && null != tag && tag instanceof TagItem)
            listener.onMediumClick((TagItem) tag);
        NBSEventTraceEngine.onClickEventExit();
    }

    public interface OnMediumClickListener {
        void onMediumClick(TagItem item);
    }

    /**
     * Holds the name, price and link views of one row, filled by id through ButterKnife.bind when
     * created.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_medium_name)
        TextView mTvMediumName;
        @Bind(R.id.tv_price_des)
        TextView mTvPriceDes;
        @Bind(R.id.tv_link)
        TextView mTvLink;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
