/*
 * Shows a full-screen interstitial ad passed in as the "ad" extra. onCreate takes the image URL
 * from the ad's image.common entry. With no URL it finishes at once; otherwise Glide loads the
 * image. Tapping the image passes the ad to AdUtils.adJumpPage before closing, while tapping the
 * delete view only closes.
 */
package com.valmeza.home.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.githang.statusbar.StatusBarCompat;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.GlideApp;
import com.zhuge.common.base.BaseActivity;
import com.zhuge.common.entity.AdEntity;
import com.zhuge.common.utils.AdUtils;
import com.zhuge.common.utils.TextUtil;
import com.valmeza.R;

@SuppressWarnings("ALL")
public class HomeAdActivity extends BaseActivity {

    @BindView(R.id.table_plaque_img)
    ImageView imageView;
    @BindView(R.id.table_plaque_img_ad_flag)
    TextView ivAdFlag;

    /**
     * Kept from onCreate so that onClick can pass the same ad to AdUtils.
     */
    private AdEntity adEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView();
        // The "ad" extra must be present and hold an AdEntity. If the extra is missing, the
        // getImage call below throws a NullPointerException.
        adEntity = (AdEntity) getIntent().getSerializableExtra("ad");
        AdEntity.ImageBean image = adEntity.getImage();
        // The URL stays "" when image or common is null, and that ends the screen below.
        String url = "";
        if (image != null) {
            AdEntity.ImageBean.CommonBean common = image.getCommon();
            if (common != null) {
                url = common.getUrl();
            }
        }
        // The ad label shows only when there is an image URL, and the empty case finishes right
        // after.
        ivAdFlag.setVisibility(TextUtils.isEmpty(url) ? View.GONE : View.VISIBLE);
        if (TextUtil.isEmpty(url)) {
            finishView();
            return;
        }
        // RESOURCE stores the decoded image on disk, not the original download.
        GlideApp.with(this).load(url).dontAnimate().diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(imageView);
    }

    private void setView() {
        Display d = getWindowManager().getDefaultDisplay();
        android.view.WindowManager.LayoutParams p = getWindow().getAttributes();
        // Unlike the dialogs, this window takes the full size of the display.
        p.height = d.getHeight();
        p.width = d.getWidth();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(p);
        setFinishOnTouchOutside(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_table_plaque;
    }

    @OnClick({R.id.table_plaque_img, R.id.table_plaque_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.table_plaque_delete:
                // No extra step is needed here; the shared finish below closes the ad.
                break;
            case R.id.table_plaque_img:
                AdUtils.adJumpPage(adEntity, false);
                break;
        }
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void initStatusBarColor(int mColor) {
        // The colour passed in is ignored, and the status bar is always set to white.
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
    }
}
