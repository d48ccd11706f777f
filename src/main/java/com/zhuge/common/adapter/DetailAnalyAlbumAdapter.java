/*
 * Shows album entries in a RecyclerView, one inflated item per entry with an image, a sale-status
 * label and a description. The comeFrom value is set only by the three-argument constructor and is
 * 0 otherwise. It decides which entity fields feed the image, text and status. The two CMS modes
 * read thumb, desc and the CMS status text and color. Every other value reads img, des and a
 * status string.
 */
package com.zhuge.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhuge.common.GlideApp;
import com.zhuge.common.R;
import com.zhuge.common.R2;
import com.zhuge.common.bean.SaleStatusBean;
import com.zhuge.common.entity.DetailHouseTypeCompAlbumEntity;
import com.zhuge.common.utils.SaleStateUtils;
import com.zhuge.common.utils.StringEmptyUtil;

import java.util.List;

public class DetailAnalyAlbumAdapter extends RecyclerView.Adapter {
    private final LayoutInflater inflater;
    private Context context;
    private List<DetailHouseTypeCompAlbumEntity> dataList;
    /**
     * Stays 0 with the two-argument constructor, and any value other than 1 or 2 takes the default
     * branch in onBindViewHolder.
     */
    private int comeFrom;
    public static final int COMEFROM_CMS = 1;//从CMS小区推荐模块进入
    public static final int COMEFROM_CMS_CMSHTDETAILACTIVITY = 2;//从CMS户型介绍进入

    public DetailAnalyAlbumAdapter(Context context, List<DetailHouseTypeCompAlbumEntity> dataList) {
        this.context = context;
        this.dataList = dataList;
        inflater = LayoutInflater.from(context);
    }

    public DetailAnalyAlbumAdapter(Context context, List<DetailHouseTypeCompAlbumEntity> dataList, int comeFrom) {
        this.context = context;
        this.dataList = dataList;
        this.comeFrom = comeFrom;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the layout's own LayoutParams apply, while
        // RecyclerView attaches the view itself.
        View view = inflater.inflate(R.layout.item_housetype_complexalbum, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder holderView = (ViewHolder) holder;
        DetailHouseTypeCompAlbumEntity albumBean = dataList.get(position);
        // A null entry skips all binding, so a recycled holder keeps the image and text it last
        // showed.
        if (albumBean != null) {
            String thumb = albumBean.getImg();
            String desc = albumBean.getDes();

            // Both CMS branches build a SaleStatusBean from the status text and a color. They
            // differ only in the color field read (cate_status_rgb or rgb) and in how the
            // description is built.
            if (comeFrom == COMEFROM_CMS) {//当从CMS小区推荐模块穿过来
                SaleStatusBean saleStatusBean = new SaleStatusBean();
                saleStatusBean.setName(albumBean.cate_status_text);
                saleStatusBean.setRgb(albumBean.cate_status_rgb);
                SaleStateUtils.fillCmsSaleStatus(holderView.tv_dis, saleStatusBean);

                thumb = albumBean.thumb;
                desc = albumBean.desc;
            } else if (comeFrom == COMEFROM_CMS_CMSHTDETAILACTIVITY) {//当从CMS户型介绍进过来
                SaleStatusBean saleStatusBean = new SaleStatusBean();
                saleStatusBean.setName(albumBean.cate_status_text);
                saleStatusBean.setRgb(albumBean.rgb);
                SaleStateUtils.fillCmsSaleStatus(holderView.tv_dis, saleStatusBean);
                thumb = albumBean.thumb;
                // Two spaces separate desc from mj, and mj passes through
                // StringEmptyUtil.isEmptyDefault with "" as the default. A null desc becomes the
                // text "null" through Java string concatenation.
                desc = albumBean.desc + "  " + StringEmptyUtil.isEmptyDefault(albumBean.mj, "");
            } else {
                String status = albumBean.getStatus();
                SaleStateUtils.fillSaleState(holderView.tv_dis, status);
            }

            // The placeholder and the error image are the same default drawable, so an image that
            // is still loading and one that failed look alike.
            GlideApp.with(context)
                    .load(thumb)
                    .placeholder(R.mipmap.default_single)
                    .error(R.mipmap.default_single)
                    .into(holderView.iv);
            holderView.tvDes.setText(desc);
        }
    }

    @Override
    public int getItemCount() {
        // The list is used as given, with no copy or null check, so callers that change it must
        // notify the adapter.
        return dataList.size();
    }


    /**
     * ButterKnife.bind in the constructor fills these fields by id through the matching
     * ViewBinding class.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.iv)
        ImageView iv;
        @BindView(R2.id.tv_dis)
        TextView tv_dis;
        @BindView(R2.id.tv_des)
        TextView tvDes;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
