/*
 * Shows a bubble menu of five images. Each image gets its own copy of the same animator resource,
 * each with a different interpolator. Tapping any image records a tracking event and opens
 * GuideSelectCityActivity with the chosen category in the "str" extra. The bubble screen then
 * closes itself.
 */
package com.valmeza.activity;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import butterknife.Bind;

import com.valmeza.R;
import com.valmeza.util.EventTracker;

/**
 * 弹出式泡泡页面
 */
public class BubbleActivity extends BaseActivity implements View.OnClickListener {


    /**
     * These fields are filled by BubbleActivity$$ViewBinder.bind, which requires each id to exist
     * in the layout.
     */
    @Bind(R.id.iv_position)
    ImageView positionImg;

    @Bind(R.id.iv_price)
    ImageView priceImg;

    @Bind(R.id.iv_promote)
    ImageView promoteImg;

    @Bind(R.id.iv_size)
    ImageView sizeImg;

    @Bind(R.id.iv_school)
    ImageView schoolImg;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bubble;
    }

    @Override
    public void onClick(View v) {
        // One intent is built for every tap, and only the "str" extra differs between cases.
        Intent intent = new Intent(this, GuideSelectCityActivity.class);
        switch (v.getId()) {
            case R.id.iv_position:
                // The event label is the same text that is passed on in the "str" extra.
                EventTracker.track(this, "气泡", "位置");
                intent.putExtra("str","位置");
                startActivity(intent);
                break;
            case R.id.iv_price:
                EventTracker.track(this, "气泡", "价格");
                intent.putExtra("str","价格");
                startActivity(intent);
                break;
            case R.id.iv_promote:
                EventTracker.track(this, "气泡", "升值");
                intent.putExtra("str","升值");
                startActivity(intent);
                break;
            case R.id.iv_size:
                EventTracker.track(this, "气泡", "面积");
                intent.putExtra("str","面积");
                startActivity(intent);
                break;
            case R.id.iv_school:
                EventTracker.track(this, "气泡", "学区");
                intent.putExtra("str","学区");
                startActivity(intent);
                break;
            // An unmatched id starts nothing, but finish below still runs.
            default:
                break;
        }
        // Runs after every click, so the screen closes once a choice is made.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        positionImg.setOnClickListener(this);
        priceImg.setOnClickListener(this);
        promoteImg.setOnClickListener(this);
        sizeImg.setOnClickListener(this);
        schoolImg.setOnClickListener(this);

        // An Animator has a single target, so the resource is loaded once per image to get
        // independent copies. setInterpolator replaces the interpolator on each copy.
        Animator animator = AnimatorInflater.loadAnimator(this, R.animator.bubble_anim);
        animator.setTarget(positionImg);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();

        Animator animator1 = AnimatorInflater.loadAnimator(this, R.animator.bubble_anim);
        animator1.setTarget(priceImg);
        animator1.setInterpolator(new AccelerateInterpolator());
        animator1.start();

        Animator animator2 = AnimatorInflater.loadAnimator(this, R.animator.bubble_anim);
        animator2.setTarget(promoteImg);
        animator2.setInterpolator(new AnticipateInterpolator());
        animator2.start();

        Animator animator3 = AnimatorInflater.loadAnimator(this, R.animator.bubble_anim);
        animator3.setTarget(sizeImg);
        // A factor of 2 makes the slowdown stronger than the default factor of 1.
        animator3.setInterpolator(new DecelerateInterpolator(2F));
        animator3.start();

        Animator animator4 = AnimatorInflater.loadAnimator(this, R.animator.bubble_anim);
        animator4.setTarget(schoolImg);
        animator4.setInterpolator(new AccelerateDecelerateInterpolator());
        // All five animations start at the same moment. Only their interpolators make them move
        // differently.
        animator4.start();

    }


}
