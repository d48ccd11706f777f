/*
 * Binds followed-author rows, styled by user_type. Type "1" gets a gold badge with the auth type,
 * a V icon and a visible follow button. Type "2" gets a grey badge with a fixed label and hides
 * the icon and the button. The button's followed or unfollowed look comes from is_followed. A
 * click while the button reads "关注" goes to an optional listener.
 */
package com.galtavo.newhouse.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.GlideApp;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.entity.guanying.KolGuanzhuEntity;

import java.util.List;

public class CmsGuanzhuAdapter extends BaseQuickAdapter<KolGuanzhuEntity, BaseViewHolder> {

    private OnGuanZhuListener onGuanZhuListener;

    public CmsGuanzhuAdapter(List<KolGuanzhuEntity> data) {
        super(R.layout.item_guanying_guanzhu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, KolGuanzhuEntity item) {
        // setGone gets true only for the first row. All later rows get false.
        if (helper.getAdapterPosition() == 0) {
            helper.setGone(R.id.view_top, true);
        } else {
            helper.setGone(R.id.view_top, false);
        }
        helper.setText(R.id.tv_name, item.getAuth_name());

        ImageView ivHead = helper.getView(R.id.iv_head);
        GlideApp.with(mContext).load(item.getThumb()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivHead);
        ImageView ivV = helper.getView(R.id.iv_v);

        TextView tvAddGuanzhu = helper.getView(R.id.tv_addguanzhu);
        // Only the values "1" and "2" are handled. Any other user_type leaves the badge, V icon
        // and button as they are in this bind.
        if ("1".equals(item.getUser_type())) {
            helper.setBackgroundRes(R.id.tv_tag, R.mipmap.bg_guanfang_gold);
            helper.setText(R.id.tv_tag, item.getAuth_type());
            ivV.setVisibility(View.VISIBLE);
            ivV.setBackgroundResource(R.mipmap.bg_gold_v);
            tvAddGuanzhu.setVisibility(View.VISIBLE);
        } else if ("2".equals(item.getUser_type())) {
            helper.setBackgroundRes(R.id.tv_tag, R.mipmap.bg_zhuge_grey);
            helper.setText(R.id.tv_tag, "诸葛用户");
            ivV.setVisibility(View.GONE);
            tvAddGuanzhu.setVisibility(View.GONE);
        }

        helper.setText(R.id.tv_desc, item.getAuth_title());
        // Only the exact string "1" counts as followed. The else branch restores the left icon,
        // which the followed branch removes on recycled views.
        if ("1".equals(item.getIs_followed())) {
            tvAddGuanzhu.setSelected(true);
            tvAddGuanzhu.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tvAddGuanzhu.setText("已关注");
        } else {
            tvAddGuanzhu.setSelected(false);
            tvAddGuanzhu.setText("关注");
            Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.bg_addguanzhu);
            tvAddGuanzhu.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
        tvAddGuanzhu.setOnClickListener(v -> {
            // Only the unfollowed label triggers the callback. A click on "已关注" is just reported
            // to analytics.
            if ("关注".equals(tvAddGuanzhu.getText().toString())) {
                if (onGuanZhuListener != null) {
                    // The position is read when the click happens, so it matches the row's current
                    // place in the list.
                    onGuanZhuListener.guanzhu(item, helper.getAdapterPosition());
                }
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public void setOnGuanZhuListener(OnGuanZhuListener onGuanZhuListener) {
        this.onGuanZhuListener = onGuanZhuListener;
    }

    public interface OnGuanZhuListener {
        void guanzhu(KolGuanzhuEntity item, int position);
    }

}
