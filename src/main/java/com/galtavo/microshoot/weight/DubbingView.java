/*
 * Horizontal dubbing timeline: a RecyclerView holding one thumbnail per second of video between
 * half-screen spacers, kept in step with a SoundWaveView through one scroll offset. The offset is
 * stored in pixels, at 40dp per second to match the 40dp thumbnails, and toMilliseconds and
 * setScrollDistance convert between the two units. While recording, a Timer advances the offset
 * every 50 ms on the UI thread, and reStart animates it back to zero. ImageViewTask decodes
 * thumbnails off the main thread from the shared PLMediaFile, caching them per adapter.
 */
package com.galtavo.microshoot.weight;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.qiniu.pili.droid.shortvideo.PLVideoFrame;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.zhuge.common.utils.ScreenUtils;
import com.galtavo.microshoot.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class DubbingView extends FrameLayout {
    private RecyclerView rvPic;
    private SoundWaveView soundWaveView;
    private LinearLayoutManager manager;
    /**
     * Horizontal offset in pixels; changed by user scrolling and by setScrollDistance, and read
     * back by the timer and reStart.
     */
    private int scrollDistance;
    private ValueAnimator resetAnimator;
    private Timer mScrollTimer;
    private TimerTask mScrollTimerTask;
    private boolean isVoice = true;
    private PLMediaFile mMediaFile;

    public DubbingView(Context context) {
        this(context, null);
    }

    public DubbingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DubbingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_dubbing, this);
        initRecyclerView();
        initSoundWaveView();
        initAnimator();
    }

    private void initAnimator() {
        // These start values are placeholders; reStart replaces them with the current time in
        // milliseconds before each run.
        resetAnimator = ValueAnimator.ofInt(scrollDistance, 0).setDuration(1000);
        resetAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate (ValueAnimator animation){
                // Animated values are milliseconds, which setScrollDistance turns back into
                // pixels.
                Integer value = (int) animation.getAnimatedValue();
                setScrollDistance(value);
            }
        });
    }

    private void initSoundWaveView() {
        soundWaveView = (SoundWaveView) findViewById(R.id.soundWaveView);
    }

    /**
     * Thumbnails decode from mMediaFile, so a previous file is released before being replaced.
     */
    public void setVideoPath(String path) {
        if (mMediaFile != null) {
            mMediaFile.release();
        }
        mMediaFile = new PLMediaFile(path);
        FrameListAdapter adapter = new FrameListAdapter();
        List<String> list = new ArrayList<>();
        // One empty item per whole second by integer division, e.g. 4500 ms gives four thumbnails;
        // items carry no data, only their position.
        for (int i = 0;i < (mMediaFile.getDurationMs())/1000; i++) {
            list.add("");
        }
        adapter.setNewData(list);
        rvPic.setAdapter(adapter);
        View header = new View(getContext());
        header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        adapter.addHeaderView(header);
        // Header and footer are each half the screen wide so the first and last thumbnails can
        // reach the middle of the screen.
        adapter.getHeaderLayout().setLayoutParams(new RecyclerView.LayoutParams(ScreenUtils.getScreenWidth() / 2, ViewGroup.LayoutParams.WRAP_CONTENT));
        View footer = new View(getContext());
        header.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        adapter.addFooterView(footer);
        adapter.getFooterLayout().setLayoutParams(new RecyclerView.LayoutParams(ScreenUtils.getScreenWidth() / 2, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void initRecyclerView() {
        rvPic = (RecyclerView) findViewById(R.id.rv_pic);
        manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvPic.setLayoutManager(manager);
        rvPic.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Summing dx keeps scrollDistance at the total horizontal offset from user
                // scrolling.
                scrollDistance += dx;
                soundWaveView.refresh(scrollDistance);
            }
        });
        rvPic.addItemDecoration(new RecyclerView.ItemDecoration() {

            private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

            {
                paint.setTextSize(DensityUtil.dp2px(12));
                paint.setColor(Color.parseColor("#666666"));
                paint.setStrokeWidth(DensityUtil.dp2px(1));
            }

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Reserves a 30dp strip above every item for the labels and dots drawn in
                // onDrawOver.
                outRect.top = DensityUtil.dp2px(30);
            }

            @Override
            public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDrawOver(c, parent, state);
                int childCount = parent.getChildCount();
                // Starts at the second visible child. Each label is the child's adapter position
                // plus "s", centred on its left edge 20px above its top, with a dot over its
                // centre 30px above.
                for (int i = 1; i < childCount; i++) {
                    View child = parent.getChildAt(i);
                    String text = rvPic.getChildAdapterPosition(child) + "s";
                    c.drawText(text, child.getLeft() - paint.measureText(text) / 2, child.getTop() - 20, paint);
                    c.drawPoint(child.getLeft() + child.getWidth() / 2, child.getTop() - 30, paint);
                }
            }

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            }
        });
    }

    /**
     * Each call creates a new Timer. stopRecord cancels only the latest one and fails if no
     * startRecord came first, since mScrollTimer is still null then.
     */
    public void startRecord() {
        initTimerTask();
    }

    public void stopRecord() {
        mScrollTimer.cancel();
    }

    /**
     * Animates over one second from the current position, in milliseconds, back to zero.
     */
    public void reStart() {
        resetAnimator.setIntValues(toMilliseconds(scrollDistance), 0);
        resetAnimator.start();
    }

    private void initTimerTask() {
        mScrollTimerTask = new TimerTask() {
            @Override
            public void run() {
                ((Activity) getContext()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Advances 10px per 50 ms tick. With 40dp = 120px, 10px becomes 83 ms,
                        // which setScrollDistance turns back into 9px (9.96 truncated).
                        setScrollDistance(toMilliseconds(scrollDistance + 10));
                    }
                });
            }
        };
        mScrollTimer = new Timer();
        mScrollTimer.schedule(mScrollTimerTask, 50, 50);
    }

    public void setScrollDistance(int milliseconds) {
        // Converts milliseconds to pixels at 40dp per second, so 1500 ms is 1.5 × 40dp. Scrolls
        // the header at position 0 left by that amount and redraws the wave at the same offset.
        scrollDistance = (int) ((milliseconds / 1000f) * DensityUtil.dp2px(40));
        manager.scrollToPositionWithOffset(0, -scrollDistance);
        soundWaveView.refresh(scrollDistance);
    }

    private int toMilliseconds(int pixels) {
        // Inverse of setScrollDistance, rounded: with 40dp = 120px, 60px gives 500 ms.
        return Math.round(pixels * 1000f / DensityUtil.dp2px(40));
    }

    public void setDrawVoiceLine(boolean drawVoiceLine) {
        soundWaveView.isDrawLine(drawVoiceLine);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    private class FrameListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        /**
         * Keys combine file path and adapter position, so entries for different files or slots do
         * not collide.
         */
        private LruCache<String, Bitmap> cache = new LruCache<>(1024 * 1024 * 10); // 10M

        public FrameListAdapter() {
            super(R.layout.item_devide_frame);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            int adapterPosition = helper.getAdapterPosition();
            ImageView imageView = helper.getView(R.id.thumbnail);
            imageView.setLayoutParams(new FrameLayout.LayoutParams(DensityUtil.dp2px(40),
                    DensityUtil.dp2px(40)));
            // Frame time follows the item's position after the header, e.g. the fourth thumbnail
            // asks for the frame at 3000 ms.
            long frameTime = (adapterPosition - getHeaderLayoutCount()) * 1000L;
            // The key doubles as the view's tag so a late task can tell whether the recycled
            // ImageView still belongs to this slot.
            String bitmapKey = mMediaFile.getFilepath() + helper.getAdapterPosition();
            imageView.setTag(R.id.thumbnail, bitmapKey);
            if (cache.get(bitmapKey) == null) {
                new ImageViewTask(imageView, frameTime, DensityUtil.dp2px(40),
                        DensityUtil.dp2px(40), mMediaFile, cache, bitmapKey)
                        .execute();
            } else {
                Glide.with(mContext).load(cache.get(bitmapKey)).into(imageView);
            }
        }
    }


    /**
     * Decodes one frame in the background and delivers it on the UI thread. The ImageView is held
     * weakly so a pending task does not keep a detached view alive.
     */
    private static class ImageViewTask extends AsyncTask<Void, Void, PLVideoFrame> {

        private long mFrameTime;
        private int mFrameWidth;
        private int mFrameHeight;
        private String mBitmapKey;
        private LruCache mCache;
        private PLMediaFile mMediaFile;
        private WeakReference<ImageView> mImageViewWeakReference;

        ImageViewTask(ImageView imageView, long frameTime, int frameWidth, int frameHeight, PLMediaFile mediaFile, LruCache cache, String bitmapKey) {
            mImageViewWeakReference = new WeakReference<>(imageView);
            mFrameTime = frameTime;
            mFrameWidth = frameWidth;
            mFrameHeight = frameHeight;
            mMediaFile = mediaFile;
            mBitmapKey = bitmapKey;
            mCache = cache;
        }

        @Override
        protected PLVideoFrame doInBackground(Void... voids) {
            // Runs off the main thread, requesting the frame at the thumbnail's width and height.
            return mMediaFile.getVideoFrameByTime(mFrameTime, false, mFrameWidth, mFrameHeight);
        }

        @Override
        protected void onPostExecute(PLVideoFrame result) {
            super.onPostExecute(result);
            ImageView imageView = mImageViewWeakReference.get();
            // The view is gone, so the frame is dropped without being cached.
            if (imageView == null) {
                return;
            }
            if (result != null) {
                int degree = result.getRotation();
                // show the frame with its reported rotation
                Bitmap bitmap = result.toBitmap();
                // The image is set only if the view is still bound to this key; the bitmap is
                // cached either way so the next bind finds it.
                if (mBitmapKey.equals(imageView.getTag(R.id.thumbnail))) {
                    imageView.setImageBitmap(bitmap);
                    imageView.setRotation(degree);
                }
                mCache.put(mBitmapKey, bitmap);
            }
        }
    }
}
