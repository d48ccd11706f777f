/*
 * Binds new-house entries into item_guess_like cards. For each card, convert sets its margins from
 * its position in the list, shows a tag for type "1", and loads the thumbnail and name. It splits
 * the price text into a number and a unit, and styles a status label with colors taken from the
 * entity. applyDimension turns the dp margin values into pixels using the adapter's context.
 */
package com.galtavo.newhouse.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhuge.common.entity.CmsNewHouseEntity;
import com.zhuge.common.utils.ImageLoader;
import com.zhuge.common.utils.TextUtil;
import com.galtavo.newhouse.R;

import java.util.List;

public class GuessLikeAdapter extends BaseQuickAdapter<CmsNewHouseEntity, BaseViewHolder> {

    public GuessLikeAdapter(List<CmsNewHouseEntity> data) {
        super(R.layout.item_guess_like, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CmsNewHouseEntity item) {
        View rlContent = helper.getView(R.id.ll_content);
        // The cast requires the parent of ll_content to supply MarginLayoutParams. The margins are
        // set on every bind because rows are recycled between positions.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) rlContent.getLayoutParams();

        // The first item gets 20dp on the left. The last gets 10dp left and 20dp right, and every
        // other item gets 10dp left. A one-item list takes the position 0 branch, so it gets no
        // right margin.
        int position = helper.getAdapterPosition();
        if (position == 0) {
            layoutParams.setMargins(applyDimension(20), 0, 0, 0);
        } else {
            if (position == (mData.size() - 1)) {
                layoutParams.setMargins(applyDimension(10), 0, applyDimension(20), 0);
            }else{
                layoutParams.setMargins(applyDimension(10), 0, 0, 0);
            }
        }
        // Only an exact "1" shows the tag; a null type hides it. Both branches run on every bind
        // so a recycled row never keeps the old visibility.
        if ("1".equals(item.getType())) {
            helper.setVisible(R.id.tv_tag,true);

        } else {
            helper.setVisible(R.id.tv_tag,false);
        }

        //获取楼盘价格对象
        CmsNewHouseEntity.PriceBean priceBean = item.getPrice();
        ImageLoader.load(mContext, item.getThumb(), (ImageView) helper.getView(R.id.iv_guess_like), R.mipmap.default_single);
        helper.setText(R.id.tv_guess_like_name, item.getName());
        String price = priceBean.getPrice();
        // With a space, the text splits into number and unit, e.g. "35000 元/㎡" gives "35000" and
        // "元/㎡", and any later space-separated parts are dropped. Without a space, "35000元/㎡" is
        // cut at the first 元, giving "35000", and the rest from index 5 becomes the unit "元/㎡".
        if (!TextUtil.isEmpty(price) && price.contains("元")) {
            if (price.contains(" ")) {
                String numStr = price.split(" ")[0];
                // In this view holder, setGone with true makes the view visible; false hides it.
                helper.setGone(R.id.tv_gusee_like_price, true);
                helper.setText(R.id.tv_gusee_like_price, numStr);
                String unit = price.split(" ")[1];
                helper.setText(R.id.tv_gusee_like_unit, unit);

            } else {
                String numStr = price.split("元")[0];
                helper.setGone(R.id.tv_gusee_like_price, true);
                helper.setText(R.id.tv_gusee_like_price, numStr);
                helper.setText(R.id.tv_gusee_like_unit, price.substring(numStr.length()).trim());
            }
        } else {
            // When there is no 元, the number view is hidden and the whole price text goes into the
            // unit view.
            helper.setGone(R.id.tv_gusee_like_price, false);
            helper.setText(R.id.tv_gusee_like_unit, priceBean.getPrice());
        }

        //tag相关数据
        TextView tvDis = (TextView) helper.getView(R.id.tv_dis);
        CmsNewHouseEntity.StatusBean statusBean = item.getStatus();
        //设置字体颜色
        if (!TextUtil.isEmpty(statusBean.getTitle_color())) {
            // The snake_case color wins over the camelCase one. When both are empty, the text
            // keeps whatever color the recycled view last had. Color.parseColor throws
            // IllegalArgumentException on text it cannot parse.
            tvDis.setTextColor(Color.parseColor(statusBean.getTitle_color()));

        } else if (!TextUtil.isEmpty(statusBean.getTitleColor())) {
            tvDis.setTextColor(Color.parseColor(statusBean.getTitleColor()));
        }
        // mutate gives this view its own drawable state, so setting its color does not recolor
        // other views that share the background. The cast requires the tv_dis background to be a
        // GradientDrawable.
        GradientDrawable drawable = (GradientDrawable) tvDis.getBackground().mutate();
        //设置背景颜色
        if (!TextUtil.isEmpty(statusBean.getBg_color())) {
            drawable.setColor(Color.parseColor(statusBean.getBg_color()));
        } else if (!TextUtil.isEmpty(statusBean.getBgColor())) {
            drawable.setColor(Color.parseColor(statusBean.getBgColor()));
        }
        helper.setText(R.id.tv_dis, statusBean.getName());
    }

    public int applyDimension(int dp) {
        // On a screen with density 2.0, 20dp gives 40.0px. The int cast truncates any fraction.
        float v = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, mContext.getResources().getDisplayMetrics());
        return (int) v;
    }
}
