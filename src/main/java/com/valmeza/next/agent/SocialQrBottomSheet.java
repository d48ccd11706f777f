/*
 * Shows a bottom sheet with a title, a tip and a QR image loaded by Glide, all read from the
 * arguments bundle. The wechat factory builds the title and tip around an expert name, and
 * qrLoadModel turns the QR string into a drawable id, a URL or decoded bytes for Glide.
 */
package com.valmeza.next.agent;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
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

public class SocialQrBottomSheet extends BottomSheetDialogFragment {

    private static final String ARG_TITLE = "title";
    private static final String ARG_TIP = "tip";
    private static final String ARG_QR_URL = "qr_url";

    public static SocialQrBottomSheet newInstance(String title, String tip, String qrUrl) {
        SocialQrBottomSheet sheet = new SocialQrBottomSheet();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_TIP, tip);
        args.putString(ARG_QR_URL, qrUrl);
        sheet.setArguments(args);
        return sheet;
    }

    /**
     * A null or empty name falls back to a fixed default; any other name is trimmed, so a name
     * made only of spaces becomes empty rather than taking the default.
     */
    public static SocialQrBottomSheet wechat(String qrUrl, String expertName) {
        String name = TextUtils.isEmpty(expertName) ? "专家" : expertName.trim();
        return newInstance(
                "添加" + name + "微信",
                "长按识别二维码，添加" + name + "微信",
                qrUrl
        );
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_bottom_sheet_wechat_qr, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle args = getArguments();
        // Missing arguments read as empty, and an empty QR value shows the placeholder.
        String title = args == null ? "" : args.getString(ARG_TITLE, "");
        String tip = args == null ? "" : args.getString(ARG_TIP, "");
        String qrUrl = args == null ? "" : args.getString(ARG_QR_URL, "");

        TextView titleView = view.findViewById(R.id.tv_wechat_qr_title);
        TextView tipView = view.findViewById(R.id.tv_wechat_qr_tip);
        ImageView qrView = view.findViewById(R.id.iv_wechat_qr);

        titleView.setText(title);
        tipView.setText(tip);
        // The placeholder shows while loading and also if the load fails.
        Glide.with(this)
                .load(qrLoadModel(qrUrl))
                .placeholder(R.drawable.ic_qr_placeholder)
                .error(R.drawable.ic_qr_placeholder)
                .into(qrView);
    }

    private Object qrLoadModel(String qrUrl) {
        if (TextUtils.isEmpty(qrUrl)) {
            return R.drawable.ic_qr_placeholder;
        }
        String value = qrUrl.trim();
        if (value.startsWith("http://") || value.startsWith("https://") || value.startsWith("/")) {
            String resolved = UrlUtils.resolveFilesUrl(value);
            return resolved == null ? value : resolved;
        }

        // Anything else is treated as base64 image data, optionally wrapped in a data: URI
        String base64 = value;
        int commaIndex = value.indexOf(',');
        if (value.startsWith("data:") && commaIndex >= 0) {
            base64 = value.substring(commaIndex + 1);
        }
        try {
            return Base64.decode(base64, Base64.DEFAULT);
        } catch (Exception ignored) {
            return UrlUtils.resolveFilesUrl(value);
        }
    }
}
