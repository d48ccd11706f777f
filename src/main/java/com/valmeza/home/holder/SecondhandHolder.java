/*
 * Shows one recommended second-hand listing as a card in a horizontal list. setData sizes the card
 * to just under half the screen width and sets its margins from its position. It then loads the
 * thumbnail with Glide, fills in the title and description, and shows a tag only for ad items. It
 * casts mContext to Activity and takes the list size from mDatas held by BaseHolder.
 */
package com.valmeza.home.holder;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zhuge.common.GlideApp;
import com.zhuge.common.base.BaseHolder;
import com.zhuge.common.base.DefaultAdapter;
import com.zhuge.common.entity.home.SecondhandRecommendedEntity;
import com.valmeza.R;

import java.util.List;

public class SecondhandHolder extends BaseHolder<SecondhandRecommendedEntity> {

    @BindView(R.id.ll_content)
    LinearLayout ll_content;

    @BindView(R.id.tv_tag)
    TextView mTvTag;

    @BindView(R.id.iv_icon)
    ImageView mIvIcon;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.tv_msg)
    TextView mTvMsg;

    public SecondhandHolder(View itemView, Context mContext, List<SecondhandRecommendedEntity> mDatas, DefaultAdapter adapter) {
        super(itemView, mContext, mDatas, adapter);

    }

    @Override
    public void setData(List<SecondhandRecommendedEntity> data, int position) {
        WindowManager wm = ((Activity) mContext).getWindowManager();
        Display display = wm.getDefaultDisplay();
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) ll_content.getLayoutParams();

        // The width is half the display width minus 25dp; for example, a 1080px display at density
        // 3 gives 540 - 75 = 465px.
        params.width = display.getWidth()/2 - applyDimension(25);
        // The first item gets a 20dp left margin, middle items get 10dp, and the last gets 10dp
        // left plus 20dp right. A list of one item takes the first branch only, so it gets no
        // right margin.
        if (position == 0){
            params.setMargins(applyDimension(20),0,0,0);
        }else if (position != mDatas.size() - 1){
            //中间
            params.setMargins(applyDimension(10),0,0,0);
        }else {
            //最后一个
            params.setMargins(applyDimension(10),0,applyDimension(20),0);
        }
        ll_content.setLayoutParams(params);

        SecondhandRecommendedEntity item = data.get(position);

        GlideApp.with(mContext).load(item.getThumb()).error(R.mipmap.default_complex_big).placeholder(R.mipmap.default_complex_big).into(mIvIcon);
        mTvTitle.setText(item.getTitle());
        mTvMsg.setText(item.getDescription());
        // getAd() is joined with "" so it is compared as text whatever its type, and only the
        // value "2" shows the tag.
        if ("2".equals(item.getAd() + "")){
            mTvTag.setVisibility(View.VISIBLE);
        }else {
            mTvTag.setVisibility(View.GONE);
        }

    }

    /**
     * Converts dp to pixels with the current display density, truncating the fraction; for
     * example, 25dp at density 2.75 is 68.75, which becomes 68.
     */
    public int applyDimension(int mProvice) {
        return (int)TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, mProvice, mContext.getResources().getDisplayMetrics());
    }

}
