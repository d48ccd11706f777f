/*
 * Binds entrance tiles with a count, name, colour and image. Image widths are sized from the
 * screen width so that about 3.88 tiles fit across, and the first and last tiles are drawn
 * slightly narrower.
 */
package com.galtavo.newhouse.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhuge.common.utils.PxAndDp;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.entity.xiaokong.XiaoKongEntranceEntity;

import java.util.List;

public class CmsXiaoEntranceItemAdapter extends BaseQuickAdapter<XiaoKongEntranceEntity, BaseViewHolder> {
    /**
     * Read once when the adapter is created, so a later screen-width change is not picked up.
     */
    private int screenWidth = PxAndDp.getScreenWidth();
    private double itemWidth;

    public CmsXiaoEntranceItemAdapter(List<XiaoKongEntranceEntity> data) {
        super(R.layout.item_xiaokongitemlist, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, XiaoKongEntranceEntity item) {
        // Computed lazily on the first bind, because mContext is needed to convert the 40 dp
        // margin. For example, a 1080 px screen at density 3 gives (1080 - 120) / 3.88 ≈ 247 px.
        if (itemWidth==0) {
            int margin = PxAndDp.dip2px(mContext, 40);
            itemWidth = (screenWidth-margin)/3.88;
        }
        helper.setText(R.id.tv_item_num, item.getCount());
        // item.getColor() must be a colour string that Color.parseColor accepts, such as
        // "#RRGGBB", or the call throws IllegalArgumentException.
        helper.setTextColor(R.id.tv_item_num, Color.parseColor(item.getColor()));
        helper.setText(R.id.tv_item, item.getName());
        helper.setTextColor(R.id.tv_item, Color.parseColor(item.getColor()));

        ImageView iv = helper.getView(R.id.iv_item);
        // Middle tiles use the full itemWidth. The first and last tiles use 94% of it, for example
        // about 232 px when itemWidth is 247.
        if (helper.getAdapterPosition() != 0 && helper.getAdapterPosition() != getItemCount()-1) {
            iv.setLayoutParams(new RelativeLayout.LayoutParams((int)itemWidth, RelativeLayout.LayoutParams.WRAP_CONTENT));
        }else {
            iv.setLayoutParams(new RelativeLayout.LayoutParams((int)(itemWidth*0.94), RelativeLayout.LayoutParams.WRAP_CONTENT));
        }
        Glide.with(mContext).load(item.getImgurl()).into(iv);


    }
}
