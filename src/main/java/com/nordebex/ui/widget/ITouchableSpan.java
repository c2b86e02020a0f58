/*
 * Contract for spans that handle clicks and show a pressed highlight.
 */
package com.nordebex.ui.widget;

import android.view.View;

public interface ITouchableSpan {

   //处理被点击事件
   void onClick(View widget);

   //处理点击范围是否有背景色
   void setPressed(boolean pressed);
}
