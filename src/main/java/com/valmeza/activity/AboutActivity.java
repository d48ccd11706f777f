/*
 * Shows an about screen with a fixed title, loading a bundled mipmap image into its one
 * `ImageView` through Glide after the base `onCreate` has run.
 */
package com.valmeza.activity;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.valmeza.R;
import com.zhuge.common.base.BaseActivity;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.about_img)
    ImageView imageView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }


    @Override
    protected String getTitleString() {
        return "关于示例";
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Glide.with(this).load( Integer.valueOf(R.mipmap.about_background)).into(imageView);
    }

}
