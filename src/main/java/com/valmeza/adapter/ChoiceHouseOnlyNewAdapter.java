/*
 * Adapts a list of NewHouseOnlyEntity.DataBean items to RecyclerView rows built from
 * item_preferred_house_only_new. Each row shows a sale state, a name greyed when read history
 * holds it for the current city, a per-square-metre price, an address, and a nested picture list
 * built from the item's album thumbs. onCreateViewHolder and onBindViewHolder delegate to
 * createHolder and bindHolder. Row clicks and picture clicks both go to one listener with a row
 * position. Item fields are read directly as public fields.
 */
package com.valmeza.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.valmeza.R;
import com.valmeza.app.AppContext;
import com.valmeza.bean.ReadHistory;
import com.valmeza.bean.ReadHistoryDao;
import com.valmeza.entity.NewHouseOnlyEntity;
import com.valmeza.utils.SaleStateUtils;

import de.greenrobot.dao.query.QueryBuilder;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ChoiceHouseOnlyNewAdapter extends RecyclerView.Adapter {

    private final LayoutInflater inflater;
    private List<String> picUrls = new ArrayList<>();
    private String tagsUrl;
    /**
     * Held by reference. getItemCount reads its size on each call, so callers must notify the
     * adapter after changing it.
     */
    List<NewHouseOnlyEntity.DataBean> items;
    private Context context;

    public ChoiceHouseOnlyNewAdapter(Context context, List<NewHouseOnlyEntity.DataBean> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    public ChoiceHouseHouseOnlyNewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for layout params but not attached, as RecyclerView
        // requires.
        View view = inflater.inflate(R.layout.item_preferred_house_only_new, parent, false);
        ChoiceHouseHouseOnlyNewHolder holder = new ChoiceHouseHouseOnlyNewHolder(view);
        return holder;
    }

    /**
     * DefaultLocale is suppressed for the String.format call that builds the price text.
     */
    @SuppressLint("DefaultLocale")
    public void bindHolder(final ChoiceHouseHouseOnlyNewHolder holder, final int position) {
        final NewHouseOnlyEntity.DataBean model = items.get(position);
        if (model != null) {
            SaleStateUtils.fillSaleStateOnlyNew(holder.tv_sale_state, model.cateStatus);

            // A null or empty name shows "". Otherwise surrounding whitespace is trimmed: for
            // example, " Park " shows "Park".
            holder.tv_complex_name.setText(TextUtils.isEmpty(model.name) ? "" : model.name.trim());

            // names of houses already viewed in the current city are shown grey
            QueryBuilder<ReadHistory> qb = AppContext.getInstance().getDaoSession().getReadHistoryDao().queryBuilder();
            qb.where(ReadHistoryDao.Properties.City.eq(AppContext.getInstance().getCityInfo().getCity()));
            qb.where(ReadHistoryDao.Properties.Houseid.eq(model.id));
            // Only history entries of house type 3 match, the same type ChoiceHouseAdapter checks.
            qb.where(ReadHistoryDao.Properties.HouseType.eq(3));
            List<ReadHistory> histories = qb.list();
            if (histories != null && !histories.isEmpty())
                holder.tv_complex_name.setTextColor(context.getResources().getColor(R.color.gray));
            else holder.tv_complex_name.setTextColor(context.getResources().getColor(R.color.color_FF333333));

            // Price: dj "8500" parses and shows as "8500元/平". A value that is not a plain int,
            // such as "8500.5", "3000000000" (beyond int range) or null, throws
            // NumberFormatException, and the raw dj text is set instead.
            try {
                int dj = Integer.parseInt(model.dj);
                DecimalFormat df = new DecimalFormat("#0.##");
                df.setRoundingMode(RoundingMode.HALF_UP);
                df.format(dj);
                holder.tv_complex_price.setText(String.format("%d元/平", dj));
            } catch (NumberFormatException e) {
                e.printStackTrace();
                holder.tv_complex_price.setText(model.dj);
            }

            holder.tv_complex_address.setText(model.address);
            holder.tv_complex_address.setText(model.address);
            // One thumb URL per album item, in album order; an empty album gives an empty picture
            // list.
            List<String> urls = new ArrayList<>();
            for (int i = 0; i < model.albumnumItems.size(); i++) {
                urls.add(model.albumnumItems.get(i).thumb);
            }
            // The picture adapter is created on a holder's first bind and replaced on later binds
            // with one holding the URL list built for that bind.
            PreferredHouseItemAdapter adapter = (PreferredHouseItemAdapter) holder.recycler_item.getAdapter();

            if (adapter != null) {
                adapter = new PreferredHouseItemAdapter(context, urls, tagsUrl);
                // With false, the nested list keeps its current picture views for the new adapter
                // to rebind rather than recycling them all.
                holder.recycler_item.swapAdapter(adapter, false);
            } else {
                adapter = new PreferredHouseItemAdapter(context, urls, tagsUrl);
                holder.recycler_item.setAdapter(adapter);
            }
            // A picture tap reports the whole row: index is ignored, and getAdapterPosition
            // supplies the holder's current row, or -1 when none is known.
            adapter.setOnItemClickListener(new PreferredHouseItemAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int index) {
                    if (listener != null) {
                        listener.onItemClick(view, holder.getAdapterPosition());
                    }
                }
            });

            // A row tap passes the position captured at this bind to the listener.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    if (listener != null) {
                        listener.onItemClick(v, position);
                    }
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ChoiceHouseHouseOnlyNewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Read by both click handlers when a click happens; while it is null, clicks are ignored.
     */
    OnItemClickListener listener;

    /**
     * A non-static inner class, so each holder references its adapter. Its fields stay
     * package-visible so ButterKnife.bind in the constructor can assign them.
     */
    public class ChoiceHouseHouseOnlyNewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.recycler_item)
        RecyclerView recycler_item;
        @Bind(R.id.tv_complex_price)
        TextView tv_complex_price;

        @Bind(R.id.tv_complex_name)
        TextView tv_complex_name;
        @Bind(R.id.tv_complex_address)
        TextView tv_complex_address;
        @Bind(R.id.tv_sale_state)
        TextView tv_sale_state;
        @Bind(R.id.iv_goodhouse)
        ImageView iv_goodhouse;
        @Bind(R.id.tv_complex_sale_tag)
        TextView tv_complex_sale_tag;

        @Bind(R.id.full_net_root)
        View fullNetRoot;

        public ChoiceHouseHouseOnlyNewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);


        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Takes effect for rows already bound, because the handlers read this field only when clicked.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

}
