/*
 * Connects a conversation-list row's view holder to its layout. bind looks up six child views by
 * resource id in the given source, casts each one and stores it in the matching holder field.
 * unbind clears those same six fields. ButterKnife calls bind when the holder is created and
 * unbind when it is released.
 */
package com.valmeza.provider;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valmeza.R;

public class MyPrivateConversationProvider$ViewHolder$$ViewBinder<T extends MyPrivateConversationProvider.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description if the id is absent from the
        // source, so the layout must contain every one of these ids.
        view = finder.findRequiredView(source, R.id.user_head_img, "field 'userHeadImg'");
        target.userHeadImg = finder.castView(view, R.id.user_head_img, "field 'userHeadImg'");
        view = finder.findRequiredView(source, R.id.last_news_time_txt, "field 'lastNewsTimeTxt'");
        target.lastNewsTimeTxt = finder.castView(view, R.id.last_news_time_txt, "field 'lastNewsTimeTxt'");
        view = finder.findRequiredView(source, R.id.un_read_news_number_txt, "field 'unReadNewsNumberTxt'");
        target.unReadNewsNumberTxt = finder.castView(view, R.id.un_read_news_number_txt, "field 'unReadNewsNumberTxt'");
        view = finder.findRequiredView(source, R.id.user_name_txt, "field 'userNameTxt'");
        target.userNameTxt = finder.castView(view, R.id.user_name_txt, "field 'userNameTxt'");
        view = finder.findRequiredView(source, R.id.tv_city, "field 'tv_city'");
        target.tv_city = finder.castView(view, R.id.tv_city, "field 'tv_city'");
        view = finder.findRequiredView(source, R.id.last_news_txt, "field 'lastNewsTxt'");
        target.lastNewsTxt = finder.castView(view, R.id.last_news_txt, "field 'lastNewsTxt'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields lets the holder drop its references to the views after unbinding.
        target.userHeadImg = null;
        target.lastNewsTimeTxt = null;
        target.unReadNewsNumberTxt = null;
        target.userNameTxt = null;
        target.tv_city = null;
        target.lastNewsTxt = null;
    }
}
