/*
 * Fills SharedActivity's four share TextViews and its background ImageView from views in source.
 * bind runs the parent binder, then for each id finds the required view and casts it to the
 * field's type. unbind nulls those five fields after the parent's unbind.
 */
package com.valmeza.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.valmeza.R;

public class SharedActivity$$ViewBinder<T extends SharedActivity> extends BaseActivity$$ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.share_wechat, "field 'shareWechat'");
        target.shareWechat = finder.castView(view, R.id.share_wechat, "field 'shareWechat'");
        view = finder.findRequiredView(source, R.id.share_wechatmoments, "field 'shareWechatMoments'");
        target.shareWechatMoments = finder.castView(view, R.id.share_wechatmoments, "field 'shareWechatMoments'");
        view = finder.findRequiredView(source, R.id.share_shortmessage, "field 'shareShortMessage'");
        target.shareShortMessage = finder.castView(view, R.id.share_shortmessage, "field 'shareShortMessage'");
        view = finder.findRequiredView(source, R.id.share_email, "field 'shareEmail'");
        target.shareEmail = finder.castView(view, R.id.share_email, "field 'shareEmail'");
        // The share_background_layout id is cast into an ImageView field, so that view in the
        // layout must be an ImageView or binding fails.
        view = finder.findRequiredView(source, R.id.share_background_layout, "field 'shareBackgroundImg'");
        target.shareBackgroundImg = finder.castView(view, R.id.share_background_layout, "field 'shareBackgroundImg'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        target.shareWechat = null;
        target.shareWechatMoments = null;
        target.shareShortMessage = null;
        target.shareEmail = null;
        target.shareBackgroundImg = null;
    }
}
