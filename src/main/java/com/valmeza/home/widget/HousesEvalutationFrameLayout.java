/*
 * Shows a horizontally paging carousel of house evaluation cards, one card per
 * HouseEvaluationEntity.DataBean, with a row of indicator dots underneath. loadData stores the
 * list, builds one dot per item and installs an adapter; when looping is on and the list is not
 * empty, the adapter reports Integer.MAX_VALUE pages and maps each page back to an item by modulo.
 * A Handler moves the pager forward one page every mCycleDelayed ms by posting itself again.
 * Touches pause that cycle, and attaching or detaching the view restarts or stops it. Card taps
 * open other screens through ARouter, a like button reports through GoodLisener, and two further
 * methods insert a local system message or send a rich card message through RongIM.
 */
package com.valmeza.home.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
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

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.GlideApp;
import com.zhuge.common.app.App;
import com.zhuge.common.bean.HouseEvaluationEntity;
import com.zhuge.common.constants.APIConstants;
import com.zhuge.common.immessage.selfmessage.MySystemMessage;
import com.zhuge.common.service.AIService;
import com.zhuge.common.utils.LogUtils;
import com.zhuge.common.utils.OnInsertMessegeListener;
import com.zhuge.common.utils.PxAndDp;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.common.widget.CircleImageView;
import com.valmeza.R;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.RichContentMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the state shared by the adapter, the page listener and the auto-cycle handler: the data
 * list, mCount, preIndex and the two indicator bitmaps.
 */
public class HousesEvalutationFrameLayout extends FrameLayout {


    /**
     * 上下文
     */
    private Context mContext;

    /**
     * ViewPager
     */
    private ImageCycleViewPager mViewPager;

    /**
     * viewpager指示器，可自定义
     */
    private LinearLayout mIndicationGroup;

    /**
     * 位图，用于构造未选中的指示器的背景
     */
    private Bitmap unFocusIndicationStyle;

    /**
     * 位图，用于构造选中状态的指示器的背景
     */
    private Bitmap focusIndicationStyle;

    /**
     * ImageCycleViewPagers监听事件
     */
    private ImageCyclePageChangeListener mListener;

    /**
     * 加载和显示图片的回调
     */
    private LoadImageCallBack mLoadImageCallBack;

    /**
     * 图片监听回调
     */
    private OnPageClickListener mOnPageClickListener;

    /**
     * 记录前一个位置，主要用于选中状态
     */
    public int preIndex = 0;

    // 传入过来的newsbeans
    private List<HouseEvaluationEntity.DataBean> data = new ArrayList<>();

    /**
     * 轮播图片的数量
     */
    private int mCount = 0;

    /**
     * 是否自动循环
     */
    private boolean isAutoCycle = true;

    /**
     * 轮播的时间间隔
     */
    private long mCycleDelayed = 3000;

    /**
     * 是否使用无限数量的页面（循环滑动）
     */
    private boolean isCountMin = true;

    /**
     * 用于切换图片的Handler
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override

        public boolean handleMessage(Message msg) {
            // Each message moves the pager one page forward and then schedules the next message,
            // so one startImageCycle call keeps the chain running until stopImageCycle removes the
            // pending message.
            if (mViewPager != null) {
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
                handler.sendEmptyMessageDelayed(0, mCycleDelayed);
            }
            // Returning false passes the message on to Handler.handleMessage, which does nothing
            // for a plain Handler.
            return false;
        }


    });

    public HousesEvalutationFrameLayout(Context context) {
        super(context);
        // init builds both indicator bitmaps before inflating, so they already exist when
        // initIndication first runs from loadData.
        init(context);
    }

    public HousesEvalutationFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    private void init(Context context) {
        mContext = context;
        // Unselected dots are 8x8 circles and the selected dot is a 25x8 rounded bar, so the
        // current page shows as a wider mark.
        unFocusIndicationStyle = drawCircle(8, Color.GRAY);// 设置指示器的位图
        focusIndicationStyle = drawOval(8, Color.WHITE);// 设置指示器的位图

        initView();
    }

    /**
     * 初始化相关View
     */
    private void initView() {
        // Inflating with this view as the root attaches the layout's children directly to this
        // FrameLayout, which lets the findViewById calls below find them.
        inflate(mContext, R.layout.home_view_evalutation, this);
        FrameLayout imageCycleView = (FrameLayout) findViewById(R.id.fl_image_cycle);
        // 轮播图片
        mViewPager = new ImageCycleViewPager(mContext);
        mViewPager.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageCycleView.addView(mViewPager);

        mListener = new ImageCyclePageChangeListener();
        // This listener keeps the indicator dots in step with the selected page.
        mViewPager.setOnPageChangeListener(mListener);

        // 轮播图片指示器
        mIndicationGroup = (LinearLayout) findViewById(R.id.ll_indication_group);
    }

    /**
     * 设置位图
     *
     * @param unFocusColor : 未选中的颜色
     * @param focusColor   : 已选中的颜色
     */
    public void setIndicationStyle(int unFocusColor, int focusColor) {
        // Rebuilding the dots applies the new bitmaps at once, and the rebuild highlights the
        // first dot again.
        unFocusIndicationStyle = drawCircle(8, unFocusColor);
        focusIndicationStyle = drawOval(8, focusColor);
        initIndication();
    }


    public ImageCyclePageChangeListener getListener() {
        return mListener;
    }


    public void setListener(ImageCyclePageChangeListener listener) {
        mListener = listener;
        mViewPager.setOnPageChangeListener(listener);
    }


    public void setCycleDelayed(long ms) {
        // The new delay applies only when the next message is scheduled; a message already pending
        // keeps its old delay.
        mCycleDelayed = ms;
    }

    /**
     * 设置自动循环
     *
     * @param autoCycle: 是否需要自动循环
     */
    public void setAutoCycle(Boolean autoCycle) {
        isAutoCycle = autoCycle;
        if (!autoCycle) {   //前一个为true,现在修改为false
            // 停止滚动
            stopImageCycle();
        } else {    //当前为true，前一次值没传或者保存为false
            // Stopping before starting leaves exactly one pending message, so calling this twice
            // with true does not double the cycle speed.
            stopImageCycle();
            startImageCycle();
        }
    }


    public void setScrollEnable(boolean scrollable) {
        // When scrolling is off, the inner pager neither intercepts nor handles touches, so swipes
        // no longer change pages.
        mViewPager.setScanScroll(scrollable);
    }


    public void loadData(List<HouseEvaluationEntity.DataBean> data) {
        // The list is kept by reference, and mCount is taken from its size at this moment; the
        // adapter and the page listener both use that count.
        this.data = data;
        mCount = data.size();
        // Resetting preIndex to 0 matches initIndication, which highlights the first dot.
        preIndex = 0;
        initIndication();

        // 设置viewPager个数,构建适配器
        mViewPager.setAdapter(new ImageCycleAdapter());
        // 默认开始位置
        mViewPager.setCurrentItem(0);
    }

    public void setOnPageClickListener(OnPageClickListener onPageClickListener) {
        mOnPageClickListener = onPageClickListener;
    }

    /**
     * 初始化指示器的View
     */
    private void initIndication() {
        // Clearing first stops repeated calls, from loadData or setIndicationStyle, from adding a
        // second set of dots.
        mIndicationGroup.removeAllViews();
        for (int i = 0; i < mCount; i++) {
            ImageView indicator = new ImageView(mContext);
            //辅助充气筒子布局,设置子布局宽高
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mIndicationGroup.getLayoutParams().height, LinearLayout.LayoutParams.MATCH_PARENT);
            // The 12 is in raw pixels, not dp.
            params.leftMargin = 12;
            // FIT_XY stretches both the 8x8 circle and the 25x8 bar to fill the slot.
            indicator.setScaleType(ImageView.ScaleType.FIT_XY);
            indicator.setLayoutParams(params);
            if (i == 0) {
                indicator.setImageBitmap(focusIndicationStyle);
            } else {
                indicator.setImageBitmap(unFocusIndicationStyle);
            }
            mIndicationGroup.addView(indicator);
        }
    }

    /**
     * Despite its parameter name, width sets the bitmap height; the width is fixed at 25. For
     * drawOval(8, WHITE) the result is a 25x8 bitmap holding a white rectangle with corner radius
     * 5, drawn without anti-aliasing.
     */
    private Bitmap drawOval(int width, int col) {
        Paint pt = new Paint();
        pt.setColor(col);
        RectF rect = new RectF(0, 0, 25, width);
        Bitmap bitmap = Bitmap.createBitmap(25, width, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawRoundRect(rect, 5, 5, pt);
        return bitmap;
    }

    /**
     * 绘制指示器，当有多个轮播图片的时候
     */
    private Bitmap drawCircle(int width, int color) {
        // Draws a circle centred in a square bitmap with radius width/2 and anti-aliasing on. For
        // width 8 the centre is (4, 4) and the radius is 4; odd widths are rounded down by integer
        // division.
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        Bitmap bitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawCircle(width / 2, width / 2, width / 2, p);
        return bitmap;
    }

    /**
     * 开始轮播（手动控制自动轮播与否，便于资源控制）
     */
    private void startImageCycle() {
        // This only posts one delayed message, and the chain continues from the handler, so
        // callers stop first or know that none is pending.
        handler.sendEmptyMessageDelayed(0, mCycleDelayed);
    }

    /**
     * 停止轮播（手动控制自动轮播与否，便于资源控制）
     */
    private void stopImageCycle() {
        // A null token removes every pending message and callback on this handler, which ends the
        // chain.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 手动控制事件，便于资源控制
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any touch action other than UP or CANCEL pauses the cycle. UP or CANCEL resumes it,
        // and only when auto cycling is on.
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            if (isAutoCycle)
                startImageCycle();
        } else if (isAutoCycle) {
            stopImageCycle();
        }
        // The event is always passed on, so pausing the cycle never blocks swipes or taps.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 回收资源
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stopping here keeps no messages waiting on the handler after the view leaves the window.
        stopImageCycle();
    }

    /**
     * 视图加载完毕后开始轮播
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isAutoCycle) {
            // Stopping before starting keeps a second attach from stacking a second message chain.
            stopImageCycle();
            startImageCycle();
        }
    }

    public void setCountMin(boolean isCountMin) {
        // ImageCycleAdapter.getCount reads this flag each time the pager asks for the count.
        this.isCountMin = isCountMin;
    }

    public void insertSystemMessage(final OnInsertMessegeListener listener, String targetId) {

        MySystemMessage systemMessage = MySystemMessage.obtain("聊天过程中，对方无法知道您的手机号");
        // Subtracting the SDK's delta time puts the inserted message's timestamp on the server
        // clock rather than on the device clock.
        long time = System.currentTimeMillis() - RongIM.getInstance().getDeltaTime();
        LogUtils.d("存储系统时间1: " + time + ", 差值: " + RongIM.getInstance().getDeltaTime());

        // The message is stored locally as an incoming PRIVATE message in the conversation with
        // targetId, with the current user id as sender; nothing is sent over the network.
        RongIM.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, targetId,
                RongIM.getInstance().getCurrentUserId(), new io.rong.imlib.model.Message.ReceivedStatus(1), systemMessage, time, new RongIMClient.ResultCallback<io.rong.imlib.model.Message>() {
                    @Override
                    public void onSuccess(io.rong.imlib.model.Message message) {
                        LogUtils.d("存储系统时间: " + message.getSentTime());
                        // The listener is told only on success, and it must not be null; an error
                        // produces no callback.
                        listener.onInsertSuccess();
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {

                    }
                });

    }


    /**
     * 推送卡片消息
     */

    public void sendNewStoreCard(HouseEvaluationEntity.DataBean item) {

        String title = item.getComplex_name();
        String description = item.getContent();
        String target_id = item.getConsultant_ry_id();
        String pic_url = item.getComplex_pic();
        // The link is built from the DETAILS base, city and complex id; for city "bj" and complex
        // "100" it ends in "bj/3/100.html?house_id=100&city=bj" followed by the fixed flags.
        String url = APIConstants.getInstance().getDETAILS() + item.getCity() + "/3/" + item.getComplex_id() + ".html"
                + "?house_id=" + item.getComplex_id() + "&city=" + item.getCity() +
                "&is_ios_app=1&houseType=3&platformType=4&appName=zgzf";
        String extra = "23让rfsd";


        // An empty picture URL is replaced by a fixed logo URL, so the card always has an image.
        pic_url = TextUtils.isEmpty(pic_url) ? "http://pic.cdn.example/logo.png" : pic_url;
        RichContentMessage richContentMessage = RichContentMessage.obtain(title, description, pic_url, url);
        richContentMessage.setExtra(extra);
        // The card goes to the consultant's chat id taken from the item.
        sendCardNew(richContentMessage, target_id);
    }


    private void sendCardNew(RichContentMessage richContentMessage, String reciverTargetId) {
        // The card is sent only while the IM client is connected. Otherwise this method starts
        // AIService and drops the card without queuing or retrying it.
        if (RongIM.getInstance() != null && RongIM.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            // A missing receiver id ends the call silently.
            if (TextUtil.isEmpty(reciverTargetId)) {
                return;
            }
            final io.rong.imlib.model.Message message = io.rong.imlib.model.Message.obtain(reciverTargetId, Conversation.ConversationType.PRIVATE, richContentMessage);
            // The send time comes from the device clock as it is, without the delta correction
            // that insertSystemMessage applies.
            long sendTime = System.currentTimeMillis();

            LogUtils.d("发送卡片时间: " + sendTime);


            message.setSentTime(sendTime);
            // The card title is passed as the push content, with no push data; results are only
            // logged.
            RongIM.getInstance().sendMessage(message, richContentMessage.getTitle(), null, new IRongCallback.ISendMediaMessageCallback() {
                @Override
                public void onAttached(io.rong.imlib.model.Message message) {
                }

                @Override
                public void onSuccess(io.rong.imlib.model.Message message) {
                    LogUtils.d("CardUtils", "onSuccess" + message);
                }

                @Override
                public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode code) {
                    LogUtils.d("CardUtils", "onError" + code + " ,message:" + message);
                }

                @Override
                public void onProgress(io.rong.imlib.model.Message message, int progress) {
                }

                @Override
                public void onCanceled(io.rong.imlib.model.Message message) {
                }

            });
        } else {
            // The log text mentions a null instance, but this branch also runs when the client
            // exists and is not connected.
            LogUtils.d("CardUtils", "融云为空");
            // The service is started from the application context, so it does not depend on this
            // view's context.
            Intent intentService = new Intent(App.getApp(), AIService.class);
            App.getApp().startService(intentService);
        }
    }


    /**
     * 轮播控件的监听事件
     */
    public final class ImageCyclePageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageSelected(int position) {
            // Maps the raw pager position, which can run up to Integer.MAX_VALUE when looping,
            // back to a data index. With 3 items, position 7 gives index 1. With no items the raw
            // position is kept.
            int newPosition = mCount > 0 ? position % mCount : position;
            // 设置内容
            if (mIndicationGroup.getChildAt(preIndex) != null && unFocusIndicationStyle != null) {
                ((ImageView) mIndicationGroup.getChildAt(preIndex)).setImageBitmap(unFocusIndicationStyle);
            }
            // The previous dot is reset before the new one is lit, so when both indexes are equal
            // the dot still ends up selected. The null checks skip indexes that have no dot, as
            // happens when the list is empty.
            if (mIndicationGroup.getChildAt(newPosition) != null && focusIndicationStyle != null) {
                ((ImageView) mIndicationGroup.getChildAt(newPosition)).setImageBitmap(focusIndicationStyle);
            }
            // Remembering the index lets the next page change find the dot to reset.
            preIndex = newPosition;
        }
    }

    /**
     * A plain holder for image, caption, value, share link and text, plus a type.
     */
    public static class ImageInfo {
        public Object image;
        public String text;
        public int type;
        public Object value;
        public String share_url = "";
        public String share_content = "";

        /**
         * This constructor sets type to 0; the six-argument one takes type from the caller.
         */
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
     * ViewPager点击事件的监听
     */
    public interface OnPageClickListener {
        /**
         * Receives the tapped view and the data item of that page.
         */
        void onClick(View imageView, HouseEvaluationEntity.DataBean imageInfo);
    }

    /**
     * 加载并显示图片的接口。 load/display image async
     */
    public interface LoadImageCallBack {
        /**
         * One method returns an ImageView for an item and the other returns any View.
         */
        ImageView loadAndDisplay(HouseEvaluationEntity.DataBean imageInfo);

        View loadAndDisplayView(HouseEvaluationEntity.DataBean imageInfo);
    }

    public static enum IndicationStyle {
        COLOR, IMAGE;
    }

    /**
     * 发送点赞事件
     */
    public interface GoodLisener {
        /**
         * The card passes the raw pager position, which can be far larger than the item count
         * while looping.
         */
        void addGood(String id, String userId, String city, int position);
    }

    private GoodLisener goodLisener;

    public void setGoodLisener(GoodLisener goodLisener) {
        this.goodLisener = goodLisener;
    }


    /**
     * 此ViewPager作用是判断触摸滑动,如果左右滑动则反应滑动,如果是上下滑动,则识别到这是在滑动listview
     */
    public class ImageCycleViewPager extends ViewPager {
        /**
         * The touch-down point, kept so that later moves can be compared with it to pick a
         * direction.
         */
        private float mDownX;
        private float mDownY;
        public ImageCycleViewPager(Context context) {
            super(context);
        }

        public ImageCycleViewPager(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        private boolean isCanScroll = true;

        /**
         * With scrolling off, the pager never intercepts, so child views in the card get every
         * touch.
         */
        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            if (isCanScroll) {
                return super.onInterceptTouchEvent(ev);
            } else {
                return false;
            }

        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent ev) {
            // With scrolling off, the event is dispatched without asking the parent to change how
            // it intercepts.
            if (!isCanScroll) {
                return super.dispatchTouchEvent(ev);
            }

            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    //保存坐标,与动作
                    mDownX = ev.getX();
                    mDownY = ev.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Compares the horizontal and vertical travel since ACTION_DOWN. For dx 30 and
                    // dy 10 the swipe counts as horizontal and the parent may not intercept, so a
                    // vertically scrolling parent cannot take it; for dx 5 and dy 20 the parent is
                    // allowed to intercept and scroll.
                    if (Math.abs(ev.getX() - mDownX) > Math.abs(ev.getY() - mDownY)) {
                        //  代表左右在滑动viewPager 不把事件向上抛.将事件消耗
                        getParent().requestDisallowInterceptTouchEvent(true);
                    } else {
                        //代表上下滑动 把事件向上抛,
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                default:
                    break;
            }
            return super.dispatchTouchEvent(ev);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            // Returning false while disabled means the pager does not consume drags, so the page
            // stays put.
            if (isCanScroll) {
                return super.onTouchEvent(ev);
            } else {
                return false;
            }
        }

        public void setScanScroll(boolean isCanScroll) {
            this.isCanScroll = isCanScroll;
        }
    }


    /**
     * 继承PagerAdapter，实现自定义。
     */
    private class ImageCycleAdapter extends PagerAdapter {

        /**
         * 获取数量
         */
        @Override
        public int getCount() {
            // 为了滑动超过数量
            return isCountMin && mCount > 0 ? Integer.MAX_VALUE : mCount;
        }

        /**
         * 比较是否复用
         */
        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page key is the inflated view itself, as returned by instantiateItem.
            return view == object;
        }

        /**
         * 生成条目并且返回
         */
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // The item layout is inflated without a parent and added to the container further
            // down, once it is filled.
            View view = inflate(mContext, R.layout.item_houses_evalutation, null);
            // 循环滑动时页面位置可能超过数据数量，取余映射到真实数据
            final HouseEvaluationEntity.DataBean dataBean = data.get(mCount > 0 ? position % mCount : position);
            // Every view below belongs to this one page, and the listeners close over dataBean, so
            // each tap acts on this page's item.
            CircleImageView imageView = (CircleImageView) view.findViewById(R.id.civ_head);
            TextView tvName = (TextView) view.findViewById(R.id.tv_name);
            TextView tvCompanyName = (TextView) view.findViewById(R.id.tv_company_name);
            TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
            TextView tvTime = (TextView) view.findViewById(R.id.tv_time);
            TextView tvGood = (TextView) view.findViewById(R.id.tv_pointnum);
            final ImageView ivGood = (ImageView) view.findViewById(R.id.iv_addpoint);
            ImageView ivPhoto1 = view.findViewById(R.id.tv_photo_1);
            ImageView ivPhoto2 = view.findViewById(R.id.tv_photo_2);
            ImageView ivPhoto3 = view.findViewById(R.id.tv_photo_3);
            View ivIm = view.findViewById(R.id.iv_im);
            View viewFlHead = view.findViewById(R.id.fl_head);

            View viewLlName = view.findViewById(R.id.ll_name);
            View viewFlContent = view.findViewById(R.id.fl_content);
            View viewLLImages = view.findViewById(R.id.ll_images);

            // A tap on the photo row opens the photos screen with the whole item passed as a
            // Serializable.
            viewLLImages.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/activity/photos")
                            .withSerializable("data", dataBean)
                            .navigation();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            ivIm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Chat needs a signed-in user; otherwise the tap opens the login screen.
                    if (UserInfoUtils.getInstance().isLogin()) {
                        final String consultant_ry_id = dataBean.getConsultant_ry_id();
                        ARouter.getInstance().build("/im/conversation_detal")
                                .withString("targetId", consultant_ry_id)
                                .withString("title", "")
                                .navigation();
                    } else {
                        ARouter.getInstance().build("/login/dologin").navigation();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            viewFlHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The head and the name open the same web page, built from the current city
                    // and the item's customer id.
                    String url = "https://m.site.example/xfymd/home?city=" + App.getApp().getCurCity().getCity() + "&customer_id=" + dataBean.getCustomer_id();
                    ARouter.getInstance().build("/common/web_view").withString("app_url", url).withBoolean("is_close", true).navigation();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            viewLlName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = "https://m.site.example/xfymd/home?city=" + App.getApp().getCurCity().getCity() + "&customer_id=" + dataBean.getCustomer_id();
                    ARouter.getInstance().build("/common/web_view").withString("app_url", url).withBoolean("is_close", true).navigation();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            viewFlContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the content opens the complex detail screen for this item's complex
                    // id.
                    ARouter.getInstance()
                            .build("/new/cms_newhoustdetai")
                            .withString("complex_id", dataBean.getComplex_id())
                            .navigation();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            Glide.with(mContext)
                    .load(dataBean.getConsultant_head_pic())
                    .into(imageView);
            tvName.setText(dataBean.getConsultant_name());
            tvCompanyName.setText(dataBean.getConsultant_company());
            tvTitle.setText(dataBean.getContent());
            tvTime.setText(dataBean.getOp_time());
            tvGood.setText(dataBean.getGoods());
            // "0" means not yet liked; any other value marks the button as selected.
            if (dataBean.getGood_status().equals("0")) {
                ivGood.setSelected(false);
            } else {
                ivGood.setSelected(true);
            }

            if (dataBean.getGood_status().equals("0")) {
                ivGood.setImageResource(R.mipmap.addpoint_grey);
                // The like listener is attached only while the item is not liked, so a liked card
                // never reports again.
                ivGood.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tap is reported only when a GoodLisener is set. The item is then
                        // updated locally straight away: status becomes "1", the count rises by
                        // one (for example "12" becomes "13"), the icon turns red and the button
                        // stops taking clicks.
                        if (goodLisener != null) {
                            goodLisener.addGood(dataBean.getId(), dataBean.getCustomer_id(), dataBean.getCity(), position);
                            dataBean.setGood_status("1");
                            int goodCount = dataBean.getIntGoods() + 1;
                            dataBean.setGoods(goodCount + "");
                            tvGood.setText(dataBean.getGoods());
                            ivGood.setImageResource(R.mipmap.addpoint_red);
                            ivGood.setClickable(false);

                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            } else {
                ivGood.setImageResource(R.mipmap.addpoint_red);
            }
            // At most the first three pictures are loaded, one into each photo view in order; any
            // further pictures are ignored, and with fewer, the remaining views keep what the
            // layout gives them.
            for (int i = 0; i < dataBean.getPicture().size(); i++) {

                if (i == 0) {
                    // The corner radius is 5 dp, converted to pixels for this display.
                    GlideApp.with(mContext)
                            .load(dataBean.getPicture().get(i))
                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(PxAndDp.dip2px(mContext, 5))))
                            .into(ivPhoto1);
                } else if (i == 1) {
                    GlideApp.with(mContext)
                            .load(dataBean.getPicture().get(i))
                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(PxAndDp.dip2px(mContext, 5))))
                            .into(ivPhoto2);
                } else if (i == 2) {
                    GlideApp.with(mContext)
                            .load(dataBean.getPicture().get(i))
                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(PxAndDp.dip2px(mContext, 5))))
                            .into(ivPhoto3);
                }
            }
            // The same view is added to the container and returned, which is what isViewFromObject
            // compares against.
            container.addView(view);
            return view;
        }

        /**
         * 销毁条目
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The page view is removed when the pager drops it, and a new one is inflated if that
            // position comes back.
            container.removeView((View) object);
        }


    }


}
