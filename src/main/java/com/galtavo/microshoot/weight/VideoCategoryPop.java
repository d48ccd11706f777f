/*
 * A centred popup that lists video categories as radio buttons in a FlexboxLayout and returns the
 * chosen one through ConfirmClickListener. setCateList must be called before showing, because the
 * buttons are built in doAfterShow from the stored list. Each button sits in its own inflated item
 * layout, so the popup enforces single choice itself: checking one unchecks the previous one and
 * stores its entity in selItem. Confirming with nothing selected shows a toast and keeps the popup
 * open.
 */
package com.galtavo.microshoot.weight;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.lxj.xpopup.core.CenterPopupView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.utils.ToastUtils;
import com.galtavo.microshoot.R;
import com.galtavo.microshoot.bean.VideoCategoryEntity;

import java.util.List;

public class VideoCategoryPop extends CenterPopupView {

    private List<VideoCategoryEntity> cateList;

    public VideoCategoryPop(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.video_category_popup_layout;
    }

    @Override
    protected void doAfterShow() {
        super.doAfterShow();
        // Runs after every show, so a reopened popup with a non-empty list rebuilds its buttons
        // and starts with no selection.
        initView();
    }

    /**
     * Last checked button, used to uncheck it when another is chosen.
     */
    private RadioButton preRb;
    private VideoCategoryEntity selItem;

    private void initView() {
        ImageView iv_close = findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        TextView text_ok = findViewById(R.id.text_ok);
        text_ok.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selItem == null) {
                    ToastUtils.showToast("请选择栏目");
                } else {
                    if (checkedListener != null) {
                        checkedListener.onConfirmClick(selItem);
                    }
                    dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        FlexboxLayout non_pay_flex = findViewById(R.id.flex_content);
        // With a null or empty list the flex content is left as it was and selItem keeps its
        // earlier value.
        if (cateList != null && cateList.size() > 0) {
            non_pay_flex.removeAllViews();
            selItem = null;
            preRb = null;
            for (int i = 0; i < cateList.size(); i++) {
                VideoCategoryEntity item = cateList.get(i);
                View categoryView = LayoutInflater.from(getContext()).inflate(R.layout.video_category_item, null);
                RadioButton rb = categoryView.findViewById(R.id.category_content);
                rb.setText(item.getTag());
                rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            // item is captured per iteration, so each listener records its own
                            // entity.
                            selItem = item;
                            if (preRb != null) {
                                if (preRb != rb) {
                                    // Unchecking fires this listener again for preRb with
                                    // isChecked false, which only records the click.
                                    preRb.setChecked(false);
                                }
                            }
                            preRb = rb;
                        }
                        // Tracked on both checks and unchecks.
                        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                    }
                });
                non_pay_flex.addView(categoryView);
            }
        }
    }


    public void setCheckedListener(ConfirmClickListener checkedListener) {
        this.checkedListener = checkedListener;
    }

    /**
     * When null, confirming with a selection just dismisses.
     */
    private ConfirmClickListener checkedListener;


    public void setCateList(List<VideoCategoryEntity> cateList) {
        this.cateList = cateList;
    }

    public interface ConfirmClickListener {
        void onConfirmClick(VideoCategoryEntity item);
    }
}
