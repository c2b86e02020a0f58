/*
 * Receiver told whether a touch landed within a span's clickable area.
 */
package com.nordebex.ui.widget;

public interface ISpanTouch {
    //是否点到span的点击范围
    void setTouchSpanHit(boolean spanHit);
}
