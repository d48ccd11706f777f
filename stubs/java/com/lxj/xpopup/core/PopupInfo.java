// Stand-in for XPopup (com.lxj.xpopup), not served by any registry.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;

/** The options a popup is shown with. */
public class PopupInfo {
    public boolean isDismissOnTouchOutside = true;
    public boolean isDismissOnBackPressed = true;
    public boolean hasShadowBg = true;
    public int maxWidth;
    public View atView;
    public PopupPosition popupPosition;
}
