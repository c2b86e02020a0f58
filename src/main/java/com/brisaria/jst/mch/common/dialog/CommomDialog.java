/*
 * Builds a confirm dialog whose title, message, extra text and button labels come from constructor
 * arguments and the chained setters, and reports the pressed button through OnCloseListener. The
 * views are filled in onCreate, which runs on the first show, so the setters must be called before
 * that; later calls do not change the displayed labels. A null or empty title, content or lab
 * hides its view.
 */
package com.brisaria.jst.mch.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.brisaria.jst.mch.R;

/**
 * 自定义dialog
 */

public class CommomDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private TextView titleTxt;//标题
    private TextView contentTxt;//提示内容
    private TextView submitTxt;//确定按钮
    private TextView cancelTxt;//取消按钮

    private TextView labTxt;//附加文字

    private String title;
    private String lab;
    private String content;
    private String positiveName;
    private String negativeName;
    /**
     * Null with the one- and three-argument constructors, in which case confirm does nothing and
     * cancel only dismisses.
     */
    private OnCloseListener listener;

    public CommomDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    protected CommomDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    /**
     * Keeps only content and listener; title and lab stay null, so their views are hidden.
     */
    public CommomDialog(Context context, int themeResId, String content, int retainer, OnCloseListener listener) {
        super(context, themeResId);
        this.mContext = context;
        this.content = content;
        this.listener = listener;
    }

    public CommomDialog(Context context, int themeResId, String title, OnCloseListener listener) {
        super(context, themeResId);
        this.mContext = context;
        this.title = title;
        this.listener = listener;
    }

    public CommomDialog(Context context, int themeResId, String title,String content, OnCloseListener listener) {
        super(context, themeResId);
        this.mContext = context;
        this.title = title;
        this.content = content;
        this.listener = listener;
    }

    public CommomDialog(Context context, int themeResId, String title,String content,String lab, OnCloseListener listener) {
        super(context, themeResId);
        this.mContext = context;
        this.title = title;
        this.lab = lab;
        this.content = content;
        this.listener = listener;
    }

    /**
     * 确定按钮名称
     * @param name 按钮名称
     */
    public CommomDialog setPositiveButton(String name) {
        this.positiveName = name;
        return this;
    }

    /**
     * 取消按钮名称
     * @param name 按钮名称
     */
    public CommomDialog setNegativeButton(String name) {
        this.negativeName = name;
        return this;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_commom);
        //点击外部不可消失
        this.setCanceledOnTouchOutside(false);
        initView();
    }

    @Override
    public void show() {
        // Repeated calls while the dialog is visible do nothing.
        if(!isShowing()){
            super.show();
        }
    }

    /**
     * 初始化界面的确定和取消监听器
     */
    private void initView() {
        //初始化界面控件
        titleTxt = findViewById(R.id.title);
        contentTxt = findViewById(R.id.content);
        labTxt = findViewById(R.id.lab);

        submitTxt = findViewById(R.id.submit);
        submitTxt.setOnClickListener(this);
        cancelTxt = findViewById(R.id.cancel);
        cancelTxt.setOnClickListener(this);

        //判断值是否填写，根据情况设置值
       if(title!=null && !"".equals(title)){
            titleTxt.setVisibility(View.VISIBLE);
            titleTxt.setText(title);
       }else{
           titleTxt.setVisibility(View.GONE);
       }
        if (content!=null && !"".equals(content)){
            contentTxt.setVisibility(View.VISIBLE);
            contentTxt.setText(content);
        }else{
            contentTxt.setVisibility(View.GONE);
        }
        if(lab!=null && !"".equals(lab)){
            labTxt.setVisibility(View.VISIBLE);
            labTxt.setText(lab);
        }else{
            labTxt.setVisibility(View.GONE);
        }

        // TextUtils.isEmpty treats null and "" alike; with no name the label from the layout is
        // kept.
        if(!TextUtils.isEmpty(positiveName)) submitTxt.setText(positiveName);

        if(!TextUtils.isEmpty(negativeName)) cancelTxt.setText(negativeName);
    }

    /**
     * 点击监听
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit:

                // Confirm does not dismiss; the listener receives the dialog and must dismiss it
                // itself.
                if (listener != null) {
                    listener.onClick(this, true);
                }
                break;

            // Cancel notifies the listener with false first, then dismisses whether or not a
            // listener is set.
            case R.id.cancel:
                if(listener != null) {
                    listener.onClick(this, false);
                }
                this.dismiss();
                break;
        }
    }

    public interface OnCloseListener{
        void onClick(Dialog dialog, boolean confirm);
    }
}
