/*
 * Binds each group-buy activity row with its title and introduction, a fixed "即刻参团" button label,
 * and a fixed background image.
 */
package com.galtavo.newhouse.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.entity.CmsComplexHd;

import java.util.List;

public class CmsTuangouAdapter extends BaseQuickAdapter<CmsComplexHd, BaseViewHolder> {

    public CmsTuangouAdapter(List<CmsComplexHd> data) {
        super(R.layout.item_cms_huodong, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CmsComplexHd item) {
        helper.setText(R.id.tv_cms_title, item.getTitle());
        helper.setText(R.id.tv_cms_desc, item.getIntroduce());
        helper.setText(R.id.tv_jump, "即刻参团");
        helper.setBackgroundRes(R.id.rl_body, R.mipmap.img_huodong_tuangou);
    }
}
