package com.galtavo.newhouse.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.entity.newhouse.MiaoshaEntity;

import java.util.List;

/**
 * Activity list adapter; every row gets the same button text and background image.
 */
public class CmsMiaoshaAdapter extends BaseQuickAdapter<MiaoshaEntity, BaseViewHolder> {

    public CmsMiaoshaAdapter(List<MiaoshaEntity> data) {
        super(R.layout.item_cms_huodong,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MiaoshaEntity item) {
        // Only the "&quot;" entity is turned back into a double quote; other HTML entities stay as
        // they are.
        helper.setText(R.id.tv_cms_title, item.getName().replace("&quot;","\"")) ;
        helper.setText(R.id.tv_cms_desc, item.getDescription().replace("&quot;","\""));
        helper.setText(R.id.tv_jump,"立即报名") ;
        helper.setBackgroundRes(R.id.rl_body,R.mipmap.img_huocong_jushan) ;
    }
}
