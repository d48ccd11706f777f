// Stand-in for XPopup (com.lxj.xpopup), not served by any registry.
package com.lxj.xpopup.enums;

/** Where an attached popup goes relative to its anchor view. */
public enum PopupPosition {
    Left, Right, Top, Bottom
}
