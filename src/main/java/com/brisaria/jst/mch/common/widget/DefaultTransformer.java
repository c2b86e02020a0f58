/*
 * Page transformer that fades each page and slides it vertically instead of horizontally: alpha
 * falls linearly with distance from centre, e.g. position 0.5 gives alpha 0.5, and any page at or
 * beyond ±1 is fully transparent.
 */
package com.brisaria.jst.mch.common.widget;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 页面切换动画：淡入淡出并纵向移动
 */
public class DefaultTransformer implements ViewPager.PageTransformer {


    public static final String TAG = "simple";

    @Override
    public void transformPage(View page, float position) {
        float alpha = 0;
        if (0 <= position && position <= 1) {
            alpha = 1 - position;
        } else if (-1 < position && position < 0) {
            alpha = position + 1;
        }
        page.setAlpha(alpha);
        // The X shift cancels the pager's own horizontal offset, so the Y shift alone moves the
        // page, e.g. position 0.5 lowers it by half its height.
        page.setTranslationX(page.getWidth() * -position);
        page.setTranslationY(position * page.getHeight());

    }


}
