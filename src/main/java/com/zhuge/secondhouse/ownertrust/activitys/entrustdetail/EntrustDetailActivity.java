/*
 * Shows and manages one house listing that the owner has put up for sale. onCreate reads the
 * EntrustHouseInfo that startActivity passed in and asks the presenter to load the details. The
 * presenter then fills the screen through the contract callbacks initDetaiInfo, initPriceInfo,
 * initCompletionDegree and initAvgChart, and closes dialogs with popDismiss. The click handlers
 * and popup actions all read the shared fields houseInfo and housePrice. Price changes and
 * stopping the sale each run in a full-screen popup built on first use; the other buttons open
 * further screens with the same houseInfo.
 */
package com.zhuge.secondhouse.ownertrust.activitys.entrustdetail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.base.BaseMVPActivity;
import com.zhuge.common.event.AppEvent;
import com.zhuge.common.utils.ImageLoader;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.secondhouse.R;
import com.zhuge.secondhouse.R2;
import com.zhuge.secondhouse.entitys.EntrustDetailInfo;
import com.zhuge.secondhouse.entitys.EntrustHouseInfo;
import com.zhuge.secondhouse.fragment.SimpleAvgChartFragment;
import com.zhuge.secondhouse.ownertrust.activitys.AdjustRecordActivity;
import com.zhuge.secondhouse.ownertrust.activitys.EditHouseInfoActivity;
import com.zhuge.secondhouse.ownertrust.activitys.trustsell.TrustSellHouseActivity;
import com.zhuge.secondhouse.ownertrust.activitys.uoloadcertificate.UploadCertificateActivity;
import com.zhuge.secondhouse.utils.ButtonClickUtils;
import com.zhuge.secondhouse.utils.MoneyTextWatcher;
import com.zhuge.secondhouse.utils.StatusUtils;
import com.zhuge.secondhouse.utils.TrustNumberToString;
import com.zhuge.secondhouse.utils.TrustStatisticsUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EntrustDetailActivity extends BaseMVPActivity<EntrustDetailPresenter> implements EntrustDetailContract.View, SimpleAvgChartFragment.OnPriceDataParseFinishListener {

    @BindView(R2.id.root)
    LinearLayout root;

    @BindView(R2.id.ivIcon)
    ImageView ivIcon;
    @BindView(R2.id.llUpload)
    LinearLayout llUpload;
    @BindView(R2.id.tvStatus)
    TextView tvStatus;
    @BindView(R2.id.tvTitle)
    TextView tvTitle;
    @BindView(R2.id.tvPrice)
    TextView tvPrice;
    @BindView(R2.id.tvHall)
    TextView tvHall;
    @BindView(R2.id.tvArea)
    TextView tvArea;
    @BindView(R2.id.tvComplete)
    TextView tvComplete;
    @BindView(R2.id.seekBar)
    SeekBar seekBar;
    @BindView(R2.id.tvBrowseNumber)
    TextView tvBrowseNumber;
    @BindView(R2.id.tvEvaluation)
    TextView tvEvaluation;

    @BindView(R2.id.tvSaleTotalPrice)
    TextView tvSaleTotalPrice;
    @BindView(R2.id.tvSalePrice)
    TextView tvSalePrice;
    @BindView(R2.id.tvSvaluateTotalPrice)
    TextView tvSvaluateTotalPrice;
    @BindView(R2.id.tvSvaluatePrice)
    TextView tvSvaluatePrice;

    @BindView(R2.id.ll_price_trend)
    LinearLayout llPriceTrend;

    @BindView(R2.id.tv_resell)
    TextView tvResell;

    @BindView(R2.id.tvDiscontinued)
    TextView tvDiscontinued;

    /**
     * Set from the intent in onCreate and replaced in initDetaiInfo. While it is null, onClick
     * only shows a toast and onApphandle skips the reload.
     */
    private EntrustHouseInfo houseInfo;
    /**
     * Each popup is built the first time it is needed and then reused. Its listeners read the
     * houseInfo field when clicked, so they always see the latest value.
     */
    private PopupWindow pricePopupWindow;
    private PopupWindow discontinuedPopupWindow;
    /**
     * Listed price from the last initDetaiInfo call. The price popup will not submit until this is
     * non-empty, and it is sent to the presenter together with the new price.
     */
    private String housePrice;

    @Override
    public void onApphandle(AppEvent event) {
        super.onApphandle(event);
        // Event type EDIT_COMMIT_SUCCESS reloads the detail, and is ignored until houseInfo has been set.
        if (event.type == AppEvent.AppEventConstants.EDIT_COMMIT_SUCCESS) {
            if (houseInfo == null) {
                return;
            }
            mPresenter.getEntrustDetail(houseInfo);
        }
    }

    @OnClick({R2.id.llHouseInfo, R2.id.llEdit, R2.id.tvUploadCertificate, R2.id.tvAdjustPrice, R2.id.tvAdjustRecord, R2.id.tvDiscontinued, R2.id.tv_resell})
    public void onClick(View view) {
        if (houseInfo == null) {
            showToast("数据异常");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (view.getId() == R.id.llHouseInfo) {//查看房源信息
            // The double-tap check stops a quick second tap from opening the edit screen twice;
            // the llEdit branch opens the same screen without this check.
            if (!ButtonClickUtils.isFastDoubleClick()) {
                // The edit flag is set on the shared object before it is handed to the next
                // screen.
                houseInfo.setEdit(true);
                EditHouseInfoActivity.startActivity(this, houseInfo);
            }
        } else if (view.getId() == R.id.llEdit) {//去编辑
            houseInfo.setEdit(true);
            EditHouseInfoActivity.startActivity(this, houseInfo);
        } else if (view.getId() == R.id.tvUploadCertificate) {//上传房产证
            if (!ButtonClickUtils.isFastDoubleClick()) {
                houseInfo.setEdit(true);
                TrustStatisticsUtils.getStatisticsUtils("manage_entrust_page", "manage_entrust_upload_button");
                UploadCertificateActivity.startActivity(this, houseInfo);
            }
        } else if (view.getId() == R.id.tvAdjustPrice) {//调价
            // The first tap builds the popup. After that, each tap toggles it: if it is showing it
            // is dismissed, otherwise the statistic is logged and the popup opens centred over
            // root.
            if (pricePopupWindow == null) {
                initPricePopupWindow();
            }
            if (pricePopupWindow.isShowing()) {
                pricePopupWindow.dismiss();
            } else {
                TrustStatisticsUtils.getStatisticsUtils("manage_entrust_page", "manage_entrust_adjust_button");
                pricePopupWindow.showAtLocation(root, Gravity.CENTER, 0, 0);
            }
        } else if (view.getId() == R.id.tvAdjustRecord) {//调价记录
            // Only the id is passed, so the record screen needs nothing else from houseInfo.
            AdjustRecordActivity.startActivity(this, houseInfo.getId());
        } else if (view.getId() == R.id.tvDiscontinued) {//停售
            if (discontinuedPopupWindow == null) {
                initDiscontinuedPopupWindow();
            }
            if (discontinuedPopupWindow.isShowing()) {
                discontinuedPopupWindow.dismiss();
            } else {
                TrustStatisticsUtils.getStatisticsUtils("manage_entrust_page", "manage_entrust_halt_sales_button");
                discontinuedPopupWindow.showAtLocation(root, Gravity.CENTER, 0, 0);
            }
        } else if (view.getId() == R.id.tv_resell) {//重新发售
            TrustSellHouseActivity.startActivity(this, houseInfo);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Builds the full-screen stop-sale confirmation. Confirming asks the presenter to set the
     * status to "2", the same sale-status value for which initDetaiInfo shows the resell button
     * instead of the stop-sale button.
     */
    private void initDiscontinuedPopupWindow() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.pop_discontinued, null);
        discontinuedPopupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        TextView tvSure = inflate.findViewById(R.id.tvSure);
        TextView tvCancel = inflate.findViewById(R.id.tvCancel);
        tvSure.setOnClickListener(view -> {
            mPresenter.changeEntrustStatus(houseInfo, "2");
            if (discontinuedPopupWindow != null) discontinuedPopupWindow.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        tvCancel.setOnClickListener(view -> {
            if (discontinuedPopupWindow != null) discontinuedPopupWindow.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // The background drawable and focusable flag let the popup take focus and key events.
        // Outside touches do not dismiss it, and at MATCH_PARENT size there is no outside area
        // anyway.
        discontinuedPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        discontinuedPopupWindow.setOutsideTouchable(false);
        discontinuedPopupWindow.setFocusable(true);

    }

    /**
     * Builds the full-screen price popup. MoneyTextWatcher is attached to the input, so typed text
     * passes through it before confirm reads it.
     */
    private void initPricePopupWindow() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.pop_adjust_price, null);
        pricePopupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        EditText etPrice = inflate.findViewById(R.id.etPrice);
        etPrice.addTextChangedListener(new MoneyTextWatcher(etPrice));

        TextView tvSure = inflate.findViewById(R.id.tvSure);
        TextView tvCancel = inflate.findViewById(R.id.tvCancel);

        tvSure.setOnClickListener(view -> {
            // Confirm submits only when the trimmed new price, houseInfo and housePrice are all
            // present, and it does not close the popup. The popup closes only through cancel, the
            // toggle in onClick, or popDismiss.
            String newPrice = etPrice.getText().toString().trim();
            if (!TextUtil.isEmpty(newPrice) && houseInfo != null && !TextUtil.isEmpty(housePrice)) {
                mPresenter.adjustPrice(houseInfo, housePrice, newPrice);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        tvCancel.setOnClickListener(view -> {
            if (pricePopupWindow != null) pricePopupWindow.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        pricePopupWindow.setBackgroundDrawable(new BitmapDrawable());
        pricePopupWindow.setOutsideTouchable(false);
        pricePopupWindow.setFocusable(true);
    }

    @Override
    public void initCompletionDegree(String completionDegree) {
        tvComplete.setText(completionDegree + "%");
        seekBar.setProgress(Integer.valueOf(completionDegree));
    }

    @Override
    public void initDetaiInfo(EntrustHouseInfo houseInfo) {
        // Replaces the copy from the intent with the presenter's loaded info, so later clicks and
        // popups use the new data.
        this.houseInfo = houseInfo;
        housePrice = houseInfo.getHouse_price();
        tvPrice.setText(TrustNumberToString.getStringNoPoint(housePrice) + "万元");
        tvHall.setText(houseInfo.getHouse_room() + "室" + houseInfo.getHouse_hall() + "厅");
        tvArea.setText(TrustNumberToString.getStringNoPoint(houseInfo.getHouse_totalarea()) + "m²");
        tvTitle.setText(houseInfo.getHouse_title());
        tvBrowseNumber.setText(houseInfo.getPage_view());

        // The evaluation count is only ever 0 or 1: "1" when the owner attitude text is non-empty,
        // "0" otherwise.
        if (TextUtil.isEmpty(houseInfo.getOwner_attitude())) {
            tvEvaluation.setText("0");
        } else {
            tvEvaluation.setText("1");
        }

        // The first room image becomes the icon and the upload prompt is hidden. With no images
        // the prompt is shown and ivIcon is left as it was.
        if (houseInfo.getHouse_room_imgs() != null && !houseInfo.getHouse_room_imgs().isEmpty()) {
            ImageLoader.load(this, houseInfo.getHouse_room_imgs().get(0), ivIcon);
            llUpload.setVisibility(View.GONE);
        } else {
            llUpload.setVisibility(View.VISIBLE);
        }

        // True when at least one certificate image exists. It is passed with the city and status
        // to StatusUtils, which sets tvStatus.
        boolean isSellingOrLocked = houseInfo.getCertificate_imgs() != null && houseInfo.getCertificate_imgs().size() > 0;
        StatusUtils.setAuditStatus(tvStatus, houseInfo.getCity(),isSellingOrLocked,houseInfo.getStatus());
        if (TextUtils.equals(this.houseInfo.getSale_status(), "2")) {//发售状态为2时显示重新发售，否则显示停售
            tvResell.setVisibility(View.VISIBLE);
            tvDiscontinued.setVisibility(View.GONE);
        } else {
            tvResell.setVisibility(View.GONE);
            tvDiscontinued.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initPriceInfo(EntrustDetailInfo.PriceInfoBean priceInfo) {
        // A null priceInfo leaves all four price views unchanged. A valuation_average_price of
        // "52000" shows as "52000元/平米".
        if (priceInfo != null) {
            tvSvaluateTotalPrice.setText(priceInfo.getValuation_price());
            tvSaleTotalPrice.setText(TrustNumberToString.getStringNoPoint(priceInfo.getHouse_price()));
            tvSvaluatePrice.setText(priceInfo.getValuation_average_price() + "元/平米");
            tvSalePrice.setText(priceInfo.getHouse_average_price() + "元/平米");
        }
    }

    @Override
    public void initAvgChart(JSONObject avgData) {
        if (avgData != null) {
            JSONObject data = avgData.optJSONObject("avg_trend");
            if (data != null) {
                String str = data.toString();
                if (TextUtil.isEmpty(str)) {
                    return;
                } else {
                    try {
                        JSONObject priceTrend = new JSONObject(str);
                        JSONArray names = priceTrend.names();
                        if (names == null) {
                            return;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                SimpleAvgChartFragment chartFragment = SimpleAvgChartFragment.newInstance(data.toString(), 1);
                // commitAllowingStateLoss lets the fragment swap go ahead even if the data arrives
                // after the activity has saved its state, where a plain commit would throw.
                getSupportFragmentManager().beginTransaction().replace(R.id.container_avg_price_trend, chartFragment).commitAllowingStateLoss();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            // Reads the extra that startActivity stores under "houseInfo". Without it no detail
            // request is made and every click only shows the toast.
            houseInfo = (EntrustHouseInfo) getIntent().getSerializableExtra("houseInfo");
            if (houseInfo != null) {
                mPresenter.getEntrustDetail(houseInfo);
            }
        }
    }

    @Override
    public void popDismiss() {
        if (pricePopupWindow != null) pricePopupWindow.dismiss();
        if (discontinuedPopupWindow != null) discontinuedPopupWindow.dismiss();
    }

    @Override
    public EntrustDetailPresenter getPresenter() {
        // Returns a new presenter instance on every call.
        return new EntrustDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_entrust_detail;
    }

    @Override
    protected boolean registerEvent() {
        return true;
    }

    @Override
    protected String getTitleString() {
        return "管理出售房源";
    }

    public static void startActivity(Activity activity, EntrustHouseInfo info) {
        // A null info is not put on the intent, so the new screen starts with no house data.
        Intent intent = new Intent(activity, EntrustDetailActivity.class);
        if (info != null) {
            intent.putExtra("houseInfo", info);
        }
        activity.startActivity(intent);
    }

    @Override
    public void onPriceDataParseFinish(boolean hasPriceData) {
        llPriceTrend.setVisibility(hasPriceData ? View.VISIBLE : View.GONE);
    }
}
