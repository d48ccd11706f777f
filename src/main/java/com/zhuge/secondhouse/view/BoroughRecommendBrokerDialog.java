/*
 * Dialog anchored to the bottom of the screen that lists up to three recommended brokers in a
 * RecyclerView, with a cancel button. setListBeans and showCertificate must be called before the
 * first show, because onCreate reads those fields once to build the adapter. Phone clicks pass
 * from the adapter's listener to this dialog's mediumPhoneClickListener, which is read at click
 * time and so may be set at any point.
 */
package com.zhuge.secondhouse.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.entity.SeprateRecomEntity;
import com.zhuge.common.model.TagItem;
import com.zhuge.secondhouse.R;
import com.zhuge.secondhouse.borough.adapter.BoroughRecommendBrokerAdapter;

import java.util.List;

public class BoroughRecommendBrokerDialog extends Dialog {

    /**
     * This holds at most three entries after setListBeans has run.
     */
    private List<SeprateRecomEntity.DataBean.BrokerSourceListBean> listBeans;
    private boolean isShowCertificate;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_borough_recommendbroke);
        initView();
    }

    public BoroughRecommendBrokerDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);

    }

    public BoroughRecommendBrokerDialog setListBeans(List<SeprateRecomEntity.DataBean.BrokerSourceListBean> listBeans) {
        // A list longer than three becomes a subList view of its first three entries, still backed
        // by the caller's list: 5 brokers keep indices 0 to 2. A null list throws on size().
        if (listBeans.size() <= 3) {
            this.listBeans = listBeans;
        } else {
            this.listBeans = listBeans.subList(0, 3);
        }
        return this;
    }

    private void initView() {
        Window window = getWindow();
        if (window != null) {
            // Zero decor padding plus MATCH_PARENT width lets the content span the full window
            // width. The transparent background leaves only the layout's own drawing visible.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // The enter and exit animation comes from downToUpAnimStyle, and gravity pins the
            // window to the bottom edge.
            lp.windowAnimations = R.style.downToUpAnimStyle;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        TextView tvCancel = findViewById(R.id.tv_cancel);
        RecyclerView rvBroker = findViewById(R.id.rv_borough_broker);
        tvCancel.setOnClickListener(view -> {
            // The dialog is dismissed first, and then the click is reported to the Sensors
            // analytics helper.
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        BoroughRecommendBrokerAdapter adapter = new BoroughRecommendBrokerAdapter(getContext(), listBeans);
        // The adapter is configured before setAdapter so that its first bind already uses the
        // hidden bottom line and the certificate settings.
        adapter.setHideBottomLine();
        adapter.showCertificate(isShowCertificate, url);
        rvBroker.setAdapter(adapter);
        adapter.setMediumPhoneClickListener(new BoroughRecommendBrokerAdapter.MediumPhoneClickListener() {
            @Override
            public void mediumPhoneClick(View v, TagItem item) {
                // The listener is checked when the click happens, so while none is set the click
                // is ignored.
                if (mediumPhoneClickListener != null) {
                    mediumPhoneClickListener.mediumPhoneClick(v, item);
                }
            }

        });
    }

    public void showCertificate(boolean isShowCertificate, String url) {
        // These values are only read in initView, so they take effect only if set before onCreate.
        this.isShowCertificate = isShowCertificate;
        this.url = url;
    }

    public interface MediumPhoneClickListener {
        void mediumPhoneClick(View v, TagItem item);
    }

    MediumPhoneClickListener mediumPhoneClickListener;

    public void setMediumPhoneClickListener(MediumPhoneClickListener mediumPhoneClickListener) {
        this.mediumPhoneClickListener = mediumPhoneClickListener;
    }
}
