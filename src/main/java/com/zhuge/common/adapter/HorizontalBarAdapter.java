/*
 * Draws one horizontal bar per HorizontalBar item, with a pixel width taken from the item's ratio
 * and the screen width. Each row is labeled with the company name and number. Both the bar and the
 * number text use the color AgencyColors returns for that company name.
 */
package com.zhuge.common.adapter;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhuge.common.R;
import com.zhuge.common.base.BaseActivity;
import com.zhuge.common.entity.HorizontalBar;
import com.zhuge.common.utils.AgencyColors;

import java.util.List;

public class HorizontalBarAdapter extends BaseQuickAdapter<HorizontalBar, BaseViewHolder> {

    public HorizontalBarAdapter(List<HorizontalBar> data) {
        super(R.layout.item_horizontalbar, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HorizontalBar item) {
        // mContext must be a BaseActivity, because any other Context fails this cast with
        // ClassCastException.
        WindowManager wm = ((BaseActivity) mContext).getWindowManager();
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        // Width is ratio × (screenWidth − 300) × 3.5 / 5, which is 0.7 of the space left after
        // 300px. For example, ratio 0.5 on a 1080px screen gives (int)(0.5 × 780 × 3.5) = 1365,
        // and 1365 / 5 = 273px.
        int tempWidth = (int) (item.getRatio() * (width - 300) * 3.5);
        tempWidth = tempWidth / 5;
        View view = helper.getView(R.id.view_bar);
        // This cast holds only while the bar's parent in item_horizontalbar is a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.width = tempWidth;
        view.setLayoutParams(params);
        helper.setText(R.id.tv_company, item.getCompanyName());
        helper.setText(R.id.tv_numdesc, item.getCompanyNum());
        helper.setTextColor(R.id.tv_numdesc, AgencyColors.getInstance().getColorStr(item.getCompanyName()));
        view.setBackgroundColor(AgencyColors.getInstance().getColorStr(item.getCompanyName()));
    }
}
