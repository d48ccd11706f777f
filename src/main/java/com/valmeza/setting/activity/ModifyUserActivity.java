/*
 * Lets the signed-in user view and edit their profile, reading every value from the user record
 * cached by UserInfoUtils. A tap on the avatar row opens a bottom sheet. From there the flow runs
 * through a permission check, a capture or pick, a crop and an upload of the cropped file. It ends
 * in saveUserInfoRequest with the returned URL. The gender sheet calls saveUserInfoRequest
 * directly with a code. A successful save writes the server's reply into the cache and posts
 * CHANGE_USER_INFO, whose handler redraws the views from that cache.
 */
package com.valmeza.setting.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.yalantis.ucrop.UCrop;
import com.zhuge.common.GlideApp;
import com.zhuge.common.app.BaseApplication;
import com.zhuge.common.base.BaseActivity;
import com.zhuge.common.bean.UserDataEntity;
import com.zhuge.common.entity.UploadImgBean;
import com.zhuge.common.event.AppEvent;
import com.zhuge.common.network.services.CMSService;
import com.zhuge.common.utils.FileUtils;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.common.widget.CircleImageView;
import com.zhuge.common.widget.FullScreenDialog;
import com.zhuge.net.RetrofitManager;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.zhuge.net.rx.TransformUtils;
import com.galtavo.newhouse.api.CmsNewHouseApi;
import com.valmeza.R;
import com.valmeza.R2;

import io.reactivex.disposables.Disposable;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Profile screen. It shows phone, nickname, gender, avatar and inviter from the cached
 * UserDataEntity. The user can change the avatar (camera or album, then crop and upload) and the
 * gender. Each change is saved to the server, copied into the cache and announced with AppEvent
 * CHANGE_USER_INFO so the views refresh.
 */
public class ModifyUserActivity extends BaseActivity {
    private static final int CODE_CAMERA_REQUEST = 1;
    private static final int CODE_ALBUMN_REQUEST = 2;
    /**
     * Fixed capture target shared by takePhoto, which hands it to the camera, and by the camera
     * branch of onActivityResult, which reads it back; each capture overwrites the same file.
     */
    private File fileUrl = new File(Environment.getExternalStorageDirectory().getPath() + "/photo.jpg");
    /**
     * Permission request codes, matched only in onRequestPermissionsResult; they share values with
     * the activity request codes above but arrive through a different callback, so they do not
     * collide.
     */
    private int REQUEST_CODE_WRITE_EXTERNAL_STORAGE = 1;
    private int REQUEST_CODE_TAKE_PHOTO = 2;
    @BindView(R2.id.user_header)
    CircleImageView userHeader;
    @BindView(R2.id.user_phone)
    TextView tvPhone;
    @BindView(R2.id.tv_nickname)
    TextView tvNickName;
    @BindView(R2.id.tv_gender)
    TextView tvGender;
    @BindView(R2.id.tvInviter)
    TextView tvInviter;
    /**
     * URL of the last avatar uploaded, taken from the first entry of the upload reply.
     */
    private String uploadUrl;

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApphandle(AppEvent event) {
        super.onApphandle(event);
        // CHANGE_USER_INFO is the event saveUserInfoRequest posts after a successful save. Re-read the cache
        // into the views and hand the new nickname and portrait to RongIM so chat shows them.
        if (event.type == AppEvent.AppEventConstants.CHANGE_USER_INFO) {
            initUserInfo();
            if (UserInfoUtils.getInstance().getUserDataEntity() != null) {
                UserDataEntity.DataBean.UserINfoBean userINfo = UserInfoUtils.getInstance().getUserDataEntity().getData().getUserINfo();
                if (userINfo != null) {
                    UserInfo userInfo = new UserInfo(RongIM.getInstance().getCurrentUserId(), userINfo.getNickname(), Uri.parse(userINfo.getPortraitUri()));
                    RongIM.getInstance().setCurrentUserInfo(userInfo);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserDataEntity userDataEntity = UserInfoUtils.getInstance().getUserDataEntity();
        // Every later read of the cache expects a user record; without one the screen shows an
        // error toast and closes before any view is filled.
        if (userDataEntity == null || userDataEntity.getData() == null || userDataEntity.getData().getUserINfo() == null) {
            showToast("用户信息加载失败！");
            finish();
            return;
        }
        initUserInfo();
    }

    private void initUserInfo() {
        if (UserInfoUtils.getInstance().getUserDataEntity() != null) {
            UserDataEntity.DataBean.UserINfoBean userINfoBean = UserInfoUtils.getInstance().getUserDataEntity().getData().getUserINfo();
            if (userINfoBean != null) {
                String portraitUri = userINfoBean.getPortraitUri();
                if (!TextUtils.isEmpty(userINfoBean.getName())) {
                    // The login name is shown masked by settingPhone, so an eleven-digit number
                    // shows only its first three and last four digits.
                    tvPhone.setText(settingPhone(userINfoBean.getName()));
                }
                String gender = userINfoBean.getGender();
                // Codes "1" and "2" get their own labels; empty, "0" or any other value keeps this
                // default label, which covers the three codes the gender sheet sends.
                String gender2 = "保密";
                if (!TextUtils.isEmpty(gender)) {
                    if ("1".equals(gender)) {
                        gender2 = "男";
                    } else if ("2".equals(gender)) {
                        gender2 = "女";
                    }
                }
                tvGender.setText(gender2);
                if (!TextUtils.isEmpty(userINfoBean.getNickname())) {
                    tvNickName.setText(userINfoBean.getNickname());
                }
                // A portrait that fails to load shows the default icon instead.
                GlideApp.with(this).asBitmap().load(portraitUri).centerCrop().error(R.mipmap.personal_default_icon).into(userHeader);

                UserDataEntity.DataBean.InvitationInfo invitation = UserInfoUtils.getInstance().getInvitation();

                // The inviter row prefers the name and falls back to the phone. It shows a fixed
                // text when both are empty or there is no invitation record at all.
                if (invitation == null || (TextUtils.isEmpty(invitation.getName()) && TextUtils.isEmpty(invitation.getInvite_people_phone()))) {
                    tvInviter.setText("无邀请人");
                } else {
                    if (TextUtils.isEmpty(invitation.getName())) {
                        tvInviter.setText(invitation.getInvite_people_phone());
                    } else {
                        tvInviter.setText(invitation.getName());
                    }
                }
            }
        }
    }

    /**
     * Nickname editing opens another screen through ARouter, so its result comes back only through
     * the cache and CHANGE_USER_INFO; avatar and gender are edited in bottom sheets here.
     */
    @OnClick({R2.id.ll_nickname, R2.id.header_item, R2.id.gender_linear})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_nickname) {
            ARouter.getInstance().build("/setting/modify_nick_name").navigation();
        } else if (id == R.id.header_item) {
            updateHeaderDialog();
        } else if (id == R.id.gender_linear) {
            updateGenderDialog();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void updateHeaderDialog() {
        FullScreenDialog dialog = new FullScreenDialog();
        View deleteView = LayoutInflater.from(this).inflate(R.layout.dialog_upload_pic, null);
        deleteView.findViewById(R.id.take_picture).setOnClickListener(v -> {
            dialog.dismiss();
            // The camera path needs all three permissions; if any is missing, all three are
            // requested together, and onRequestPermissionsResult calls takePhoto only when every
            // one is granted.
            if (ActivityCompat.checkSelfPermission(ModifyUserActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(ModifyUserActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(ModifyUserActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                takePhoto();
            } else {
                // The rationale check is true after an earlier denial; it only adds a toast, and
                // the request is still sent.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                    showToast("您已经拒绝过一次");
                }
                ActivityCompat.requestPermissions(
                        this,
                        new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        REQUEST_CODE_TAKE_PHOTO);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        deleteView.findViewById(R.id.from_album).setOnClickListener(v -> {
            dialog.dismiss();
            // The album path checks only write storage; once it is granted, ACTION_PICK over the
            // media store returns the chosen image's URI to onActivityResult.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_WRITE_EXTERNAL_STORAGE);
            } else {
                Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(i, CODE_ALBUMN_REQUEST);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        deleteView.findViewById(R.id.cancel_item).setOnClickListener(v -> {
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        dialog.setGravity(Gravity.BOTTOM);
        dialog.setContentView(deleteView);
        try {
            dialog.show(getSupportFragmentManager(), "testdialog");
        } catch (Exception e) {

        }
    }

    private void updateGenderDialog() {
        FullScreenDialog dialog = new FullScreenDialog();
        View deleteView = LayoutInflater.from(this).inflate(R.layout.dialog_upload_gender, null);
        deleteView.findViewById(R.id.secrecy_item).setOnClickListener(v -> {
            // Each option sends only a gender code, "0", "1" or "2", with a null avatar, so
            // saveUserInfoRequest leaves the avatar out of the body.
            saveUserInfoRequest(null, "0");
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        deleteView.findViewById(R.id.men_item).setOnClickListener(v -> {
            saveUserInfoRequest(null, "1");
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        deleteView.findViewById(R.id.wemon_item).setOnClickListener(v -> {
            saveUserInfoRequest(null, "2");
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        dialog.setGravity(Gravity.BOTTOM);
        dialog.setContentView(deleteView);
        dialog.show(getSupportFragmentManager(), "testdialog");
    }

    private void saveUserInfoRequest(String headImgUrl, String gender) {
        // Builds a partial update: mobile comes from the cache when present, and each null
        // argument is left out, so an avatar save carries no gender and a gender save carries no
        // headimgurl.
        Map<String, String> body = new HashMap<>();
        if (!TextUtils.isEmpty(UserInfoUtils.getInstance().getUserName())) {
            body.put("mobile", UserInfoUtils.getInstance().getUserName());
        }

        if (headImgUrl != null) {
            body.put("headimgurl", headImgUrl);
        }
        if (gender != null) {
            body.put("gender", gender);
        }
        RetrofitManager.getInstance().create(CMSService.class).updateUserInfo(body)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new ExceptionObserver<UserDataEntity.DataBean.UserINfoBean>() {
                    @Override
                    protected void onError(ApiException e) {
                        showToast(e.getDisplayMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    // The cache is written before CHANGE_USER_INFO is posted because onApphandle
                    // redraws from the cache, not from this reply.
                    @Override
                    public void onNext(UserDataEntity.DataBean.UserINfoBean userINfo) {
                        //存数据
                        saveUserInfo(userINfo);
                        //发广播
                        EventBus.getDefault().post(new AppEvent(AppEvent.AppEventConstants.CHANGE_USER_INFO));
                        showToast("修改成功");
                    }
                });
    }

    /**
     * Copies nickname, gender and headimgurl from the reply onto the cached record, storing
     * headimgurl as portraitUri, then writes the record back. Other cached fields are kept, and
     * nothing is written when the cache lacks a user record.
     */
    private void saveUserInfo(UserDataEntity.DataBean.UserINfoBean userINfo) {
        UserDataEntity userDataEntity = UserInfoUtils.getInstance().getUserDataEntity();
        if (userDataEntity != null && userDataEntity.getData() != null) {
            UserDataEntity.DataBean.UserINfoBean userINfoBean = userDataEntity.getData().getUserINfo();
            if (userINfoBean != null) {
                userINfoBean.setNickname(userINfo.getNickname());
                userINfoBean.setGender(userINfo.getGender());
                userINfoBean.setPortraitUri(userINfo.getHeadimgurl());
                UserInfoUtils.getInstance().setUserDataEntity(userDataEntity);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked because this code requests a single permission.
        if (requestCode == REQUEST_CODE_WRITE_EXTERNAL_STORAGE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //跳转到调用系统相册
                Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(i, CODE_ALBUMN_REQUEST);
            } else {
                showToast("请允许访问系统相册!");
            }
        } else if (requestCode == REQUEST_CODE_TAKE_PHOTO) {
            // For the photo request, CAMERA and both storage permissions must all be granted.
            if (allGranted(grantResults)) {
                takePhoto();
            } else {
                showToast(R.string.camera_request);
            }
        }
    }

    /**
     * An empty result array, which Android delivers when a request is interrupted, counts as
     * denied. Otherwise one denial is enough: for the photo request, results of granted, granted,
     * denied give false.
     */
    private static boolean allGranted(int[] grantResults) {
        if (grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断是否有sdcard
     */
    public static boolean hasSdcard() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    private void takePhoto() {

        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // With no mounted external storage the camera still starts, but without EXTRA_OUTPUT, and
        // the camera branch of onActivityResult then skips the crop.
        if (hasSdcard()) {
            // From Android N a file URI passed to another app is rejected, so the target goes
            // through this FileProvider authority; older versions take the plain file URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                        FileProvider.getUriForFile(BaseApplication.getApp(), "com.valmeza.FileProvider", fileUrl));
            } else {
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(fileUrl));
            }
        } else {
            showToast("没有SD卡");
        }
        startActivityForResult(cameraIntent, CODE_CAMERA_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera, picker or crop stops here, so nothing is cropped or uploaded.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        switch (requestCode) {
            case CODE_CAMERA_REQUEST:
                // The photo is read from fileUrl, where EXTRA_OUTPUT told the camera to write it,
                // rather than from the returned intent.
                if (hasSdcard()) {
                    String mFilePath = FileUtils.getRealFilePathFromUri(BaseApplication.getApp(), Uri.fromFile(fileUrl));
                    FileUtils.startCrop(mFilePath, this);
                }
                break;
            case CODE_ALBUMN_REQUEST:
                if (data != null && data.getData() != null) {
                    Uri uri = data.getData();
                    // The picked content URI is turned into a file path because the crop is
                    // started from a path.
                    String path = FileUtils.getRealFilePathFromUri(BaseApplication.getApp(), uri);
                    FileUtils.startCrop(path, this);
                }
                break;
            // result of the crop started by FileUtils.startCrop
            case 4:
                // The cropped file is uploaded, and the profile save follows only if the reply
                // holds at least one URL; an empty list ends the flow with no message.
                if (data != null && UCrop.getOutput(data) != null && !TextUtils.isEmpty(UCrop.getOutput(data).getPath())) {
                    File file = new File(UCrop.getOutput(data).getPath());
                    CmsNewHouseApi.getInstance().uploadHeadImage(file)
                            .subscribe(new ExceptionObserver<UploadImgBean>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    addSubscription(d);
                                }

                                @Override
                                public void onNext(UploadImgBean uploadImgBean) {
                                    if (uploadImgBean != null && uploadImgBean.getList() != null && uploadImgBean.getList().size() > 0) {
                                        // Only the first URL is used: a reply listing two URLs
                                        // saves the first as the avatar.
                                        uploadUrl = uploadImgBean.getList().get(0);
                                        saveUserInfoRequest(uploadUrl, null);
                                    }
                                }

                                @Override
                                protected void onError(ApiException e) {
                                    showToast(e.getDisplayMessage());
                                }
                            });
                }
                break;
            default:
                break;
        }
    }

    /**
     * Masks the middle four digits of the first run of eleven digits, e.g. "13812345678" becomes
     * "138 **** 5678". Shorter numbers come back unchanged, and a null input falls into the catch
     * and is returned as null.
     */
    public static String settingPhone(String phone) {
        try {
            return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1 **** $2");
        } catch (Exception e) {
            return phone;
        }
    }

    /**
     * Authorises through ShareSDK's WeChat platform and copies the account's avatar and gender to
     * the profile. It stops with a toast when the client is unusable or already authorised.
     * Otherwise it clears any stored account first so that authorize runs a fresh authorisation.
     */
    private void weChatAuthorise() {
        final Platform weChatPlatform = ShareSDK.getPlatform(Wechat.NAME);
        if (!weChatPlatform.isClientValid()) {
            showToast("微信客户端不能正常使用");
            return;
        }
        if (weChatPlatform.isAuthValid()) {
            showToast("已授权登录");
            return;
        }
        showToast("正在微信授权中...");
        weChatPlatform.removeAccount(true);
        weChatPlatform.setPlatformActionListener(new PlatformActionListener() {

            // Errors also go to loadPaltformInfo, which saves whatever the platform database holds
            // at that point.
            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                throwable.printStackTrace();
                loadPaltformInfo(platform);
            }

            @Override
            public void onComplete(Platform platform, int action,
                                   HashMap<String, Object> result) {
                // Completion and cancel are ignored once the screen is finishing, so no views or
                // requests are touched afterwards.
                if (ModifyUserActivity.this.isFinishing()) {
                    return;
                }
                loadPaltformInfo(platform);
            }

            @Override
            public void onCancel(Platform platform, int action) {
                if (ModifyUserActivity.this.isFinishing()) {
                    return;
                }
                showToast("取消授权");
            }

            private void loadPaltformInfo(Platform platform) {
                PlatformDb platformDB = platform.getDb();
                final String userIcon = platformDB.getUserIcon();
                final String gender = platformDB.getUserGender();
                final String genderId;
                final String genderStr;
                // ShareSDK genders "f" and "m" map to the server codes "2" and "1"; anything else
                // becomes "0", the same codes the gender sheet sends.
                if ("f".equals(gender)) {
                    genderId = "2";
                    genderStr = "女";
                } else if ("m".equals(gender)) {
                    genderId = "1";
                    genderStr = "男";
                } else {
                    genderId = "0";
                    genderStr = "保密";
                }

                // runOnUiThread keeps the view updates on the main thread whatever thread the
                // callback arrives on; the save request that follows touches no views here.
                runOnUiThread(() -> {
                    GlideApp.with(ModifyUserActivity.this)
                            .asBitmap()
                            .load(userIcon)
                            .centerCrop()
                            .error(R.mipmap.icon_header)
                            .into(userHeader);
                    tvGender.setText(genderStr);
                });

                saveUserInfoRequest(userIcon, genderId);
            }
        });
        //微信授权登录
        weChatPlatform.authorize();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_user;
    }

    @Override
    protected String getTitleString() {
        return "个人信息";
    }

    @Override
    protected boolean registerEvent() {
        return true;
    }
}
