/*
 * Binds recommended author cards: a round avatar, a name, a type, and a follow button whose look
 * depends on is_followed. On click, the button's current text decides which callback fires: "关注"
 * goes to the add listener and "已关注" goes to the cancel listener. Both listeners are optional and
 * set by the host. The adapter never changes the follow state itself, so the host must update the
 * item and refresh the row before the button flips.
 */
package com.galtavo.newhouse.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.entity.guanying.BokeRecEntity;

import java.util.List;

public class CmsGuanyingTopAdapter extends BaseQuickAdapter<BokeRecEntity, BaseViewHolder> {

    private OnAddGuanZhuListener onAddGuanZhuListener;
    private OnCancelGuanZhuListener onCancelGuanZhuListener;

    public CmsGuanyingTopAdapter(List<BokeRecEntity> data) {
        super(R.layout.item_guanying_top, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BokeRecEntity item) {
        TextView tvGuanzhu = helper.getView(R.id.tv_guanzhu);
        ImageView ivV = helper.getView(R.id.iv_v);
        ImageView ivHeader = helper.getView(R.id.iv_user_header);
        ivV.setBackgroundResource(R.mipmap.bg_gold_v);
        Glide.with(mContext)
                .load(item.getThumb())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(ivHeader);
        // Only the exact string "1" counts as followed. Any other value, including null, shows the
        // unfollowed look.
        if ("1".equals(item.getIs_followed())){
            // The followed state removes the left icon and the else branch restores it. A recycled
            // view would otherwise keep the previous row's drawable.
            tvGuanzhu.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tvGuanzhu.setSelected(true);
            tvGuanzhu.setText("已关注");
        }else{
            tvGuanzhu.setText("关注");
            tvGuanzhu.setSelected(false);
            Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.bg_addguanzhu);
            tvGuanzhu.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
        helper.setText(R.id.tv_name, item.getAuth_name());
        helper.setText(R.id.tv_desc, item.getAuth_type());
        tvGuanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click reads the label set during binding, so these strings must match the
                // ones in the two binding branches.
                if ("关注".equals(tvGuanzhu.getText().toString())) {
                    if (onAddGuanZhuListener != null) {
                        // getAdapterPosition is read when the click happens, so it gives the row's
                        // current position rather than its position at bind time.
                        onAddGuanZhuListener.addGuanzhu(item, helper.getAdapterPosition());
                    }
                } else if ("已关注".equals(tvGuanzhu.getText().toString())) {
                    if (onCancelGuanZhuListener != null) {
                        onCancelGuanZhuListener.cancelGuanzhu(item, helper.getAdapterPosition());
                    }
                }
                // Reports the click to the analytics SDK after dispatching it, whether or not a
                // listener was set.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void setOnAddGuanZhuListener(OnAddGuanZhuListener onAddGuanZhuListener){
        this.onAddGuanZhuListener = onAddGuanZhuListener;
    }

    public void setOnCancelGuanZhuListener(OnCancelGuanZhuListener onCancelGuanZhuListener) {
        this.onCancelGuanZhuListener = onCancelGuanZhuListener;
    }

    public interface OnAddGuanZhuListener {
        void addGuanzhu(BokeRecEntity item, int position);
    }

    public interface OnCancelGuanZhuListener{
        void cancelGuanzhu(BokeRecEntity item, int position);
    }
}
