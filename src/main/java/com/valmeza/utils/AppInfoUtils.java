/*
 * Returns the MD5.getMessageDigest result of an installed package's first signing certificate. It
 * returns null when the context is null, the name is empty, the package is not found, or the
 * package has no signatures.
 */
package com.valmeza.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;

/**
 * 应用打包信息获取工具
 */
public class AppInfoUtils {
    public static String getSignatures(Context context, String pkgName) {
        String sign = null;
        if (context != null && !TextUtils.isEmpty(pkgName)) {
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(pkgName, PackageManager.GET_SIGNATURES);
                Signature[] signatures = packageInfo.signatures;
                if (signatures != null && signatures.length > 0) {
                    // Only signatures[0] is digested; any other signers are ignored.
                    sign = MD5.getMessageDigest(signatures[0].toByteArray());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return sign;
    }
}
