/*
 * Wraps TelephonyManager call-state callbacks and maps them to this class's own codes. The ringing
 * flag tells an answered incoming call apart from an outgoing one. The flag is set when the phone
 * rings and cleared when it goes idle, so it covers one call from ring to hang-up.
 */
package com.zhuge.common.utils;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

/**
 * 监听通话状态，回调状态值：0 挂断（空闲）、1 接听、2 拨出、3 来电响铃。
 * startListener 开始监听，stopListener 停止。
 */
public class CallingStateListener {

    public interface OnCallStateChangedListener {
        void callStateChanged(int state, String phoneNumber);
    }

    private final TelephonyManager telephonyManager;
    /**
     * Optional. When it is null, state changes are still tracked, including the ringing flag, but
     * nothing is reported.
     */
    private OnCallStateChangedListener onCallStateChangedListener;
    private boolean ringing;

    /**
     * Kept as a field so that stopListener unregisters the same instance that startListener
     * registered.
     */
    private final PhoneStateListener phoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String phoneNumber) {
            int callState;
            if (state == TelephonyManager.CALL_STATE_RINGING) {
                ringing = true;
                callState = 3;
            } else if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
                // 响铃后摘机为接听，否则为拨出
                callState = ringing ? 1 : 2;
            } else {
                // Clearing the flag on idle stops an earlier incoming call from making a later
                // outgoing call look answered.
                ringing = false;
                callState = 0;
            }
            if (onCallStateChangedListener != null) {
                onCallStateChangedListener.callStateChanged(callState, phoneNumber);
            }
        }
    };

    public CallingStateListener(Context context) {
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public void setOnCallStateChangedListener(OnCallStateChangedListener listener) {
        this.onCallStateChangedListener = listener;
    }

    public void startListener() {
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    public void stopListener() {
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
    }
}
