/*
 * Shows five permission rows (camera, location, microphone, storage, phone), each with a title and
 * description from string resources, and sends a tap on any row to the system's app-details
 * settings screen for this package. The activity requests no permission itself; the user changes
 * grants in system settings.
 */
package com.valmeza.next.profile;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.valmeza.next.R;

/**
 * 权限管理页：拍照/定位/录音/存储/电话五项权限说明，
 * 点击任一项后跳转系统应用详情页进行授权管理。
 */
public class PermissionManageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_manage);

        findViewById(R.id.btn_permission_back).setOnClickListener(v -> finish());

        bindRow(findViewById(R.id.item_permission_camera),
                R.string.permission_camera_title, R.string.permission_camera_desc);
        bindRow(findViewById(R.id.item_permission_location),
                R.string.permission_location_title, R.string.permission_location_desc);
        bindRow(findViewById(R.id.item_permission_mic),
                R.string.permission_mic_title, R.string.permission_mic_desc);
        bindRow(findViewById(R.id.item_permission_storage),
                R.string.permission_storage_title, R.string.permission_storage_desc);
        bindRow(findViewById(R.id.item_permission_phone),
                R.string.permission_phone_title, R.string.permission_phone_desc);
    }

    /**
     * The row must contain tv_permission_title and tv_permission_desc. Every row gets the same
     * click action, whichever permission it describes.
     */
    private void bindRow(View row, int titleRes, int descRes) {
        TextView title = row.findViewById(R.id.tv_permission_title);
        TextView desc = row.findViewById(R.id.tv_permission_desc);
        title.setText(titleRes);
        desc.setText(descRes);
        row.setOnClickListener(v -> openAppSettings());
    }

    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package:" URI plus this app's package name points the settings screen at this app
        // alone.
        intent.setData(Uri.parse("package:" + getPackageName()));
        try {
            startActivity(intent);
        } catch (Exception e) {
            // startActivity throws if no activity handles the intent, and any exception here
            // becomes a short toast instead of a crash.
            Toast.makeText(this, R.string.permission_open_failed, Toast.LENGTH_SHORT).show();
        }
    }
}
