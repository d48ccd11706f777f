/*
 * Shows a list of coupons in a RecyclerView, one inflated row per list entry. onBindViewHolder
 * decides from the entry's invalid flag, coupon type and discount type which price, unit,
 * threshold and button views are visible and what they show. A single-line description that gets
 * ellipsized gains an arrow, and tapping the text expands or collapses it. The use and copy
 * buttons store the row index in their tag, and onClick reads that index back before passing it to
 * the registered item listener. setData fills a banner carousel from a list of banner entries.
 */
package com.valmeza.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.app.App;
import com.zhuge.common.entity.BannerEntity;
import com.zhuge.common.entity.CouponsEntity;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.widget.ImageViewCycle;
import com.valmeza.R;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The adapter is also the click listener shared by the use and copy buttons of every row.
 */
public class CouponAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * Coupon entries shown by position; a null list shows no rows.
     */
    private List<CouponsEntity.DataBean.ListBean> dataList;
    private Context context;
    private final LayoutInflater inflater;
    /**
     * Receives use and copy taps; while it is null, taps are only tracked.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public CouponAdapter(Context context, List<CouponsEntity.DataBean.ListBean> dataList) {
        this.context = context;
        this.dataList = dataList;
        this.inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View convertView = inflater.inflate(R.layout.item_layout_coupon, parent, false);
        ViewHolder holder = new ViewHolder(convertView);
        // The same listener is also set in the ViewHolder constructor, so the row works whichever
        // assignment runs.
        holder.cp_button.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int index) {

        CouponsEntity.DataBean.ListBean dataBean = dataList.get(index);
        dataBean.setSingleLine(true);
        if (holder instanceof ViewHolder) {
            if (dataBean != null) {
                final ViewHolder holder1 = ((ViewHolder) holder);
                // onClick reads these tags back as the row position, so they must be set on every
                // bind, not only at creation.
                holder1.cp_button.setTag(index);
                holder1.cp_copy.setTag(index);
                // Only a row an earlier toggle touched (it holds its listener) is collapsed again.
                if (holder1.coupon_content.hasOnClickListeners()) {
                    holder1.coupon_content.setOnClickListener(null);
                    holder1.coupon_content.setSingleLine(true);
                    holder1.coupon_arrow.setBackground(App.getApp().getDrawable(R.mipmap.coupons_arrow_down));
                }

                // An invalid flag of 0 means the coupon is usable; any other value takes the
                // unusable branch, which shows the invalid-state text.
                if(dataBean.getIs_invalid() == 0){  //可使用优惠券

                    if(dataBean.getIs_new() == 1){
                        holder1.coupon_new.setVisibility(View.VISIBLE);
                    }else{
                        holder1.coupon_new.setVisibility(View.GONE);
                    }

                    holder1.cp_button_used.setVisibility(View.GONE);

                    //判断是否要显示可用
                    if(!TextUtil.isEmpty(dataBean.getUrl())){//链接不为空
                        holder1.cp_button.setVisibility(View.VISIBLE);
                    }else{
                        holder1.cp_button.setVisibility(View.GONE);
                    }

                    holder1.cp_copy.setVisibility(View.VISIBLE);

                    // Hidden first because a recycled holder may have shown the entry while at
                    // another position.
                    holder1.invalid_coupons.setVisibility(View.GONE);
                    // Only the last row, and only if that coupon is usable, shows the entry to the
                    // invalid-coupons page.
                    if(index == dataList.size()-1) {  //最后添加无效红包节点
                        holder1.invalid_coupons.setVisibility(View.VISIBLE);
                        holder1.invalid_coupons.setOnClickListener(view -> {
                            ARouter.getInstance().build("/setting/coupons_invalid").navigation();
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        });
                    }

                }else{  //不可使用优惠券
                    holder1.coupon_new.setVisibility(View.GONE);
                    holder1.cp_button_used.setVisibility(View.VISIBLE);
                    holder1.cp_button_used.setText(dataBean.getInvalid_state());

                    holder1.cp_button.setVisibility(View.GONE);
                    holder1.cp_copy.setVisibility(View.GONE);
                }

                holder1.cp_title.setText(dataBean.getTitle());
                holder1.cp_no.setText(dataBean.getCode());
                // The start and end times are formatted into the cp_date string resource.
                holder1.cp_date.setText(App.getApp().getString(R.string.cp_date, dataBean.getValid_start_time(), dataBean.getValid_end_time()));
                holder1.coupon_content.setText(dataBean.getDescription());

                // Type "1" is split by dis_type, and type "2" shows the money with the third-party
                // text as the threshold. Any other type leaves the price views as the recycled row
                // set them.
                if("1".equals(dataBean.getCp_type())){

                    if(dataBean.getDis_type() == 1){    //固定金额券
                        holder1.cp_price.setText(dataBean.getCp_money());

                        holder1.icon_rmb.setVisibility(View.VISIBLE);
                        holder1.cp_discount.setVisibility(View.GONE);
                        holder1.cp_threshold.setVisibility(View.VISIBLE);
                        holder1.cp_threshold.setText(App.getApp().getString(R.string.cp_threshold, dataBean.getCp_threshold()));

                    }else if(dataBean.getDis_type() == 2){  //折扣券
                        // The discount string is divided by ten and shown with at most one
                        // decimal, e.g. "85" gives 8.5, "80" gives 8 and "5" gives 0.5. A
                        // non-numeric string makes parseFloat throw.
                        float disCounts = Float.parseFloat(dataBean.getCp_discount());
                        disCounts = disCounts / 10;

                        // Uses the default locale, so the decimal separator follows the device
                        // settings.
                        NumberFormat numberFormat = NumberFormat.getNumberInstance();
                        numberFormat.setMaximumFractionDigits(1);
                        holder1.cp_price.setText(numberFormat.format(disCounts));

                        holder1.icon_rmb.setVisibility(View.GONE);
                        holder1.cp_discount.setVisibility(View.VISIBLE);
                        holder1.cp_discount.setText("折");
                        holder1.cp_threshold.setVisibility(View.GONE);

                    }else if(dataBean.getDis_type() == 3){  //天数券
                        // Appending "" turns the value into a String, so the text overload of
                        // setText is used.
                        holder1.cp_price.setText(dataBean.getCp_date() + "");

                        holder1.icon_rmb.setVisibility(View.GONE);
                        holder1.cp_discount.setVisibility(View.VISIBLE);
                        holder1.cp_discount.setText("天");
                        holder1.cp_threshold.setVisibility(View.GONE);
                    }

                }else if("2".equals(dataBean.getCp_type())){
                    holder1.cp_price.setText(dataBean.getCp_money());

                    holder1.icon_rmb.setVisibility(View.GONE);
                    holder1.cp_discount.setVisibility(View.GONE);
                    holder1.cp_threshold.setVisibility(View.VISIBLE);
                    holder1.cp_threshold.setText(dataBean.getThird_dis_type());
                }

                //描述被省略时显示展开箭头
                holder1.coupon_content.post(() -> {
                    Layout layout = holder1.coupon_content.getLayout();
                    if(layout != null){
                        // A non-zero ellipsis count on the first line means the single-line text
                        // was cut off.
                        int line = layout.getEllipsisCount(0);
                        if(line > 0){
                            holder1.coupon_arrow.setVisibility(View.VISIBLE);
                            // The toggle keeps the expanded state on the entry and flips both the
                            // text mode and the arrow image. Rebinding collapses the row again,
                            // because bind resets the flag and the block above clears this
                            // listener.
                            holder1.coupon_content.setOnClickListener(view -> {
                                if(dataBean.isSingleLine()){
                                    dataBean.setSingleLine(false);
                                    holder1.coupon_content.setSingleLine(false);
                                    holder1.coupon_arrow.setBackground(App.getApp().getDrawable(R.mipmap.coupons_arrow_up));
                                }else{
                                    dataBean.setSingleLine(true);
                                    holder1.coupon_content.setSingleLine(true);
                                    holder1.coupon_arrow.setBackground(App.getApp().getDrawable(R.mipmap.coupons_arrow_down));
                                }
                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            });
                        }else{
                            holder1.coupon_arrow.setVisibility(View.GONE);
                        }
                    }else{
                        holder1.coupon_arrow.setVisibility(View.GONE);
                    }
                });
            }
        }
    }

    /**
     * Builds one ImageInfo per banner entry and hands the list to the carousel. Each image is
     * loaded into a fresh ImageView with Glide.
     */
    protected void setData(ImageViewCycle imageViewCycle, ArrayList<BannerEntity.DataBean> dataBeans) {

        List<ImageViewCycle.ImageInfo> infos = new ArrayList<>();
        for (BannerEntity.DataBean dataBean : dataBeans) {
            ImageViewCycle.ImageInfo info = new ImageViewCycle.ImageInfo(dataBean.getBanner_pic(),
                    dataBean.getBanner_name(), dataBean.getClick_url(),
                    dataBean.getShare_url(), dataBean.getShare_content());
            infos.add(info);
        }

        // With exactly one banner, auto cycling and swiping are turned off; any other count,
        // including zero, enables both.
        if (infos.size() == 1) {
            imageViewCycle.setAutoCycle(false);
            imageViewCycle.setScrollEnable(false);
        } else {
            imageViewCycle.setAutoCycle(true);
            imageViewCycle.setScrollEnable(true);
        }
        imageViewCycle.loadData(infos, new ImageViewCycle.LoadImageCallBack() {
            @Override
            public ImageView loadAndDisplay(ImageViewCycle.ImageInfo imageInfo) {
                ImageView imageView = new ImageView(context);
                Glide.with(context).load(imageInfo.image.toString()).into(imageView);
                return imageView;
            }

            @Override
            public View loadAndDisplayView(ImageViewCycle.ImageInfo imageInfo) {
                // Returns null, so the carousel gets no custom view from this callback.
                return null;
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, so there is a single view type.
        return 0;
    }

    @Override
    public void onClick(View v) {

        // The tag holds the Integer position set in onBindViewHolder and is unboxed here.
        int index = (int) v.getTag();
        if (mOnItemClickListener != null) {
            switch (v.getId()) {
                case R.id.cp_button:
                    mOnItemClickListener.onClick(v, ViewName.USED, index);
                    break;
                case R.id.cp_copy:
                    mOnItemClickListener.onClick(v, ViewName.COPY, index);
                    break;
            }
        }
        // The click is tracked even when no listener is registered.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Callback for row buttons, giving the tapped view, which button it was and the row position.
     */
    public interface OnRecyclerViewItemClickListener {
        void onClick(View view, ViewName view_id, int position);
    }

    /**
     * Identifies which row button was pressed: COPY for the copy link, USED for the use button.
     */
    public enum ViewName {
        COPY,
        USED,
    }

    /**
     * An inner, non-static class, because it registers the enclosing adapter as its click
     * listener.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cp_price)
        TextView cp_price;
        @BindView(R.id.cp_threshold)
        TextView cp_threshold;
        @BindView(R.id.cp_title)
        TextView cp_title;
        @BindView(R.id.cp_no)
        TextView cp_no;
        @BindView(R.id.cp_copy)
        TextView cp_copy;
        @BindView(R.id.cp_date)
        TextView cp_date;
        @BindView(R.id.cp_button)
        TextView cp_button;
        @BindView(R.id.coupon_new)
        View coupon_new;
        @BindView(R.id.coupon_content)
        TextView coupon_content;
        @BindView(R.id.icon_rmb)
        View icon_rmb;
        @BindView(R.id.cp_discount)
        TextView cp_discount;
        @BindView(R.id.cp_button_used)
        TextView cp_button_used;
        @BindView(R.id.coupon_arrow)
        ImageView coupon_arrow;
        @BindView(R.id.invalid_coupons)
        View invalid_coupons;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            cp_copy.setOnClickListener(CouponAdapter.this);
            // The copy label is set once here as underlined HTML text rather than on each bind.
            cp_copy.setText(Html.fromHtml("<u>复制</u>"));
            cp_button.setOnClickListener(CouponAdapter.this);
        }
    }
}
