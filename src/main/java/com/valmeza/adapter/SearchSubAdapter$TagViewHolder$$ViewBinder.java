/*
 * Binds the five views of a TagViewHolder to its fields with required lookups and nulls them again
 * in unbind.
 */
package com.valmeza.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valmeza.R;

public class SearchSubAdapter$TagViewHolder$$ViewBinder<T extends SearchSubAdapter.TagViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tv_count = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_count, "field 'tv_count'"), R.id.tv_count, "field 'tv_count'");
        // rv_tag comes from the id item_theme_recycler_view, not an id matching its name. It is
        // cast to the support RecyclerView that onBindViewHolder gives a layout manager and nested
        // adapter.
        target.rv_tag = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.item_theme_recycler_view, "field 'rv_tag'"), R.id.item_theme_recycler_view, "field 'rv_tag'");
        // root_tag and tag_layout stay plain Views. root_tag is where the adapter stores its
        // TagItem and click listener.
        target.root_tag = (View) finder.findRequiredView(source, R.id.root_tag, "field 'root_tag'");
        target.tag_layout = (View) finder.findRequiredView(source, R.id.tag_layout, "field 'tag_layout'");
        target.mItemThemeTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_theme_title, "field 'mItemThemeTitle'"), R.id.item_theme_title, "field 'mItemThemeTitle'");
    }

    @Override
    public void unbind(T target) {
        target.tv_count = null;
        target.rv_tag = null;
        target.root_tag = null;
        target.tag_layout = null;
        target.mItemThemeTitle = null;
    }
}
