/*
 * Shows one enlarged image of a brokerage document, with a caption and title chosen by picType.
 * onCreate reads picUrl, picType and the bound views after super.onCreate, so they must be filled
 * by then; it then loads picUrl into the image with Glide and sizes a spacer view to the status
 * bar.
 */
package com.galtavo.newhouse.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.bumptech.glide.Glide;
import com.zhuge.common.base.BaseActivity;
import com.zhuge.common.utils.statusbar.StatusBarTools;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.R2;

/**
 * 查看大图
 */
public class CmsSeekBigPicActivity extends BaseActivity {

    @BindView(R2.id.top_top)
    View topTop;
    @BindView(R2.id.iv_img)
    ImageView ivImg;
    @BindView(R2.id.tv_desc)
    TextView tvDesc;
    @Autowired(name = "picType")
    int picType;
    @Autowired(name = "picUrl")
    String picUrl;
    @Autowired(name = "brokername")
    String brokername;

    /**
     * Only TYPE_ZHIZHAO is tested. Any other picType, including TYPE_CONGYE, gets the
     * employment-info caption and title.
     */
    public static final int TYPE_ZHIZHAO = 0;
    public static final int TYPE_CONGYE = 1;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_see_zhizhao;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarTools.with(this).setStatusBarFontIconDark(false).init();
        initStatusBar();
        Glide.with(this).load(picUrl).into(ivImg);
        tvDesc.setText(picType == TYPE_ZHIZHAO ? "所在经纪公司营业执照" : "所在经纪公司经纪人员从业信息卡");
    }

    /**
     * 状态栏方法
     */
    private void initStatusBar() {
        // Below API 19 the spacer is hidden. Otherwise its height becomes the status bar height
        // and its background is made fully transparent; mutate keeps that alpha from reaching
        // other users of the same drawable.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            //如果小于19，则不显示这栏
            topTop.setVisibility(View.GONE);
        } else {
            ViewGroup.LayoutParams top_top_params = topTop.getLayoutParams();
            if (null != top_top_params) {
                top_top_params.height = StatusBarTools.getStatusBarHeight(this);
            }
            topTop.setLayoutParams(top_top_params);
            //背景透明度设为0
            topTop.getBackground().mutate().setAlpha(0);
        }
    }

    @Override
    protected String getTitleString() {
        // For example, picType 0 and brokername "X" give "X营业执照". A null brokername is
        // concatenated as the text "null".
        return picType == TYPE_ZHIZHAO ? brokername + "营业执照" : brokername + "从业资格信息";
    }

}
