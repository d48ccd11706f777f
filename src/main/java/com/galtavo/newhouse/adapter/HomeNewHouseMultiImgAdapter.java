/*
 * Binds the album thumbnails of one house's horizontal image strip, built by fillMultiData in
 * HomeNewHouseAdapter. Each cell gets margins by its position, a resize suffix on its thumbnail
 * URL, a video or VR icon by item type, and an ad tag label.
 */
package com.galtavo.newhouse.adapter;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhuge.common.entity.CmsNewHouseEntity;
import com.zhuge.common.utils.ImageLoader;
import com.galtavo.newhouse.R;

import java.util.List;

public class HomeNewHouseMultiImgAdapter extends BaseQuickAdapter<CmsNewHouseEntity.AlbumnumItemsBean, BaseViewHolder> {


    public HomeNewHouseMultiImgAdapter(List<CmsNewHouseEntity.AlbumnumItemsBean> items) {
        super(R.layout.item_cms_multi_img, items);
    }

    @Override
    protected void convert(BaseViewHolder helper, CmsNewHouseEntity.AlbumnumItemsBean item) {

        RelativeLayout rl_content = helper.getView(R.id.rl_content);
        // Margins in dp: the first item gets 20 on the left, the last gets 3 on the left and 20 on
        // the right, and all others get 3 on the left. With a single item, position 0 matches
        // first, so it gets no right margin.
        int position = helper.getAdapterPosition();
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) rl_content.getLayoutParams();
        if (position == 0) {
            layoutParams.setMargins(applyDimension(20), 0, 0, 0);
        } else if (position == mData.size() - 1) {
            layoutParams.setMargins(applyDimension(3), 0, applyDimension(20), 0);
        } else {
            layoutParams.setMargins(applyDimension(3), 0, 0, 0);
        }


        // Same suffix rule as the single-image row: & when the URL already has a ?, otherwise ?.
        String thumb = item.getThumb();
        if (!TextUtils.isEmpty(thumb)) {
            if (thumb.contains("?")) {
                thumb = thumb + "&imageView2/2/w/300/h/300/";
            }else {
                thumb = thumb + "?imageView2/2/w/300/h/300/";
            }
        }

        ImageLoader.load(mContext, thumb
                , (ImageView) helper.getView(R.id.iv_icon), R.mipmap.default_complex_big);
        /**
         视频
         */
        ImageView iv_video = helper.getView(R.id.iv_video);
        setVidioIcon(item.getType(), iv_video);

        // Only an item built with ad type 666 shows the tag label.
        if (item.getAd() == 666) {
            helper.setVisible(R.id.tv_tag, true);
        } else {
            helper.setVisible(R.id.tv_tag, false);
        }
    }

    /**
     * Only "vr_video" and "video" set a background. Any other type clears it.
     */
    private void setVidioIcon(String type, ImageView iv_video) {
        if ("vr_video".equals(type)) {//vr
            iv_video.setBackgroundResource(R.mipmap.vr_icon);
        } else if ("video".equals(type)) {//视频
            iv_video.setBackgroundResource(R.mipmap.video_icon);
        } else {
            // Clearing matters because a reused cell may still hold the previous item's icon;
            // visibility is not changed here.
            iv_video.setBackgroundResource(0);
        }
    }


    /**
     * Converts dp to pixels with the display density and truncates toward zero; for example, 20 dp
     * at density 2.75 gives 55 px.
     */
    public  int applyDimension(int dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, mContext.getResources().getDisplayMetrics());
    }
}
