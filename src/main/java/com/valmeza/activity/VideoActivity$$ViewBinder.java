/*
 * Binds VideoActivity's video player view after the base bindings and clears that field again on
 * unbind.
 */
package com.valmeza.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.android.tedcoder.wkvideoplayer.view.SuperVideoPlayer;
import com.valmeza.R;

public class VideoActivity$$ViewBinder<T extends VideoActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.video_player_item_1, "field 'mSuperVideoPlayer'");
        target.mSuperVideoPlayer = finder.castView(view, R.id.video_player_item_1, "field 'mSuperVideoPlayer'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        // Cleared after the base fields, matching the single field assigned in bind.
        target.mSuperVideoPlayer = null;
    }
}
