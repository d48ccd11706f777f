/*
 * Connects SettingsActivity's five TextView fields to their views. bind first lets the parent
 * binder fill the base fields, then finds each required view in source by id and casts it into the
 * matching field. unbind clears the same five fields after the parent's unbind.
 */
package com.valmeza.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valmeza.R;

public class SettingsActivity$$ViewBinder<T extends SettingsActivity> extends BaseActivity$$ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails when the id is missing from source; the text names the field so
        // that the error points at it.
        view = finder.findRequiredView(source, R.id.app_version, "field 'appVersion'");
        target.appVersion = finder.castView(view, R.id.app_version, "field 'appVersion'");
        view = finder.findRequiredView(source, R.id.app_update, "field 'appUpdate'");
        target.appUpdate = finder.castView(view, R.id.app_update, "field 'appUpdate'");
        view = finder.findRequiredView(source, R.id.app_score, "field 'appScore'");
        target.appScore = finder.castView(view, R.id.app_score, "field 'appScore'");
        view = finder.findRequiredView(source, R.id.app_about, "field 'appAbout'");
        target.appAbout = finder.castView(view, R.id.app_about, "field 'appAbout'");
        view = finder.findRequiredView(source, R.id.app_logout, "field 'appLogout'");
        target.appLogout = finder.castView(view, R.id.app_logout, "field 'appLogout'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        // Nulling the fields drops the references to views, so the activity no longer holds them
        // after unbinding.
        target.appVersion = null;
        target.appUpdate = null;
        target.appScore = null;
        target.appAbout = null;
        target.appLogout = null;
    }
}
