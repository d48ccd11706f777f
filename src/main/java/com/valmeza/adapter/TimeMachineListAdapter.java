/*
 * Shows a price history as a list of dated rows, and shows at most three of them while it holds
 * more than three entries. The expanded flag drives everything: getCount trims the row count, and
 * getView uses it to pick which row carries the expand/collapse strip and which entry each row
 * shows. A click on the strip flips the flag, refreshes the rows, resizes the parent ListView and
 * tells an optional listener. Each entry's data text is parsed into channel prices and joined into
 * one description, with the unit chosen by priceType.
 */
package com.valmeza.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.valmeza.R;
import com.valmeza.entity.DetailTimeMachineEntity;
import com.valmeza.entity.HouseSourceInfoEntity;
import com.valmeza.json.JsonUtils;
import com.valmeza.utils.ListViewUtility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 时间机器 适配器
 */
public class TimeMachineListAdapter extends BaseAdapter {
    private Context context;
    private List<DetailTimeMachineEntity.DataBean.PriceArrBean> priceList;
    /**
     * A value of 1 gives the 万 unit in descriptions, and any other value gives 元/月.
     */
    private int priceType = 1;
    /**
     * Whether every entry gets a row. It starts collapsed and is changed only by the strip's click
     * handler.
     */
    private boolean expanded = false;
    /**
     * Package-visible with no setter here, and null-checked before each call, so leaving it unset
     * just skips the callback.
     */
    SeeAllListener seeAllListener;

    /**
     * Receives the clicked strip view and hide = true when the list has just collapsed, or false
     * when it has just expanded.
     */
    public interface SeeAllListener {
        void onSeeAllToggled(View v, boolean hide);
    }

    public TimeMachineListAdapter(List<DetailTimeMachineEntity.DataBean.PriceArrBean> datas, Context context, int priceType) {
        this.priceList = datas;
        this.context = context;
        this.priceType = priceType;
    }

    @Override
    public int getCount() {
        // While collapsed, the count is capped at three, so five entries give 3 rows and two
        // entries give 2. While expanded, every entry gets its own row.
        if (expanded) {
            return priceList.size();
        } else {
            return priceList.size() <= 3 ? priceList.size() : 3;
        }
    }

    @Override
    public Object getItem(int position) {
        return priceList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * No row reacts to selection or clicks as a whole; only the strip inside a row takes clicks.
     */
    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder holder;
        // Rows are recycled. A new view is inflated and tagged with its holder only when no old
        // view is offered for reuse.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_time_machine_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Visibility is set on every branch because a recycled row may still show the strip from
        // an earlier position. For example, with five entries the collapsed list shows the strip
        // on row 1 with its text and a down arrow, and the expanded list shows it on row 4 with
        // the text hidden and an up arrow.
        if (priceList.size() <= 3) {
            //不超过3条,根本不需要伸缩View
            holder.ll_see_all_content.setVisibility(View.GONE);
        } else {
            if (expanded) {
                //展开状态
                if (position == priceList.size() - 1) {
                    //最后一个,显示伸缩View
                    holder.ll_see_all_content.setVisibility(View.VISIBLE);
                    //隐藏附加的文字
                    holder.tv_see_all_text.setVisibility(View.INVISIBLE);
                    holder.iv_arrow.setImageResource(R.mipmap.ic_arrow_up_light);
                } else {
                    holder.ll_see_all_content.setVisibility(View.GONE);
                }
            } else {
                //合拢状态
                if (position == 1) {
                    //在第二项显示伸缩View
                    holder.ll_see_all_content.setVisibility(View.VISIBLE);
                    //显示附加的文字
                    holder.tv_see_all_text.setVisibility(View.VISIBLE);
                    holder.iv_arrow.setImageResource(R.mipmap.ic_arrow_down_light);
                } else {
                    holder.ll_see_all_content.setVisibility(View.GONE);
                }
            }
        }
        // A new listener is set on each bind. It reads the shared expanded field, so whichever row
        // shows the strip toggles the whole list.
        holder.ll_see_all_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                expanded = !expanded;
                notifyDataSetChanged();
                // Re-measures the list after the row count has changed. The parent must be a
                // ListView, or this cast fails.
                ListViewUtility.setListViewHeightBasedOnChildren((ListView) parent);
                if (seeAllListener != null) {
                    // Passes the new collapsed state, so true means the extra rows have just been
                    // hidden.
                    seeAllListener.onSeeAllToggled(v, !expanded);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        // The stored date is a number in yyyyMMdd form. It is turned into text, parsed with this
        // pattern and printed again as MM/dd.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        SimpleDateFormat outPut = new SimpleDateFormat("MM/dd");
        long tempDate = 0;
        DetailTimeMachineEntity.DataBean.PriceArrBean priceItem = null;
        try {
            if (priceList.size() <= 3) {
                priceItem = priceList.get(position);
                tempDate = priceItem.getDate();
                Date date = null;

                date = simpleDateFormat.parse(tempDate + "");
                String strDate = outPut.format(date);
                holder.tvDate.setText(strDate);
            } else {
                // While collapsed with more than three entries, the third row jumps to the last
                // entry. With five entries the rows show entries 0, 1 and 4, and the strip on row
                // 1 stands in for the hidden middle.
                if (!expanded && position == 2) {
                    priceItem = priceList.get(priceList.size() - 1);
                    tempDate = priceItem.getDate();
                    Date date = null;

                    date = simpleDateFormat.parse(tempDate + "");
                    String strDate = outPut.format(date);
                    holder.tvDate.setText(strDate);
                } else {
                    priceItem = priceList.get(position);
                    tempDate = priceItem.getDate();
                    Date date = null;

                    date = simpleDateFormat.parse(tempDate + "");
                    String strDate = outPut.format(date);
                    holder.tvDate.setText(strDate);
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
            holder.tvDate.setText("" + tempDate);
        }

        // The entry's data text is parsed into a list of channel price items. A null or empty
        // result leaves the description blank.
        String price = priceItem.getData();

        List<HouseSourceInfoEntity.DataBean.PriceArrBean.PriceArrDataBean> priceArrDataBeen = JsonUtils.parseList(price, HouseSourceInfoEntity.DataBean.PriceArrBean.PriceArrDataBean[].class);
        if (priceArrDataBeen != null && !priceArrDataBeen.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            if (priceArrDataBeen != null && !priceArrDataBeen.isEmpty()) {
                String unit = "";
                if (priceType == 1) {
                    unit = "万";
                } else {
                    unit = "元/月";
                }
                // Each channel's desc gets the unit appended, and the lines are joined with
                // newlines but no trailing one. For example, two channels give two lines that each
                // end in 万 when priceType is 1.
                for (int j = 0; j < priceArrDataBeen.size(); j++) {
                    HouseSourceInfoEntity.DataBean.PriceArrBean.PriceArrDataBean item = priceArrDataBeen.get(j);
                    if (j < priceArrDataBeen.size() - 1) {
                        builder.append(item.getDesc() + unit + "\n");
                    } else {
                        builder.append(item.getDesc() + unit);
                    }
                }
            }
            // The last visible row hides the vertical connector and puts the channel count in
            // front of the lines, so three channels start with 目前有3个渠道:. getCount follows the
            // current collapsed state, so the last visible row changes when the list is toggled.
            if (position == getCount() - 1) {
                holder.viewVertical.setVisibility(View.GONE);
                holder.tvDesc.setText("目前有" + priceArrDataBeen.size() + "个渠道:\n" + builder.toString());
            } else {
                holder.viewVertical.setVisibility(View.VISIBLE);
                holder.tvDesc.setText(builder.toString());
            }
        } else {
            // Even without channel data, the connector is hidden on the last visible row so the
            // timeline line ends there.
            holder.viewVertical.setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);
            holder.tvDesc.setText("");
        }
        return convertView;
    }

    /**
     * Holds one row's views. They are bound by the annotations when a row is first inflated and
     * are then reused through the view's tag.
     */
    class ViewHolder {
        @Bind(R.id.tv_date)
        TextView tvDate;
        @Bind(R.id.view_vertical)
        View viewVertical;
        @Bind(R.id.tv_desc)
        TextView tvDesc;
        @Bind(R.id.ll_see_all_content)
        LinearLayout ll_see_all_content;
        @Bind(R.id.tv_see_all_text)
        TextView tv_see_all_text;
        @Bind(R.id.iv_arrow)
        ImageView iv_arrow;

        ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
