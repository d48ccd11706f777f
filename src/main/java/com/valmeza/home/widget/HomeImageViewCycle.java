/*
 * A FrameLayout banner carousel that pages through a list of BannerEntity items. loadData stores
 * the list, rebuilds the dot indicators and installs an adapter. When isCountMin is set, the
 * adapter reports Integer.MAX_VALUE pages and maps each page to an item by modulo, so paging wraps
 * around. A Handler moves the pager forward one page every mCycleDelayed ms while auto-cycling is
 * on. Touching the view pauses the timer, and attaching or detaching starts or stops it. The
 * page-change listener moves the focused dot, and the inner ViewPager can turn off swiping.
 */
package com.valmeza.home.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.GlideApp;
import com.zhuge.common.entity.home.BannerEntity;
import com.zhuge.common.utils.statusbar.StatusBarTools;
import com.valmeza.R;

import java.util.ArrayList;
import java.util.List;

public class HomeImageViewCycle extends FrameLayout {

    /**
     * Backs the adapter; it starts empty and loadData replaces the whole list.
     */
    private List<BannerEntity> data = new ArrayList<>();
    /**
     * 成员
     */
    private ImageCycleViewPager mViewPager;//自己封装的ViewPager
    private ImageCyclePageChangeListener mListener;//页面改变监听器
    private OnPageClickListener mOnPageClickListener;//点击监听器
    /**
     * Holds data.size() and is the divisor that maps page positions to items and dots.
     */
    private int mCount = 0;//数据有几个
    private boolean isAutoCycle = true; // 自动轮播界面
    /**
     * Delay in milliseconds, read each time a message is queued, so setCycleDelayed takes effect
     * at the next scheduling.
     */
    private long mCycleDelayed = 3000; //滚动时间

    private LinearLayout mIndicationGroup;//指示器容器
    /**
     * By default this is a 25×8 rounded rectangle, while the unfocused style is an 8×8 circle.
     */
    private Bitmap focusIndicationStyle;// 选中时，指示器的形状
    private Bitmap unFocusIndicationStyle;// 默认状态时，指示器的形状
    private Context mContext;
    private LoadImageCallBack mLoadImageCallBack;


    public enum IndicationStyle {
        COLOR, IMAGE//点的样式
    }

    /**
     * When true, getCount reports Integer.MAX_VALUE pages for a non-empty list; when false, it
     * reports exactly mCount. getCount reads it on every call.
     */
    private boolean isCountMin = true; //判断viewpager条目是否满足最大值，默认为无限

    public HomeImageViewCycle(Context context) {
        super(context);
        init(context);
    }

    public HomeImageViewCycle(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        // The dot bitmaps are drawn before initView. initView creates mListener, which
        // initIndication later resets.
        unFocusIndicationStyle = drawCircle(8, Color.GRAY);
        focusIndicationStyle = drawOval(8, Color.WHITE);
        initView();
    }

    //初始化控件
    private void initView() {
        // inflate attaches the layout to this view, so the findViewById calls below search this
        // carousel.
        View.inflate(mContext, R.layout.home_view_image_cycle, this);
        FrameLayout ll_main = (FrameLayout) findViewById(R.id.fl_image_cycle);
        // The pager is built in code and added to fl_image_cycle so that it fills the frame.
        mViewPager = new ImageCycleViewPager(mContext);
        mViewPager.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ll_main.addView(mViewPager);
        mListener = new ImageCyclePageChangeListener();
        mViewPager.setOnPageChangeListener(mListener);
        mIndicationGroup = (LinearLayout) findViewById(R.id.ll_indication_group);
    }

    // 设置指示器样式
    public void setIndicationStyle(int unFocusIndicationColor,
                                   int focusIndicationColor) {
        // Redraws both dot bitmaps and rebuilds the dots, which puts focus back on the first dot
        // whatever the current page is.
        unFocusIndicationStyle = drawCircle(8, unFocusIndicationColor);
        focusIndicationStyle = drawOval(8, focusIndicationColor);
        initIndication();
    }

    public ImageCyclePageChangeListener getListener() {
        return mListener;
    }

    /**
     * initIndication resets preIndex on the listener stored here, so the new listener takes over
     * dot tracking.
     */
    public void setListener(ImageCyclePageChangeListener mListener) {
        this.mListener = mListener;
        mViewPager.setOnPageChangeListener(mListener);
    }

    public void setCycleDelayed(long mCycleDelayed) {
        this.mCycleDelayed = mCycleDelayed;
    }

    public void setAutoCycle(Boolean isAutoCycle) {
        this.isAutoCycle = isAutoCycle;
        // Turning cycling off cancels any pending advance and hides the dots. Turning it on shows
        // them and stops before starting, so only one advance is queued.
        if (isAutoCycle == false) {
            stopImageCycle();
            mIndicationGroup.setVisibility(GONE);
        } else {
            mIndicationGroup.setVisibility(VISIBLE);
            stopImageCycle();
            startImageCycle();
        }
    }

    public void setScrollEnable(boolean isScrollable) {
        mViewPager.setScanScroll(isScrollable);
    }

    public interface LoadImageCallBack {
        public ImageView loadAndDisplay(BannerEntity image);
        public View loadAndDisplayView(BannerEntity image);
    }

    /**
     * A plain holder whose five-argument constructor sets type to 0.
     */
    public static class ImageInfo {
        public Object image;
        public String text = "";
        public Object value;
        public String share_url = "";
        public String share_content = "";
        public int type;

        public ImageInfo(Object image, String text, Object value, String share_url, String share_content){
            this.image = image;
            this.text = text;
            this.value = value;
            this.share_url = share_url;
            this.share_content = share_content;
            this.type = 0;
        }

        public ImageInfo(Object image, String text, Object value, String share_url, String share_content, int type){
            this.image = image;
            this.text = text;
            this.value = value;
            this.share_url = share_url;
            this.share_content = share_content;
            this.type = type;
        }

    }

    public void loadData(List<BannerEntity> data) {
        this.data = data;
        // An empty list leaves mCount at 0, and the adapter then reports no pages.
        this.mCount = data.size();
        // Dots are rebuilt from the new mCount with the first one focused and preIndex reset to 0,
        // which matches the setCurrentItem(0) below.
        initIndication();
        mViewPager.setAdapter(new ImageCycleAdapter());
        // Paging starts at 0, so even with Integer.MAX_VALUE pages the carousel only moves forward
        // from the first page.
        mViewPager.setCurrentItem(0);
    }

    private class ImageCycleAdapter extends PagerAdapter {

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            View view = View.inflate(mContext, R.layout.item_home_banner, null);
            ImageView source = (ImageView) view.findViewById(R.id.iv_source);//实例化 item 控件
            TextView tv_tag = (TextView) view.findViewById(R.id.tv_tag);

            // Modulo maps a page to an item; for example, with 3 banners, page 7 shows item 1.
            // This runs only when getCount is above zero, so mCount is nonzero here.
            final BannerEntity imageInfo = data.get(position % mCount);
            //根据广告信息做不同处理
            if ("2".equals(imageInfo.getAd() + "")) {
                // On KitKat and later, the tag gets a 20px left margin and a top margin equal to
                // the status bar height. This needs mContext to be an Activity and the tag's
                // parent to be a RelativeLayout.
                tv_tag.setVisibility(VISIBLE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    RelativeLayout.LayoutParams relLp = (RelativeLayout.LayoutParams) tv_tag.getLayoutParams();
                    relLp.setMargins(20, StatusBarTools.getStatusBarHeight((Activity) mContext), 0, 0);
                    tv_tag.setLayoutParams(relLp);
                }
            } else {
                tv_tag.setVisibility(GONE);
            }

            GlideApp.with(mContext).load(imageInfo.getThumb()).placeholder(R.mipmap.banner).error(R.mipmap.banner).into(source);

            //如果 item 点击监听器不为空
            source.setOnClickListener(v -> {
                if (null != mOnPageClickListener) {
                    mOnPageClickListener.onClick(v, imageInfo);
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            // The inflated view is both added to the container and returned as the key that
            // isViewFromObject compares by identity.
            container.addView(view);

            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // For example, with 3 banners this returns Integer.MAX_VALUE when isCountMin is true
            // and 3 otherwise; an empty list gives 0 either way.
            return isCountMin && mCount > 0 ? Integer.MAX_VALUE : mCount;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }

    public void setOnPageClickListener(OnPageClickListener mListener) {
        mOnPageClickListener = mListener;
    }

    public interface OnPageClickListener {
        void onClick(View imageView, BannerEntity imageInfo);
    }

    /**
     * ImageCycleViewPager的PageChange监听器
     */
    public final class ImageCyclePageChangeListener implements
            ViewPager.OnPageChangeListener {

        /**
         * Index of the dot currently drawn as focused; initIndication resets it to 0.
         */
        public int preIndex = 0;

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int index) {
            // The previous dot is unfocused before the new one is focused; for example, with 3
            // banners, moving from page 5 to page 6 moves focus from dot 2 to dot 0. The null
            // checks skip dots that do not exist.
            int newIndex = index % mCount;
            if (mIndicationGroup.getChildAt(preIndex) != null
                    && unFocusIndicationStyle != null) {
                //取消上一个指示点的焦点
                ((ImageView) mIndicationGroup.getChildAt(preIndex))
                        .setImageBitmap(unFocusIndicationStyle);
            }
            if (mIndicationGroup.getChildAt(newIndex) != null
                    && focusIndicationStyle != null) {
                //设置当前指示点获得焦点
                ((ImageView) mIndicationGroup.getChildAt(newIndex))
                        .setImageBitmap(focusIndicationStyle);
            }
            preIndex = newIndex;
        }
    }

    /**
     * 初始化指示器
     */
    private void initIndication() {
        // Builds one dot per item, each with a 12px left margin. Its width is taken straight from
        // the container's layout height, so a WRAP_CONTENT or MATCH_PARENT height becomes that
        // same mode for the width. FIT_XY stretches the bitmap to fill that box.
        mIndicationGroup.removeAllViews();
        mListener.preIndex = 0;
        for (int i = 0; i < mCount; i++) {
            ImageView indication = new ImageView(mContext);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(mIndicationGroup.getLayoutParams().height, LinearLayout.LayoutParams.MATCH_PARENT);
            layoutParams.leftMargin = 12;
            indication.setScaleType(ImageView.ScaleType.FIT_XY);
            indication.setLayoutParams(layoutParams);//设置大小
            if (i == 0) {
                indication.setImageBitmap(focusIndicationStyle);
            } else {
                indication.setImageBitmap(unFocusIndicationStyle);
            }
            mIndicationGroup.addView(indication);
        }
    }

    private Bitmap drawOval(int height, int color) {
        Paint p = new Paint();
        p.setColor(color);
        // Draws a rounded rectangle 25px wide and height px tall, with 5px corner radii.
        RectF r = new RectF(0, 0, 25, height);
        Bitmap bitmap = Bitmap.createBitmap(25, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawRoundRect(r, 5, 5, p);
        return bitmap;
    }

    /**
     * 画圆形
     */
    private Bitmap drawCircle(int height, int color) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        Bitmap bitmap = Bitmap.createBitmap(height, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Integer division places the circle at the centre; a height of 8 gives centre (4,4) and
        // radius 4.
        canvas.drawCircle(height / 2, height / 2, height / 2, p);
        return bitmap;
    }

    /**
     * 开始轮播图切换
     */
    private void startImageCycle() {
        // Queues a single message. handleMessage queues the next one itself, so one call keeps the
        // carousel cycling.
        handler.sendEmptyMessageDelayed(0, mCycleDelayed);
    }

    /**
     * 停止轮播图切换
     */
    private void stopImageCycle() {
        // Passing null removes every pending message on this handler, so calling stop before start
        // leaves exactly one advance queued.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 触碰控件的时候,翻动轮播图,停止自动轮播任务,抬起时开始轮播
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch event except ACTION_UP and ACTION_CANCEL pauses cycling, and either of them
        // resumes it.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isAutoCycle)
                    startImageCycle();
                break;

            default:
                if (isAutoCycle)
                    stopImageCycle();
                break;
        }
        // The event is always passed on, so pausing the timer never takes the touch away from the
        // pager.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels pending advances so the pager does not keep changing pages while off screen.
        stopImageCycle();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the timer on reattach only when auto-cycling is enabled, stopping first so
        // advances do not pile up.
        if (isAutoCycle) {
            stopImageCycle();
            startImageCycle();
        }

    }

    /**
     * 自动轮播：切到下一页并再次定时
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (mViewPager != null) {
                // Moves forward one page and queues the next advance, as long as the pager exists.
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
                handler.sendEmptyMessageDelayed(0, mCycleDelayed);
            }
            return false;
        }

    });

    /**
     * @param isCountMin 轮播条目的个数是否为最大值
     */
    public void setCountMin(boolean isCountMin) {
        // getCount reads this on each call, so set it before loadData for the adapter to start
        // with the intended page count.
        this.isCountMin = isCountMin;
    }



    /**
     * 自定义的ViewPager,可控制是否允许滑动换页
     */
    public class ImageCycleViewPager extends ViewPager {

        public ImageCycleViewPager(Context context) {
            super(context);
        }

        public ImageCycleViewPager(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        //是否操作ViewPager
        private boolean isCanScroll = true;
        private float mDownX;
        private float mDownY;

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            if (isCanScroll)
                return super.onInterceptTouchEvent(ev);
            else
                return false;
        }

        /**
         * 设置其是否能滑动换页
         *
         * @param isCanScroll false 不能换页, true 可以滑动换页
         */
        public void setScanScroll(boolean isCanScroll) {
            this.isCanScroll = isCanScroll;
        }

        /**
         * 可滑动时，水平滑动请求父控件不拦截事件
         */
        @Override
        public boolean dispatchTouchEvent(MotionEvent ev) {
            if (isCanScroll) {
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //记录按下时的坐标
                        mDownX = ev.getX();
                        mDownY = ev.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Compares the horizontal and vertical distances from the down point. For
                        // example, a move of 30px in x and 10px in y tells the parent not to
                        // intercept, so a vertically scrolling parent does not take over a
                        // sideways swipe.
                        if (Math.abs(ev.getX() - mDownX) > Math.abs(ev.getY() - mDownY)) {//当水平方向上滑动的距离大于垂直方向上滑动的距离的时候
                            // 请求父控件不拦截事件
                            getParent().requestDisallowInterceptTouchEvent(true);
                        } else {
                            // 父控件拦截事件
                            getParent().requestDisallowInterceptTouchEvent(false);
                        }
                        break;
                    default:
                        break;
                }
            }
            return super.dispatchTouchEvent(ev);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            if (isCanScroll)
                return super.onTouchEvent(ev);
            else
                return false;
        }

    }
}
