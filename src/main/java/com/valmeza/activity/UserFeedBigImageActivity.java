/*
 * Loads one image with Glide from url into the image view; url is the field the ARouter injector
 * fills from the "url" extra. The return button goes back through onBackPressed, the same path the
 * system back key takes.
 */
package com.valmeza.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.bumptech.glide.Glide;
import com.zhuge.common.base.BaseActivity;
import com.valmeza.R;

public class UserFeedBigImageActivity extends BaseActivity {
    @Autowired
    String url;
    @BindView(R.id.iv_pic)
    ImageView ivPic;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_userfeed_bigimage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Glide.with(getContext()).load(url).into(ivPic);
    }

    @OnClick({R.id.iv_return})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                onBackPressed();
                break;
        }
    }
}
