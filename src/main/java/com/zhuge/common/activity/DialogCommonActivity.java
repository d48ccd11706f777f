/*
 * Shows a message passed in an Intent extra inside a centred, dimmed window that is 80% of the
 * screen width, and closes it when the acknowledge text is tapped. Callers go through
 * startActivity, which writes the text under the "content" key that onCreate reads back. onCreate
 * relies on the bound text views existing as soon as super.onCreate returns.
 */
package com.zhuge.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.githang.statusbar.StatusBarCompat;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.R;
import com.zhuge.common.R2;
import com.zhuge.common.base.BaseActivity;

public class DialogCommonActivity extends BaseActivity {
    private String content;
    @BindView(R2.id.tv_content)
    TextView tv_content;
    @BindView(R2.id.tv_iknow)
    TextView tv_iknow;


    /**
     * This is the only shown entry point that sets the "content" extra; a null content leaves the
     * message view showing no text.
     */
    public static void startActivity(Activity activity, String content) {
        Intent intent = new Intent(activity, DialogCommonActivity.class);
        intent.putExtra("content", content);
        activity.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_dialog_common;
    }

    @Override
    protected void initStatusBarColor(int type) {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Display d = getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = getWindow().getAttributes(); //获取对话框当前的参数值
        // Example: a display 1080 pixels wide gives 864, and the cast drops any fraction.
        p.width = (int)(d.getWidth() * 0.80); //宽度设置为屏幕的0.8
        p.gravity = Gravity.CENTER;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);//背景昏暗
        getWindow().setAttributes(p); //设置生效

        if (getIntent() != null){
            content = getIntent().getStringExtra("content");
        }

        tv_content.setText(content);
        tv_iknow.setOnClickListener(v -> {
            // Skips finish when the activity is already closing, for example after a quick second
            // tap.
            if (!isFinishing()){
                finish();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

}
