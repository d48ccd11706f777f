/*
 * Screen shown after feedback is sent; it gives BaseActivity only the activity_feedresult layout
 * and its title.
 */
package com.valmeza.activity;

import com.zhuge.common.base.BaseActivity;
import com.valmeza.R;

public class UserFeedResultActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedresult;
    }

    @Override
    protected String getTitleString() {
        return "反馈成功";
    }
}
