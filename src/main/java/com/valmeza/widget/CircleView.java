/*
 * Shows a floating, non-touchable overlay window that holds an inflated layout placed near the
 * bottom-right of the screen. The layout starts at scale 0. The show, hide and scale methods
 * animate its scale, with boolean flags stopping repeated calls from replaying the same
 * transition. Once hideView is set, the end of the next animation started removes the window
 * through destory.
 */
package com.valmeza.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Service;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.valmeza.R;

import java.lang.reflect.Field;

public class CircleView extends RelativeLayout {


    private WindowManager wm;


    /**
     * True after showCircleView and false after hideCircleView, so each show or hide animates only
     * on an actual change.
     */
    private boolean isShow = false;
    /**
     * Read only when an animation starts, so it affects animations begun after it is set, whatever
     * their direction.
     */
    private boolean hideView = false;
    boolean enlarged;

    private Activity activity;
    private View layout;

    public CircleView(Activity context) {
        super(context);
        this.activity = context;
        init(context);
    }

    private void init(Activity context) {
        LayoutInflater.from(context).inflate(R.layout.cirecle_view, this);
        layout=findViewById(R.id.layout);

        // A zero-length animation to scale 0 keeps the layout invisible until showCircleView grows
        // it to 1.
        startAnim(1,0,0);
        wm = (WindowManager) context.getSystemService(Service.WINDOW_SERVICE);

        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        if (wm != null) {
            final int width = wm.getDefaultDisplay().getWidth();
            final int height = wm.getDefaultDisplay().getHeight();
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.type=WindowManager.LayoutParams.TYPE_APPLICATION;
            params.format = 1;
            //需要设置成允许点到
            params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            int statusBarHeight = getStatusBarHeight();
            params.height=height+statusBarHeight;
            //设置坐标
            if(dm.heightPixels>=2000){
                layout.setY(params.height-applyDimension(240)/2);
            }else{
                layout.setY(height-applyDimension(240)/2-statusBarHeight);
            }

            // Puts the layout's left edge 120dp, half of 240dp, in from the right edge of the
            // display.
            layout.setX(width-applyDimension(240)/2);
            //添加视图
            wm.addView(this, params);
        }
    }


    @Override
    public  boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // The task goes to the background, and the event is still passed on to the superclass
            // below.
            activity.moveTaskToBack(true);
        }
        return super.dispatchKeyEvent(event);
    }

    public boolean isHideView() {
        return hideView;
    }

    public void setHideView(boolean hideView) {
        this.hideView = hideView;
    }

    public void hideCircleView() {
        if(!isShow){
            return;
        }
        isShow = false;

        startAnim(1,0,200);
    }

    private void startAnim(float start,float end,int time) {
        ValueAnimator animator=ValueAnimator.ofFloat(start,end);
        animator.setDuration(time);
        // Each frame applies the animated value to both axes, so the layout scales uniformly about
        // its pivot.
        animator.addUpdateListener(animation -> {
            float v1= (float) animation.getAnimatedValue();
            layout.setScaleX(v1);
            layout.setScaleY(v1);
        });
        if(hideView){
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Removes the overlay only after the shrink or grow has finished.
                    destory();
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
        if(!animator.isStarted()){
            animator.start();
        }
    }

    /**
     * 释放资源
     */
    public void destory() {
        activity = null;
        if (wm != null) {
            // Removes the view synchronously rather than on a later layout pass.
            wm.removeViewImmediate(CircleView.this);
        }
    }


    public void showCircleView() {
        if(isShow) return;

        isShow = true;

        startAnim(0f,1,200);
    }

    private int  applyDimension(int value) {
       // Converts dp to pixels with the activity's display density and truncates, e.g. 240dp at
       // density 2.0 gives 480.
       int size= (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                activity.getResources().getDisplayMetrics());
       return size;
    }

    public void scaleView(boolean enlarge) {
        // Grows from 1 to 1.1 only on the first enlarge request and shrinks back only if currently
        // enlarged, so repeated calls do nothing.
        if(enlarge){
            if(!enlarged){
                startAnim(1,1.1f,200);
            }
            enlarged=true;
        }else{
            if(enlarged){
                startAnim(1.1f,1,200);
                enlarged=false;
            }
        }
    }

    /**
     * 获取状态栏高度
     **/
    private int getStatusBarHeight() {
        int result = 0;
        try {
            Class inner = null;
            // Reflection reads the resource id of the framework status-bar dimension. Any failure
            // leaves the result at 0.
            inner = Class.forName("com.android.internal.R$dimen");
            Object obj = inner.newInstance();
            Field field = inner.getField("status_bar_height");
            String temp = field.get(obj).toString();
            int height = Integer.parseInt(temp);
            result = getContext().getResources().getDimensionPixelSize(height);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public View getView() {
        return layout;
    }
}
