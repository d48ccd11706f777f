/*
 * Feeds a RecyclerView of new-house rows from each NHListModel's list bean. Each row shows a
 * title, an area and opening-date line, a sale platform, a sale state and a price. A nested
 * RecyclerView gets a PreferredHouseItemAdapter with the row's picture URLs and tag URL.
 * onCreateViewHolder and onBindViewHolder only delegate to createHolder and bindHolder. Titles
 * turn grey when the read-history database holds a matching entry for the current city. Clicks on
 * the row or on any of its pictures go to the single listener set through setOnItemClickListener,
 * with a row position.
 */
package com.valmeza.adapter;

import android.content.Context;
import android.graphics.Typeface;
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
import com.valmeza.entity.NewHouseEntity;
import com.valmeza.json.JsonUtils;
import com.valmeza.model.Hourse;
import com.valmeza.model.NHListModel;
import com.valmeza.utils.PxAndDp;
import com.valmeza.utils.SaleStateUtils;
import com.valmeza.utils.StringEmptyUtil;
import com.valmeza.utils.TimeUtil;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class ChoiceHouseAdapter extends RecyclerView.Adapter {

    private final LayoutInflater inflater;
    private List<String> picUrls = new ArrayList<>();
    private String tagsUrl;
    /**
     * Held by reference. getItemCount reads its size on every call, so the caller must notify the
     * adapter after changing the list.
     */
    List<NHListModel> models;
    private Context context;

    public ChoiceHouseAdapter(Context context, List<NHListModel> models) {
        this.context = context;
        this.models = models;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Inflates item_preferred_house against the parent for layout params without attaching it, as
     * RecyclerView expects. The holder binds its views in its own constructor.
     */
    public ChoiceHouseHouseHolder createHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_preferred_house, parent, false);
        ChoiceHouseHouseHolder holder = new ChoiceHouseHouseHolder(view);
        return holder;
    }

    /**
     * When the model's list bean is null, this method sets nothing on the holder.
     */
    public void bindHolder(final ChoiceHouseHouseHolder holder, final int position) {
        final NewHouseEntity.DataBean.ListBean model = models.get(position).getListBean();
        if (model != null) {
            // picUrls and tagsUrl are fields shared by all rows. A row with no pictures or no
            // parsable renzheng gets an empty list or no tag.
            Hourse.RenzhengBean renzhengBean = JsonUtils.parse(model.getRenzheng(), Hourse.RenzhengBean.class);
            PreferredHouseItemAdapter adapter = (PreferredHouseItemAdapter) holder.recycler_item.getAdapter();
            picUrls = model.getPic_url_more() != null ? model.getPic_url_more() : new ArrayList<String>();
            tagsUrl = renzhengBean != null ? renzhengBean.getTags_url() : null;
            // Every bind gives the holder a picture adapter holding the lists of the row bound.
            if (adapter != null) {
                adapter = new PreferredHouseItemAdapter(context, picUrls, tagsUrl);
                // Passing false lets the nested list keep its current picture views for the new
                // adapter to rebind, instead of recycling them all.
                holder.recycler_item.swapAdapter(adapter, false);
            } else {
                adapter = new PreferredHouseItemAdapter(context, picUrls, tagsUrl);
                holder.recycler_item.setAdapter(adapter);
            }
            // A picture tap reports the row, not the picture: index is dropped, and
            // getAdapterPosition gives the holder's current row, which is RecyclerView.NO_POSITION
            // (-1) while no position is known.
            adapter.setOnItemClickListener(new PreferredHouseItemAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int index) {
                    if (listener != null) {
                        listener.onItemClick(view, holder.getAdapterPosition());
                    }
                }
            });

            // A row tap reports the position captured when this bind ran, passed to the listener
            // unchanged.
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
            holder.tvTitle.setText(model.getComplex_name());
            // titles of houses already viewed in the current city are shown grey
            QueryBuilder<ReadHistory> qb = AppContext.getInstance().getDaoSession().getReadHistoryDao().queryBuilder();
            qb.where(ReadHistoryDao.Properties.City.eq(AppContext.getInstance().getCityInfo().getCity()));
            qb.where(ReadHistoryDao.Properties.Houseid.eq(model.getComplex_id()));
            // Only history entries with house type 3 match.
            qb.where(ReadHistoryDao.Properties.HouseType.eq(3));
            List<ReadHistory> histories = qb.list();
            if (histories != null && !histories.isEmpty())
                holder.tvTitle.setTextColor(context.getResources().getColor(R.color.gray));
            else holder.tvTitle.setTextColor(context.getResources().getColor(R.color.black));

            // Area line: cityarea "A" with cityarea2 "B" gives "A-B", and "A" alone gives "A-". A
            // sale time appends "/", the label and the date. For each field, the literal text
            // "null" counts as empty.
            StringBuilder builder = new StringBuilder();
            String cityarea_name = model.getCityarea_name();
            if (!TextUtils.isEmpty(cityarea_name) && !"null".equals(cityarea_name))
                builder.append(cityarea_name).append("-");

            String cityarea2_name = model.getCityarea2_name();
            if (!TextUtils.isEmpty(cityarea2_name) && !"null".equals(cityarea2_name))
                builder.append(cityarea2_name);

            // For example, "1500000000" reaches TimeUtil as "1500000000000".
            String first_logic_saletime = model.getFirst_logic_saletime();
            // the sale time is given in seconds; "000" turns it into milliseconds
            if (!TextUtils.isEmpty(first_logic_saletime) && !"null".equals(first_logic_saletime))
                builder.append("/开盘时间：" + TimeUtil.YearMonthDay(first_logic_saletime + "000"));
             holder.tvArea.setText(builder.toString());

            // A missing source name is replaced with "" as the default, so the label appears with
            // nothing after it.
            String source = StringEmptyUtil.isEmptyDefault(model.getSource_names(), "");
            holder.tvAgengcy.setText("销售平台：" + source);
            SaleStateUtils.fillSaleState( holder.tv_dis,model.getSale_status());

            //价格默认显示。、
            holder.tv_price_desc.setTextSize(PxAndDp.px2dip(context, 40));
            holder.tv_price_desc.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            // Both a bold typeface and the paint's fake-bold flag are applied to the price text.
            holder.tv_price_desc.getPaint().setFakeBoldText(true);
            holder.tv_price_desc.setTextColor(context.getResources().getColor(R.color.color_FF8400));
            // An offer that is empty or the literal "null" is replaced by the fixed placeholder
            // text.
            if (!TextUtils.isEmpty(model.getDeveloper_offer()) && !"null".equals(model.getDeveloper_offer()))
                holder.tv_price_desc.setText(model.getDeveloper_offer());
            else holder.tv_price_desc.setText("价格待定");
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ChoiceHouseHouseHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    /**
     * Read by both click handlers at click time; while it is null, clicks do nothing.
     */
    OnItemClickListener listener;

    public class ChoiceHouseHouseHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_dis)
        TextView tv_dis;

        @Bind(R.id.recycler_item)
        RecyclerView recycler_item;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_area)
        TextView tvArea;
        @Bind(R.id.tv_agengcy)
        TextView tvAgengcy;

        @Bind(R.id.tv_price_desc)
        TextView tv_price_desc;

        @Bind(R.id.full_net_root)
        View fullNetRoot;
        @Bind(R.id.hourse_item_status_img)
        ImageView hourse_item_status_img;

        public ChoiceHouseHouseHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);


        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Can be called at any time. The handlers read the field when a click happens, so rows already
     * bound use the new listener.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

}
