/*
 * Binds each expert review card with name, avatar, company and description. It also fills a nested
 * list of titled text sections and a three-column grid of pictures. Tapping a picture routes to
 * "/borough/showimage" with the tapped position and the card's full picture list. Every bind
 * creates new child adapters for both nested RecyclerViews, replacing those of the recycled row.
 */
package com.zhuge.secondhouse.borough.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhuge.secondhouse.R;
import com.zhuge.secondhouse.entitys.BoroughExpertReadEntity;
import com.zhuge.secondhouse.entitys.BoroughExpertSetPicsInfo;

import java.util.ArrayList;
import java.util.List;

public class BoroughExpertReadAdapter extends BaseQuickAdapter<BoroughExpertReadEntity, BaseViewHolder> {

    public BoroughExpertReadAdapter(List<BoroughExpertReadEntity> data) {
        super(R.layout.item_expert_read, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final BoroughExpertReadEntity item) {
        helper.setText(R.id.tv_medium_name, item.getExpertName());
        Glide.with(mContext).load(item.getExpertUrl()).into(((ImageView) helper.getView(R.id.img_medium_logo)));
        helper.setText(R.id.tv_source, item.getExpertCompany());
        helper.setText(R.id.tv_descri, item.getExpertDesc());
        // 文字标题
        RecyclerView rvExpertRead = (RecyclerView) helper.getView(R.id.rv_expert_read_desc);
        rvExpertRead.setAdapter(new BoroughExpertReadSetAdapter(item.getSetInfo()));
        RecyclerView rvPics = helper.getView(R.id.rv_desc_pics);
        // The picture grid always has three columns, and the layout manager is replaced on every
        // bind.
        rvPics.setLayoutManager(new GridLayoutManager(mContext, 3));
        BoroughExpertSetPicsAdapter setPicsAdapter = new BoroughExpertSetPicsAdapter(item.getSetPicsInfos());
        rvPics.setAdapter(setPicsAdapter);
        // 设置点击图片
        setPicsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 跳转到查看照片页面
                ARouter.getInstance()
                        .build("/borough/showimage")
                        .withInt("position", position)
                        // 大图预览中显示所有图片
                        .withSerializable("list", (ArrayList<BoroughExpertSetPicsInfo>) item.getSetPicsInfos()).navigation();
            }
        });
        // The certification icon is visible when isRenzheng is true and invisible otherwise.
        helper.setVisible(R.id.tv_icon_confer, item.isRenzheng());
    }
}
