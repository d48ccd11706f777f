/*
 * Shows a promotion picture in a dialog-style window. onCreate reads the picture URL, a link and a
 * name from the intent, and finishes at once when the picture URL is empty. Otherwise it sizes the
 * window to 90% of the screen width and 80% of its height, dims what is behind it, stops an
 * outside touch from closing it and loads the picture with Glide. Tapping delete closes the
 * window; tapping the picture opens WebviewActivity with the link and name, but only when the link
 * is non-empty.
 */
package com.valmeza.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.valmeza.R;

public class TablePlaqueActivity extends BaseActivity {

    @Bind(R.id.table_plaque_img)
    ImageView imageView;
    private String picUrl;
    private String appUrl;
    private String activityName;

    @OnClick({R.id.table_plaque_delete, R.id.table_plaque_img})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.table_plaque_delete:
                finish();
                break;
            case R.id.table_plaque_img:
                // A missing or empty link makes a tap on the picture do nothing.
                if (!TextUtils.isEmpty(appUrl)) {
                    Intent intent = new Intent(TablePlaqueActivity.this, WebviewActivity.class);
                    intent.putExtra("app_url", appUrl);
                    intent.putExtra("activity_name", activityName);
                    startActivity(intent);
                }
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_table_plaque;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        picUrl = getIntent().getStringExtra("activity_pic");
        appUrl = getIntent().getStringExtra("app_url");
        activityName = getIntent().getStringExtra("activity_name");
        if (TextUtils.isEmpty(picUrl)) {
            finish();
        } else {
            Display d = getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
            android.view.WindowManager.LayoutParams p = getWindow().getAttributes(); //获取对话框当前的参数值
            // On a 1080×1920 display this gives a height of 1536 and a width of 972; the int cast
            // drops any fraction.
            p.height = (int) (d.getHeight() * 0.8); //高度设置为屏幕的0.8
            p.width = (int) (d.getWidth() * 0.9);
            p.gravity = 285212672;
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getWindow().setAttributes(p);
            // Touching outside does not finish the window, so it is left through the delete view
            // or Back.
            setFinishOnTouchOutside(false);
            Glide.with(this).load(picUrl).into(imageView);
        }
    }
}
