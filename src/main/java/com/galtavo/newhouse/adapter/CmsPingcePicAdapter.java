/*
 * Renders preview tiles for the evaluation media strip: a video marker, an optional count label,
 * and the cover image. Each tile is sized from the screen width so that about three fit across,
 * with a 108:81 aspect ratio and a 5dp gap.
 */
package com.galtavo.newhouse.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhuge.common.utils.PxAndDp;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.entity.pingce.CmsPingcePicsEntity;

import java.util.List;

public class CmsPingcePicAdapter extends BaseQuickAdapter<CmsPingcePicsEntity, BaseViewHolder> {
    public CmsPingcePicAdapter(List<CmsPingcePicsEntity> data) {
        super(R.layout.item_pingce_pic, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CmsPingcePicsEntity item) {
        if (item.isVideo()) {
            helper.setGone(R.id.iv_video, true);
        } else {
            helper.setGone(R.id.iv_video, false);
        }
        // A count label appears only when num is above zero, with a video or picture suffix. The
        // preview builder sets num to 0 on tiles that must not show it.
        if (item.isVideo() && item.getNum() > 0) {
            helper.setGone(R.id.tv_num, true);
            helper.setText(R.id.tv_num, item.getNum()+"视频");
        } else if (!item.isVideo() && item.getNum() > 0) {
            helper.setGone(R.id.tv_num, true);
            helper.setText(R.id.tv_num, item.getNum()+"图");
        } else {
            helper.setGone(R.id.tv_num, false);
        }
        Glide.with(mContext).load(item.getPicUrl()).into((ImageView) helper.getView(R.id.iv_pic));

        ImageView ivPic = helper.getView(R.id.iv_pic);
        RelativeLayout rlBody = helper.getView(R.id.rl_body);
        // The tile width is (screen width - 50dp) / 3. For example, on a 1080px screen at density
        // 3: (1080 - 150) / 3 = 310px. The height is 310 * 81 / 108.0 = 232.5, truncated to 232,
        // and the container is 310 + 15 = 325px wide.
        int marginRight = (PxAndDp.getScreenWidth(mContext) - PxAndDp.dip2px(mContext,50))/3;
        int hight = (int) (marginRight*81/108.0);
        rlBody.setLayoutParams(new ViewGroup.LayoutParams(marginRight+PxAndDp.dip2px(mContext,5), hight));
        ivPic.setLayoutParams(new RelativeLayout.LayoutParams(marginRight, hight));
    }

}
