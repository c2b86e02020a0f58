/*
 * Shows a looping frame animation in a dialog that neither a back press nor an outside tap can
 * close, so only dismiss ends it. show and dismiss start and stop the animation. The drawable is
 * created in onCreate on the first show, and it is started there because show's check found it
 * still null.
 */
package com.brisaria.jst.mch.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.brisaria.jst.mch.R;

/**
 * 自定义Loading对话框
 */

public class LoadingDialog extends Dialog {
    private ImageView mAnimationImg;

    private Context context;
    private AnimationDrawable mAnimationDrawable;

    public LoadingDialog(Context context) {
        super(context, R.style.loading_dialog);
        this.context = context;
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
    }

    @Override
    public void dismiss() {
        //动画停止
        if (null != mAnimationDrawable && mAnimationDrawable.isRunning()) {
            // Stopping the animation here lets the check in show restart it the next time the
            // dialog is shown.
            mAnimationDrawable.stop();
        }
        super.dismiss();
    }

    @Override
    public void show() {
        if (null != mAnimationDrawable && !mAnimationDrawable.isRunning()) {
            mAnimationDrawable.start();//动画开始
        }
        super.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_loading);

        mAnimationImg = findViewById(R.id.loading_img);

        //动画
        mAnimationDrawable = (AnimationDrawable) ContextCompat.getDrawable(context, R.drawable.load_anim);
        // The cast just above requires R.drawable.load_anim to be an animation list, or it throws
        // ClassCastException.
        mAnimationDrawable.setOneShot(false);//true:不循环,false:循环
        mAnimationImg.setImageDrawable(mAnimationDrawable);

        if (null != mAnimationDrawable && !mAnimationDrawable.isRunning()) {
            mAnimationDrawable.start();//动画开始
        }
    }

}
