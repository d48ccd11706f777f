/*
 * Binds complex dynamic entries as rows with a MM/dd date, a title and content. By default it
 * shows at most four rows, and setShowAllData(true) lifts that cap.
 */
package com.galtavo.newhouse.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhuge.common.utils.TimeUtil;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.entity.CmsHouseDynainfo;

import java.text.SimpleDateFormat;
import java.util.List;

public class CmsComplexDynamicAdapter extends BaseQuickAdapter<CmsHouseDynainfo.DataBean, BaseViewHolder> {
    public CmsComplexDynamicAdapter(@Nullable List<CmsHouseDynainfo.DataBean> data) {
        super(R.layout.item_complex_dynamic, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CmsHouseDynainfo.DataBean item) {

        String day_date = item.getDay_date();
        String name = item.getName();
        String content = item.getContent();
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd");

        // Appending "000" multiplies the numeric string by 1000, so 1600000000 becomes
        // 1600000000000 before TimeUtil.GTMtoLocal formats it with dateFormat.
        helper.setText(R.id.tv_date, TimeUtil.GTMtoLocal(day_date+"000",dateFormat));
        helper.setText(R.id.tv_title, name);
        helper.setText(R.id.tv_desc, content);
    }

    @Override
    public int getItemCount() {
        if (showAllData) {
            return mData.size();
        } else {
            // With 10 items and the flag off this returns 4, and with 2 items it returns 2. The
            // setter does not notify the adapter, so the caller has to refresh after changing the
            // flag.
            return Math.min(4, mData.size());
        }
    }

    private boolean showAllData = false;

    public void setShowAllData(boolean showAllData) {
        this.showAllData = showAllData;
    }
}
