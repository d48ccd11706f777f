/*
 * Displays a broker's shop house listings in a RecyclerView, one card per ListBean, and reports
 * taps to a registered listener. onCreateViewHolder inflates the card, binds its views through
 * ButterKnife and makes the adapter itself the click listener of the root view. onBindViewHolder
 * fills every field from the bean and tags the root with a RecyclerViewClickEvent carrying the
 * bind-time position, which onClick reads back and forwards. Listings whose is_del is "1" are
 * drawn in grey; all others use their normal colours.
 */
package com.zhuge.common.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.GlideApp;
import com.zhuge.common.R;
import com.zhuge.common.R2;
import com.zhuge.common.entity.BrokerShopListEntity;
import com.zhuge.common.event.RecyclerViewClickEvent;
import com.zhuge.common.utils.ObjectUtil;
import com.zhuge.common.utils.PxAndDp;
import com.zhuge.common.widget.MyLayoutManager;

import java.util.List;

public class CloudShopHouseAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    //RecyclerView的点击事件
    public static final int ITEM_CLICK                      = 0;
    //删除列表中的项
    public static final int ITEM_DELETE_CLICK               = 1;

    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;
    private Context                         context;
    /**
     * Package-visible list shared with the caller; positions from the RecyclerView index straight
     * into it.
     */
    List<BrokerShopListEntity.DataBean.ListBean> list;
    private final LayoutInflater layoutInflater;

    public CloudShopHouseAdapter(Context context, List<BrokerShopListEntity.DataBean.ListBean> list) {
        this.context =  context;
        this.list = list;

        layoutInflater = LayoutInflater.from(context);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_cloud_shop_house, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);
        // The adapter is wired as click listener only on the root layout, so onClick receives
        // views whose id is item_root_layout.
        viewHolder.item_root_layout.setOnClickListener(this);

        // The layout manager is set once per holder at creation, since holders are reused across
        // positions.
        MyLayoutManager manager = new MyLayoutManager();
        manager.setAutoMeasureEnabled(true);
        viewHolder.rv_fearture.setLayoutManager(manager);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder holderListUsual = (ViewHolder) holder;

        // The tag key is the view's own id, matching the v.getTag(v.getId()) lookup in onClick;
        // the stored position is the one current at bind time.
        holderListUsual.item_root_layout.setTag(R.id.item_root_layout, new RecyclerViewClickEvent(ITEM_CLICK, position));

        final BrokerShopListEntity.DataBean.ListBean bean = list.get(position);
        GlideApp.with(context).load(bean.getHouse_thumb()).error(R.mipmap.default_img).placeholder(R.mipmap.default_img).into(holderListUsual.imgHouse);

        holderListUsual.textTitle.setText(bean.getHouse_title());

        // Joins only the parts that are present. For example, area 89, 3 rooms, 2 halls and unit
        // price 45000 give "89m² /3室2厅 /45000元/m²", while a missing area makes the text start with
        // " /".
        StringBuilder sb = new StringBuilder();
        String house_totalarea = bean.getHouse_totalarea();
        if (!TextUtils.isEmpty(house_totalarea)) {
            sb.append(house_totalarea).append("m²");
        }
        String house_room = bean.getHouse_room();
        if (!TextUtils.isEmpty(house_room)) {
            sb.append(" /").append(house_room).append("室");
        }

        String house_hall = bean.getHouse_hall();
        if (!TextUtils.isEmpty(house_hall)) {
            sb.append(house_hall).append("厅");
        }

        String unit_price = bean.getUnit_price();
        if (!TextUtils.isEmpty(unit_price)) {
            sb.append(" /").append(unit_price).append("元/m²");
        }
        holderListUsual.textDesc.setText(sb.toString());

        // The price digits are drawn at 1.8 times the view's text size, with the unit at normal
        // size; "350" on a 20px view becomes 350 at 36px followed by 万. An empty price clears the
        // text so a reused holder shows no earlier price.
        String min_price = bean.getMin_price();
        if (!TextUtils.isEmpty(min_price)) {
            SpannableString spanString = new SpannableString(min_price + "万");
            AbsoluteSizeSpan span = new AbsoluteSizeSpan((int) (holderListUsual.textPrice.getTextSize() * 1.8));
            spanString.setSpan(span, 0, min_price.length() , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holderListUsual.textPrice.setText(spanString);
        }else{
            holderListUsual.textPrice.setText(null);
        }

        StringBuilder stringBuilder = new StringBuilder();

        // Builds "borough-cityarea". With only a city area the text starts with the dash, and with
        // neither the view is hidden rather than emptied.
        String area = TextUtils.isEmpty(bean.getBorough_name()) ? "" : bean.getBorough_name();
        String block = TextUtils.isEmpty(bean.getCityarea_name()) ? "" : "-" + bean.getCityarea_name();
        stringBuilder.append(area).append(block);

        String is_del = bean.getIs_del();
        if (TextUtils.isEmpty(stringBuilder.toString())) {
            holderListUsual.hourseTrade.setVisibility(View.GONE);
        } else {
            holderListUsual.hourseTrade.setText(stringBuilder.toString());
            if ("1".equals(is_del)) {
                holderListUsual.hourseTrade.setTextColor(this.context.getResources().getColor(R.color.color_FFA9A9A9));
            } else {
                holderListUsual.hourseTrade.setTextColor(this.context.getResources().getColor(R.color.color_FF333333));
            }
            holderListUsual.hourseTrade.setVisibility(View.VISIBLE);
        }
        // Feature tags are rebuilt on every bind, so tags left from a reused holder are removed
        // first.
        holderListUsual.featureLinearLayout.removeAllViews();
        String feature = bean.getFeature();

        List<String> features = ObjectUtil.changeToList(feature, String[].class);

        // The min-price view shows only when there are no features; otherwise the feature tags
        // take its place, and blank entries are skipped.
        if (features == null || features.isEmpty()) {
            holderListUsual.hourseMinPrice.setVisibility(View.VISIBLE);
        } else {
            holderListUsual.hourseMinPrice.setVisibility(View.GONE);
            int size = features.size();
            for (int i = 0; i < size; i++) {
                if (!TextUtils.isEmpty(features.get(i))){
                    // Each tag gets 4dp side padding, a 5dp left margin, a pixel text size from
                    // px_18 and a light grey background.
                    int px = PxAndDp.dip2px(context, 4);
                    LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    linearParams.setMargins(PxAndDp.dip2px(context, 5),0,0,0);
                    TextView textView = new TextView(context);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimensionPixelSize(R.dimen.px_18));
                    textView.setPadding(px,0,px,0);
                    textView.setBackgroundColor(Color.parseColor("#efefef"));
                    if ("1".equals(is_del)) {
                        textView.setTextColor(this.context.getResources().getColor(R.color.color_FFA9A9A9));
                    } else {
                        textView.setTextColor(this.context.getResources().getColor(R.color.color_FF333333));
                    }
                    textView.setText(features.get(i));
                    textView.setGravity(Gravity.CENTER);
                    textView.setLayoutParams(linearParams);
                    holderListUsual.featureLinearLayout.addView(textView);

                }
            }

        }


        // Colours are set in both branches on every bind, so a reused holder does not keep the
        // grey of a deleted listing.
        if ("1".equals(is_del)) {
            holderListUsual.textTitle.setTextColor(this.context.getResources().getColor(R.color.color_FFA9A9A9));
            holderListUsual.textDesc.setTextColor(this.context.getResources().getColor(R.color.color_FFA9A9A9));
            holderListUsual.textPrice.setTextColor(this.context.getResources().getColor(R.color.color_FFA9A9A9));
            holderListUsual.hourseMinPrice.setTextColor(this.context.getResources().getColor(R.color.color_FFA9A9A9));

        } else {
            holderListUsual.textTitle.setTextColor(this.context.getResources().getColor(R.color.color_FF333333));
            holderListUsual.hourseMinPrice.setTextColor(this.context.getResources().getColor(R.color.color_FF333333));
            holderListUsual.textDesc.setTextColor(this.context.getResources().getColor(R.color.color_FF878787));
            holderListUsual.textPrice.setTextColor(this.context.getResources().getColor(R.color.color_FF8400));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onClick(View v) {
        // The tag is fetched under the clicked view's id; with no listener or a tag of another
        // type the callback is skipped, but the click still goes to the analytics tracker.
        if (onRecyclerViewItemClickListener != null && v.getTag(v.getId()) != null && v.getTag(v.getId()) instanceof RecyclerViewClickEvent) {
            onRecyclerViewItemClickListener.onItemCLick((RecyclerViewClickEvent) v.getTag(v.getId()));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 设置RecyclerView点击和删除回调
     *
     * @param onRecyclerViewItemClickListener
     */
    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    /**
     * 封装RecyclerView旗下的列表
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Fields are package-visible so the generated binding class can assign and clear them
         * directly.
         */
        @BindView(R2.id.item_root_layout)
        View item_root_layout;
        @BindView(R2.id.img_house)
        ImageView imgHouse;
        @BindView(R2.id.text_title)
        TextView textTitle;
        @BindView(R2.id.text_desc)
        TextView textDesc;
        @BindView(R2.id.text_price)
        TextView textPrice;
        @BindView(R2.id.rv_fearture)
        RecyclerView rv_fearture;
        @BindView(R2.id.hourse_item_trade)
        TextView hourseTrade;
        @BindView(R2.id.hourse_item_features_layout)
        LinearLayout featureLinearLayout;
        @BindView(R2.id.hourse_item_min_price)
        TextView hourseMinPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binds all annotated fields at once; a missing id throws here, at holder creation.
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * 封装删除列表项接口回调
     */
    public interface OnRecyclerViewItemClickListener {
        /**
         * Receives the event stored on the tapped root view, holding the action code and the
         * bind-time position.
         */
        void onItemCLick(RecyclerViewClickEvent event);
    }
}
