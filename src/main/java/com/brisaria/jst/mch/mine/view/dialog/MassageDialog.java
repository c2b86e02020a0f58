/*
 * A drop-down of three message types under an anchor view. Any click in its content closes it, and
 * a click on one of the three items reports 0, 1 or 2 to the listener in the order of the class
 * comment.
 */
package com.brisaria.jst.mch.mine.view.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.brisaria.jst.mch.R;

/**
 * 消息类型下拉：0 全部，1 即头条，2 系统消息
 */
public class MassageDialog extends PopupWindow implements View.OnClickListener {

    public interface OnClickListener {
        void selectType(int pos);
    }

    private OnClickListener listener;

    public MassageDialog(Context context, OnClickListener listener) {
        // The last argument makes the window focusable, and both sizes wrap the inflated layout.
        super(LayoutInflater.from(context).inflate(R.layout.dialog_massage, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.listener = listener;
        // A transparent background, together with outside touches, lets a tap outside the popup
        // close it.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        View view = getContentView();
        view.findViewById(R.id.massage_type_all).setOnClickListener(this);
        view.findViewById(R.id.massage_type_headline).setOnClickListener(this);
        view.findViewById(R.id.massage_type_system).setOnClickListener(this);
    }

    public void show(View anchor) {
        showAsDropDown(anchor);
    }

    @Override
    public void onClick(View view) {
        // Dismissing comes before the switch, so the popup closes even for a view that matches no
        // case.
        dismiss();
        switch (view.getId()) {
            case R.id.massage_type_all:
                listener.selectType(0);
                break;
            case R.id.massage_type_headline:
                listener.selectType(1);
                break;
            case R.id.massage_type_system:
                listener.selectType(2);
                break;
            default:
                break;
        }
    }
}
