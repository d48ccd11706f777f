/*
 * Fills each tile of a comment's picture grid with its image. A padding view is hidden only on the
 * last tile, and the video marker shows only for media of type 6.
 */
package com.galtavo.newhouse.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhuge.common.model.MediaImg;
import com.zhuge.common.utils.ImageLoader;
import com.galtavo.newhouse.R;

import java.util.List;

public class CmsCommentPicAdapter extends BaseQuickAdapter<MediaImg, BaseViewHolder> {

    public CmsCommentPicAdapter(List<MediaImg> data) {
        super(R.layout.item_commont_pic, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MediaImg bean) {
        ImageView ivPic = holder.getView(R.id.iv_pic);
        ImageLoader.load(mContext, bean.getImg(), ivPic);
        // Following the library's setGone(id, visible) convention, padding stays visible between
        // tiles and is dropped after the final one.
        if (holder.getAdapterPosition() == getItemCount() - 1) {
            holder.setGone(R.id.view_padding, false);
        } else {
            holder.setGone(R.id.view_padding, true);
        }
        // CmsComplexCommentAdapter builds its pictures with type 5, so they never show the video
        // marker.
        if (bean.getType() == 6) {
            holder.setGone(R.id.iv_video, true);
        } else {
            holder.setGone(R.id.iv_video, false);
        }
    }
}
