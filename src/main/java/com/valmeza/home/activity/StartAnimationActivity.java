/*
 * Plays a timed intro sequence that counts up figures passed in through the intent, then lets the
 * user enter the main screen or skip. A logo shrink starts it, and its end posts messages to a
 * Handler that plays a frame-by-frame image loop and starts the first text group. Each group's
 * animation end posts the next message, so the steps run in order: group one, two, three, then the
 * final step that shows the enter text and swaps the looping image for an end image. Skip and
 * onDestroy stop the chain by removing pending messages.
 */
package com.valmeza.home.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.app.App;
import com.zhuge.common.base.BaseActivity;
import com.zhuge.common.utils.StatisticsUtils;
import com.valmeza.R;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 启动动画
 */
public class StartAnimationActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Message codes for animHandler. They must stay distinct because handleMessage switches on
     * them and pending messages are removed by code.
     */
    public static final int START_TEXT_GROUP1 = 0;
    public static final int START_TEXT_GROUP2 = 1;
    public static final int START_TEXT_GROUP3 = 2;
    public static final int START_TEXT_GO = 3;
    public static final int LOAD_GIF = 4;
    private ImageView gifEndImg;
    private ImageView gifImg;
    private TextView gifText;
    private TextView tvYishousuo;
    private TextView tvText2;
    private TextView tvClean;
    private TextView tvChongfufangyuan;
    private TextView tvChongzu;
    private TextView tvSale;
    private TextView tvText7;
    private TextView tvEnter;
    private View textLayout;
    private View bottomLayout;
    private View gifLayout;
    int screenWidth;
    /**
     * Incremented on each repeat of the caption animation in gifTextAnim and used only to pick the
     * caption; 1 and 2 are the values acted on.
     */
    private int index;//gif文字已切换次数
    /**
     * Base length in ms. The caption cycles and the bottom text's wait derive from it, and each
     * descAnim call gets a third of it.
     */
    private int duration = 4320;//动画总时长
    /**
     * Default from the app's current city; onCreate replaces it with the intent extra before it is
     * shown.
     */
    private String city = App.getApp().getCurCity().getCity_name();
    private int siteCount;
    private int houseCount;
    private int shamHouseCount;
    private int validHouseCount;
    AnimHandler animHandler = new AnimHandler(this);

    /**
     * Static, holding the activity weakly, so delayed messages don't keep a finished activity
     * alive. Once the activity is collected, messages are ignored.
     */
    static class AnimHandler extends Handler {
        /**
         * Frame number recomputed from elapsed time on every LOAD_GIF, so frames are skipped
         * rather than shown late when ticks arrive late.
         */
        int index = 0;//当前播放帧索引
        /**
         * Zero until the first LOAD_GIF stamps it.
         */
        long startTime;//动画开始播放时间
        private WeakReference<StartAnimationActivity> weakReference;

        AnimHandler(StartAnimationActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            StartAnimationActivity activity = weakReference.get();
            if (activity == null) {
                return;
            }
            // Every case reads laid-out widths and heights to compute start and end positions, so
            // the views must already be measured.
            switch (msg.what) {
                case START_TEXT_GROUP1:
                    activity.tvYishousuo.setVisibility(View.VISIBLE);
                    activity.tvText2.setVisibility(View.VISIBLE);
                    activity.tvText7.setVisibility(View.VISIBLE);
                    activity.gifText.setVisibility(View.VISIBLE);
                    //执行第一个动画组之前，把gif文字放大
                    ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_PARENT, 0.5f);
                    scaleAnimation.setDuration(200);
                    scaleAnimation.setInterpolator(new AccelerateInterpolator());
                    scaleAnimation.setFillAfter(true);
                    activity.gifText.startAnimation(scaleAnimation);
                    int text1Width = activity.tvYishousuo.getWidth();
                    int text2Width = activity.tvText7.getWidth();

                    // Left-column texts start off-screen left at minus their own width, and
                    // right-column ones start off-screen at screenWidth. Both slide back to their
                    // current translationX, then rise into rows near the top of textLayout, with
                    // later groups offset down by the heights of earlier rows.
                    activity.descAnim(activity.tvYishousuo, activity.siteCount, activity.duration / 3, -text1Width, activity.tvYishousuo.getTranslationX(), -activity.textLayout.getHeight() + activity.tvYishousuo.getHeight() + activity.tvYishousuo.getHeight());
                    activity.descAnim(activity.tvText2, activity.houseCount, activity.duration / 3, activity.screenWidth, activity.tvText2.getTranslationX(), -activity.textLayout.getHeight() + activity.tvText2.getHeight() * 1.5f - 10);
                    // The bottom text runs for duration + 400 = 4720 ms and sends START_TEXT_GO
                    // when its wait ends, which sets when the final step begins.
                    activity.bottomAnim(activity.tvText7, activity.duration + 400, -(activity.screenWidth / 2 + text2Width / 2), (-activity.bottomLayout.getHeight() + activity.tvText7.getHeight()) / 2);
                    // Caption cycling runs alongside the groups for the full 4320 ms.
                    activity.gifTextAnim(activity.gifText, activity.duration);
                    break;
                case START_TEXT_GROUP2:
                    activity.tvClean.setVisibility(View.VISIBLE);
                    activity.tvChongfufangyuan.setVisibility(View.VISIBLE);
                    int text3Width = activity.tvClean.getWidth();
                    //第二个动画组第一个动画
                    activity.descAnim(activity.tvClean, activity.shamHouseCount, activity.duration / 3, -text3Width, activity.tvClean.getTranslationX(), -activity.textLayout.getHeight() + activity.tvText2.getHeight() + activity.tvClean.getHeight() + activity.tvClean.getHeight());
                    // Count 0 here (and for text_5 in group three) works because those ids have no
                    // case in descAnim's update listener, so their text stays as laid out.
                    activity.descAnim(activity.tvChongfufangyuan, 0, activity.duration / 3, activity.screenWidth, activity.tvChongfufangyuan.getTranslationX(), -activity.textLayout.getHeight() + activity.tvText2.getHeight() + activity.tvChongfufangyuan.getHeight() * 1.5f - 10);
                    break;
                case START_TEXT_GROUP3:
                    activity.tvChongzu.setVisibility(View.VISIBLE);
                    activity.tvSale.setVisibility(View.VISIBLE);
                    int text5Width = activity.tvChongzu.getWidth();
                    activity.descAnim(activity.tvChongzu, 0, activity.duration / 3, -text5Width, activity.tvChongzu.getTranslationX(), -activity.textLayout.getHeight() + activity.tvText2.getHeight() + activity.tvText2.getHeight() + activity.tvChongzu.getHeight() + activity.tvChongzu.getHeight() + 10);
                    activity.descAnim(activity.tvSale, activity.validHouseCount, activity.duration / 3, activity.screenWidth, activity.tvSale.getTranslationX(), -activity.textLayout.getHeight() + activity.tvText2.getHeight() + activity.tvText2.getHeight() + activity.tvSale.getHeight() * 1.5f);
                    break;
                case START_TEXT_GO:
                    activity.tvEnter.setVisibility(View.VISIBLE);
                    // Slides the enter text to the middle of bottomLayout over 500 ms; clicking it
                    // leads on to the main screen.
                    activity.goInAnim(activity.tvEnter, 500, (-activity.bottomLayout.getHeight() + activity.tvEnter.getHeight()) / 2);
                    activity.gifEndAnim(activity.gifLayout);
                    break;
                case LOAD_GIF:
                    if (startTime == 0) {
                        startTime = System.currentTimeMillis();
                    }
                    // Maps elapsed time onto frames 0 to 144 across 4320 ms, about 30 ms each.
                    // After 1500 ms the index is 1500 / 4320 * 144 = 50, so frame a50 is shown.
                    index = (int) (((float) (System.currentTimeMillis() - startTime) / (float) 4320) * 144);
                    // Past 144 no new message is sent, so the last frame stays and the loop ends.
                    if (index <= 144) {
                        String frameName = "a" + index;
                        // Frames are looked up by name among mipmap resources named a0 to a144.
                        int play_id = activity.getResources().getIdentifier(frameName, "mipmap", activity.getPackageName());
                        activity.gifImg.setImageResource(play_id);
                        // Re-posts every 30 ms to match the frame spacing.
                        sendEmptyMessageDelayed(LOAD_GIF, 30);
                    }
                    break;
            }
        }
    }


    /**
     * Launches for a result with request code 257. repetition_house is stored as repetitionHouse
     * and read back into shamHouseCount.
     */
    public static void startActivity(Activity activity, int comeFrom, int siteCount, int houseCount, int repetition_house, int validHouseCount, String city) {
        Intent intent = new Intent(activity, StartAnimationActivity.class);
        intent.putExtra("comeFrom", comeFrom);
        intent.putExtra("siteCount", siteCount);
        intent.putExtra("houseCount", houseCount);
        intent.putExtra("repetitionHouse", repetition_house);
        intent.putExtra("validHouseCount", validHouseCount);
        intent.putExtra("city", city);
        activity.startActivityForResult(intent, 257);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_animation;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra defaults to 0, so that counter counts up to 0.
        this.siteCount = getIntent().getIntExtra("siteCount", 0);
        this.houseCount = getIntent().getIntExtra("houseCount", 0);
        this.shamHouseCount = getIntent().getIntExtra("repetitionHouse", 0);
        this.validHouseCount = getIntent().getIntExtra("validHouseCount", 0);
        this.city = getIntent().getStringExtra("city");
        getIntent().getIntExtra("comeFrom", 3);
        gifEndImg = (ImageView) findViewById(R.id.gif_end_img);
        gifImg = (ImageView) findViewById(R.id.gif_img);
        gifText = (TextView) findViewById(R.id.gif_text);
        tvYishousuo = (TextView) findViewById(R.id.text_1);
        tvText2 = (TextView) findViewById(R.id.text_2);
        tvClean = (TextView) findViewById(R.id.text_3);
        tvChongfufangyuan = (TextView) findViewById(R.id.text_4);
        tvChongzu = (TextView) findViewById(R.id.text_5);
        tvSale = (TextView) findViewById(R.id.text_6);
        tvText7 = (TextView) findViewById(R.id.text_7);
        tvEnter = (TextView) findViewById(R.id.text_8);
        TextView tvAnimSkip = (TextView) findViewById(R.id.tv_anim_skip);
        textLayout = findViewById(R.id.text_layout);
        bottomLayout = findViewById(R.id.bottom_layout);
        gifLayout = findViewById(R.id.gif_layout);
        gifText.setText(city);

        // Screen width is the off-screen start position for right-column texts in descAnim.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        tvEnter.setOnClickListener(this);
        tvAnimSkip.setOnClickListener(this);

        // The delay runs after layout, so the view sizes read later by the sequence are measured.
        // The shrink it starts is what triggers every later step.
        gifEndImg.postDelayed(() -> logoScaleToSmall(gifEndImg), 1000);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing all five codes stops pending frame and group messages from driving a destroyed
        // activity's views.
        animHandler.removeMessages(LOAD_GIF);
        animHandler.removeMessages(START_TEXT_GROUP1);
        animHandler.removeMessages(START_TEXT_GROUP2);
        animHandler.removeMessages(START_TEXT_GROUP3);
        animHandler.removeMessages(START_TEXT_GO);

    }

    /**
     * Consumes every key, back included, so the screen can only be left through skip or enter.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return true;
    }

    /**
     * 缩小logo
     */
    private void logoScaleToSmall(ImageView gifsImg) {
        // Shrinks the logo to nothing around its centre over 1 s and keeps it hidden. At its end
        // it starts the frame loop and text group one together.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1, 0, 1, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(1000);
        scaleAnimation.setInterpolator(new DecelerateInterpolator());
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animHandler.sendEmptyMessage(LOAD_GIF);
                animHandler.sendEmptyMessage(START_TEXT_GROUP1);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        gifsImg.startAnimation(scaleAnimation);
    }

    /**
     * 缩小gif布局后放大.end图
     */
    private void gifEndAnim(final View gifLayout) {
        // Collapses the frame-loop layout in 100 ms. Only the X animator's end triggers the end
        // image, which is enough because both animators start together and share a duration.
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(gifLayout, "scaleX", 1f, 0f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(gifLayout, "scaleY", 1f, 0f);
        animatorX.setDuration(100);
        animatorY.setDuration(100);
        animatorX.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                logoScaleToLarge(gifEndImg);
            }
        });
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animatorX).with(animatorY);
        animatorSet.start();
    }

    /**
     * 放大.end图
     */
    private void logoScaleToLarge(final ImageView gifEndImg) {
        // Grows the end image from 10% to full size over 400 ms and holds it.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.1f, 1, 0.1f, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_PARENT, 0.5f);
        scaleAnimation.setDuration(400);
        scaleAnimation.setFillAfter(true);
        gifEndImg.startAnimation(scaleAnimation);
    }

    /**
     * 执行gif文字的动画，每个状态停留一段时间
     */
    private void gifTextAnim(final TextView gifText, int duration) {
        //放大或缩小动画
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(gifText, "scaleX", 0.3f, 1f, 1f);
        // Each cycle grows the caption from 30% over its first half and holds it for the second.
        // With duration 4320 there is a 1080 ms delay, then three 1080 ms cycles (repeat count 2),
        // ending at 4320 ms. Only animatorX carries the listener that sets the caption on start
        // and on each repeat.
        animatorX.setDuration(duration / 4);
        animatorX.setRepeatCount(2);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(gifText, "scaleY", 0.3f, 1f, 1f);
        animatorY.setDuration(duration / 4);
        animatorY.setRepeatCount(2);
        // Shown only during the start delay; the first caption replaces it when the set starts.
        gifText.setText(city);

        animatorX.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(Animator animation) {
                super.onAnimationRepeat(animation);
                index++;
                if (index == 1) {
                    gifText.setText("清洗\n虚假");
                } else if (index == 2) {
                    gifText.setText("房源\n重组");
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                gifText.setText("全网\n搜索");
            }
        });
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animatorX).with(animatorY);
        animatorSet.setStartDelay(duration / 4);
        animatorSet.start();
    }

    /**
     * Runs three phases, each a third of the given duration: slide in horizontally, count the
     * number up, then move to endY while shrinking to 60%. Called with 4320 / 3 = 1440, each phase
     * lasts 480 ms. When text_1's or text_3's set ends, it posts the next group.
     */
    private void descAnim(final TextView tvAnim,/*显示的数值*/int count, /*总耗时*/int duration, float startX, float endX, float endY) {
        //平移动画
        ObjectAnimator translationAnimX = ObjectAnimator.ofFloat(tvAnim, "translationX", startX, endX);
        translationAnimX.setDuration(duration / 3);
        //tv滚动动画
        ValueAnimator valueAnimator = ValueAnimator.ofInt(1, 0);
        valueAnimator.setDuration(duration / 3);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            private int curFraction;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The fraction is bucketed into tenths (0 to 10), and text changes only when the
                // bucket rises, so there are at most ten updates. For text_1 with count 250,
                // bucket 4 shows 250 * 4 / 10 = 100.
                int val = (int) (animation.getAnimatedFraction() * 10);
                if (val > curFraction) {
                    curFraction = val;
                    switch (tvAnim.getId()) {
                        case R.id.text_1:
                            tvAnim.setText(String.format(getResources().getString(R.string.text1), count * (val) / 10));
                            break;
                        case R.id.text_2:
                            // Above 10000 the number is shown in units of ten thousand with the 万
                            // suffix, as a float: count 35000 at bucket 5 gives 35000 * 5 /
                            // 100000f = 1.75. At or below 10000 it shows count * bucket / 10.0.
                            tvAnim.setText(String.format(getResources().getString(R.string.text2), count > 10000 ? count * (curFraction) / (float) 100000 : count * (curFraction) / 10.0
                                    , count <= 10000 ? "" : "万"));
                            break;
                        case R.id.text_3:
                            // Same scaling in integer arithmetic, so fractions are dropped: count
                            // 35000 at bucket 5 gives 175000 / 100000 = 1.
                            tvAnim.setText(String.format(getResources().getString(R.string.text3), count > 10000 ? count * (curFraction) / 100000 : count * (curFraction) / 10
                                    , count <= 10000 ? "" : "万"));
                            break;
                        case R.id.text_6:
                            tvAnim.setText(String.format(getResources().getString(R.string.text6), count > 10000 ? count * (curFraction) / 100000 : count * (curFraction) / 10
                                    , count <= 10000 ? "" : "万"));
                            break;
                    }
                }
            }
        });
        //Y轴平移动画
        ObjectAnimator translationAnimY = ObjectAnimator.ofFloat(tvAnim, "translationY", endY);
        //缩小动画
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(tvAnim, "scaleX", 1f, 0.6f);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(tvAnim, "scaleY", 1f, 0.6f);
        translationAnimY.setDuration(duration / 3);
        scaleXAnim.setDuration(duration / 3);
        scaleYAnim.setDuration(duration / 3);
        //执行横向平移+数字滚动
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(translationAnimX);
        // after() chains the phases. The count starts when the horizontal slide ends, and the
        // vertical move and both scales start together when the count ends.
        animatorSet.play(valueAnimator).after(translationAnimX);
        //执行完滚动动画后，同时对tv执行平移和缩小动画
        animatorSet.play(translationAnimY).with(scaleXAnim).with(scaleYAnim).after(valueAnimator);
        animatorSet.start();
        // Attached right after start; it still gets the end event, which only comes once all three
        // phases finish.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Only text_1 and text_3 advance the sequence. Their right-column partners start
                // with them and get the same duration, so one listener per group is enough.
                switch (tvAnim.getId()) {
                    case R.id.text_1:
                        animHandler.sendEmptyMessage(START_TEXT_GROUP2);
                        break;
                    case R.id.text_3:
                        animHandler.sendEmptyMessage(START_TEXT_GROUP3);
                        break;
                }
            }
        });

    }

    /**
     * Moves the view to startY in 400 ms, waits, then slides it to startX in 400 ms. The wait is
     * duration - 800, so the run totals duration: with 4720 that is 400 + 3920 + 400.
     * START_TEXT_GO is sent when the wait ends, 4320 ms after start.
     */
    private void bottomAnim(final View text7, int duration, float startX, float startY) {
        //平移动画
        ObjectAnimator translationAnimY = ObjectAnimator.ofFloat(text7, "translationY", startY);
        translationAnimY.setDuration(400);

        //停留等待，结束后进入下一步
        ValueAnimator valueAnimator = ValueAnimator.ofInt(1, 0);
        valueAnimator.setDuration(duration - 800);
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animHandler.sendEmptyMessage(START_TEXT_GO);
            }
        });
        //执行横向移动动画
        ObjectAnimator translationAnimX = ObjectAnimator.ofFloat(text7, "translationX", startX);
        translationAnimX.setDuration(400);
        //依次执行纵向平移、停留、横向平移
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(translationAnimY);
        animatorSet.play(valueAnimator).after(translationAnimY);
        animatorSet.play(translationAnimX).after(valueAnimator);
        animatorSet.start();
    }

    /**
     * A single vertical slide. The duration is set on the set, which applies it to its child.
     */
    private void goInAnim(final View text, int duration, float startY) {
        //平移动画
        ObjectAnimator translationAnimY = ObjectAnimator.ofFloat(text, "translationY", startY);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(translationAnimY);
        animatorSet.setDuration(duration);
        animatorSet.start();
    }

    @Override
    public void onClick(View v) {
        // Both branches open the main screen with change_city set and log a named event through
        // the statistics helper before finishing.
        switch (v.getId()) {
            case R.id.tv_anim_skip:
                ARouter.getInstance().build("/main/main").withBoolean("change_city", true).navigation();
                Map<String, Object> skipMap = new HashMap<>();
                skipMap.put("name", "启动动画-跳过");
                StatisticsUtils.statisticsSensorsData(StartAnimationActivity.this, skipMap);
                // Cleared here so no pending frame or group message runs between finish and
                // destroy.
                animHandler.removeMessages(LOAD_GIF);
                animHandler.removeMessages(START_TEXT_GROUP1);
                animHandler.removeMessages(START_TEXT_GROUP2);
                animHandler.removeMessages(START_TEXT_GROUP3);
                animHandler.removeMessages(START_TEXT_GO);
                finish();
                break;
            case R.id.text_8:
                ARouter.getInstance().build("/main/main").withBoolean("change_city", true).navigation();
                Map<String, Object> enterMap = new HashMap<>();
                enterMap.put("name", "启动动画-完成进入app");
                StatisticsUtils.statisticsSensorsData(StartAnimationActivity.this, enterMap);
                finish();
                break;
        }
        // Runs for every click, after the switch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
