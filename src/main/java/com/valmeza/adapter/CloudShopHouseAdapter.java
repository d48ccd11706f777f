/*
 * Fills a RecyclerView with one row per shop listing entry. onCreateViewHolder inflates the row,
 * lets ButterKnife fill the holder's fields and routes clicks on the row root to this adapter.
 * onBindViewHolder fills the title, a composed description, a price with an enlarged number, an
 * area line and feature tags, and greys the texts when is_del is "1". A click hands the listener
 * the HouseClickInfo that was stored on the root's tag at bind time.
 */
package com.valmeza.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.valmeza.R;
import com.valmeza.entity.BrokerShopListEntity;
import com.valmeza.json.JsonUtils;
import com.valmeza.model.HouseClickInfo;
import com.valmeza.utils.PxAndDp;
import com.valmeza.widget.MyLayoutManager;

import java.util.List;

@NBSInstrumented
public class CloudShopHouseAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * The backing list is read by position and is neither copied nor checked, so it must be
     * non-null and positions must stay within its size.
     */
    List<BrokerShopListEntity.DataBean.ListBean> items;

    /**
     * Receives row clicks; while it is null, onClick does nothing.
     */
    private OnHouseClickListener listener;

    private Context context;

    private final LayoutInflater inflater;

    public CloudShopHouseAdapter(Context context, List<BrokerShopListEntity.DataBean.ListBean> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_cloud_shop_house, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // One listener is set per holder, and the position is read from the tag at click time, so
        // a recycled holder needs no new listener.
        holder.item_root_layout.setOnClickListener(this);
        MyLayoutManager manager =new MyLayoutManager();
        manager.setAutoMeasureEnabled(true);

        holder.rv_fearture.setLayoutManager(manager);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The tag key is the root view's own id, which is the key onClick reads back with
        // v.getId(); the position is the adapter position at bind time.
        viewHolder.item_root_layout.setTag(R.id.item_root_layout, new HouseClickInfo(0, position));
        BrokerShopListEntity.DataBean.ListBean bean = items.get(position);
        com.bumptech.glide.i.b(context).a(bean.getHouse_thumb()).e(R.mipmap.default_img).b(R.mipmap.default_img).a(viewHolder.imgHouse);

        viewHolder.textTitle.setText(bean.getHouse_title());

        // Each part is appended only when it is non-empty. For example, area "89", room "3", hall
        // "2" and unit price "15000" give "89平 /3室2厅 /15000元/平"; with no area, the text starts
        // with " /".
        StringBuilder stringBuilder = new StringBuilder();
        String house_totalarea = bean.getHouse_totalarea();
        if (!TextUtils.isEmpty(house_totalarea)) {
            stringBuilder.append(house_totalarea).append("平");
        }

        String house_room = bean.getHouse_room();
        if (!TextUtils.isEmpty(house_room)) {
            stringBuilder.append(" /").append(house_room).append("室");
        }

        String house_hall = bean.getHouse_hall();
        if (!TextUtils.isEmpty(house_hall)) {
            stringBuilder.append(house_hall).append("厅");
        }

        String unit_price = bean.getUnit_price();
        if (!TextUtils.isEmpty(unit_price)) {
            stringBuilder.append(" /").append(unit_price).append("元/平");
        }

        viewHolder.textDesc.setText(stringBuilder.toString());

        String min_price = bean.getMin_price();
        if (!TextUtils.isEmpty(min_price)) {
            SpannableString spannableString = new SpannableString(min_price + "万");
            // getTextSize is in pixels, so a 20px base makes the number 36px. The span covers only
            // the digits, leaving the trailing unit at normal size; for example, "120" becomes
            // "120万" with "120" enlarged.
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan((int) (viewHolder.textPrice.getTextSize() * 1.8));
            spannableString.setSpan(sizeSpan, 0, min_price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.textPrice.setText(spannableString);
        } else {
            // The price is cleared explicitly so a recycled row does not keep the previous entry's
            // price.
            viewHolder.textPrice.setText(null);
        }

        StringBuilder mTradeStringBuilder = new StringBuilder();
        String mHouseBorough = bean.getBorough_name();
        // Builds "borough-area". With only the area set, the text starts with "-", as in "-B";
        // with neither set, the line is hidden.
        mTradeStringBuilder.append(TextUtils.isEmpty(mHouseBorough) ? "" : mHouseBorough);
        String cityarea_name = bean.getCityarea_name();
        mTradeStringBuilder.append(TextUtils.isEmpty(cityarea_name) ? "" : "-" + cityarea_name);
        String is_del = bean.getIs_del();
        String mTrade = mTradeStringBuilder.toString();
        if (TextUtils.isEmpty(mTrade)) {
            viewHolder.hourseTrade.setVisibility(View.GONE);
        } else {
            viewHolder.hourseTrade.setText(mTradeStringBuilder.toString());
            if ("1".equals(is_del)) {  //信息下架
                viewHolder.hourseTrade.setTextColor(context.getResources().getColor(R.color.color_FFA9A9A9));
            } else {
                viewHolder.hourseTrade.setTextColor(context.getResources().getColor(R.color.color_FF333333));
            }
            viewHolder.hourseTrade.setVisibility(View.VISIBLE);
        }

        // Tags from an earlier binding of this recycled holder are removed first; without this,
        // they would pile up.
        viewHolder.featureLinearLayout.removeAllViews();
        // The feature field is parsed as a string array, and a null result is treated like an
        // empty list.
        List<String> features = JsonUtils.parseList(bean.getFeature(), String[].class);

        if (features == null || features.isEmpty()) {
            // The minimum-price view is shown only when there are no feature tags and is hidden
            // otherwise.
            viewHolder.hourseMinPrice.setVisibility(View.VISIBLE);
        } else {
            viewHolder.hourseMinPrice.setVisibility(View.GONE);

            int featuresSize = features.size();
            for (int i = 0; i < featuresSize; i++) {
                String tempFeature = features.get(i);
                // Empty entries are skipped, so the number of tags can be lower than featuresSize.
                if (!TextUtils.isEmpty(tempFeature)) {
                    int spacePadding = PxAndDp.dip2px(context, 4f);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    // Each tag gets a 5dp left margin and 4dp horizontal padding, both converted
                    // to pixels, and fills the layout's height.
                    layoutParams.setMargins(PxAndDp.dip2px(context, 5f), 0, 0, 0);
                    TextView textView = new TextView(context);
                    // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the dimension's pixel size is
                    // applied as it is.
                    textView.setTextSize(0, context.getResources().getDimensionPixelSize(R.dimen.px_18));
                    textView.setPadding(spacePadding, 0, spacePadding, 0);
                    textView.setBackgroundColor(Color.parseColor("#efefef"));
                    if ("1".equals(is_del)) {  //信息下架
                        textView.setTextColor(context.getResources().getColor(R.color.color_FFA9A9A9));
                    } else {
                        textView.setTextColor(context.getResources().getColor(R.color.color_FF333333));
                    }
                    textView.setText(tempFeature);
                    textView.setGravity(Gravity.CENTER);
                    textView.setLayoutParams(layoutParams);
                    viewHolder.featureLinearLayout.addView(textView);
                }
            }
        }

        // Both branches set all four colours because a recycled holder may still carry grey from a
        // row whose is_del was "1". In the else branch, title and minimum price share one colour,
        // while description and price each get their own.
        if ("1".equals(is_del)) {  //信息下架
            viewHolder.textTitle.setTextColor(context.getResources().getColor(R.color.color_FFA9A9A9));
            viewHolder.textDesc.setTextColor(context.getResources().getColor(R.color.color_FFA9A9A9));
            viewHolder.textPrice.setTextColor(context.getResources().getColor(R.color.color_FFA9A9A9));
            viewHolder.hourseMinPrice.setTextColor(context.getResources().getColor(R.color.color_FFA9A9A9));
        } else {
            viewHolder.textTitle.setTextColor(context.getResources().getColor(R.color.color_FF333333));
            viewHolder.hourseMinPrice.setTextColor(context.getResources().getColor(R.color.color_FF333333));
            viewHolder.textDesc.setTextColor(context.getResources().getColor(R.color.color_FF878787));
            viewHolder.textPrice.setTextColor(context.getResources().getColor(R.color.color_FF8400));
        }

    }

    @Override
    public int getItemCount() {
        // Throws if items is null. The count follows the list directly, so changes to the list
        // need a notify call before they show.
        return items.size();
    }

    @Override
    public void onClick(View v) {
        // Trace enter and exit calls bracket the handler; the exit call runs only if the listener
        // returns normally.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Only a view tagged under its own id with a HouseClickInfo reaches the listener; here
        // that is the row root set up in onBindViewHolder.
        if (listener != null && v.getTag(v.getId()) != null && v.getTag(v.getId()) instanceof HouseClickInfo) {
            listener.onHouseClick((HouseClickInfo) v.getTag(v.getId()));
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Callback for row clicks; it receives the HouseClickInfo set at bind time.
     */
    public interface OnHouseClickListener {
        void onHouseClick(HouseClickInfo clickInfo);
    }

    /**
     * The fields stay package-visible because the generated binder assigns them directly, and
     * every id listed here must exist in item_cloud_shop_house or binding fails.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img_house)
        ImageView imgHouse;
        @Bind(R.id.text_title)
        TextView textTitle;
        @Bind(R.id.text_desc)
        TextView textDesc;
        @Bind(R.id.text_price)
        TextView textPrice;
        @Bind(R.id.item_root_layout)
        View item_root_layout;
        @Bind(R.id.hourse_item_trade)
        TextView hourseTrade;//商圈
        @Bind(R.id.hourse_item_features_layout)
        LinearLayout featureLinearLayout;
        @Bind(R.id.hourse_item_min_price)
        TextView hourseMinPrice;
        @Bind(R.id.rv_fearture)
        RecyclerView rv_fearture;

        public ViewHolder(View view) {
            super(view);
            // Binding must finish before onCreateViewHolder touches item_root_layout or
            // rv_fearture, which are null until then.
            ButterKnife.bind(this, view);
        }
    }
}
