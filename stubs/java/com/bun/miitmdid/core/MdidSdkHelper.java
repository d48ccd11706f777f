// Stand-in for the MSA OAID SDK (com.bun.miitmdid.core), not served by any registry: no device-id service here.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public class MdidSdkHelper {

    /** Answers at once: the device isn't supported, and its supplier has no OAID. Non-zero: not supported. */
    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        if (listener != null) {
            listener.OnSupport(false, () -> "");
        }
        return 1;
    }
}
