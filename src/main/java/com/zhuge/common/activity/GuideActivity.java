/*
 * Shows a swipeable guide of full-bleed images taken from the imgs resource array, and only the
 * last page responds to taps. That tap records that the guide is complete, opens the city
 * selection route with flags saying the guide led there, and closes this screen. The adapter takes
 * its page count straight from imgs, so the number of pages and the last-page check stay in step
 * with the array.
 */
package com.zhuge.common.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.R;
import com.zhuge.common.R2;
import com.zhuge.common.app.BaseApplication;
import com.zhuge.common.base.BaseActivity;
import com.zhuge.common.utils.SpUtils;

/**
 * 引导页
 */
public class GuideActivity extends BaseActivity {

    @BindView(R2.id.vp)
    ViewPager mVp;

    /**
     * Drawable resource ids, one per page; the array's length is the page count.
     */
    private int[] imgs = new int[]{};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mVp.setAdapter(new ImageCycleAdapter());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    private class ImageCycleAdapter extends PagerAdapter {

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView mImageView = new ImageView(GuideActivity.this);
            mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(BaseApplication.getApp()).load(imgs[position]).into(mImageView);
            // The tap handler is attached only at the final index, so taps on earlier pages do
            // nothing.
            if (position == imgs.length - 1) {
                mImageView.setOnClickListener(v -> {
                    SpUtils.setIsGuideComplete(true);
                    ARouter.getInstance().build("/main/cityselect").withBoolean("guide", true).withInt("comeFrom", 1).navigation();
                    finishView();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
            container.addView(mImageView);
            return mImageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object o) {
            // Removes the ImageView that instantiateItem created and returned as the page's key
            // object.
            container.removeView((View) o);
        }

        @Override
        public int getCount() {
            return imgs.length;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Each page's key object is its view itself, so an identity comparison is enough.
            return arg0 == arg1;
        }
    }
}
