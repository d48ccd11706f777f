/*
 * Fills RecyclerView rows with an image, a sale-status label and a description for each album
 * entity. displayType, fixed at construction, picks the sources. Types 1 and 2 build a
 * SaleStatusBean from the entity's cate_status_text and an rgb value and use its thumb image and
 * desc text. Any other value uses getImg, getDes and the entity's getStatus.
 */
package com.valmeza.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valmeza.R;
import com.valmeza.bean.SaleStatusBean;
import com.valmeza.entity.DetailHouseTypeCompAlbumEntity;
import com.valmeza.utils.SaleStateUtils;
import com.valmeza.utils.StringEmptyUtil;

import java.util.List;

public class DetailAnalyAlbumAdapter extends RecyclerView.Adapter<DetailAnalyAlbumAdapter.ViewHolder> {
    private Context context;
    private final LayoutInflater inflater;
    private List<DetailHouseTypeCompAlbumEntity> entities;
    //显示类型：1、2 使用缩略图和cms售卖状态，其余使用原图和楼盘售卖状态
    private int displayType;

    public DetailAnalyAlbumAdapter(Context context, List<DetailHouseTypeCompAlbumEntity> entities) {
        this.context = context;
        this.entities = entities;
        inflater = LayoutInflater.from(context);
    }

    public DetailAnalyAlbumAdapter(Context context, List<DetailHouseTypeCompAlbumEntity> entities, int displayType) {
        this.context = context;
        this.entities = entities;
        this.displayType = displayType;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_housetype_complexalbum, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DetailHouseTypeCompAlbumEntity detailHouseTypeCompAlbumEntity = entities.get(position);
        // A null entity skips all binding, so a recycled holder keeps whatever its previous
        // position showed.
        if (detailHouseTypeCompAlbumEntity != null) {
            // These values are kept only in the final else branch; types 1 and 2 overwrite both.
            String imgUrl = detailHouseTypeCompAlbumEntity.getImg();
            String desStr = detailHouseTypeCompAlbumEntity.getDes();
            if (displayType == 1) {
                SaleStatusBean saleStatusBean = new SaleStatusBean();
                saleStatusBean.setName(detailHouseTypeCompAlbumEntity.cate_status_text);
                saleStatusBean.setRgb(detailHouseTypeCompAlbumEntity.cate_status_rgb);
                SaleStateUtils.fillCmsSaleStatus(holder.tv_dis, saleStatusBean);
                imgUrl = detailHouseTypeCompAlbumEntity.thumb;
                desStr = detailHouseTypeCompAlbumEntity.desc;
            } else if (displayType == 2) {
                SaleStatusBean saleStatusBean = new SaleStatusBean();
                saleStatusBean.setName(detailHouseTypeCompAlbumEntity.cate_status_text);
                // Type 2 differs from type 1 by reading the colour from rgb instead of
                // cate_status_rgb and by appending the mj value to the description.
                saleStatusBean.setRgb(detailHouseTypeCompAlbumEntity.rgb);
                SaleStateUtils.fillCmsSaleStatus(holder.tv_dis, saleStatusBean);
                imgUrl = detailHouseTypeCompAlbumEntity.thumb;
                // Two spaces separate desc from mj: desc "A" and mj "89" give "A  89". When mj is
                // empty, the "" default leaves "A  " with trailing spaces.
                desStr = detailHouseTypeCompAlbumEntity.desc + "  " + StringEmptyUtil.isEmptyDefault(detailHouseTypeCompAlbumEntity.mj, "");
            } else {
                String saleStatus = detailHouseTypeCompAlbumEntity.getStatus();
                SaleStateUtils.fillSaleState(holder.tv_dis, saleStatus);
            }
            com.bumptech.glide.i.b(context).a(imgUrl).b(R.mipmap.default_single).e(R.mipmap.default_single).a(holder.iv);
            holder.tvDes.setText(desStr);
        }
    }

    @Override
    public int getItemCount() {
        // entities must not be null; its size is the row count, and each row reads the entity at
        // its position.
        return entities.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv)
        ImageView iv;
        @Bind(R.id.tv_dis)
        TextView tv_dis;
        @Bind(R.id.tv_des)
        TextView tvDes;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
