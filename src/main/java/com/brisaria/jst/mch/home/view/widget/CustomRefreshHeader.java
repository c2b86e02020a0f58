/*
 * Supplies a pull-to-refresh header for SmartRefreshLayout that shows a looping frame animation
 * from home_top_anim inside the inflated loading_anim layout. The layout drives it through the
 * RefreshHeader callbacks: onStartAnimator starts the animation when a refresh begins and onFinish
 * stops it. The drag, release and state callbacks are left empty, so the image stays still while
 * the user pulls.
 */
package com.brisaria.jst.mch.home.view.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.brisaria.jst.mch.R;

public class CustomRefreshHeader extends LinearLayout implements RefreshHeader {

    private AnimationDrawable mAnimationDrawable;
    private ImageView mAnimationImg;
    Context mContext;

    public CustomRefreshHeader(Context context) {
        super(context);
        // mContext must be set before initView runs, because initView reads it to load the
        // drawable.
        this.mContext = context;
        initView(context);
    }


    @NonNull
    @Override
    public View getView() {
        // The layout places this LinearLayout itself as the header view.
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the header slide into view together with the pulled content.
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int headHeight, int extendHeight) {
        start();
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        stop();
        // Returning 0 asks the layout for no extra time before it closes the header.
        return 0;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }

    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching to this header makes inflate return the header itself, so the lookup below
        // searches the inflated children.
        View view = inflater.inflate(R.layout.loading_anim, this);

        mAnimationImg = view.findViewById(R.id.home_top_iv);

        // The cast throws ClassCastException if home_top_anim is not an animation-list drawable.
        mAnimationDrawable = (AnimationDrawable) ContextCompat.getDrawable(mContext,R.drawable.home_top_anim);
        // Looping keeps the animation playing for the whole refresh until stop() is called in
        // onFinish, and the next start() plays it again.
        mAnimationDrawable.setOneShot(false);
        mAnimationImg.setImageDrawable(mAnimationDrawable);
    }

    protected void start() {
        // The isRunning check keeps a repeated start from restarting the frames, and stop below is
        // skipped when nothing is playing.
        if (mAnimationDrawable != null && !mAnimationDrawable.isRunning()) {
            mAnimationDrawable.start();
        }
    }

    protected void stop() {
        if (mAnimationDrawable != null && mAnimationDrawable.isRunning()) {
            mAnimationDrawable.stop();
        }
    }
}
