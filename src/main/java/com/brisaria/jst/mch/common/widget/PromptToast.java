/*
 * Toast wrapper that shows a custom centred layout with a text and an icon whose selected state
 * marks success. Callers build it through makeText and then call show or setGravity, both of which
 * do nothing if no toast was built.
 */
package com.brisaria.jst.mch.common.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.brisaria.jst.mch.R;

/**
 * 提示框
 */
public class PromptToast {
    private Toast mToast;

    /**
     * Constructor
     *
     * @param text     你想显示的字符串
     * @param duration 显示的时间长短,请用Toast中的常量
     */
    private PromptToast(Context context, CharSequence text, boolean isSelect, int duration) {

        // With a null context mToast stays null, so show and setGravity silently do nothing.
        if (context == null) {
            return;
        }

        View toastView = LayoutInflater.from(context).inflate(R.layout.layout_toast, null);

        TextView tv = toastView.findViewById(R.id.tv_toast);
        ImageView ivToast = toastView.findViewById(R.id.iv_toast);

        tv.setText(text);
        // The selected state lets the icon's state-list drawable show either a success or a
        // failure look.
        ivToast.setSelected(isSelect);

        mToast = new Toast(context);
        // Centred by default; setGravity can move it afterward, before show.
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.setDuration(duration);

        mToast.setView(toastView);

    }

    /**
     * 因为构造函数为私有的,所以要调用这个方法
     */
    public static PromptToast makeText(Context context, CharSequence text, boolean isSuccess, int duration) {

        return new PromptToast(context, text, isSuccess, duration);
    }

    /**
     * 因为构造函数为私有的,所以要调用这个方法
     */
    public static PromptToast makeText(Context context, CharSequence text, boolean isSuccess) {

        // Success messages use LENGTH_SHORT and failures LENGTH_LONG, so errors stay visible
        // longer.
        return isSuccess ? new PromptToast(context, text, isSuccess, Toast.LENGTH_SHORT) :
                new PromptToast(context, text, isSuccess, Toast.LENGTH_LONG);
    }

    public void show() {

        if (null != mToast) {
            mToast.show();
        }
    }

    public void setGravity(int gravity, int xOffset, int yOffset) {

        if (null != mToast) {
            mToast.setGravity(gravity, xOffset, yOffset);
        }
    }
}
