/*
 * Lists five runtime permissions for the user: camera, fine location, microphone, storage read and
 * phone calls, each with a description of its use. Tapping any row hands off to
 * AppUtils.openSetting. The final constructor argument, passed as false for every row, is left for
 * PermissionSettingAdapter to interpret.
 */
package com.zhuge.common.activity;

import android.Manifest;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zhuge.common.R;
import com.zhuge.common.R2;
import com.zhuge.common.adapter.PermissionSettingAdapter;
import com.zhuge.common.base.BaseActivity;
import com.zhuge.common.bean.PermissionSettingBean;
import com.zhuge.common.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class PermissionSettingActivity extends BaseActivity {

    @BindView(R2.id.permission_setting_rv)
    RecyclerView rvPermission;

    private PermissionSettingAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_permission_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rvPermission.setLayoutManager(new LinearLayoutManager(PermissionSettingActivity.this));
        // Row order here is the display order; to add a permission, append another bean with its
        // Manifest constant.
        List<PermissionSettingBean> list = new ArrayList<>();
        list.add(new PermissionSettingBean("摄像机(相机)权限", "实现修改头像，添加房源照片，房源点评", Manifest.permission.CAMERA, false));
        list.add(new PermissionSettingBean("位置权限", "实现地图找房功能或其他位置服务", Manifest.permission.ACCESS_FINE_LOCATION, false));
        list.add(new PermissionSettingBean("语音(麦克风)权限", "为您提供语音功能，方便给经纪人发送语音消息", Manifest.permission.RECORD_AUDIO, false));
        list.add(new PermissionSettingBean("相册(存储)权限", "实现您图片或视频的取用与上传", Manifest.permission.READ_EXTERNAL_STORAGE, false));
        list.add(new PermissionSettingBean("电话权限", "方便您与房源提供者取得联系", Manifest.permission.CALL_PHONE, false));
        adapter = new PermissionSettingAdapter(list);
        // 点击任一项都跳转到系统应用设置页
        adapter.setOnItemClickListener((adapter, view, position) -> {
            AppUtils.openSetting(PermissionSettingActivity.this);
        });
        // The adapter is attached after its click listener is set, so no row is ever shown without
        // a handler.
        rvPermission.setAdapter(adapter);
    }

    @Override
    protected String getTitleString() {
        return "权限管理";
    }

}
