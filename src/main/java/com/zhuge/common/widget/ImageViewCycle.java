/*
 * Carousel view: a ViewPager inside an inflated layout, with a row of dot indicators and a
 * caption. loadData stores the list, rebuilds the dots and installs an adapter that reports
 * Integer.MAX_VALUE pages when isCountMin is true and data exists, mapping each page by position %
 * mCount so swiping wraps. A Handler advances one page every mCycleDelayed ms; it starts on attach
 * and on touch up or cancel, and stops on other touch actions, on detach and when
 * setAutoCycle(false) is called. Pages come from LoadImageCallBack, clicks go to
 * OnPageClickListener with the page's ImageInfo, and the page listener moves the focused dot.
 */
package com.zhuge.common.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.graphics.BitmapFactory;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zhuge.common.R;
import com.zhuge.common.utils.PxAndDp;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
public class ImageViewCycle extends FrameLayout {
	
	private Context mContext;

	/**
	 * 图片轮播视图
	 */
	private ImageCycleViewPager mViewPager;

	/**
	 * 图片轮播指示器控件
	 */
	private LinearLayout mIndicationGroup;

	/**
	 * 轮播图片数据
	 */
	private List<ImageInfo> data = new ArrayList<ImageInfo>();

	/**
	 * 轮播图片请求回调接口
	 */
	private LoadImageCallBack mLoadImageCallBack;

	/**
	 * 轮播图片点击回调接口
	 */
	private OnPageClickListener mOnPageClickListener;

	/**
	 * 轮播页切换监听
	 */
	private ImageCyclePageChangeListener mListener;

	/**
	 * 轮播图片数量
	 */
	private int mCount = 0;

	/**
	 * 单个轮播图片指示器样式（非聚焦状态）
	 */
	private Bitmap unFocusIndicationStyle;

	/**
	 * 单个轮播图片指示器样式（聚焦状态）
	 */
	private Bitmap focusIndicationStyle;

	/**
	 * 所显示字符视图
	 */
	private TextView mText;

	/**
	 * 指示器外边距百分比（外边距百分比是按照指示器图片的宽度来计算的）
	 */
	private float indication_self_margin_percent = 1.0f;

	/**
	 * 是否是自动循环
	 */
	private boolean isAutoCycle = true;
	
	/**
	 * 轮播图片时间间隔
	 */
	private long mCycleDelayed = 5000;
	
	/**
	 * 是否控制无限滚动
	 */
	private boolean isCountMin = true;

	/**
	 * 指示器样式变换枚举类型
	 *
	 */
	public enum IndicationStyle {
		// 颜色
		COLOR,
		// 图片
		IMAGE
	}

	/**
	 * Each message advances one page and queues the next, so the chain runs until
	 * removeCallbacksAndMessages clears it.
	 */
	private Handler handler =new Handler(new Handler.Callback(){
		@Override
		public boolean handleMessage(Message msg) {
			if (mViewPager != null) {
				// With the infinite count, +1 always moves forward and wraps through the modulo;
				// with a finite count, ViewPager clamps past the last page, so the pager stays
				// there.
				int i = mViewPager.getCurrentItem() + 1;
				mViewPager.setCurrentItem(i);
				handler.sendEmptyMessageDelayed(0, mCycleDelayed);
			}
			return false;
		}
	});


	public ImageViewCycle(Context context) {
		super(context);
		init(context);
	}

	public ImageViewCycle(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	/**
	 * 总初始化加载
	 *
	 * @param context
	 */
	private void init(Context context) {
		mContext = context;
		// Default dots are 20px circles, gray when unfocused and white when focused.
		unFocusIndicationStyle = drawCircle(20, Color.GRAY);
		focusIndicationStyle = drawCircle(20, Color.WHITE);
		initView();
	}

    private void initView() {
        // Inflating with this as root attaches the layout's children here, so the finds below
        // search inside this view.
        View view = View.inflate(mContext, R.layout.view_image_cycle, this);
        FrameLayout fm = (FrameLayout) view.findViewById(R.id.fl_image_cycle);
        mViewPager = new ImageCycleViewPager(mContext);
        mViewPager.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        fm.addView(mViewPager);
        mListener = new ImageCyclePageChangeListener();
        mViewPager.setOnPageChangeListener(mListener);
        mIndicationGroup = (LinearLayout) view
                .findViewById(R.id.ll_indication_group);
        mText = (TextView) view.findViewById(R.id.tv_text);
    }

	/**
	 * 改变指示器样式
	 *
	 * @param unFocusIndicationStyle
	 *            非聚焦状态样式
	 * @param focusIndicationStyle
	 *            聚焦状态样式
	 * @param indication_self_margin_percent
	 *            指示器外边距百分比
	 */
	public void setIndicationStyle(IndicationStyle mIndicationStyle,
			int unFocusIndicationStyle, int focusIndicationStyle,
			float indication_self_margin_percent) {
		// COLOR treats the two ints as colors for 15px circles, and IMAGE treats them as drawable
		// ids; a null style matches neither branch and keeps the previous bitmaps.
		if (mIndicationStyle == IndicationStyle.COLOR) {
			int color = 15;
			this.unFocusIndicationStyle = drawCircle(color, unFocusIndicationStyle);
			this.focusIndicationStyle = drawCircle(color, focusIndicationStyle);
		} else if (mIndicationStyle == IndicationStyle.IMAGE) {
			this.unFocusIndicationStyle = BitmapFactory.decodeResource(mContext.getResources(),
					unFocusIndicationStyle);
			this.focusIndicationStyle =BitmapFactory.decodeResource(mContext.getResources(),
					focusIndicationStyle);
		}
		this.indication_self_margin_percent = indication_self_margin_percent;
		// Rebuilding redraws every dot with the new bitmaps and margin, with the first dot
		// focused.
		initIndication();
	}

	/**
	 * 颜色指示器，dotWidth 为圆点直径（dp）
	 */
	public void setIndicationStyle(int dotWidth, int unFocusIndicationStyle, int focusIndicationStyle,
			float indication_self_margin_percent) {
		// dotWidth is converted from dp to px and used as the bitmap side.
		this.unFocusIndicationStyle = drawCircle(PxAndDp.dip2px(mContext, dotWidth), unFocusIndicationStyle);
		this.focusIndicationStyle = drawCircle(PxAndDp.dip2px(mContext, dotWidth), focusIndicationStyle);
		this.indication_self_margin_percent = indication_self_margin_percent;
		initIndication();
	}

	public void setIndicationStyle(IndicationStyle mIndicationStyle, int unFocusIndicationStyle,
			int focusIndicationStyle, float indication_self_margin_percent, boolean showIndication) {
		setIndicationStyle(mIndicationStyle, unFocusIndicationStyle, focusIndicationStyle, indication_self_margin_percent);
		// setAutoCycle also changes this group's visibility, so whichever call comes last wins.
		mIndicationGroup.setVisibility(showIndication ? View.VISIBLE : View.GONE);
	}

	public ImageCyclePageChangeListener getListener() {
		return mListener;
	}

	/**
	 * 指示器距底部的距离（dp）
	 */
	public void setIndicationMarginBottom(int marginBottom) {
		// Requires the indicator group's layout params to be MarginLayoutParams, as given by its
		// parent in the inflated layout.
		ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mIndicationGroup.getLayoutParams();
		params.bottomMargin = PxAndDp.dip2px(mContext, marginBottom);
		mIndicationGroup.setLayoutParams(params);
	}

	/**
	 * 轮播图片时间间隔
	 */
	public void setCycleDelayed(long mCycleDelayed){
		// A message already queued keeps its old delay; the new value applies from the next
		// reschedule.
		this.mCycleDelayed  = mCycleDelayed;
	}
	
	/**
	 * 是否自动轮播
	 *
	 * @param autoCycle
	 */
	public void setAutoCycle(Boolean autoCycle) {
		// true only sets the flag and shows the dots; cycling restarts at the next attach or
		// touch-up, not here.
		isAutoCycle = autoCycle;
		if(!autoCycle){
			stopImageCycle();
			mIndicationGroup.setVisibility(View.GONE);
		}else{
			mIndicationGroup.setVisibility(View.VISIBLE);
		}
	}


	/**
	 * 是否允许滑动
	 *
	 * @param setScanScroll
	 */
	public void setScrollEnable(boolean setScanScroll) {
		// When false the pager ignores drags, but auto cycling still changes pages through
		// setCurrentItem.
		mViewPager.setScanScroll(setScanScroll);
	}

	/**
	 * 装载图片资源
	 *
	 * @param data
	 *            图片数据
	 * @param mLoadImageCallBack
	 *            图片请求回调接口
	 */
	public void loadData(List<ImageInfo> data,LoadImageCallBack mLoadImageCallBack) {
		// mCount must be set before initIndication so the dot count matches the data. An empty
		// list gives the adapter a count of 0, so no page is made.
		this.data = data;
		this.mCount = data.size();
		initIndication();
		// Resets preIndex so the first page change unfocuses dot 0, which initIndication has just
		// focused.
		mListener.preIndex = 0;
        if (mLoadImageCallBack == null) {
			new IllegalArgumentException("LoadImageCallBack 回调函数不能为空！");
		}
		this.mLoadImageCallBack = mLoadImageCallBack;
		// A fresh adapter on each load; the pager starts at position 0, the lowest virtual
		// position.
		mViewPager.setAdapter(new ImageCycleAdapter());
		mViewPager.setCurrentItem(0);
	}

	/**
	 * 设置图片点击监听
	 *
	 * @param mOnPageClickListener
	 */
	public void setOnPageClickListener(
			OnPageClickListener mOnPageClickListener) {
		this.mOnPageClickListener = mOnPageClickListener;
	}

	/**
	 * 初始化指示器
	 */
	private void initIndication() {
		// Clearing first keeps repeated calls from stacking extra dots.
		mIndicationGroup.removeAllViews();
		for (int index = 0; index < mCount; index++) {
			ImageView mImageView = new ImageView(mContext);
			LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(
					mIndicationGroup.getLayoutParams().height,
					LayoutParams.MATCH_PARENT);
			mParams.leftMargin = (int) (mIndicationGroup.getLayoutParams().height * indication_self_margin_percent);
			mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
			mImageView.setLayoutParams(mParams);
			// First dot starts focused to match page 0.
			if (index == 0) {
				mImageView.setImageBitmap(focusIndicationStyle);
			} else {
				mImageView.setImageBitmap(unFocusIndicationStyle);
			}
			mIndicationGroup.addView(mImageView);

		}
	}

	/**
	 * 绘制圆形指示器
	 *
	 * @param width
	 *            圆直径
	 * @param color
	 *            颜色
	 * @return 位图
	 */
	private Bitmap drawCircle(int width, int color) {
		Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mPaint.setColor(color);
		// A width of 0 or less makes createBitmap throw. Integer halves mean a width of 15 gives
		// centre and radius 7, leaving the last row and column unpainted.
		Bitmap bm = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
		Canvas mCanvas = new Canvas(bm);
		mCanvas.drawCircle(width / 2, width / 2, width / 2, mPaint);
		return bm;
	}

	/**
	 * 图片轮播适配器
	 *
	 */
	private class ImageCycleAdapter extends PagerAdapter {
		/**
		 * 获取资源数目
		 */
		@Override
		public int getCount() {
			// isCountMin is read on every call, so setting it before loadData keeps the pager's
			// count consistent from the start.
			return  isCountMin && mCount > 0 ? Integer.MAX_VALUE : mCount;
		}

		/**
		 * 相关资源是否相同
		 */
		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			// Each page's key is the view that instantiateItem returned.
			return arg0 == arg1;
		}

		/**
		 * 获取指定位置的资源
		 */
		@Override
		public Object instantiateItem(ViewGroup container, final int position) {
			// Maps the virtual page to a data index: with 3 items, position 7 gives index 1.
			final ImageInfo imageInfo = data.get(position % mCount);
			// A non-null view from loadAndDisplayView is used as the page; otherwise the ImageView
			// from loadAndDisplay is used, centre-cropped. Both fill the page and pass this
			// position's ImageInfo to the click listener.
			View view = mLoadImageCallBack.loadAndDisplayView(imageInfo);
			if(view != null){
				
				view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
				
				view.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View arg0) {
						if (mOnPageClickListener != null) {
							mOnPageClickListener.onClick(arg0, imageInfo);
						}
					}
				});
			}else{
				ImageView mImageView = mLoadImageCallBack.loadAndDisplay(imageInfo);
				view = mImageView;
				mImageView.setLayoutParams(new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
				mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				mImageView.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View arg0) {
						if (mOnPageClickListener != null) {
							mOnPageClickListener.onClick(arg0, imageInfo);
						}
					}
				});

			}
			 
			container.addView(view);
			return view;
		}

		/**
		 * 删除指定位置的资源
		 */
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Removes pages that leave the pager's kept range, so only nearby pages stay as
			// children.
			container.removeView((View) object);
		}

	}

	/**
	 * 图片轮播视图监听
	 *
	 */
	public final class ImageCyclePageChangeListener implements
			ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		/**
		 * Public so loadData can reset it when the dots are rebuilt.
		 */
		public int preIndex = 0;

		@Override
		public void onPageSelected(int arg0) {
			// mCount is positive here, since pages exist only when data is not empty.
			arg0 = arg0 % mCount;
			String text = data.get(arg0).text;
			// A null or empty caption shows as blank text.
			mText.setText(TextUtils.isEmpty(text)?"":text);
			ImageView mCurrentImageView = (ImageView) mIndicationGroup
					.getChildAt(arg0);
			ImageView mOldImageView = (ImageView) mIndicationGroup
					.getChildAt(preIndex);
			// Unfocus runs before focus, so when the old and new index are the same the dot ends
			// up focused.
			mOldImageView.setImageBitmap(unFocusIndicationStyle);
			mCurrentImageView.setImageBitmap(focusIndicationStyle);
			preIndex = arg0;
		}

	}

	/**
	 * 启动轮换
	 */
	private void startImageCycle() {
		// Queues one delayed message; the handler then reschedules itself.
		handler.sendEmptyMessageDelayed(0, mCycleDelayed);
	}

	/**
	 * 暂停轮换
	 */
	private void stopImageCycle() {
		// Clearing every pending message breaks the self-rescheduling chain.
		handler.removeCallbacksAndMessages(null);
	}

	/**
	 * 用户触屏事件监听（检测到是否有触屏，来控制图片轮播）
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// ACTION_UP and ACTION_CANCEL restart the cycle. Any other action stops it.
		switch (ev.getAction()) {
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// 开始轮播
			if(isAutoCycle){
				startImageCycle();
			}
			break;
		default:
			// 停止轮播
			if(isAutoCycle){
				stopImageCycle();
			}
			break;
		}
		// The event still goes to the children, so the pager receives swipes while cycling is
		// paused.
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * 釋放資源
	 */
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Stops the chain so no page change fires after the view leaves the window.
		stopImageCycle();
	}
	

	/**
	 * 初始化資源
	 */
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (isAutoCycle) {
			startImageCycle();
		}
	}

	/**
	 * getCount reads this flag on every call, so it changes the count the adapter reports.
	 */
	public void setCountMin(boolean countMin){
		isCountMin = countMin;
	}

	/**
	 * 图片加载回调接口
	 *
	 */
	public interface LoadImageCallBack {
		/**
		 * 加载图片资源
		 *
		 * @param imageInfo
		 */
		public ImageView loadAndDisplay(ImageInfo imageInfo);
		/**
		 * Called first for each page; returning null makes the adapter call loadAndDisplay
		 * instead.
		 */
		public View loadAndDisplayView(ImageInfo imageInfo);
	}

	/**
	 * 轮播图片点击监听接口
	 *
	 */
	public interface OnPageClickListener {
		/**
		 * Receives the clicked page view and the ImageInfo it was built from.
		 */
		public void onClick(View imageView, ImageInfo imageInfo);
	}

	/**
	 * 图片轮播数据实体类
	 *
	 */
	public static class ImageInfo {
		// 图片资源
		public Object image;
		//文本内容
		public String text = "";
		// 数据
		public Object value;
		// 分享链接
		public String share_url = "";
		// 分享内容
		public String share_content = "";

		public int type;
		// 整条数据对象，由回调自行取用
		public Object data;

		/**
		 * Only data is set; text and the share fields keep their empty defaults.
		 */
		public ImageInfo(Object data) {
			this.data = data;
		}

		/**
		 * share_url also serves as the image.
		 */
		public ImageInfo(String share_url, int type) {
			this.image = share_url;
			this.share_url = share_url;
			this.type = type;
		}

		public ImageInfo(Object image, String share_url) {
			this.image = image;
			this.share_url = share_url;
		}

		public ImageInfo(Object image, String text,
				Object value, String share_url,String share_content) {
			this.image = image;
			this.text = text;
			this.value = value;
			this.share_url = share_url;
			this.share_content = share_content;
			this.type = 0;
		}

		public ImageInfo(Object image, String text,
				Object value, String share_url,String share_content,int type) {
			this.image = image;
			this.text = text;
			this.value = value;
			this.share_url = share_url;
			this.share_content = share_content;
			this.type = type;
		}
	}


    /**
     * 改写ViewPager以达到禁止手动滑动效果
     */
    public class ImageCycleViewPager extends ViewPager {
        private boolean isCanScroll = true;

        public ImageCycleViewPager(Context context) {
            super(context);
        }

        public ImageCycleViewPager(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent event) {
            // When scrolling is disabled the pager never intercepts, so drags reach the page views
            // instead.
            return this.isCanScroll ? super.onInterceptTouchEvent(event) : false;
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            return this.isCanScroll ? super.dispatchTouchEvent(event) : super.dispatchTouchEvent(event);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            // Returning false when disabled leaves the touch unhandled, so the pager does not
            // move.
            return this.isCanScroll ? super.onTouchEvent(ev) : false;
        }

        public void setScanScroll(boolean isCanScroll) {
            this.isCanScroll = isCanScroll;
        }
    }

}
