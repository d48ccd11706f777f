/*
 * Binds UserFeedBackHolder's CircleImageView avatar and four text views from the row view, and
 * nulls the same five fields on unbind.
 */
package com.zhuge.renthouse.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.common.widget.CircleImageView;
import com.zhuge.renthouse.R;

public class UserFeedBackHolder_ViewBinding implements Unbinder {
    private UserFeedBackHolder target;

    public UserFeedBackHolder_ViewBinding(UserFeedBackHolder target, View source) {
        this.target = target;

        // The avatar lookup requires a CircleImageView, not just an ImageView, so the layout's
        // user_header view must be of that type or binding throws with the quoted field name.
        target.mUserHeader = Utils.findRequiredViewAsType(source, R.id.user_header, "field 'mUserHeader'", CircleImageView.class);
        target.mTvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'mTvUser'", TextView.class);
        target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
        target.mTvHouse = Utils.findRequiredViewAsType(source, R.id.tv_house, "field 'mTvHouse'", TextView.class);
        target.mTvBroker = Utils.findRequiredViewAsType(source, R.id.tv_broker, "field 'mTvBroker'", TextView.class);
    }

    @Override
    public void unbind() {
        UserFeedBackHolder target = this.target;
        // target is cleared before the fields, so a repeated unbind fails here instead of nulling
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mUserHeader = null;
        target.mTvUser = null;
        target.mTvDate = null;
        target.mTvHouse = null;
        target.mTvBroker = null;
    }
}
