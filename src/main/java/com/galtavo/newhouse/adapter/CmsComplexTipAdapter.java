/*
 * Builds tip rows: an image loaded from img_url next to the title, where the last occurrence of
 * the sort string in the title is drawn in orange. If sort is empty or missing from the title, the
 * title is shown without color.
 */
package com.galtavo.newhouse.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhuge.common.entity.CmsNewHouseEntity;
import com.zhuge.common.utils.ImageLoader;
import com.zhuge.common.utils.StringEmptyUtil;
import com.galtavo.newhouse.R;

import java.util.List;

public class CmsComplexTipAdapter extends BaseQuickAdapter<CmsNewHouseEntity.WordsList, BaseViewHolder> {
    public CmsComplexTipAdapter(@Nullable List<CmsNewHouseEntity.WordsList> data) {
        super(R.layout.item_newhouse_tip, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CmsNewHouseEntity.WordsList item) {
        ImageLoader.load(mContext, item.getImg_url(), (ImageView) helper.getView(R.id.iv_tip));
        String title = item.getTitle();
        SpannableString S_string = new SpannableString(title);
        String sortStr = item.getSort();
        if (!StringEmptyUtil.isEmpty(sortStr)) {
            if (title.contains(sortStr)) {
                // Only the last occurrence is colored. For the title "Top 3 of 3" with sort "3",
                // lastIndexOf returns 9, so the span covers 9 to 10.
                int last = title.lastIndexOf(sortStr);
                // With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted at either edge of the span does not
                // take the color.
                S_string.setSpan(new ForegroundColorSpan(Color.parseColor("#ff8400")), last, last + sortStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        helper.setText(R.id.tv_tip, S_string);
    }
}
