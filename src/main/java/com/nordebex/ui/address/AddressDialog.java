/*
 * Declares a popup window type that adds nothing to PopupWindow.
 */
package com.nordebex.ui.address;

import android.widget.PopupWindow;

public class AddressDialog extends PopupWindow {
}
