/*
 * Binds a HouseOptimizationEntity into a card in a list spaced by left and right margins. setData
 * sizes the card from the screen width and sets its margins by position. It then loads the
 * thumbnail and title and shows or hides the ad tag.
 */
package com.valmeza.home.holder;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zhuge.common.GlideApp;
import com.zhuge.common.base.BaseHolder;
import com.zhuge.common.base.DefaultAdapter;
import com.zhuge.common.entity.home.HouseOptimizationEntity;
import com.valmeza.R;

import java.util.List;

public class HouseOptimizationHolder extends BaseHolder<HouseOptimizationEntity> {
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_tag)
    TextView mTvTag;
    @BindView(R.id.rl_content)
    RelativeLayout rl_content;

    public HouseOptimizationHolder(View itemView, Context mContext, List<HouseOptimizationEntity> mDatas, DefaultAdapter adapter) {
        super(itemView, mContext, mDatas, adapter);
    }

    @Override
    public void setData( List<HouseOptimizationEntity> datas, int position) {
        // 初始化宽度与边距
        int screenWidth;
        // mContext must be an Activity, because it is cast to one to reach the window manager; any
        // other Context throws ClassCastException.
        Display display = ((Activity)mContext).getWindowManager().getDefaultDisplay();
        screenWidth = display.getWidth();
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) rl_content.getLayoutParams();
        // The card is the screen width minus 40dp; for example, at density 2.0 on a 1080px screen,
        // 40dp is 80px, which gives 1000px.
        marginLayoutParams.width = screenWidth - applyDimension(20 + 20);
        // The first card gets a 20dp left margin, the last a 10dp left and 20dp right margin, and
        // the others 10dp left. A one-item list takes the first branch, so its card gets no right
        // margin.
        if (position == 0) {
            marginLayoutParams.setMargins(applyDimension(20), 0, 0, 0);
        } else if (position == mDatas.size() - 1) {
            marginLayoutParams.setMargins(applyDimension(10), 0, applyDimension(20), 0);
        } else {
            marginLayoutParams.setMargins(applyDimension(10), 0, 0, 0);
        }
        rl_content.setLayoutParams(marginLayoutParams);
        HouseOptimizationEntity entity = datas.get(position);
        GlideApp.with(mContext).load(entity.getThumb()).error(R.mipmap.default_complex_big).placeholder(R.mipmap.default_complex_big).into(mIvIcon);
        mTvTitle.setText(entity.getTitle());
        if ("2".equals(entity.getAd())) {
            mTvTag.setVisibility(View.VISIBLE);
        } else {
            mTvTag.setVisibility(View.GONE);
        }
    }

    /**
     * Converts dp to pixels for the current display density, and the int cast truncates; for
     * example, 10dp at density 1.75 is 17.5, which becomes 17.
     */
    private int applyDimension(int dipValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, mContext.getResources().getDisplayMetrics());
    }
}
