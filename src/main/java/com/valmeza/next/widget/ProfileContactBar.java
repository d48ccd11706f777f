/*
 * Builds a row of tappable contact icons from a PublicSkill and reports each tap to one listener
 * as an Action value. bind() clears the row and adds one icon for each field the skill has filled.
 * applyLayoutMode() then either stretches up to six icons across the full width, or gives seven or
 * more a fixed size so they scroll, with a fade and a pulsing more-hint. A scroll listener,
 * registered while the view is attached, hides that hint once the user scrolls past 6dp. The whole
 * bar stays GONE until bind() produces at least one icon.
 */
package com.valmeza.next.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valmeza.next.R;
import com.valmeza.next.model.PublicSkill;
import com.valmeza.next.util.ViewPressFeedback;

public class ProfileContactBar extends FrameLayout {

    /**
     * One value per icon kind; the order of the checks in bind(), not the order of this enum, sets
     * the on-screen order.
     */
    public enum Action {
        ADDRESS_BOOK,
        CHANNELS,
        DOUYIN,
        XIAOHONGSHU,
        KUAISHOU,
        PHONE,
        EMAIL,
        ADDRESS,
        WEBSITE,
        WECHAT
    }

    public interface OnContactActionListener {
        void onContactAction(Action action);
    }

    /**
     * These are dp values, converted to pixels once per instance by the field initializers below;
     * those run after the super constructor, so getResources() is usable.
     */
    private static final int ICON_SIZE_DP = 25;
    private static final int ICON_RADIUS_DP = 7;
    private static final int SCROLL_GAP_DP = 34;

    private final int iconSizePx = dpToPx(ICON_SIZE_DP);
    private final int scrollGapPx = dpToPx(SCROLL_GAP_DP);
    private final HorizontalScrollView scrollView;
    private final LinearLayout bar;
    private final View fadeView;
    private final ImageView moreView;
    private OnContactActionListener listener;
    /**
     * Id of the skill whose icons are currently in bar; bind() compares against it to skip
     * rebuilding the same skill.
     */
    private String boundSkillId;
    private ValueAnimator morePulseAnimator;
    /**
     * Created only when the layout has a scroll view; it is added on attach and removed on detach,
     * so the view tree observer does not keep it after detachment.
     */
    private ViewTreeObserver.OnScrollChangedListener scrollListener;

    public ProfileContactBar(Context context) {
        this(context, null);
    }

    public ProfileContactBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProfileContactBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Any of the four lookups below may return null if the layout lacks that id, which is why
        // later code checks each view before using it.
        inflate(context, R.layout.layout_profile_contact_bar, this);
        scrollView = findViewById(R.id.profile_contact_scroll);
        bar = findViewById(R.id.profile_contact_icons);
        fadeView = findViewById(R.id.profile_contact_fade);
        moreView = findViewById(R.id.profile_contact_more);
        if (scrollView != null) {
            scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    // Hides the hint only after more than 6dp of horizontal scroll; nothing here
                    // shows it again, so it returns only when bind() rebuilds the row with seven
                    // or more icons.
                    if (scrollView.getScrollX() > dpToPx(6)) {
                        hideMoreHint();
                    }
                }
            };
        }
        // Hidden until bind() adds at least one icon.
        setVisibility(GONE);
    }

    public void setOnContactActionListener(OnContactActionListener listener) {
        this.listener = listener;
    }

    /**
     * A non-null id equal to the bound one, with icons already present, returns early, so repeated
     * binds of one skill keep the existing views and animation; a null skill, or one without
     * hasContactBar(), leaves the row empty and the bar GONE.
     */
    public void bind(PublicSkill skill) {
        if (bar == null) {
            boundSkillId = null;
            setVisibility(GONE);
            return;
        }
        String skillId = skill != null ? skill.getId() : null;
        if (skillId != null
                && TextUtils.equals(boundSkillId, skillId)
                && bar.getChildCount() > 0) {
            return;
        }
        // The id is stored before the contact-bar check, but an empty row fails the early-return
        // test, so a skill with no icons is rebuilt on every bind.
        boundSkillId = skillId;
        bar.removeAllViews();
        // Stops any pulse left from the previous skill before the new icons are added.
        hideMoreHint();
        if (skill == null || !skill.hasContactBar()) {
            setVisibility(GONE);
            return;
        }
        // hasPhones() adds two icons, ADDRESS_BOOK here and PHONE further down; the sequence of
        // these checks is the left-to-right order on screen.
        if (skill.hasPhones()) {
            addIconButton(Action.ADDRESS_BOOK, R.drawable.ic_contact_book_white, "#6A9AEE", "#4A7FE8", null);
        }
        if (!TextUtils.isEmpty(skill.getWechatChannelQrCode())) {
            addBrandedIcon(Action.CHANNELS, R.drawable.ic_channels);
        }
        if (!TextUtils.isEmpty(skill.getDouyinQrCode())) {
            addIconButton(Action.DOUYIN, R.drawable.ic_douyin_white, "#3A3A45", "#161823", null);
        }
        if (!TextUtils.isEmpty(skill.getXiaohongshuQrCode())) {
            // A text label is passed instead of a drawable, so addIconButton draws the label over
            // the gradient and never loads the 0 resource id.
            addIconButton(Action.XIAOHONGSHU, 0, "#FF2442", "#FF2442", "小红书");
        }
        if (!TextUtils.isEmpty(skill.getKuaishouQrCode())) {
            addIconButton(Action.KUAISHOU, R.drawable.ic_kuaishou_white, "#FF4906", "#FF4906", null);
        }
        if (skill.hasPhones()) {
            addIconButton(Action.PHONE, R.drawable.ic_phone_white, "#4CD964", "#34C759", null);
        }
        if (!TextUtils.isEmpty(skill.getEmail())) {
            addIconButton(Action.EMAIL, R.drawable.ic_email_white, "#64B5F6", "#2196F3", null);
        }
        if (skill.hasAddresses()) {
            addIconButton(Action.ADDRESS, R.drawable.ic_visit_white, "#7B85F5", "#5B67F1", null);
        }
        if (!TextUtils.isEmpty(skill.getWebsiteUrl())) {
            addIconButton(Action.WEBSITE, R.drawable.ic_website_white, "#64B5F6", "#2196F3", null);
        }
        if (!TextUtils.isEmpty(skill.getWechatQrCode())) {
            addBrandedIcon(Action.WECHAT, R.drawable.ic_wechat);
        }
        // Counting after the adds means a skill whose hasContactBar() is true but whose fields are
        // all empty still ends up GONE.
        int count = bar.getChildCount();
        if (count == 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        applyLayoutMode(count);
    }

    /**
     * Picks one of two layouts from count. With 5 icons, each gets width 0 and weight 1, so each
     * takes a fifth of the width. With 8 icons, each is 25dp wide with a 34dp end margin except
     * the last, giving 8·25 + 7·34 = 438dp of scrollable content.
     */
    private void applyLayoutMode(int count) {
        // Few icons share the full width; more icons scroll with a "more" hint.
        boolean shouldFillWidth = count <= 6;
        // Reuses the bar's existing params, keeping their concrete type from the inflated layout,
        // and builds plain ViewGroup params only when none are set.
        ViewGroup.LayoutParams container = bar.getLayoutParams();
        if (container == null) {
            container = new ViewGroup.LayoutParams(
                    shouldFillWidth ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT,
                    iconSizePx);
        } else {
            container.width = shouldFillWidth
                    ? LayoutParams.MATCH_PARENT
                    : LayoutParams.WRAP_CONTENT;
            container.height = iconSizePx;
        }
        bar.setLayoutParams(container);

        if (scrollView != null) {
            // fillViewport stretches the bar to the scroll view's width so MATCH_PARENT and the
            // weights take effect; in scroll mode the bar wraps its content and can be wider than
            // the viewport.
            scrollView.setFillViewport(shouldFillWidth);
        }
        if (fadeView != null) {
            fadeView.setVisibility(shouldFillWidth ? GONE : VISIBLE);
        }
        if (moreView != null) {
            if (shouldFillWidth) {
                hideMoreHint();
            } else {
                moreView.setVisibility(VISIBLE);
                startMorePulse();
            }
        }
        for (int i = 0; i < count; i++) {
            View child = bar.getChildAt(i);
            // The cast holds because both add methods attach every child with
            // LinearLayout.LayoutParams.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child.getLayoutParams();
            if (params == null) {
                params = new LinearLayout.LayoutParams(iconSizePx, iconSizePx);
            }
            if (shouldFillWidth) {
                params.width = 0;
                params.weight = 1f;
                params.setMarginEnd(0);
            } else {
                params.width = iconSizePx;
                params.weight = 0f;
                params.setMarginEnd(i == count - 1 ? 0 : scrollGapPx);
            }
            child.setLayoutParams(params);
        }
    }

    /**
     * Adds an icon that is just the drawable scaled to fill the 25dp square, with no gradient
     * background; bind() uses it for CHANNELS and WECHAT.
     */
    private void addBrandedIcon(final Action action, int drawableRes) {
        ImageView button = new ImageView(getContext());
        button.setImageResource(drawableRes);
        button.setScaleType(ImageView.ScaleType.FIT_XY);
        button.setClickable(true);
        button.setFocusable(true);
        ViewPressFeedback.bindScale(button, 0.94f, 0.72f);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onContactAction(action);
                }
            }
        });

        // Each icon sits in its own wrapper. applyLayoutMode resizes the wrapper, while the button
        // inside stays 25dp and centered, so stretched slots still show square icons.
        FrameLayout wrapper = new FrameLayout(getContext());
        FrameLayout.LayoutParams fill = new FrameLayout.LayoutParams(
                iconSizePx, iconSizePx, Gravity.CENTER);
        wrapper.addView(button, fill);

        LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(iconSizePx, iconSizePx);
        bar.addView(wrapper, itemParams);
    }

    /**
     * Builds a 25dp square with a top-to-bottom gradient of the two colors and rounded corners,
     * holding a 20dp drawable or, when label is non-null, one line of bold text. Color.parseColor
     * throws IllegalArgumentException on a malformed color string.
     */
    private void addIconButton(final Action action, int drawableRes, String topColor, String bottomColor, String label) {
        FrameLayout button = new FrameLayout(getContext());
        button.setClickable(true);
        button.setFocusable(true);
        ViewPressFeedback.bindScale(button, 0.94f, 0.72f);

        GradientDrawable background = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                android.graphics.Color.parseColor(topColor),
                android.graphics.Color.parseColor(bottomColor)
        });
        background.setCornerRadius(dpToPx(ICON_RADIUS_DP));
        button.setBackground(background);

        if (label != null) {
            TextView text = new TextView(getContext());
            text.setText(label);
            text.setTextColor(android.graphics.Color.WHITE);
            // setTextSize takes sp here; with maxLines 1 and no font padding, the text stays one
            // centered line inside the tile.
            text.setTextSize(6.5f);
            text.setTypeface(text.getTypeface(), android.graphics.Typeface.BOLD);
            text.setGravity(Gravity.CENTER);
            text.setMaxLines(1);
            text.setIncludeFontPadding(false);
            FrameLayout.LayoutParams textParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            button.addView(text, textParams);
        } else {
            ImageView icon = new ImageView(getContext());
            icon.setImageResource(drawableRes);
            icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
            int inner = dpToPx(20);
            FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(inner, inner, Gravity.CENTER);
            button.addView(icon, iconParams);
        }

        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onContactAction(action);
                }
            }
        });

        FrameLayout wrapper = new FrameLayout(getContext());
        FrameLayout.LayoutParams fill = new FrameLayout.LayoutParams(
                iconSizePx, iconSizePx, Gravity.CENTER);
        wrapper.addView(button, fill);

        LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(iconSizePx, iconSizePx);
        bar.addView(wrapper, itemParams);
    }

    /**
     * Also resets the more view's translation and alpha, through stopMorePulse.
     */
    private void hideMoreHint() {
        stopMorePulse();
        if (fadeView != null) {
            fadeView.setVisibility(GONE);
        }
        if (moreView != null) {
            moreView.setVisibility(GONE);
        }
    }

    /**
     * Cancels any running pulse first, so only one animator drives moreView; the pulse runs only
     * if moreView is already VISIBLE, which applyLayoutMode sets just before calling this.
     */
    private void startMorePulse() {
        stopMorePulse();
        if (moreView == null || moreView.getVisibility() != VISIBLE) {
            return;
        }
        // Each 1400ms cycle goes 0 → 1 → 0: the view slides up to 3dp right and back while alpha
        // goes 0.55 → 1.0 → 0.55, repeating until cancelled.
        final float travel = dpToPx(3);
        morePulseAnimator = ValueAnimator.ofFloat(0f, 1f, 0f);
        morePulseAnimator.setDuration(1400);
        morePulseAnimator.setRepeatCount(ValueAnimator.INFINITE);
        morePulseAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        morePulseAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                float value = (float) animator.getAnimatedValue();
                moreView.setTranslationX(value * travel);
                moreView.setAlpha(0.55f + value * 0.45f);
            }
        });
        morePulseAnimator.start();
    }

    private void stopMorePulse() {
        if (morePulseAnimator != null) {
            morePulseAnimator.cancel();
            morePulseAnimator = null;
        }
        if (moreView != null) {
            moreView.setTranslationX(0f);
            // The resting alpha is 0.7, which differs from the animation's 0.55 starting point.
            moreView.setAlpha(0.7f);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (scrollView != null && scrollListener != null) {
            scrollView.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The animator is not restarted when the view is attached again, so the hint stays still
        // until the next rebuild.
        stopMorePulse();
        if (scrollView != null && scrollListener != null) {
            scrollView.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        }
        super.onDetachedFromWindow();
    }

    /**
     * Rounds to the nearest pixel; for example, 25dp at density 2.75 gives 68.75, which rounds to
     * 69px.
     */
    private int dpToPx(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
