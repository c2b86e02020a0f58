/*
 * A notice type menu built in code rather than from a layout. One TextView is made per entry of
 * TYPES, and the entry's index is the type it reports, so reordering TYPES changes the numbers. A
 * pick closes the popup before the listener runs. isShowing and dismiss let callers toggle it.
 */
package com.brisaria.jst.mch.mine.view.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brisaria.jst.mch.R;

/**
 * The notice type menu under its button: 全部 (0), 即头条 (1), 系统消息 (2); a pick closes it
 * and hands the type to the listener.
 */
public class NoticeTypePopup {

    public interface OnTypeSelectedListener {
        void onTypeSelected(int type);
    }

    private static final String[] TYPES = {"全部", "即头条", "系统消息"};

    private final PopupWindow popup;

    public NoticeTypePopup(Activity activity, OnTypeSelectedListener listener) {
        LinearLayout menu = new LinearLayout(activity);
        menu.setOrientation(LinearLayout.VERTICAL);
        // 12 dp in pixels. At density 2.0 this gives 24, so items get 48 px of horizontal and 24
        // px of vertical padding.
        int padding = (int) (12 * activity.getResources().getDisplayMetrics().density);
        for (int i = 0; i < TYPES.length; i++) {
            // A per-iteration copy, because the lambda can only capture an effectively final value
            // and not the loop counter.
            int type = i;
            TextView item = new TextView(activity);
            item.setText(TYPES[i]);
            item.setTextColor(ContextCompat.getColor(activity, R.color.gray33));
            item.setPadding(padding * 2, padding, padding * 2, padding);
            item.setOnClickListener(v -> {
                // Closing first means the menu is already gone when the listener reacts, for
                // example if it opens another popup.
                dismiss();
                listener.onTypeSelected(type);
            });
            menu.addView(item);
        }
        popup = new PopupWindow(menu, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(activity, R.color.white)));
        popup.setOutsideTouchable(true);
    }

    public void show(View anchor) {
        // Gravity.END aligns the menu with the anchor's end edge instead of its start.
        popup.showAsDropDown(anchor, 0, 0, Gravity.END);
    }

    public boolean isShowing() {
        return popup.isShowing();
    }

    public void dismiss() {
        popup.dismiss();
    }
}
