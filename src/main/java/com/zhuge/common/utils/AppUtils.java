/*
 * Gathers stateless UI and system helpers used across the app. They check the front task's top
 * activity and draw one bitmap centered over another. They open a broker shop page through the
 * shared ARouter web view route, and start the app details settings screen or the system browser
 * through intents. They also read a view's window y position, show XPopup confirm dialogs with
 * default texts, and force the soft keyboard open or closed. No state is kept between calls.
 */
package com.zhuge.common.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.zhuge.common.constants.APIConstants;

import java.util.List;

/**
 * APP相关
 */
public class AppUtils {

    /**
     * 判断指定Activity是否在最前面
     *
     * @param context    context
     * @param activities 类名
     * @return 是否在最前面
     */
    public static boolean isTopActivity(Context context, String activities) {
        // Only the top activity of the front task is checked, and by substring, so a short
        // fragment matches every class name that contains it.
        if (context == null || TextUtils.isEmpty(activities)) {
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (tasks == null || tasks.isEmpty() || tasks.get(0).topActivity == null) {
            return false;
        }
        ActivityManager.RunningTaskInfo taskInfo = tasks.get(0);
        return taskInfo.topActivity.getClassName().contains(activities);
    }

    /**
     * 合成bitmap
     *
     * @param backBitmap    背景图
     * @param forePhotoMask 前景图
     * @return 合成后的bitmap
     */
    public static Bitmap combineBitmap(Bitmap backBitmap, Bitmap forePhotoMask) {
        if (backBitmap == null || forePhotoMask == null) {
            return null;
        }
        // If drawing throws, the method returns the background itself, the same object rather than
        // a copy; neither input is recycled here.
        Bitmap bitmap = backBitmap;
        try {
            //背景图宽度
            int bitmapWidth = bitmap.getWidth();
            //背景图高度
            int bitmapHeight = bitmap.getHeight();
            //前景图图宽度
            int forePhotoMaskWidth = forePhotoMask.getWidth();
            //前景图高度
            int forePhotoMaskHeight = forePhotoMask.getHeight();

            //创建背景bitmap
            Bitmap newBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);

            // The result has the background's size with the foreground centered. A 40x20
            // foreground on a 100x100 background is drawn at (30, 40), while a larger foreground
            // gets negative offsets and is clipped at the edges.
            Canvas canvas = new Canvas(newBitmap);
            //把背景图画到画布上
            canvas.drawBitmap(bitmap, 0f, 0f, null);
            //把前景图画到画布上
            canvas.drawBitmap(forePhotoMask, (bitmapWidth - forePhotoMaskWidth) / 2f, (bitmapHeight - forePhotoMaskHeight) / 2f, null);

            canvas.save();
            canvas.restore();
            return newBitmap;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 打开经纪人小店
     *
     * @param path     path
     * @param brokerId brokerId
     */
    public static void jumpToBrokerShop(String path, String brokerId) {
        // An empty URL from APIConstants opens nothing; otherwise the web view gets is_close set
        // to true. The overload below differs only in also passing houseType when building the
        // URL.
        String url = APIConstants.getInstance().getCloudUrl(path, brokerId);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ARouter.getInstance().build("/common/web_view")
                .withString("app_url", url)
                .withBoolean("is_close", true).navigation();
    }

    /**
     * 打开经纪人小店
     *
     * @param path      path
     * @param brokerId  brokerId
     * @param houseType 房源类型
     */
    public static void jumpToBrokerShop(String path, String brokerId, String houseType) {
        String url = APIConstants.getInstance().getCloudUrl(path, brokerId, houseType);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ARouter.getInstance().build("/common/web_view")
                .withString("app_url", url)
                .withBoolean("is_close", true).navigation();
    }

    /**
     * 打开当前app 权限设置页
     *
     * @param mActivity mActivity
     */
    public static void openSetting(Activity mActivity) {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        try {
            Intent localIntent = new Intent();
            localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // GINGERBREAD is API 9 and FROYO is API 8, so the two branches split all versions.
            // Newer ones open the app details settings for this package, and older ones open the
            // legacy installed-app details screen. NEW_TASK starts settings in its own task.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                localIntent.setData(Uri.fromParts("package", mActivity.getPackageName(), null));
            } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
                localIntent.setAction(Intent.ACTION_VIEW);
                localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                localIntent.putExtra("com.android.settings.ApplicationPkgName", mActivity.getPackageName());
            }
            // A failure to start, such as no matching activity, is printed and ignored.
            mActivity.startActivity(localIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 用系统浏览器打开
     *
     * @param context context
     * @param url     url
     */
    public static void openSystemBrowser(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }

        // Unlike openSetting, start failures are not caught here, so a URL that no app can open
        // throws to the caller.
        Intent it = new Intent();
        it.setAction(Intent.ACTION_VIEW);
        it.setData(Uri.parse(url));
        context.startActivity(it);
    }

    /**
     * 获取当前view在Window中的上边y位置
     *
     * @param view view
     * @return y
     */
    public static int getLocTopInWindow(View view) {
        if (view == null) {
            return 0;
        }
        // location[1] is the y offset from the window's top; a null view gives 0.
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return location[1];
    }

    public static BasePopupView showConfirmDia(Context mContext, String title, String content,
                                               String cancelBtnText, String confirmBtnText,
                                               OnConfirmListener confirmListener, OnCancelListener cancelListener, boolean Highlight) {
        // Empty title and button texts get defaults, while the content is passed as is. Touching
        // outside does not close the dialog; back or a button does. The shown popup is returned so
        // the caller can dismiss it.
        if (TextUtils.isEmpty(title)) {
            title = "提示";
        }
        if (TextUtils.isEmpty(cancelBtnText)) {
            cancelBtnText = "取消";
        }
        if (TextUtils.isEmpty(confirmBtnText)) {
            confirmBtnText = "确定";
        }
        BasePopupView dia = new XPopup.Builder(mContext)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(true)
                .asConfirm(title, content, cancelBtnText, confirmBtnText, confirmListener, cancelListener, Highlight);
        return dia.show();
    }

    public static BasePopupView showConfirmDia(final Context mContext, String content, OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        // The empty strings route through the defaults above, and no button is highlighted.
        return showConfirmDia(mContext, "", content, "", "", confirmListener, cancelListener, false);
    }

    public static BasePopupView showConfirmDia(final Context mContext, String content, OnConfirmListener confirmListener) {
        // Same as the overload above, but without a cancel callback.
        return showConfirmDia(mContext, "", content, "", "", confirmListener, null, false);
    }

    /**
     * 强制唤起软键盘
     *
     * @param mActivity mActivity
     * @param editText  editText
     */
    public static void showSoftInputFromWindow(Activity mActivity, EditText editText) {
        //获取焦点
        editText.setFocusable(true);
        //触摸模式下可获取焦点
        editText.setFocusableInTouchMode(true);
        //请求立即聚焦
        editText.requestFocus();
        //打开软键盘
        InputMethodManager inputManager = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Focus is requested first because the input method attaches to the focused view, and
        // SHOW_FORCED asks for the keyboard even without a user request.
        inputManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
    }

    /**
     * 强制隐藏软键盘
     *
     * @param mActivity mActivity
     */
    public static void hideSoftInputFromWindow(Activity mActivity) {
        // The decor view's window token hides the keyboard whichever view holds focus. If the
        // decor view is not created yet, peekDecorView returns null and nothing happens.
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = mActivity.getWindow().peekDecorView();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
