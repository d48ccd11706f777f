/*
 * Binds video feed cards: title, author name and avatar, a like count, and a cover image sized
 * from the screen width and the item's aspect ratio. Covers whose URL contains "gif" load as
 * animated GIFs and all others load as bitmaps, both with the same corner transform. A tap on the
 * like count goes to an optional listener along with the item and its current position. The bottom
 * view's visibility flag depends on where the row sits in a short list.
 */
package com.galtavo.newhouse.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.GlideApp;
import com.zhuge.common.app.App;
import com.zhuge.common.utils.PxAndDp;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.widget.CornerTransform;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.entity.guanying.GuanyingVideoEntity;

import java.util.List;

public class CmsGuanyingVideoAdapter extends BaseQuickAdapter<GuanyingVideoEntity, BaseViewHolder> {

    private OnDianZanListener onDianZanListener;

    public CmsGuanyingVideoAdapter(List<GuanyingVideoEntity> data) {
        super(R.layout.item_cms_guanying, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GuanyingVideoEntity item) {
        helper.setText(R.id.tv_introduce, item.getTitle());
        // The name and logo are set only when the kol info carries them. Otherwise they are
        // cleared.
        if (item.getKol_info() != null && !TextUtil.isEmpty(item.getKol_info().getAuth_name())){
            helper.setText(R.id.tv_name, item.getKol_info().getAuth_name());
        } else {
            helper.setText(R.id.tv_name, "");
        }
        helper.setText(R.id.tv_dianzan_num, item.getPoint_count());

        ImageView ivPic = helper.getView(R.id.iv_pic);
        ImageView ivLogo = helper.getView(R.id.iv_logo);
        ViewGroup.LayoutParams layoutParams = ivPic.getLayoutParams();
        // The card is half the screen width less 56dp. For example, a 1080px screen at 3x density
        // gives (1080 - 168) / 2 = 456px.
        int length = (PxAndDp.getScreenWidth(mContext) - PxAndDp.dip2px(mContext, 56)) / 2;
        layoutParams.width = length;
        // A zero scale leaves the height as it is and avoids dividing by zero. Otherwise height is
        // width divided by scale, so a scale of 0.75 on 456px gives 608px.
        if (item.getScale() != 0) {
            layoutParams.height = (int) (length / item.getScale());
        }

        // The corner radius is converted from px to dp before it is passed in. The same transform
        // instance serves both the GIF path and the bitmap path.
        CornerTransform dargUpTransform = new CornerTransform(App.getApp(), PxAndDp.px2dip(App.getApp(), 12));
        dargUpTransform.setExceptCorner(false, false, true, true);
        // This is a substring check, so any URL containing "gif" anywhere takes the GIF path.
        // getImage must not return null.
        if (item.getImage().contains("gif")) {
            // Loads use the application context, so Glide ties these requests to the application
            // lifecycle rather than to the screen's.
            GlideApp.with(App.getApp())
                    .asGif()
                    .transform(dargUpTransform)
                    .load(item.getImage())
                    .placeholder(R.mipmap.img_none_pic)
                    .error(R.mipmap.img_none_pic)
                    .into(ivPic);
        } else {
            GlideApp.with(App.getApp())
                    .asBitmap()
                    .transform(dargUpTransform)
                    .load(item.getImage())
                    .placeholder(R.mipmap.img_none_pic)
                    .error(R.mipmap.img_none_pic)
                    .into(ivPic);
        }

        if (item.getKol_info() != null && !TextUtil.isEmpty(item.getKol_info().getThumb())){
            Glide.with(mContext)
                    .load(item.getKol_info().getThumb())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(ivLogo);
        } else {
            // Clearing the request and the drawable stops a recycled view from showing the
            // previous author's avatar.
            Glide.with(mContext).clear(ivLogo);
            ivLogo.setImageDrawable(null);
        }
        helper.getView(R.id.tv_dianzan_num).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDianZanListener != null){
                    onDianZanListener.dianzan(item, helper.getAdapterPosition());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // setGone gets true only for the last row of a list of at most 10 items, and not at
        // position 10. Every other row gets false. With 8 items, row 7 gets true and rows 0 to 6
        // get false.
        if (helper.getAdapterPosition() == getData().size() - 1 && getData().size() <= 10 && helper.getAdapterPosition() != 10) {
            helper.setGone(R.id.view_bottom, true);
        } else {
            helper.setGone(R.id.view_bottom, false);
        }
    }

    public void setOnDianZanListener(OnDianZanListener onDianZanListener){
        this.onDianZanListener = onDianZanListener;
    }

    public interface OnDianZanListener{
        void dianzan(GuanyingVideoEntity item, int position);
    }
}
