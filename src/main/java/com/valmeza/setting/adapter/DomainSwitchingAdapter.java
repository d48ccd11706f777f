/*
 * Binds each DomainEntity to an item_domain_switching row, showing its name and a checked or
 * unchecked icon. It also lets a caller make one row the only checked one.
 */
package com.valmeza.setting.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmeza.R;
import com.valmeza.setting.entity.DomainEntity;

import java.util.List;

public class DomainSwitchingAdapter extends BaseQuickAdapter<DomainEntity, BaseViewHolder> {

    public DomainSwitchingAdapter(List<DomainEntity> data) {
        super(R.layout.item_domain_switching, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DomainEntity item) {
        String url = item.getName();
        helper.setText(R.id.tv_domain, url);
        ImageView iv = helper.getView(R.id.iv);
        if (item.isChecked()) {
            iv.setImageResource(R.mipmap.fuxuan);
        } else {
            iv.setImageResource(R.mipmap.fuxuan_default);
        }
    }

    /**
     * Sets checked on the row at position and clears it on every other row, then redraws all rows.
     * A position outside 0..size-1 leaves every row unchecked.
     */
    public void checked(int position) {
        for (int n = 0; n < mData.size(); n++) {
            DomainEntity domainEntity = mData.get(n);
            if (n == position) {
                domainEntity.setChecked(true);
            } else {
                domainEntity.setChecked(false);
            }
        }
        notifyDataSetChanged();
    }
}
