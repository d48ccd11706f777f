/*
 * Shows the feedback images picked by the user, each with a delete button, a retry area and a
 * progress area driven by its upload status. convert picks the image source in order: the uploaded
 * URL, then a URL starting with "http", and otherwise a local file path. Deleting calls the
 * listener first and then removes the item from the adapter's data and refreshes the whole list. A
 * tap on the retry area asks the listener to upload again. A tap on an image that has an uploaded
 * URL opens a preview route carrying that URL.
 */
package com.valmeza.adapter;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.model.ImageUpLoadInfo;
import com.valmeza.R;

import java.io.File;
import java.util.List;

public class UserFeedbackAdapter extends BaseQuickAdapter<ImageUpLoadInfo, BaseViewHolder> {
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;

    /**
     * True on API levels above 28.
     */
    private boolean isAndroidQ = Build.VERSION.SDK_INT > Build.VERSION_CODES.P;
    public UserFeedbackAdapter(List<ImageUpLoadInfo> datas) {
        super(R.layout.item_userfeedback, datas);
    }
    @Override
    protected void convert(BaseViewHolder helper, ImageUpLoadInfo o) {
        helper.setVisible(R.id.iv_image, true);
        helper.setVisible(R.id.iv_delete, true);
        // Status 0 shows the retry area, status 2 shows the progress area, and any other value
        // hides both.
        switch (o.getStatus()) {
            case 0:
                helper.setVisible(R.id.llLose, true);
                helper.setVisible(R.id.llProgressBar, false);
                break;
            case 2:
                helper.setVisible(R.id.llLose, false);
                helper.setVisible(R.id.llProgressBar, true);
                break;
            default:
                helper.setVisible(R.id.llLose, false);
                helper.setVisible(R.id.llProgressBar, false);
                break;
        }

        if ( !TextUtils.isEmpty(o.getUpLoadUrl())) {
            Glide.with(mContext).load(o.getUpLoadUrl()).into((ImageView) helper.getView(R.id.iv_image));
        } else if (!TextUtils.isEmpty(o.getUrl()) && o.getUrl().length() > 4 && "http".equals(o.getUrl().substring(0, 4))) {
            Glide.with(mContext).load(o.getUrl()).into((ImageView) helper.getView(R.id.iv_image));
        } else {
            File f = new File(o.getUrl());
            Glide.with(mContext).load(f).into((ImageView) helper.getView(R.id.iv_image));
        }
        // Removal happens only while a listener is set, and after the listener has seen the item
        // and holder. Without a listener the delete tap is only tracked.
        helper.getView(R.id.iv_delete).setOnClickListener(v -> {
            if (onRecyclerViewItemClickListener != null) {
                onRecyclerViewItemClickListener.onClick(o, helper);
                // mData is the adapter's own list, so this also changes the list passed to the
                // constructor if the base adapter keeps it by reference.
                mData.remove(o);
                notifyDataSetChanged();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        helper.getView(R.id.llLose).setOnClickListener(v -> {
            if (onRecyclerViewItemClickListener != null) {
                onRecyclerViewItemClickListener.reUpload(o);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Images that have not finished uploading have no upload URL, so tapping them opens
        // nothing.
        helper.getView(R.id.iv_image).setOnClickListener(v -> {
            if (!TextUtils.isEmpty(o.getUpLoadUrl())) {
                ARouter.getInstance()
                        .build("/main/feedbackpic")
                        .withString("url", o.getUpLoadUrl())
                        .navigation();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

    }

    public interface OnRecyclerViewItemClickListener {
        void onClick(ImageUpLoadInfo bean, BaseViewHolder helper);
        void reUpload(ImageUpLoadInfo bean);
    }

    /**
     * Only one listener is held, and each call replaces it.
     */
    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener bigVideoItemListener){
        onRecyclerViewItemClickListener =bigVideoItemListener;

    }
}
