/*
 * Counts down the resend delay for a verification-code button. On each tick it writes the
 * remaining seconds into the TextView in grey. When the countdown finishes it restores the send
 * label, the orange colour and clickability. isSending lets callers tell whether a countdown is
 * still running.
 */
package com.zhuge.secondhouse.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.zhuge.secondhouse.R;

public class TimerCount extends CountDownTimer {

    private TextView tvGetVerification;
    private boolean isSending;
    private Context context;

    public TimerCount(long millisInFuture,long countDownInterval,TextView tvGetVerification,Context context){
        super(millisInFuture, countDownInterval);
        this.tvGetVerification = tvGetVerification;
        this.context = context;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // isSending stays false until the first tick arrives, and onFinish clears it again.
        isSending = true;
        // Integer division floors the seconds, so 59999 ms shows as 59.
        tvGetVerification.setText("重新发送("+millisUntilFinished / 1000+")");
        tvGetVerification.setTextColor(context.getResources().getColor(R.color.color_CACACA));
    }

    @Override
    public void onFinish() {
        isSending = false;
        tvGetVerification.setClickable(true);
        tvGetVerification.setText("发送验证码");
        tvGetVerification.setTextColor(context.getResources().getColor(R.color.color_FF8400));

    }

    public boolean isSending()  {

        return isSending;

    }
}
