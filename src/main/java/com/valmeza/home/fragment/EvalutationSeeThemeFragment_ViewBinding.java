/*
 * Connects EvalutationSeeThemeFragment to its inflated layout. The constructor finds each view by
 * id and stores it in the matching fragment field. For the eight clickable views it also sets a
 * debouncing listener that calls the fragment's onClick or onViewClicked. Those eight views are
 * kept in this object's own fields, so unbind can still detach their listeners after it has nulled
 * the fragment's fields. unbind may run only once, and a second call throws.
 */
package com.valmeza.home.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valmeza.R;
import com.valmeza.home.widget.HousesEvalutationFrameLayout;

public class EvalutationSeeThemeFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment; set to null by unbind, which is how a repeated unbind is detected.
     */
    private EvalutationSeeThemeFragment target;

    /**
     * Own references to the clickable views, needed by unbind because the fragment's copies are
     * cleared before the listeners are removed.
     */
    private View evaluationClickView;
    private View videoClickView;
    private View themeClickView;
    private View videoIndicatorClickView;
    private View hotpic1ClickView;
    private View hotpic2ClickView;
    private View hotpic3ClickView;
    private View hotpic4ClickView;

    /**
     * Must run on the main thread, with source being the fragment's inflated layout. Each lookup
     * throws if the id is absent or the view has another type, and the quoted description names
     * the field and method for that error message.
     */
    @UiThread
    public EvalutationSeeThemeFragment_ViewBinding( final EvalutationSeeThemeFragment target,  View source) {
        this.target = target;

        View view;
        target.rvVideoList = Utils.findRequiredViewAsType(source, R.id.rv_video_list, "field 'rvVideoList'", RecyclerView.class);
        target.tvEvaluationTitle = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_title, "field 'tvEvaluationTitle'", TextView.class);
        target.tvEvaluationTitleIndicator = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_title_indicator, "field 'tvEvaluationTitleIndicator'", TextView.class);
        // Clickable views are found untyped, cast for the field, then kept here; the local
        // variable view is reused for each of them in turn.
        view = Utils.findRequiredView(source, R.id.ll_evaluation, "field 'llEvaluation' and method 'onClick'");
        target.llEvaluation = Utils.castView(view, R.id.ll_evaluation, "field 'llEvaluation'", LinearLayout.class);
        evaluationClickView = view;
        // DebouncingOnClickListener drops repeat taps that arrive before the main thread
        // re-enables clicks, so a quick double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick( View p0) {
                target.onClick(p0);
            }
        });
        target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_video, "field 'llVideo' and method 'onClick'");
        target.llVideo = Utils.castView(view, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
        videoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick( View p0) {
                target.onClick(p0);
            }
        });
        target.tvThemeTitle = Utils.findRequiredViewAsType(source, R.id.tv_theme_title, "field 'tvThemeTitle'", TextView.class);
        target.tvThemeIndicator = Utils.findRequiredViewAsType(source, R.id.tv_theme_indicator, "field 'tvThemeIndicator'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_theme, "field 'llTheme' and method 'onClick'");
        target.llTheme = Utils.castView(view, R.id.ll_theme, "field 'llTheme'", LinearLayout.class);
        themeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick( View p0) {
                target.onClick(p0);
            }
        });
        // The indicator calls onViewClicked rather than onClick, so its taps skip onClick's tab
        // switching and analytics call.
        view = Utils.findRequiredView(source, R.id.ttv_video_indicator, "field 'ttvVideoIndicator' and method 'onViewClicked'");
        target.ttvVideoIndicator = Utils.castView(view, R.id.ttv_video_indicator, "field 'ttvVideoIndicator'", TextView.class);
        videoIndicatorClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick( View p0) {
                target.onViewClicked();
            }
        });
        // Content panes are bound by type only and get no click listener here.
        target.hefEvaluationContent = Utils.findRequiredViewAsType(source, R.id.ll_evaluation_content, "field 'hefEvaluationContent'", HousesEvalutationFrameLayout.class);
        target.llVideoContent = Utils.findRequiredViewAsType(source, R.id.ll_video_content, "field 'llVideoContent'", SmartRefreshLayout.class);
        target.llThemeContent = Utils.findRequiredViewAsType(source, R.id.ll_theme_content, "field 'llThemeContent'", LinearLayout.class);
        // The four topic cards share onClick, which tells them apart by view id and maps them to
        // list indexes 0-3.
        view = Utils.findRequiredView(source, R.id.rl_hotpic_1, "field 'mRlHotpic1' and method 'onClick'");
        target.mRlHotpic1 = Utils.castView(view, R.id.rl_hotpic_1, "field 'mRlHotpic1'", FrameLayout.class);
        hotpic1ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick( View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_hotpic_2, "field 'mRlHotpic2' and method 'onClick'");
        target.mRlHotpic2 = Utils.castView(view, R.id.rl_hotpic_2, "field 'mRlHotpic2'", FrameLayout.class);
        hotpic2ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick( View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_hotpic_3, "field 'mRlHotpic3' and method 'onClick'");
        target.mRlHotpic3 = Utils.castView(view, R.id.rl_hotpic_3, "field 'mRlHotpic3'", FrameLayout.class);
        hotpic3ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick( View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_hotpic_4, "field 'mRlHotpic4' and method 'onClick'");
        target.mRlHotpic4 = Utils.castView(view, R.id.rl_hotpic_4, "field 'mRlHotpic4'", FrameLayout.class);
        hotpic4ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick( View p0) {
                target.onClick(p0);
            }
        });
        // Topic images and titles are plain fields that loadHotThemeData fills; they take no
        // clicks themselves.
        target.mIvHotpic1 = Utils.findRequiredViewAsType(source, R.id.iv_hotpic_1, "field 'mIvHotpic1'", ImageView.class);
        target.mTvHotpicTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_hotpic_title_1, "field 'mTvHotpicTitle1'", TextView.class);
        target.mIvHotpic2 = Utils.findRequiredViewAsType(source, R.id.iv_hotpic_2, "field 'mIvHotpic2'", ImageView.class);
        target.mTvHotpicTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_hotpic_title_2, "field 'mTvHotpicTitle2'", TextView.class);
        target.mIvHotpic3 = Utils.findRequiredViewAsType(source, R.id.iv_hotpic_3, "field 'mIvHotpic3'", ImageView.class);
        target.mTvHotpicTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_hotpic_title_3, "field 'mTvHotpicTitle3'", TextView.class);
        target.mIvHotpic4 = Utils.findRequiredViewAsType(source, R.id.iv_hotpic_4, "field 'mIvHotpic4'", ImageView.class);
        target.mTvHotpicTitle4 = Utils.findRequiredViewAsType(source, R.id.tv_hotpic_title_4, "field 'mTvHotpicTitle4'", TextView.class);
    }

    /**
     * Overriding subclasses must call super. this.target is cleared before the rest of the work,
     * so any second call throws IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        EvalutationSeeThemeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Null all 25 view fields so the fragment no longer holds views from the destroyed layout.
        target.rvVideoList = null;
        target.tvEvaluationTitle = null;
        target.tvEvaluationTitleIndicator = null;
        target.llEvaluation = null;
        target.tvVideoTitle = null;
        target.llVideo = null;
        target.tvThemeTitle = null;
        target.tvThemeIndicator = null;
        target.llTheme = null;
        target.ttvVideoIndicator = null;
        target.hefEvaluationContent = null;
        target.llVideoContent = null;
        target.llThemeContent = null;
        target.mRlHotpic1 = null;
        target.mRlHotpic2 = null;
        target.mRlHotpic3 = null;
        target.mRlHotpic4 = null;
        target.mIvHotpic1 = null;
        target.mTvHotpicTitle1 = null;
        target.mIvHotpic2 = null;
        target.mTvHotpicTitle2 = null;
        target.mIvHotpic3 = null;
        target.mTvHotpicTitle3 = null;
        target.mIvHotpic4 = null;
        target.mTvHotpicTitle4 = null;

        // Detach each listener; the listeners capture the fragment, so leaving them set would keep
        // it referenced from the views.
        evaluationClickView.setOnClickListener(null);
        evaluationClickView = null;
        videoClickView.setOnClickListener(null);
        videoClickView = null;
        themeClickView.setOnClickListener(null);
        themeClickView = null;
        videoIndicatorClickView.setOnClickListener(null);
        videoIndicatorClickView = null;
        hotpic1ClickView.setOnClickListener(null);
        hotpic1ClickView = null;
        hotpic2ClickView.setOnClickListener(null);
        hotpic2ClickView = null;
        hotpic3ClickView.setOnClickListener(null);
        hotpic3ClickView = null;
        hotpic4ClickView.setOnClickListener(null);
        hotpic4ClickView = null;
    }
}
