/*
 * Renders each basic-info entry as a "name: value" row in adapter_broughinfo.
 */
package com.zhuge.secondhouse.borough.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhuge.common.entity.BoroughBasicInfo;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.secondhouse.R;

import java.util.List;

public class BoroughInfoAdapter extends BaseQuickAdapter<BoroughBasicInfo, BaseViewHolder> {
    public BoroughInfoAdapter(List<BoroughBasicInfo> data) {
        super(R.layout.adapter_broughinfo, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BoroughBasicInfo item) {
        helper.setText(R.id.tv_key, item.getName() + ": ");
        // When TextUtil.isEmpty reports the value empty, "暂无数据" is shown. For example, name "建筑年代"
        // with an empty value shows "建筑年代: " beside "暂无数据".
        if (!TextUtil.isEmpty(item.getValue())) {
            helper.setText(R.id.tv_value, item.getValue());
        } else {
            helper.setText(R.id.tv_value, "暂无数据");
        }

    }
}
