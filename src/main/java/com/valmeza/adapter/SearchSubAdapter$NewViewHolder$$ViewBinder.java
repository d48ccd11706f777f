/*
 * Resolves the thirteen views of a NewViewHolder row by resource id and assigns them to its
 * fields, then nulls the same fields in unbind. Each lookup goes through findRequiredView, so a
 * layout lacking any of these ids fails in bind rather than leaving a null field. castView then
 * checks each view against its field's type. SearchSubAdapter builds this holder for view type 4
 * over search_sub_new_item and attaches its click listener to mSearchSubItemLl.
 */
package com.valmeza.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valmeza.R;

public class SearchSubAdapter$NewViewHolder$$ViewBinder<T extends SearchSubAdapter.NewViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The first six fields cover the item's image and its name, state, address, price and tag
        // texts.
        target.mIvActive = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_active, "field 'mIvActive'"), R.id.iv_active, "field 'mIvActive'");
        target.mTvActiveComplexName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_active_complex_name, "field 'mTvActiveComplexName'"), R.id.tv_active_complex_name, "field 'mTvActiveComplexName'");
        target.mTvComplexState = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_complex_state, "field 'mTvComplexState'"), R.id.tv_complex_state, "field 'mTvComplexState'");
        target.mTvActiveComplexAddress = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_active_complex_address, "field 'mTvActiveComplexAddress'"), R.id.tv_active_complex_address, "field 'mTvActiveComplexAddress'");
        target.mTvActiveComplexPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_active_complex_price, "field 'mTvActiveComplexPrice'"), R.id.tv_active_complex_price, "field 'mTvActiveComplexPrice'");
        target.mTvActiveTag = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_active_tag, "field 'mTvActiveTag'"), R.id.tv_active_tag, "field 'mTvActiveTag'");
        // Two groups of notice views are bound: name, time and content, then name2 and content2.
        // The second group has no time view.
        target.mSearchSubNoticeName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.search_sub_notice_name, "field 'mSearchSubNoticeName'"), R.id.search_sub_notice_name, "field 'mSearchSubNoticeName'");
        target.mSearchSubNoticeTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.search_sub_notice_time, "field 'mSearchSubNoticeTime'"), R.id.search_sub_notice_time, "field 'mSearchSubNoticeTime'");
        target.mSearchSubNoticeContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.search_sub_notice_content, "field 'mSearchSubNoticeContent'"), R.id.search_sub_notice_content, "field 'mSearchSubNoticeContent'");
        target.mSearchSubNoticeName2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.search_sub_notice_name2, "field 'mSearchSubNoticeName2'"), R.id.search_sub_notice_name2, "field 'mSearchSubNoticeName2'");
        target.mSearchSubNoticeContent2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.search_sub_notice_content2, "field 'mSearchSubNoticeContent2'"), R.id.search_sub_notice_content2, "field 'mSearchSubNoticeContent2'");
        // Both containers are cast to LinearLayout, so the layout must declare them as that class
        // or a subclass, or the cast fails during bind.
        target.mSearchSubNoticeLl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.search_sub_notice_ll, "field 'mSearchSubNoticeLl'"), R.id.search_sub_notice_ll, "field 'mSearchSubNoticeLl'");
        // mSearchSubItemLl is the view that SearchSubAdapter.onCreateViewHolder gives the
        // adapter's click listener for view type 4.
        target.mSearchSubItemLl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.search_sub_item_ll, "field 'mSearchSubItemLl'"), R.id.search_sub_item_ll, "field 'mSearchSubItemLl'");
    }

    @Override
    public void unbind(T target) {
        // Releases each reference taken in bind, one for one.
        target.mIvActive = null;
        target.mTvActiveComplexName = null;
        target.mTvComplexState = null;
        target.mTvActiveComplexAddress = null;
        target.mTvActiveComplexPrice = null;
        target.mTvActiveTag = null;
        target.mSearchSubNoticeName = null;
        target.mSearchSubNoticeTime = null;
        target.mSearchSubNoticeContent = null;
        target.mSearchSubNoticeName2 = null;
        target.mSearchSubNoticeContent2 = null;
        target.mSearchSubNoticeLl = null;
        target.mSearchSubItemLl = null;
    }
}
