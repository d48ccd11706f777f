/*
 * Shows a full-screen dialog with a title, an optional hint, a tip and a QR image, and lets the
 * user save that image to the device's picture library. The arguments bundle carries all four
 * strings; they are read back in onViewCreated, and the QR value is read again after a storage
 * permission grant. qrLoadModel turns the QR string into a Glide model (a drawable id, a URL or
 * decoded bytes), and saving loads that model again as a bitmap and writes it as a PNG through
 * MediaStore. Below Android 10, saving first asks for write storage permission and resumes in
 * onRequestPermissionsResult.
 */
package com.valmeza.next.agent;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.valmeza.next.R;
import com.valmeza.next.util.UrlUtils;

import java.io.OutputStream;

public class SocialFollowDialog extends DialogFragment {

    private static final String ARG_TITLE = "title";
    private static final String ARG_HINT = "hint";
    private static final String ARG_TIP = "tip";
    private static final String ARG_QR_URL = "qr_url";
    /**
     * Request code checked in onRequestPermissionsResult to resume a save.
     */
    private static final int REQUEST_WRITE_STORAGE = 2201;

    /**
     * This form passes an empty hint, which keeps the hint view hidden.
     */
    public static SocialFollowDialog newInstance(String title, String tip, String qrUrl) {
        return newInstance(title, "", tip, qrUrl);
    }

    public static SocialFollowDialog newInstance(String title, String hint, String tip, String qrUrl) {
        SocialFollowDialog dialog = new SocialFollowDialog();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_HINT, hint);
        args.putString(ARG_TIP, tip);
        args.putString(ARG_QR_URL, qrUrl);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Theme_ZhuGeAi_LoginDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_social_follow, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        // The window fills the screen with a transparent background, so only the inflated layout
        // is visible.
        window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle args = getArguments();
        // Missing arguments or keys read as empty strings.
        String title = args == null ? "" : args.getString(ARG_TITLE, "");
        String hint = args == null ? "" : args.getString(ARG_HINT, "");
        String tip = args == null ? "" : args.getString(ARG_TIP, "");
        String qrUrl = args == null ? "" : args.getString(ARG_QR_URL, "");

        TextView titleView = view.findViewById(R.id.tv_follow_title);
        TextView hintView = view.findViewById(R.id.tv_follow_hint);
        TextView tipView = view.findViewById(R.id.tv_follow_tip);
        ImageView qrView = view.findViewById(R.id.iv_follow_qr);

        titleView.setText(title);
        // The hint shows only when it is non-empty, and in that case the tip switches to a blue
        // text color.
        if (TextUtils.isEmpty(hint)) {
            hintView.setVisibility(View.GONE);
        } else {
            hintView.setText(hint);
            hintView.setVisibility(View.VISIBLE);
            tipView.setTextColor(Color.parseColor("#2F6BFF"));
        }
        tipView.setText(tip);
        Glide.with(this)
                .load(qrLoadModel(qrUrl))
                .placeholder(R.drawable.ic_qr_placeholder)
                .error(R.drawable.ic_qr_placeholder)
                .into(qrView);

        // Tapping the root or the close button dismisses. The state-loss-tolerant dismiss avoids
        // an exception if the host has already saved its state.
        view.findViewById(R.id.follow_dialog_root).setOnClickListener(v -> dismissAllowingStateLoss());
        view.findViewById(R.id.btn_follow_close).setOnClickListener(v -> dismissAllowingStateLoss());
        view.findViewById(R.id.btn_save_album).setOnClickListener(v -> saveQrToAlbum(qrUrl));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Other request codes get the default handling.
        if (requestCode != REQUEST_WRITE_STORAGE) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }
        // Only the first result is checked because one permission was requested. On a grant the QR
        // value is read again from the arguments.
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        if (granted) {
            Bundle args = getArguments();
            saveQrToAlbum(args == null ? "" : args.getString(ARG_QR_URL, ""));
        } else {
            Toast.makeText(requireContext(), R.string.qr_save_permission_denied, Toast.LENGTH_SHORT).show();
        }
    }

    private void saveQrToAlbum(String qrUrl) {
        // Stops if the fragment is no longer attached.
        if (getContext() == null) {
            return;
        }
        // Before Android 10, writing to shared storage needs WRITE_EXTERNAL_STORAGE; if it is
        // missing, the method requests it and the save resumes from the permission callback.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                && ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_STORAGE);
            return;
        }

        // Loads the same model as the shown image, decoded to a Bitmap, and writes it once it
        // arrives.
        Glide.with(this)
                .asBitmap()
                .load(qrLoadModel(qrUrl))
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        writeBitmap(resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        if (getContext() != null) {
                            Toast.makeText(getContext(), R.string.qr_save_failed, Toast.LENGTH_SHORT).show();
                        }
                    }

                    // Nothing to release, since the bitmap is used only inside onResourceReady.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    private void writeBitmap(Bitmap bitmap) {
        // Also covers the fragment detaching while the bitmap was loading.
        if (getContext() == null || bitmap == null) {
            return;
        }
        ContentResolver resolver = requireContext().getContentResolver();
        ContentValues values = new ContentValues();
        // A millisecond timestamp in the name keeps each saved file distinct.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "zhuge_qr_" + System.currentTimeMillis() + ".png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // On Android 10 and later the entry goes under Pictures and is marked pending, so other
        // apps do not see it until the write ends.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            values.put(MediaStore.Images.Media.IS_PENDING, 1);
        }

        Uri uri = null;
        try {
            // A null result from insert or openOutputStream is reported as a failure without
            // throwing.
            uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                Toast.makeText(requireContext(), R.string.qr_save_failed, Toast.LENGTH_SHORT).show();
                return;
            }
            OutputStream outputStream = resolver.openOutputStream(uri);
            if (outputStream == null) {
                Toast.makeText(requireContext(), R.string.qr_save_failed, Toast.LENGTH_SHORT).show();
                return;
            }
            try {
                // A false result from compress becomes an exception so the catch below deletes the
                // partly written entry. PNG is lossless, so the quality value of 100 has no
                // effect.
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)) {
                    throw new IllegalStateException("PNG encoding failed");
                }
            } finally {
                outputStream.close();
            }
            // Clearing the pending flag makes the finished image visible.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.clear();
                values.put(MediaStore.Images.Media.IS_PENDING, 0);
                resolver.update(uri, values, null, null);
            }
            Toast.makeText(requireContext(), R.string.qr_saved, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            // Any failure after the insert removes the entry, so no empty image is left in the
            // library.
            if (uri != null) {
                resolver.delete(uri, null, null);
            }
            Toast.makeText(requireContext(), R.string.qr_save_failed, Toast.LENGTH_SHORT).show();
        }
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
        // The comma is used only with a data: prefix, so "data:image/png;base64,XYZ" decodes just
        // "XYZ", while a plain base64 string is decoded whole.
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
