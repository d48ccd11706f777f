/*
 * Shows a bottom sheet with a QR image loaded from a URL, titled and captioned with an expert's
 * name. newInstance stores both values in the fragment arguments, and onViewCreated reads them
 * back to fill the text and start the image load.
 */
package com.valmeza.next.agent;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.valmeza.next.R;
import com.valmeza.next.util.UrlUtils;

public class WechatQrBottomSheet extends BottomSheetDialogFragment {

    private static final String ARG_QR_URL = "qr_url";
    private static final String ARG_EXPERT_NAME = "expert_name";

    @NonNull
    public static WechatQrBottomSheet newInstance(@NonNull String qrUrl, @NonNull String expertName) {
        WechatQrBottomSheet sheet = new WechatQrBottomSheet();
        Bundle args = new Bundle();
        args.putString(ARG_QR_URL, qrUrl);
        args.putString(ARG_EXPERT_NAME, expertName);
        sheet.setArguments(args);
        return sheet;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_bottom_sheet_wechat_qr, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        // Missing arguments fall back to empty strings rather than null.
        String qrUrl = args == null ? "" : args.getString(ARG_QR_URL, "");
        String expertName = args == null ? "" : args.getString(ARG_EXPERT_NAME, "");

        TextView tvTitle = view.findViewById(R.id.tv_wechat_qr_title);
        TextView tvTip = view.findViewById(R.id.tv_wechat_qr_tip);
        ImageView ivQr = view.findViewById(R.id.iv_wechat_qr);

        // An empty name is replaced with a generic "专家" label, which both strings then use.
        String safeName = TextUtils.isEmpty(expertName) ? "专家" : expertName.trim();
        tvTitle.setText(getString(R.string.wechat_qr_title, safeName));
        tvTip.setText(getString(R.string.wechat_qr_tip, safeName));

        // Glide.with(this) ties the request to this fragment's lifecycle, and the placeholder is
        // shown both while loading and when loading fails.
        Glide.with(this)
                .load(UrlUtils.resolveFilesUrl(qrUrl))
                .placeholder(R.drawable.ic_qr_placeholder)
                .error(R.drawable.ic_qr_placeholder)
                .into(ivQr);
    }
}
