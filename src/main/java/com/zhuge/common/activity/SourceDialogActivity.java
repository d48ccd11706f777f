/*
 * Shows a source channel name and a link taken from Intent extras in a dimmed window 80% of the
 * screen wide, which a tap outside it can close. The copy button puts the link on the clipboard
 * through ClipboardUtil and closes the window, so link is read from the Intent before the listener
 * is attached.
 */
package com.zhuge.common.activity;

import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.R;
import com.zhuge.common.R2;
import com.zhuge.common.base.BaseActivity;
import com.zhuge.common.utils.ClipboardUtil;
import com.zhuge.common.utils.StringEmptyUtil;

/**
 * 查看渠道代码弹窗界面
 */
public class SourceDialogActivity extends BaseActivity {

    @BindView(R2.id.tv_source_name)
    TextView tv_source_name;
    @BindView(R2.id.et_link)
    TextView et_link;
    @BindView(R2.id.tvCopy)
    TextView mTvCopy;
    /**
     * Kept in a field so the copy handler uses the same value that was displayed.
     */
    private String link;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_source_dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Display d = getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = getWindow().getAttributes(); //获取对话框当前的参数值
        // Example: a display width of 720 pixels gives 576, and the cast drops any fraction.
        p.width = (int)(d.getWidth() * 0.80); //宽度设置为屏幕的0.8
        p.gravity = Gravity.DISPLAY_CLIP_VERTICAL | Gravity.DISPLAY_CLIP_HORIZONTAL;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);//背景昏暗
        getWindow().setAttributes(p); //设置生效

        // Lets a touch outside the narrowed window close the activity, as it would a dialog.
        setFinishOnTouchOutside(true);

        link = getIntent().getStringExtra("link");
        String sourceName = getIntent().getStringExtra("sourceName");
        tv_source_name.setText("来源渠道：" + StringEmptyUtil.isEmptyDefault(sourceName, ""));
        et_link.setText(link);
        mTvCopy.setOnClickListener(v -> {
            ClipboardUtil.copy(link, this);
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

}
