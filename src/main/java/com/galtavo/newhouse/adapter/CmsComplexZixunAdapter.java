/*
 * Shows news rows in item_nh_zixun with the title, the description and a fixed 相关资讯 label. The
 * label has a light yellow fill and gold text, and the input time is formatted as yyyy-MM-dd.
 */
package com.galtavo.newhouse.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhuge.common.utils.TimeUtil;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.entity.CmsComplexZixun;

import java.text.SimpleDateFormat;
import java.util.List;

public class CmsComplexZixunAdapter extends BaseQuickAdapter<CmsComplexZixun, BaseViewHolder> {
    public CmsComplexZixunAdapter(@Nullable List<CmsComplexZixun> data) {
        super(R.layout.item_nh_zixun, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CmsComplexZixun item) {
        helper.setText(R.id.tv_zixun_title, item.getTitle());
        helper.setText(R.id.tv_zixun_content, item.getDescription());
        helper.setText(R.id.tv_zixun_from, "相关资讯");

        TextView tvRenzheng = helper.getView(R.id.tv_zixun_from);
        Drawable background = tvRenzheng.getBackground();
        // mutate() keeps the fill color change on this label's own drawable instead of on a shared
        // background state. The cast assumes the background is a GradientDrawable.
        GradientDrawable myGrad = (GradientDrawable) background.mutate();
        myGrad.setColor(Color.parseColor("#FDF8ED"));
        helper.setTextColor(R.id.tv_zixun_from, Color.parseColor("#C0973B"));
        // Appending "000" multiplies inputtime by 1000 before it is formatted, so 1600000000
        // becomes 1600000000000.
        helper.setText(R.id.tv_zixun_time,TimeUtil.GTMtoLocal(item.getInputtime()+"000",new  SimpleDateFormat("yyyy-MM-dd")));
    }
}
