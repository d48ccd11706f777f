/*
 * Binds a HotInformationEntity news item into a fixed-height row with a title, a source name and a
 * rounded thumbnail. setData first sets the root layout's size and spacing by position, then
 * converts full-width characters in the title through ToDBC. It hides the source text or the image
 * when the matching value is empty.
 */
package com.valmeza.home.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zhuge.common.GlideApp;
import com.zhuge.common.base.BaseHolder;
import com.zhuge.common.base.DefaultAdapter;
import com.zhuge.common.entity.home.HotInformationEntity;
import com.zhuge.common.utils.PxAndDp;
import com.valmeza.R;

import java.util.List;

public class HotInformationHolder extends BaseHolder<HotInformationEntity> {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_source)
    TextView mTvSource;
    @BindView(R.id.iv_source)
    ImageView mIvSource;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    public HotInformationHolder(View itemView, Context mContext, List<HotInformationEntity> mDatas, DefaultAdapter adapter) {
        super(itemView, mContext, mDatas, adapter);
    }

    // Converts full-width characters to their half-width equivalents
    public static String ToDBC(String ps) {
        // ps must be non-null, because toCharArray is called on it directly.
        char[] cs = ps.toCharArray();
        for (int i = 0; i < cs.length; i++) {
            // The ideographic space 12288 becomes an ordinary space 32. Characters strictly
            // between 65280 and 65375 shift down by 65248; for example, full-width 'Ａ' is 65313,
            // and 65313 - 65248 = 65, 'A'. All other characters pass through unchanged.
            if (cs[i] == 12288) {
                cs[i] = 32;
            } else if (cs[i] > 65280 && cs[i] < 65375) {
                cs[i] = (char) (cs[i] - 65248);
            }
        }
        return new String(cs);
    }

    @Override
    public void setData(List<HotInformationEntity> datas, int position) {
        HotInformationEntity entity = datas.get(position);

        // A new params object is built on every bind, which sets the row to full width and 52dp
        // high and replaces any size from the layout file.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                PxAndDp.dip2px(mContext,52));
        // The first row gets no top margin, and every later row gets an 11dp gap above it.
        if (position==0) {
            layoutParams.setMargins(0,PxAndDp.dip2px(mContext,0),0,0);
            llRoot.setLayoutParams(layoutParams);
        }else{
            layoutParams.setMargins(0,PxAndDp.dip2px(mContext,11),0,0);
            llRoot.setLayoutParams(layoutParams);
        }
        mTvTitle.setText(ToDBC(entity.getTitle()));
        GlideApp.with(mContext).load(entity.getThumb())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(PxAndDp.dip2px(mContext,4))))
                .placeholder(R.mipmap.default_complex_big)
                .error(R.mipmap.default_complex_big)
                .into(mIvSource);
        // An empty source name hides the source view; otherwise it is shown with its text.
        if (TextUtils.isEmpty(entity.getC_name())){
            mTvSource.setVisibility(View.GONE);
        } else {
            mTvSource.setVisibility(View.VISIBLE);
            mTvSource.setText(entity.getC_name());
        }
        // The image load above is still issued when the thumb is empty; only this visibility
        // setting decides whether the image shows.
        if (TextUtils.isEmpty(entity.getThumb())) {
            mIvSource.setVisibility(View.GONE);
        } else {
            mIvSource.setVisibility(View.VISIBLE);
        }
    }
}
