/*
 * A two-row switcher that scrolls new content in vertically. makeView supplies each row from a
 * layout. setContent writes two strings, or a custom view, into the hidden row and then calls
 * showNext, which plays the paired enter and exit animations. Both animations share one direction
 * flag, so the old row leaves as the new one arrives. Colours set beforehand are applied on later
 * setContent calls, and zero keeps the layout's colour.
 */
package com.zhuge.common.widget;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.zhuge.common.R;

public class AutoVerticalScrollTextView extends ViewSwitcher implements ViewSwitcher.ViewFactory {

    private Context mContext;
    /**
     * The enter and exit animations are kept as fields so next() can restore them if other code
     * replaces them.
     */
    private Rotate3dAnimation mInUp;
    private Rotate3dAnimation mOutUp;
    private int leftColor;
    private int rightColor;

    public AutoVerticalScrollTextView(Context context) {
        this(context, null);
    }

    public AutoVerticalScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        // The factory must be set first, because ViewSwitcher calls makeView right away to build
        // both rows.
        setFactory(this);
        mInUp = createAnim(true, true);
        mOutUp = createAnim(false, true);
        setInAnimation(mInUp);
        setOutAnimation(mOutUp);
    }

    private Rotate3dAnimation createAnim(boolean turnIn, boolean turnUp) {
        Rotate3dAnimation rotation = new Rotate3dAnimation(turnIn, turnUp);
        // Each switch lasts 1200 ms.
        rotation.setDuration(1200);
        rotation.setFillAfter(false);//是否应用到图片到结束位置
        return rotation;
    }


    @Override
    public View makeView() {
        return LayoutInflater.from(mContext).inflate(R.layout.auto_scroll_layout, null);
    }

    public void setContent(String left, String right) {
        setContent(left, right, null, 0);
    }

    public void setContent(String left, String right, View v, int index) {
        // The next view is the row that is hidden now, so filling it before showNext leaves the
        // visible row unchanged until the animation starts.
        View nextView = getNextView();//获取当前view的下一个view对象
        LinearLayout llAutoScroll = nextView.findViewById(R.id.auto_scroll_ll);
        if (null != v) {
            llAutoScroll.removeAllViews();
            // v must not already have a parent, or addView throws; it is sized to its content.
            v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            llAutoScroll.addView(v);
        } else {
            // left_text is missing only after a custom view has replaced the row's contents.
            if (null == nextView.findViewById(R.id.left_text)) {
                // A custom view replaced this row's text views earlier, so they are restored first.
                llAutoScroll.removeAllViews();
                // Children are moved one at a time from a freshly inflated row, each detached
                // before it is added, because a view can have only one parent.
                LinearLayout fresh = makeView().findViewById(R.id.auto_scroll_ll);
                while (fresh.getChildCount() > 0) {
                    View child = fresh.getChildAt(0);
                    fresh.removeViewAt(0);
                    llAutoScroll.addView(child);
                }
            }
            TextView rightTextView = nextView.findViewById(R.id.right_text);
            TextView leftTextView = nextView.findViewById(R.id.left_text);
            leftTextView.setVisibility(View.VISIBLE);
            rightTextView.setVisibility(View.VISIBLE);
            leftTextView.setText(left);
            rightTextView.setText(right);
            // Zero means no colour was set, so a colour value of 0 can't be applied through these
            // setters.
            if (leftColor != 0) {
                leftTextView.setTextColor(leftColor);
            }
            if (rightColor != 0) {
                rightTextView.setTextColor(rightColor);
            }
        }
        showNext();
    }

    public void setLeftColor(int leftColor) {
        this.leftColor = leftColor;
    }

    public void setRightColor(int rightColor) {
        this.rightColor = rightColor;
    }

    /**
     * Puts the upward enter and exit animations back if they were swapped out; it does not advance
     * the rows.
     */
    public void next() {
        if (getInAnimation() != mInUp)
            setInAnimation(mInUp);//进入动画设置为上往下进入
        if (getOutAnimation() != mOutUp)
            setOutAnimation(mOutUp);//退出动画设置为上往下退出
    }


    // 3d实现动画的封装类
    class Rotate3dAnimation extends Animation {
        // 中心点
        private float mCenterX;
        private float mCenterY;
        private final boolean mTurnIn;
        private final boolean mTurnUp;
        private Camera mCamera;

        //初始化动画数据
        public Rotate3dAnimation(boolean turnIn, boolean turnUp) {
            mTurnIn = turnIn;
            mTurnUp = turnUp;
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
            mCamera = new Camera();
            // This is an inner class and Animation has no size getters, so these calls return the
            // switcher's own height and width. The pivot is therefore the bottom-right corner.
            mCenterY = getHeight();//获取中点坐标
            mCenterX = getWidth();
        }

        //重写旋转的View转变方法
        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            final float centerX = mCenterX;
            final float centerY = mCenterY;
            final Camera camera = mCamera;


            // Both animations get the same sign, so the entering and leaving rows move the same
            // way.
            final int derection = mTurnUp ? 1 : -1;//derection为控制上下滚动的参数，mTurnUp判定上下滚动，1为上往下，-1为下往上

            final Matrix matrix = t.getMatrix();//获取动画集

            // save and restore stop the camera's translation from building up from one frame to
            // the next.
            camera.save();//保护camera动画现场
            // For height 100 and direction 1, the entering row is offset -100 at time 0, -50 at
            // 0.5 and 0 at the end, while the leaving row goes 0, 50, 100, so each travels one
            // full height.
            if (mTurnIn) {
                //若为进入动画 setTranslate方法的参数，影响3D视角的添加
                camera.translate(0, derection * mCenterY * (interpolatedTime - 1.0f), 0);// Y坐标的移动，（offset*mCenterY*(interpolatedTime -1.0f)，使得滚动的时候将中点固定在上下滚动的中间位置。
            } else {
                //退出动画
                camera.translate(0, derection * mCenterY * (interpolatedTime), 0);
            }
            camera.getMatrix(matrix);//将动画变换应用于matrix
            camera.restore();//恢复camera动画现场

            // Moving the pivot to the origin before the transform and back after it applies the
            // camera transform about (centerX, centerY).
            matrix.preTranslate(-centerX, -centerY);
            matrix.postTranslate(centerX, centerY);
        }
    }
}
