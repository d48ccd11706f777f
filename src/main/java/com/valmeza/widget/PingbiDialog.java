/*
 * An AlertDialog with a fixed message and two buttons. The cancel button only dismisses. The block
 * button calls the listener, if one is set, and then dismisses.
 */
package com.valmeza.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Asks before blocking (屏蔽) a chat partner's messages; confirming calls the listener.
 */
public class PingbiDialog extends AlertDialog {

    public interface PingBiListener {
        void onPingBi();
    }

    private PingBiListener pingBiListener;

    public PingbiDialog(Context context) {
        super(context);
        setMessage("屏蔽后将不再收到对方消息，确定屏蔽吗？");
        setButton(DialogInterface.BUTTON_NEGATIVE, "取消", (dialog, which) -> dismiss());
        setButton(DialogInterface.BUTTON_POSITIVE, "屏蔽", (dialog, which) -> {
            if (pingBiListener != null) {
                pingBiListener.onPingBi();
            }
            dismiss();
        });
    }

    /**
     * Returns this so the call can be chained before show(). The button reads the field when
     * tapped, so the listener set last before the tap is the one called.
     */
    public PingbiDialog setPingBiListener(PingBiListener pingBiListener) {
        this.pingBiListener = pingBiListener;
        return this;
    }
}
