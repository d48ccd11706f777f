/*
 * Shows each PermissionSettingBean as one item_permission_setting row and writes its title and
 * description into the row's two text views. BaseQuickAdapter holds the list, creates the holders
 * and calls convert for each row it binds.
 */
package com.zhuge.common.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhuge.common.R;
import com.zhuge.common.bean.PermissionSettingBean;

import java.util.List;

public class PermissionSettingAdapter extends BaseQuickAdapter<PermissionSettingBean, BaseViewHolder> {

    public PermissionSettingAdapter(List<PermissionSettingBean> data) {
        super(R.layout.item_permission_setting, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PermissionSettingBean item) {
        helper.setText(R.id.item_permission_setting_tv_title,item.getTitle());
        helper.setText(R.id.item_permission_setting_tv_desc,item.getDesc());

    }
}
