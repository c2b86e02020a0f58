/*
 * Builds a toast centred on screen with a custom layout that holds a message and an optional icon.
 * The static makeText factories choose the duration and whether the icon shows. show and
 * setGravity act only when a toast was built.
 */
package com.nordebex.ui.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nordebex.ui.R;

/**
 * 消息提示
 */

public class PromptToast {

    private Toast mToast = null;

    private PromptToast(Context context, CharSequence text, int duration, boolean hasIcon) {
        // With a null context nothing is built, so later show and setGravity calls do nothing.
        if (context == null) {
            return;
        }
        // 使用自定义的 Toast 样式
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_toast, null);

        TextView mMessageView = root.findViewById(R.id.tv_toast);
        //图标
        ImageView mIconView = root.findViewById(R.id.iv_toast);

        //设置内容
        mMessageView.setText(text);
        //设置图标
        if (hasIcon) {
            mIconView.setVisibility(View.VISIBLE);
        } else {
            mIconView.setVisibility(View.GONE);
        }

        if (mToast == null) {
            mToast = new Toast(context);
        }
        // Centred by default; setGravity can override it before show.
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.setDuration(duration);
        mToast.setView(root);
    }

    public static PromptToast makeText(Context context, CharSequence text) {
        return new PromptToast(context, text, Toast.LENGTH_SHORT, false);
    }

    public static PromptToast makeText(Context context, CharSequence text, int duration) {
        return new PromptToast(context, text, duration, false);
    }

    public static PromptToast makeText(Context context, CharSequence text, boolean hasIcon) {
        return new PromptToast(context, text, Toast.LENGTH_SHORT, hasIcon);
    }


    public void setGravity(int gravity, int xOffset, int yOffset) {
        if (mToast != null) {
            mToast.setGravity(gravity, xOffset, yOffset);
        }
    }

    public void show() {
        if (mToast != null) {
            mToast.show();
        }
    }

}
