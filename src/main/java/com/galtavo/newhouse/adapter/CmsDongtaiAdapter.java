/*
 * Shows complex dynamic entries in the same item_nh_zixun layout that CmsComplexZixunAdapter uses:
 * the name as a two-line title, the content, and a fixed 楼盘动态 label. The label has a grey-blue
 * tint, and day_date is formatted as yyyy-MM-dd.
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
import com.galtavo.newhouse.entity.CmsHouseDynainfo;

import java.text.SimpleDateFormat;
import java.util.List;

public class CmsDongtaiAdapter extends BaseQuickAdapter<CmsHouseDynainfo.DataBean, BaseViewHolder> {
    public CmsDongtaiAdapter(@Nullable List<CmsHouseDynainfo.DataBean> data) {
        super(R.layout.item_nh_zixun, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CmsHouseDynainfo.DataBean item) {
        TextView tvZixunTitle = helper.getView(R.id.tv_zixun_title);
        // The two-line cap is set in code on each bind. CmsComplexZixunAdapter binds the same
        // layout and does not set it.
        tvZixunTitle.setMaxLines(2);
        helper.setText(R.id.tv_zixun_title, item.getName());
        helper.setText(R.id.tv_zixun_content, item.getContent());
        helper.setText(R.id.tv_zixun_from, "楼盘动态");

        TextView tvRenzheng = helper.getView(R.id.tv_zixun_from);
        Drawable background = tvRenzheng.getBackground();
        // mutate() confines the grey fill to this label's drawable, so rows of the same layout
        // bound by the news adapter keep their own color.
        GradientDrawable myGrad = (GradientDrawable) background.mutate();
        myGrad.setColor(Color.parseColor("#F4F5F8"));
        helper.setTextColor(R.id.tv_zixun_from, Color.parseColor("#7586A5"));
        // Appending "000" multiplies day_date by 1000, so 1600000000 becomes 1600000000000 before
        // formatting.
        helper.setText(R.id.tv_zixun_time, TimeUtil.GTMtoLocal(item.getDay_date() + "000", new SimpleDateFormat("yyyy-MM-dd")));
    }
}
