/*
 * Fills the eleven view fields of HouseDescriptionAdapter.ViewHolder from a row layout, and clears
 * them again. ButterKnife.bind in the holder's constructor drives bind, which looks up each
 * field's view by its resource id as a required view and casts it to the field's declared type;
 * unbind sets the same eleven fields back to null.
 */
package com.valmeza.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valmeza.R;

public class HouseDescriptionAdapter$ViewHolder$$ViewBinder<T extends HouseDescriptionAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * The quoted field name in each call only labels the error ButterKnife raises when the id is
     * missing from the layout or the view has the wrong type, so a layout without any of these ids
     * fails at bind time instead of leaving a null field.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tv_medium_name = finder.castView((View) finder.findRequiredView(source, R.id.tv_medium_name, "field 'tv_medium_name'"), R.id.tv_medium_name, "field 'tv_medium_name'");
        target.rl_head_layout = finder.castView((View) finder.findRequiredView(source, R.id.rl_head_layout, "field 'rl_head_layout'"), R.id.rl_head_layout, "field 'rl_head_layout'");
        target.tv_descri = finder.castView((View) finder.findRequiredView(source, R.id.tv_descri, "field 'tv_descri'"), R.id.tv_descri, "field 'tv_descri'");
        target.img_review_logo = finder.castView((View) finder.findRequiredView(source, R.id.img_review_logo, "field 'img_review_logo'"), R.id.img_review_logo, "field 'img_review_logo'");
        target.iv_icon_confer = finder.castView((View) finder.findRequiredView(source, R.id.iv_icon_confer, "field 'iv_icon_confer'"), R.id.iv_icon_confer, "field 'iv_icon_confer'");
        target.expand_tv_review_comment = finder.castView((View) finder.findRequiredView(source, R.id.expand_tv_review_comment, "field 'expand_tv_review_comment'"), R.id.expand_tv_review_comment, "field 'expand_tv_review_comment'");
        target.chat = finder.castView((View) finder.findRequiredView(source, R.id.chat, "field 'chat'"), R.id.chat, "field 'chat'");
        target.phone = finder.castView((View) finder.findRequiredView(source, R.id.phone, "field 'phone'"), R.id.phone, "field 'phone'");
        target.rl_source = finder.castView((View) finder.findRequiredView(source, R.id.rl_source, "field 'rl_source'"), R.id.rl_source, "field 'rl_source'");
        target.tv_review_date = finder.castView((View) finder.findRequiredView(source, R.id.tv_review_date, "field 'tv_review_date'"), R.id.tv_review_date, "field 'tv_review_date'");
        target.tv_link = finder.castView((View) finder.findRequiredView(source, R.id.tv_link, "field 'tv_link'"), R.id.tv_link, "field 'tv_link'");
    }

    /**
     * Nulls exactly the fields that bind set, so the holder stops referencing the views; a field
     * added to bind needs a matching line here.
     */
    @Override public void unbind(T target) {
        target.tv_medium_name = null;
        target.rl_head_layout = null;
        target.tv_descri = null;
        target.img_review_logo = null;
        target.iv_icon_confer = null;
        target.expand_tv_review_comment = null;
        target.chat = null;
        target.phone = null;
        target.rl_source = null;
        target.tv_review_date = null;
        target.tv_link = null;
    }
}
