/*
 * Shows new-house entries in a BaseQuickAdapter, turning placeholder entries that lack address,
 * area name and id into a click-to-load-more row. For regular rows convert loads the image, splits
 * the price into number and unit, colors the sale-status label from server colors, and writes
 * region and area text; formatFratures then fills a flow layout with feature tags.
 */
package com.zhuge.common.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.zhuge.common.R;
import com.zhuge.common.bean.CmsNewHouseEqualEntity;
import com.zhuge.common.utils.ImageLoader;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.widget.flowlayout.FlowLayout;
import com.zhuge.common.widget.flowlayout.TagAdapter;
import com.zhuge.common.widget.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * 新房 Adapter
 */

public class VideoDetailNewHouseAdapter extends BaseQuickAdapter<CmsNewHouseEqualEntity, BaseViewHolder> {
    public VideoDetailNewHouseAdapter(List<CmsNewHouseEqualEntity> data) {
        super(data);
        setMultiTypeDelegate(new MultiTypeDelegate<CmsNewHouseEqualEntity>() {
            @Override
            protected int getItemType(CmsNewHouseEqualEntity cmsNewHouseEntity) {
                // An entry counts as the load-more placeholder only when all three fields are
                // null; one with just an id is a regular row.
                if (null == cmsNewHouseEntity.getAddress() && null == cmsNewHouseEntity.getArea_name() && null == cmsNewHouseEntity.getId()){
                    return 1;
                }else {
                    return 0;
                }
            }
        });
        //绑定 layout 对应的type
        getMultiTypeDelegate().registerItemType(0, R.layout.item_video_detail_new_house)
                .registerItemType(1, R.layout.view_click_load_more);
    }

    /**
     * Converts dp to pixels and truncates; for example, 10 dp at density 3.0 gives 30.
     */
    public int applyDimension(int dipValue) {
        float v = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, mContext.getResources().getDisplayMetrics());
        return (int) v;
    }

    @Override
    protected void convert(BaseViewHolder helper, CmsNewHouseEqualEntity item) {
        // Load-more rows keep their static layout; nothing in the entity is bound to them.
        if (helper.getItemViewType() == 1){
            return;
        }
        ImageLoader.load(mContext, item.getThumb(), (ImageView) helper.getView(R.id.iv_thumb),R.mipmap.default_single);
        helper.setText(R.id.tv_housename,item.getName());
        String price = item.getPrice();
        // Prices containing "元" are split: "8000 元/㎡" splits at the space, and "8000元/㎡" splits at
        // "元" with the rest as unit; in both cases setGone(..., true) shows the number view. Any
        // other price hides it and puts the whole text in the unit view.
        if (!TextUtil.isEmpty(price)&&price.contains("元")){
            if (price.contains(" ")){
                String price_num = price.split(" ")[0];
                helper.setGone(R.id.tv_price,true);
                helper.setText(R.id.tv_price,price_num);
                helper.setText(R.id.tv_unit, price.split(" ")[1]);
            }else{
                String price_num = price.split("元")[0];
                helper.setGone(R.id.tv_price,true);
                helper.setText(R.id.tv_price,price_num);
                helper.setText(R.id.tv_unit,price.substring(price_num.length()).trim());
            }
        }else{
            helper.setGone(R.id.tv_price,false);
            helper.setText(R.id.tv_unit, item.getPrice());
        }
        TextView tvStatus = helper.getView(R.id.tv_saletype);
        CmsNewHouseEqualEntity.StatusBean status = item.getStatus();
        // The snake_case color wins over the camelCase one; with neither, the color from the
        // layout or an earlier bind remains. Color.parseColor throws on a malformed string.
        if (!TextUtil.isEmpty(status.getTitle_color())){
            tvStatus.setTextColor(Color.parseColor(status.getTitle_color()));
        }else if (!TextUtil.isEmpty(status.getTitleColor())){
            tvStatus.setTextColor(Color.parseColor(status.getTitleColor()));
        }
        // mutate gives this view its own drawable state, so setting the color does not change
        // other views sharing the same background; the cast needs a shape background.
        GradientDrawable drawable = (GradientDrawable) tvStatus.getBackground().mutate();
        if (!TextUtil.isEmpty(status.getBg_color())){
            drawable.setColor(Color.parseColor(status.getBg_color()));
        }else if (!TextUtil.isEmpty(status.getBgColor())) {
            drawable.setColor(Color.parseColor(status.getBgColor()));
        }

        tvStatus.setText(status.getName());
        TextView tvAreaView = helper.getView(R.id.tv_area);
        StringBuilder areaNameList = new StringBuilder();
        if (!TextUtil.isEmpty(item.getRegion())) {
            areaNameList.append(item.getRegion());
        }
        helper.setText(R.id.tv_area, areaNameList.toString());

        StringBuilder tvMj = new StringBuilder();

        // The two trailing spaces follow the area text; view_line1 shows only when that text is
        // non-empty.
        if (!TextUtil.isEmpty(item.getJianmian_taonei())) {
            tvMj.append(item.getJianmian_taonei());
            tvMj.append("  ");
        }
        if (TextUtil.isEmpty(tvMj)){
            helper.setGone(R.id.view_line1,false);
        }else{
            helper.setGone(R.id.view_line1,true);
        }
        helper.setText(R.id.tv_mj, tvMj.toString());

        TagFlowLayout tfLayout = helper.getView(R.id.tf_layout);
        formatFratures(item,tfLayout);
    }

    public void formatFratures(CmsNewHouseEqualEntity item, TagFlowLayout tfLayout) {
        List<CmsNewHouseEqualEntity.TagBean> tags = item.getTag();
        if (tags == null || tags.isEmpty()) {
            tfLayout.setVisibility(View.GONE);
            return;
        }
        tfLayout.setVisibility(View.VISIBLE);
        List<CmsNewHouseEqualEntity.TagBean> tagList = tags;
        // A first tag named "cate_status" is dropped; for example, [cate_status, A, B] shows A and
        // B, and [cate_status] alone hides the layout.
        if (tags.get(0).getEname().equals("cate_status")) {
            if(tags.size()==1) {
                tfLayout.setVisibility(View.GONE);
                return;
            }
            // subList is a view backed by the entity's tag list, not a copy.
            tagList = tags.subList(1, tags.size());
        }
            TagAdapter tagAdapter = new TagAdapter<CmsNewHouseEqualEntity.TagBean>(tagList) {
                @Override
                public View getView(FlowLayout parent, int position, CmsNewHouseEqualEntity.TagBean o) {
                    // Inflating with the parent but without attaching lets the flow layout add the
                    // tag itself with correct layout params.
                    TextView tvTag = (TextView) LayoutInflater.from(VideoDetailNewHouseAdapter.this.mContext).inflate(R.layout.item_cms_features, tfLayout, false);
                    if (!TextUtil.isEmpty(o.getTitleColor())) {
                        tvTag.setTextColor(Color.parseColor(o.getTitleColor()));
                    }

                    // Tags without a background color keep the layout's background.
                    if (!TextUtil.isEmpty(o.getBgColor())) {
                        GradientDrawable drawable = (GradientDrawable) tvTag.getBackground().mutate();
                        drawable.setColor(Color.parseColor(o.getBgColor()));
                    }

                    tvTag.setText(o.getName());
                    return tvTag;
                }
            };
            tfLayout.setAdapter(tagAdapter);
    }


}
