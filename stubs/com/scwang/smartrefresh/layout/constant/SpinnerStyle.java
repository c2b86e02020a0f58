package com.scwang.smartrefresh.layout.constant;

/**
 * Stand-in for SmartRefreshLayout v1's SpinnerStyle (com.scwang.smartrefresh.layout, not
 * served): how a header moves while pulled. The stand-in layout moves the header down together
 * with the content.
 */
public enum SpinnerStyle {
    Translate
}
