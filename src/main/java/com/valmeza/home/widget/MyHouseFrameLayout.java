/*
 * Shows a user's house listings as an auto-advancing carousel with indicator dots and one extra
 * trailing page that links to adding a house. loadData stores the list, sets mCount to the list
 * size plus one, rebuilds the dots and installs a fresh ImageCycleAdapter. The adapter and
 * ImageCyclePageChangeListener both map a pager position to a slot with position % mCount.
 * Auto-advance is a chain of delayed Handler messages in which each message schedules the next.
 * The chain is paused while a finger is down and on detach, and restarted on release and on attach
 * when isAutoCycle is set.
 */
package com.valmeza.home.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.GlideApp;
import com.zhuge.common.entity.personal_center.MyAssets;
import com.zhuge.common.utils.PxAndDp;
import com.valmeza.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 类介绍：我的房源循环播放控件
 */
public class MyHouseFrameLayout extends FrameLayout {
    /**
     * The listener is registered on the pager in initView and setListener, and onPageSelected there
     * drives the indicator dots.
     */
    private ImageCyclePageChangeListener mListener;
    private ImageCycleViewPager mViewPager;
    private LoadImageCallBack mLoadImageCallBack;
    private List<MyAssets.ListBean> data = new ArrayList<>();
    private Context mContext;
    private LinearLayout mIndicationGroup;
    /**
     * Number of carousel slots and dots: data.size() + 1 after loadData, because the slot at index
     * data.size() is the add-house page. Two listings give 3. It stays 0 until loadData runs, so
     * no dots are built before then.
     */
    private int mCount = 0;
    /**
     * Bitmaps shared by every dot: the unfocused one is an 8x8 circle and the focused one a 25x8
     * rounded bar. setIndicationStyle rebuilds both.
     */
    private Bitmap focusIndicationStyle, unFocusIndicationStyle;
    private boolean isAutoCycle = true;
    private OnPageClickListener mOnPageClickListener;
    /**
     * Read each time an advance is scheduled, so a new value takes effect from the next scheduled
     * message; one already pending keeps its old delay.
     */
    private long mCycleDelayed = 3000;
    /**
     * When true the adapter reports Integer.MAX_VALUE pages, so the one-step advance keeps finding
     * a next page; when false only mCount pages exist.
     */
    private boolean isCountMin = true;//计数是否为无限循环

    public MyHouseFrameLayout(Context context) {
        super(context);
        init(context);
    }

    public MyHouseFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Builds the default gray and white dot bitmaps before inflating; with mCount still 0, no dots
     * are created here.
     */
    private void init(Context context) {
        this.mContext = context;
        unFocusIndicationStyle = drawCircle(8, Color.GRAY);
        focusIndicationStyle = drawOval(8, Color.WHITE);
        initView();
    }

    /**
     * The pager is created in code and added into the fl_image_cycle container, so the
     * ImageCycleViewPager touch rules apply to it; the dot row comes from the inflated layout.
     */
    private void initView() {
        View.inflate(mContext, R.layout.home_view_my_house, this);
        FrameLayout frameLayout = findViewById(R.id.fl_image_cycle);
        mViewPager = new ImageCycleViewPager(mContext);
        mViewPager.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        frameLayout.addView(mViewPager);
        mListener = new ImageCyclePageChangeListener();
        mViewPager.setOnPageChangeListener(mListener);
        mIndicationGroup = (LinearLayout) findViewById(R.id.ll_indication_group);
    }

    /**
     * Replaces both dot bitmaps and rebuilds all mCount dots, with the first one marked focused.
     */
    public void setIndicationStyle(int unFocusIndicatorColor, int focusIndicatorColor) {
        unFocusIndicationStyle = drawCircle(8, unFocusIndicatorColor);
        focusIndicationStyle = drawOval(8, focusIndicatorColor);
        initIndication();
    }

    public ImageCyclePageChangeListener getListener() {
        return mListener;
    }

    /**
     * The replacement must be an ImageCyclePageChangeListener, because loadData resets the
     * preIndex of whatever listener is stored here.
     */
    public void setListener(ImageCyclePageChangeListener listener) {
        this.mListener = listener;
        mViewPager.setOnPageChangeListener(listener);
    }

    /**
     * 设置循环间隔时间默认3000ms
     */
    public void setCycleDelayed(long mCycleDelayed) {
        this.mCycleDelayed = mCycleDelayed;
    }

    /**
     * 是否自动循环播放， 默认为true
     */
    public void setAutoCycle(Boolean bool) {
        isAutoCycle = bool;
        if (!bool) {
            stopImageCycle();
        } else {
            // Stopping before starting keeps at most one message chain pending, so enabling twice
            // does not double the advance rate.
            stopImageCycle();
            startImageCycle();
        }
    }

    /**
     * 设置是否可以滑动
     */
    public void setScrollEnable(boolean scanScroll) {
        // Only blocks touch scrolling; the Handler still moves pages through setCurrentItem.
        mViewPager.setScanScroll(scanScroll);
    }

    /**
     * 加载数据
     *
     */
    public void loadData(List<MyAssets.ListBean> listBeans) {
        this.data = listBeans;
        // Resetting preIndex matches initIndication, which marks dot 0 focused, so the next
        // selection unfocuses the right dot. Example: three listings give mCount 4 and dots 0 to
        // 3, with slot 3 being the add-house page.
        this.mCount = listBeans.size() + 1;
        initIndication();
        mListener.preIndex = 0;
        // A new adapter on each call makes the pager rebuild its pages from the new list.
        mViewPager.setAdapter(new ImageCycleAdapter());
        mViewPager.setCurrentItem(0);
    }

    /**
     * 设置页面点击事件
     *
     * @param onPageClickListener
     */
    public void setOnPageClickListener(OnPageClickListener onPageClickListener) {
        this.mOnPageClickListener = onPageClickListener;
    }

    /**
     * 初始化指示类型
     */
    private void initIndication() {
        mIndicationGroup.removeAllViews();
        for (int i = 0; i < mCount; i++) {
            ImageView imageView = new ImageView(mContext);
            // Each dot's width equals the group's layout height and its height fills the row;
            // FIT_XY stretches the 25x8 or 8x8 bitmap into that box.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mIndicationGroup.getLayoutParams().height, ViewGroup.LayoutParams.MATCH_PARENT);
            params.leftMargin = 12;
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setLayoutParams(params);
            if (i == 0) {
                imageView.setImageBitmap(focusIndicationStyle);
            } else {
                imageView.setImageBitmap(unFocusIndicationStyle);
            }
            mIndicationGroup.addView(imageView);
        }
    }

    /**
     * Fills the whole bitmap with a bar 25 px wide and height tall, with a 5 px corner radius; at
     * height 8 it becomes a 25x8 pill.
     */
    private Bitmap drawOval(int height, int color) {
        Paint paint = new Paint();
        paint.setColor(color);
        RectF rect = new RectF(0, 0, 25, height);
        Bitmap bitmap = Bitmap.createBitmap(25, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawRoundRect(rect, 5, 5, paint);
        return bitmap;
    }

    /**
     * Integer math puts the center at diameter/2 with radius diameter/2; for 8 that is center
     * (4,4) and radius 4, touching all four edges.
     */
    private Bitmap drawCircle(int diameter, int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        Bitmap bitmap = Bitmap.createBitmap(diameter, diameter, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawCircle(diameter / 2, diameter / 2, diameter / 2, paint);
        return bitmap;
    }

    /**
     * 开始轮播(手动控制自动轮播与否，便于资源控制)
     */
    private void startImageCycle() {
        // Posts message 0 after mCycleDelayed; handleMessage then schedules each following one.
        handler.sendEmptyMessageDelayed(0, mCycleDelayed);
    }

    /**
     * 停止轮播(手动控制自动轮播与否，便于资源控制)
     */
    private void stopImageCycle() {
        // A null token removes every pending message and callback on this handler, which ends the
        // chain.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 图片轮播(手动控制自动轮播与否，便于资源控制)
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Each advance moves one position forward and re-posts itself, so the chain runs until
            // stopImageCycle clears it. With isCountMin set, positions keep growing and are folded
            // back by position % mCount.
            if (mViewPager != null) {
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
                handler.sendEmptyMessageDelayed(0, mCycleDelayed);
            }
            return false;
        }
    });

    /**
     * 图片点击事件接口
     */
    public interface OnPageClickListener {
        void onClick(View imageView, MyAssets.ListBean imageInfo);
    }

    /**
     * 触摸时暂停自动轮播，抬起后恢复
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every event except ACTION_UP and ACTION_CANCEL removes pending advances, so the carousel
        // holds still while a finger is down. Lifting restarts the full mCycleDelayed wait.
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            if (isAutoCycle) {
                startImageCycle();
            }
        } else {
            if (isAutoCycle) {
                stopImageCycle();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears pending advances so that no message moves the pager of a detached view.
        stopImageCycle();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the chain on reattach; stopping first avoids a second chain if one is still
        // pending.
        if (isAutoCycle) {
            stopImageCycle();
            startImageCycle();
        }
    }

    /**
     * 自定义ViewPager以便控制是否可以滑动
     */
    public class ImageCycleViewPager extends ViewPager {
        private float mDownX;   //按下时的X坐标
        private float mDownY;   //按下时的Y坐标
        /**
         * When false, the pager neither intercepts nor consumes touches, so child views and
         * ancestors receive them instead.
         */
        private boolean isCanScroll = true;

        public ImageCycleViewPager(Context context) {
            super(context);
        }

        public ImageCycleViewPager(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        /**
         * 首先拦截touch事件
         */
        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            // Returning false leaves taps to the page views, so cards stay clickable when
            // scrolling is off.
            if (isCanScroll) {
                return super.onInterceptTouchEvent(ev);
            } else {
                return false;
            }
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent ev) {
            if (isCanScroll) {
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //记录手指按下的位置。
                        mDownX = ev.getX();
                        mDownY = ev.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        //横向滑动时禁止父容器拦截事件
                        float moveX = ev.getX();
                        // Horizontal movement larger than vertical movement since ACTION_DOWN
                        // keeps ancestors from taking the gesture. Moving 40 px sideways and 10
                        // down disallows interception; moving 10 sideways and 40 down allows it
                        // again, so a vertical scroller can take over.
                        if (Math.abs(moveX - mDownX) > Math.abs(ev.getY() - mDownY)) {
                            getParent().requestDisallowInterceptTouchEvent(true);
                        } else {
                            getParent().requestDisallowInterceptTouchEvent(false);
                        }
                        break;
                }
            }
            return super.dispatchTouchEvent(ev);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            if (isCanScroll) {
                return super.onTouchEvent(ev);
            } else {
                return false;
            }
        }

        /**
         * 是否可以进行滑动
         */
        public void setScanScroll(boolean isCanScroll) {
            this.isCanScroll = isCanScroll;
        }
    }

    /**
     * Builds pages on demand from data: slots 0 to data.size()-1 show listings and slot
     * data.size() shows the add-house card.
     */
    private class ImageCycleAdapter extends PagerAdapter {

        public ImageCycleAdapter() {
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view;
            // 无限循环时页码需映射回数据下标
            int index = position % mCount;
            // With two listings mCount is 3, so position 5 gives index 2 (the add-house card) and
            // position 4 gives index 1 (the second listing).
            if (index == data.size()) {
                view = View.inflate(mContext, R.layout.item_home_add_house, null);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the shared web-view route with a fixed address and the close and
                        // custom-title flags; the analytics call records the tap.
                        ARouter.getInstance().build("/common/web_view")
                                .withString("app_url", "https://m.listing.example/app/chafangjia?fromIndex=true")
                                .withBoolean("is_close", true)
                                .withBoolean("isCustomtitle", true)
                                .navigation();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });

            } else {
                view = View.inflate(mContext, R.layout.item_home_my_house, null);
                MyAssets.ListBean imageInfo = data.get(index);
                ImageView ivPhoto = (ImageView) view.findViewById(R.id.iv_photo);
                TextView tvLabel = (TextView) view.findViewById(R.id.tv_label);
                TextView tvName = (TextView) view.findViewById(R.id.tv_name);
                TextView tvUpData = (TextView) view.findViewById(R.id.tv_up_data);
                TextView tvPrice = (TextView) view.findViewById(R.id.tv_price);
                TextView tvEntrust = (TextView) view.findViewById(R.id.tv_entrust);

                // Corner radius is 3 dp converted to pixels; the default banner image shows while
                // loading and on error.
                GlideApp.with(mContext).load(imageInfo.getPics())
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(PxAndDp.dip2px(mContext, 3))))
                        .placeholder(R.mipmap.default_banner_icon).error(R.mipmap.default_banner_icon)
                        .into(ivPhoto);

                tvName.setText(imageInfo.getBorough_name());

                // The ring ratio arrives as a string. Non-negative values are shown exactly as
                // sent, while negatives are shown through Math.abs: "-2.5" becomes 下降2.5%.
                double ratio = Double.parseDouble(imageInfo.getRing_ratio());
                if (ratio >= 0) {
                    tvUpData.setText("上涨" + imageInfo.getRing_ratio() + "%");
                } else {
                    tvUpData.setText("下降" + Math.abs(ratio) + "%");
                }

                tvPrice.setText(imageInfo.getPrice() + "万");

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The address keeps only the segment of h5_url after the first "/app/",
                        // puts a fixed prefix before it and appends fixed query parameters after
                        // it.
                        String url = "https://m.listing.example/app/" + imageInfo.getH5_url().split("/app/")[1] + "&index=0&fromIndex=true";
                        ARouter.getInstance().build("/common/web_view")
                                .withString("app_url", url)
                                .withBoolean("is_close", true)
                                .withBoolean("isCustomtitle", true)
                                .navigation();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });

                tvEntrust.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The entrust button has its own listener, so a tap on it opens the
                        // entrust route for this listing's id, with source home, instead of the
                        // card's web page.
                        ARouter.getInstance().build("/second/entrust——hourse")
                                .withString("id", imageInfo.getId())
                                .withString("source", "home")
                                .navigation();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // instantiateItem returns the page view itself, so the object passed back here is the
            // view to remove.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // Integer.MAX_VALUE lets forward advances continue without reaching an end; otherwise
            // the pager holds exactly mCount pages.
            return isCountMin ? Integer.MAX_VALUE : mCount;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }
    }

    /**
     * 图片加载回调接口
     */
    public interface LoadImageCallBack {
        ImageView loadAndDisplay(MyAssets.ListBean imageInfo);

        View loadAndDisplayView(MyAssets.ListBean imageInfo);
    }

    /**
     * 当ViewPager中的页面改变时调用
     */
    public final class ImageCyclePageChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * Index of the focused dot, within 0 to mCount-1; it is public so that loadData can reset
         * it to 0.
         */
        public int preIndex = 0;

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Folds the position into a dot index, sets the previous dot to the unfocused bitmap
            // and the new one to the focused bitmap; the null checks skip dots that do not exist.
            // For example, with mCount 4, position 9 gives index 1.
            int index = position % mCount;
            View indexView = mIndicationGroup.getChildAt(preIndex);
            if (mIndicationGroup.getChildAt(preIndex) != null && unFocusIndicationStyle != null) {
                ((ImageView) indexView).setImageBitmap(unFocusIndicationStyle);
            }

            if (mIndicationGroup.getChildAt(index) != null && focusIndicationStyle != null) {
                ((ImageView) mIndicationGroup.getChildAt(index)).setImageBitmap(focusIndicationStyle);
            }
            preIndex = index;
        }
    }

    /**
     * Plain value holder; the five-argument constructor matches the six-argument one with type 0.
     */
    public static class ImageInfo {
        public Object image;
        public String text = "";
        public Object value;
        public String share_url = "";
        public String share_content = "";
        public int type;

        public ImageInfo(Object image, String text, Object value, String share_url, String share_content) {
            this.image = image;
            this.text = text;
            this.value = value;
            this.share_url = share_url;
            this.share_content = share_content;
            this.type = 0;
        }

        public ImageInfo(Object image, String text, Object value, String share_url, String share_content, int type) {
            this.image = image;
            this.text = text;
            this.value = value;
            this.share_url = share_url;
            this.share_content = share_content;
            this.type = type;
        }
    }

    /**
     * Read by getCount, so set it before loadData installs the adapter for the page count to
     * match.
     */
    public void setCountMin(boolean isCountMin) {
        this.isCountMin = isCountMin;
    }

    public enum IndicationStyle {
        COLOR, IMAGE
    }
}
